// Stand-in for the legacy AdMob SDK's AdSize (the SDK is on no registry; no ad service is rebuilt).
package com.google.ads;

/** A banner's size in pixels. */
public class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int widthT, int heightT)
    {
        width = widthT;
        height = heightT;
    }
}
