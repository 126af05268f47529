/*
 * Extends the Unity player activity to put a Google +1 button beside the game view and to show
 * interstitial ads. While the activity is resumed, a timer ticks every second. On the UI thread,
 * each tick looks for the UnityPlayer view, inflates the button layout into its parent and records
 * the view so later ticks do nothing. onCreate loads the first interstitial and shows it once it
 * loads. Each show swaps in a freshly loading instance, which Launch shows on every second call
 * while fewer than ten calls have been made.
 */
package jungle.boat.river.race.gamelon;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Stays null until the finder task finds the view; once it is set, ticks do nothing and
     * onResume starts no timer.
     */
    private UnityPlayer mUnityView = null;
    private Timer mViewFinderTimer = null;
    
    // Polls for the Unity view and, once found, adds the +1 button layout next to it
    class UnityViewFinderTask extends TimerTask {

        @Override
        public void run() {
            // The TimerTask runs on the timer's own thread, so the view work is posted to the UI
            // thread, where Android requires it.
            MainActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (MainActivity.this.mUnityView == null) {
                        View rootView = MainActivity.this.findViewById(android.R.id.content);
                        UnityPlayer unityView = findUnityView(rootView);
                        if (unityView != null) {

                            ViewGroup unityParentView = (ViewGroup) unityView.getParent();
                            View plusOneLayout = MainActivity.this.getLayoutInflater().inflate(R.layout.activity_main, null);

                            // The inflated layout is appended as the last child of the
                            // UnityPlayer's parent, not placed inside the UnityPlayer itself.
                            unityParentView.addView(plusOneLayout);
                            // findViewById searches the whole window, so it reaches the button in
                            // the layout just added.
                            MainActivity.this.mPlusOneMediumButton = (PlusOneButton) findViewById(R.id.plus_one_medium_button);
                    		
                    		mPlusOneMediumButton.initialize(URL,PLUS_ONE_REQUEST_CODE);
                            MainActivity.this.mUnityView = unityView;
                        }
                    }
                }
            });
        }
        
        // Depth-first search of the view tree for the UnityPlayer view
        private UnityPlayer findUnityView(View view) {
            if (view instanceof UnityPlayer) {
                return (UnityPlayer)view;
            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup)view;
                for (int i = 0; i < vg.getChildCount(); ++i) {
                    UnityPlayer found = findUnityView(vg.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
        
    }

    private static final int PLUS_ONE_REQUEST_CODE = 0;
    private static final String URL = "https://market.android.com/details?id=jungle.boat.river.race.gamelon";

    private PlusOneButton mPlusOneMediumButton;
    
    
    
    private InterstitialAd interstitial;
    private TextView mytv;
    
    
    
    
    
    
    /**
     * ctr counts calls and is never reset: calls 2, 4, 6 and 8 try to show an ad, odd calls do
     * nothing, and from the tenth call on nothing is shown.
     */
    public void Launch() 
	{
	Log.d("Launch",  "launch");
	ctr +=1;
	if(ctr<10)
	{
		if(ctr%2==0)
		{
	       	displayInterstitial();
		}
		
	}
	

	}
    int ctr=0;
   public void displayInterstitial(){
		runOnUiThread (new Runnable() {
			public void run() {

				   // If ads are loaded, show Interstitial else show nothing.
				    if (interstitial.isLoaded()) {
				       interstitial.show();
				       // The field now points to a new instance that loads in the background while
				       // the shown ad stays open.
				       loadNextInterstitial();
				       Log.d("admob loading",  "admob loading");
				   } 
				    else 
				    {
				    	Log.d("admob not yet",  "admob not yet");
				    }
				}
		});
	}
    
    
    
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("onCreate",  "oncreate");
		
		// Create an ad.
		
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
	    
	 
	   // The first ad is shown as soon as it loads. Instances created in
	   // loadNextInterstitial() get no listener, so their ads wait for Launch.
	   interstitial.setAdListener(new ToastAdListener(this) {
           @Override
           public void onAdLoaded() {
               super.onAdLoaded();
               displayInterstitial();
           }

           @Override
           public void onAdFailedToLoad(int errorCode) {
               super.onAdFailedToLoad(errorCode);
           }
       });
	    
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial.
	     interstitial.loadAd(adRequest);
	}
	
	private void loadNextInterstitial()
	{
		interstitial = new InterstitialAd(this);
		   interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		// Create ad request.
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitial.loadAd(adRequest);
	}
	
	

	
	
	
    

    @Override
    public void onResume() {
        super.onResume();
        if (mUnityView == null) {
        	// Create a timer that will detect when the Unity view has been created
            mViewFinderTimer = new Timer();
            // The first tick comes after one second, then one every second; scheduleAtFixedRate
            // tries to keep that rate even if a tick runs late.
            mViewFinderTimer.scheduleAtFixedRate(new UnityViewFinderTask(), 1000, 1000);
        }
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (mViewFinderTimer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and onResume builds a
            // new one if the view is still not found.
            mViewFinderTimer.cancel();
            mViewFinderTimer = null;
        }
    }

}
