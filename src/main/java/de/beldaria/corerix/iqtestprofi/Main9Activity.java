/*
 * Runs one timed question screen: a background thread counts 90 one-second ticks and posts each
 * step to the main thread through the Handler, which fills the progress bar, shows the remaining
 * seconds and fades in the text background. The shared flag threadBeenden is the only link back to
 * that thread, and each exit path sets it so the loop stops at its next check. If the ticks run
 * out first, the thread itself moves on to Main10Activity. Otherwise one of the four answer
 * buttons does, and only the third one calls PreferenceClass.setCount() before leaving.
 */
package de.beldaria.corerix.iqtestprofi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main9Activity extends AppCompatActivity {
    /**
     * Stop signal read by the timer loop on every pass. It is set by the timer itself, by every
     * button handler and by onDestroy, so leaving the screen by any route ends the countdown
     * within one tick.
     */
    public boolean threadBeenden = false;
    public String zeit = "  Sekunden";
    int progress = 0;
    private TextView textView;
    private ProgressBar progressBar;
    private int i;
    private int alpha;
    private int minus1;
    /**
     * Seconds left as shown to the user. It falls in step with progress, so after the first tick
     * it reads 89 and the text is "noch 89 Sekunden".
     */
    private int restZeit = 90;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the UI
     * thread, where views may be touched.
     */
    private Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);
        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView2);
        hideSystemUI();
        i = 0;
        alpha = 0;
        minus1 = 0;
        progressBar.setMax(90);
        progressBar.setEnabled(true);
        hideSystemUI();
        new Thread(new Runnable() {
            public void run() {
                while (progress < 90 && !threadBeenden) {
                    progress = progress + 1;
                    restZeit = restZeit - 1;
                    // Alpha climbs by 2 per tick, so after all 90 ticks it is 180, still inside
                    // the 0 to 255 range that Drawable.setAlpha accepts.
                    alpha = alpha+2;
                    System.out.println("Integer C: " + alpha);
                    // Views may only be changed on the UI thread, so each update is posted instead
                    // of applied here. The posted code reads the fields when it runs, not when it
                    // is posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            textView.setText("noch " + restZeit + " Sekunden");
                            textView.getBackground().setAlpha(alpha);

                        }
                    });

                    try {
                        Thread.sleep(1000);  // 1 Sekunde Pause

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The loop also ends when a button has set the flag. This check keeps the timer
                // from launching Main10Activity a second time after an answer was chosen.
                if (progress == 90 && !threadBeenden) {
                    progress = 90;
                    threadBeenden = true;
                    frage9b1();
                }
            }
        }).start();
    }

    private void frage9b1() {
        Intent intent = new Intent(Main9Activity.this, Main10Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();
    }
//    -- Basis ---------------------------------
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Back does not leave the question. It starts a fresh instance, whose countdown restarts at 90
     * seconds, and finishes this one, whose onDestroy stops the old timer.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, Main9Activity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        threadBeenden = true;
        super.onDestroy();
    }
    // Knopf Druck
    public void frage9b1(View view) {
        Intent intent = new Intent(Main9Activity.this, Main10Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);

    }
    public void frage9b2(View view) {
        Intent intent = new Intent(Main9Activity.this, Main10Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);

    }
    public void frage9b3(View view) {

        // Only this answer calls setCount on the stored counter that MainActivity clears at start.
        // The other three go on without recording anything.
        PreferenceClass pc = new PreferenceClass(this);
        pc.setCount();
        Intent intent = new Intent(Main9Activity.this, Main10Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);

    }
    public void frage9b4(View view) {

        Intent intent = new Intent(Main9Activity.this, Main10Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);

    }
}
