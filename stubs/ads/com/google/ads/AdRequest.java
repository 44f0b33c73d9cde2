// Stand-in for the legacy AdMob SDK's AdRequest (the SDK is on no registry; no ad service is rebuilt).
package com.google.ads;

/** A request for one ad; it carries nothing, since the stand-in fetches none. */
public class AdRequest
{
}
