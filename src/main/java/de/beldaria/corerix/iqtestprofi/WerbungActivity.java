/*
 * Gates the results screen behind a rewarded video ad. On creation it initializes the Mobile Ads
 * SDK and starts loading one ad. The button then shows that ad if it has finished loading, or else
 * offers a dialog to go on without it. Each path that completes (reward earned, ad closed or
 * dialog confirmed) starts ErgebnissActivity and finishes this screen. An isFinishing check keeps
 * the reward and close callbacks from opening it twice.
 */
package de.beldaria.corerix.iqtestprofi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tagmanager.TagManager;

public class WerbungActivity extends AppCompatActivity {
    public TagManager TAG;
    private RewardedAd rewardedAd;
    private View myButton;
    /**
     * Kept so the anonymous callbacks below can pass this activity, since this inside them refers
     * to the callback object.
     */
    Activity activityContext = this;
    private Object reward;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_werbung);
        hideSystemUI();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Test ad unit id, as the name says. The ad is requested only once here, so a failed load
        // is not retried while the screen stays open.
        String TEST_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";
        rewardedAd = new RewardedAd(this,
                TEST_AD_UNIT);
        // Both callbacks only log or do nothing. Whether loading succeeded is read later through
        // isLoaded() when the button is pressed.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() { // 1.reward entsteht
                // Ad successfully loaded.
                Log.d("TAG", "The rewarded hghj ad reward item loaded ." );

            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        Button button = findViewById(R.id.myButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 1.reward sichtbar
                // False while the request is still under way or after it failed, which sends the
                // tap to the dialog branch.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() { // 1.reward gestartet
                            // Ad opened.
                            Log.d("TAG", "The rewarded ad wurde geladen loaded yet." );
                        }
                        @Override
                        public void onRewardedAdClosed() { // 1.reward geschlossen
                            Log.d("TAG", "The rewarded ad wurde geschlossen." );
                            // Ad closed.
                            if (isFinishing()) { // schon mit der Belohnung zum Ergebnis
                                return;
                            }
                            Intent intent = new Intent(activityContext, ErgebnissActivity.class);
                            startActivity(intent);
                            finish();

                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // User earned reward.
                            Log.d("TAG", "The rewarded ad reward item loaded ." );
                            Intent intent = new Intent(activityContext, ErgebnissActivity.class);
                            startActivity(intent);
                            finish();

                        }

                        // A failed display starts no navigation, so the user stays on this screen.
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display.
                        }
                    };

                    rewardedAd.show(activityContext, adCallback);

                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                    showDialogOK("No Internet ?",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog has only a positive button, so this is the only
                                    // case handled. Dismissing it another way keeps the user here,
                                    // where the button can be tapped again.
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:

                                            // proceed with logic by continuing program, as intended

                                            ohneWerbung();

                                            break;

                                    }
                                }
                            });

                }

            }

        });
    }

    //--offline - ohne Werbung------------------------------------------------------
    public void ohneWerbung() {
         //raus
        Intent intent = new Intent(activityContext, ErgebnissActivity.class);
        startActivity(intent);
        finish();
    }
    // check online
    private boolean isOnline() {
        // Reports online only when an active network exists and is connected. No active network
        // gives null, which counts as offline.
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUI() { // Vollbild
        View mContentView = getWindow().getDecorView();
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    // custom dialog----------------------------------------------------------------------------------------
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent because the dialog becomes its parent when shown. The message
        // and the Weiter button are added around this custom view.
        View customView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        builder.setView(customView);
        builder.setMessage(message)
                .setPositiveButton("Weiter", okListener)
                .create()
                .show();
    }
}
