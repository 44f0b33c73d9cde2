/*
 * Hosts the libGDX game in an Android activity, stacking the game view and a bottom-right banner
 * ad view in one relative layout. Ad visibility changes go through a Handler: showAds only posts a
 * message, and handleMessage applies it on the thread whose looper the Handler was created with.
 * The static vibrator is set in onCreate, so vibrate needs onCreate to have run first.
 */
package vellelix.zodolex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {
	//Used for Vibration
	public static Vibrator v;
	public static boolean vibrateOn;
	//used for admob
	protected AdView adView;
	/**
	 * Message codes sent as msg.what by showAds and matched in handleMessage.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	@Override
	public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        //Setup Vibration Service
        v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
       
        // view for admob and libgdx
        RelativeLayout layout = new RelativeLayout(this);
        // fullscreen without a title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // libgdx view
        View gameView = initializeForView(new GameStarter(this));

        // admob view
        // create the view
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        // Hidden until the game first shows ads, so that first show requests an ad.
        adView.setVisibility(View.GONE);

        //add the gameview
        layout.addView(gameView);

        // add admob view and setup layout parameters
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(adView, adParams);

        // Comes after requestWindowFeature, since Android rejects window features once content has
        // been set.
        setContentView(layout);
    }
	
	protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                switch(msg.what) {
                case SHOW_ADS:
                {
                        // An ad is requested only on a change from GONE, so repeated show calls
                        // while the banner is visible do not load again; onCreate starts it GONE
                        // so the first show loads one.
                        if (adView.getVisibility() == View.GONE) {
                                AdRequest ar = new AdRequest(); 
                                adView.loadAd(ar);
                                adView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                case HIDE_ADS:
                {
                        // Hiding only changes visibility, which makes the next show request a
                        // fresh ad.
                        if (adView != null)
                                adView.setVisibility(View.GONE);
                        break;
                }
                }
    }
};
	
	
	/**
	 * Static so game code can call it without the activity; v is null until onCreate runs.
	 */
	public static void vibrate(long milliseconds){
		//Vibrate the device.
		v.vibrate(milliseconds);
	}

	@Override
    public void showAds(boolean show){
        // Posting rather than touching adView here lets game code on another thread trigger it.
        handler.sendEmptyMessage(show? SHOW_ADS: HIDE_ADS);
    }
}
