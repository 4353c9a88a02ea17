/*
 * Shows a timed four-choice question with a 90-second countdown and moves on to Main3Activity,
 * either when an answer button is tapped or when time runs out. A background thread raises
 * progress and alpha and lowers restZeit once per second. It posts each state to the main thread
 * through handler, which redraws the bar, the remaining-seconds text and the background opacity.
 * Every answer handler and onDestroy set threadBeenden so the loop stops. Only frage2b3 calls
 * PreferenceClass.setCount before moving on.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main2Activity extends AppCompatActivity {
    public String zeit = "  Sekunden";

    private ProgressBar progressBar;
    /**
     * Stop flag read by the timer loop; setting it ends the loop early and suppresses the timeout
     * navigation.
     */
    public boolean threadBeenden = false;

    private TextView textView;

    int progress = 0;
    private int i = 0;
    /**
     * Raised by 2 per tick, reaching 180 after 90 ticks, inside the 0–255 range setAlpha accepts.
     */
    private int alpha = 0;
    private int minus1 = 0;
    private int restZeit = 90;

    /**
     * Bound to the main thread's looper, where the activity is constructed, so posted runnables
     * may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView2);

        hideSystemUI();

        progressBar.setMax(90);
        progressBar.setEnabled(true);

        hideSystemUI();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One tick per second for at most 90 ticks; after 20 ticks progress is 20,
                // restZeit 70 and alpha 40.
                while (progress < 90 && !threadBeenden) {
                    progress = progress + 1;
                    restZeit = restZeit - 1;
                    alpha = alpha + 2;

                    System.out.println("Integer C: " + alpha);

                    // Views may only change on the main thread, so the redraw is posted rather
                    // than run here.
                    handler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         progressBar.setProgress(progress);
                                         textView.setText("noch " + restZeit + " Sekunden");
                                         textView.getBackground().setAlpha(alpha);
                                     }
                                 }
                    );
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Taken only on a real timeout; the flag is set before frage2b1 runs, and that
                // method sets it again.
                if (progress == 90 && !threadBeenden) {
                    progress = 90;
                    threadBeenden = true;
                    frage2b1();
                }
            }
        });
        thread.start();
    }

    /**
     * Timeout path to Main3Activity, without calling setCount.
     */
    private void frage2b1() {

        Intent intent = new Intent(this, Main3Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplies immersive mode whenever focus returns, since the system bars may reappear
        // while the window lacks focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onBackPressed() {
        // Back relaunches this same screen and finishes the current instance, so the countdown
        // restarts at 90 seconds.
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Lets the timer loop stop at its next check instead of navigating after the screen is
        // destroyed.
        threadBeenden = true;
        super.onDestroy();
    }

    public void frage2b1(View view) {
        Intent intent = new Intent(this, Main3Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();
    }

    public void frage2b2(View view) {
        Intent intent = new Intent(this, Main3Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();

    }

    /**
     * The only answer handler here that calls PreferenceClass.setCount; frage2b1, frage2b2 and
     * frage2b4 move on without it.
     */
    public void frage2b3(View view) {
        PreferenceClass preferenceClass = new PreferenceClass(this);
        preferenceClass.setCount();
        Intent intent = new Intent(this, Main3Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();

    }

    public void frage2b4(View view) {
        Intent intent = new Intent(this, Main3Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();

    }
}
