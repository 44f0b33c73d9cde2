// Stand-in for the legacy AdMob SDK's AdView (the SDK is on no registry; no ad service is rebuilt).
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * The banner view. It is empty until loadAd, which shows a plain solid bar of the banner's size in
 * place of an ad, with no network.
 */
public class AdView extends View
{
    private final AdSize adSize;
    private boolean loaded = false;

    public AdView(Activity activity, AdSize size, String adUnitId)
    {
        super(activity);
        adSize = size;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
        setBackgroundColor(Color.DKGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (loaded)
            setMeasuredDimension(adSize.width, adSize.height);
        else
            setMeasuredDimension(0, 0);
    }
}
