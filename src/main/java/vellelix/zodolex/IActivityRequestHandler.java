/*
 * Lets game code ask the platform to show or hide banner ads.
 */
package vellelix.zodolex;

public interface IActivityRequestHandler {
      public void showAds(boolean show);
}
