/*
 * Runs a timed question that opens Main7Activity in every case. onCreate starts a countdown thread
 * that advances one step a second for 90 steps. It posts each bar, text and background update to
 * the main thread through handler. threadBeenden is shared by both threads: the answer handlers
 * and onDestroy set it, and the thread opens the next question itself only if it reaches 90 with
 * the flag still clear. Only the fourth answer adds a point.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main40Activity extends AppCompatActivity {

    private ProgressBar progressBar;
    int progress = 0;

    private TextView textView;
    public String zeit = "  Sekunden";
    private int i = 0, alpha = 0, minus1 = 0;
    private int restZeit = 90;
    private Handler handler = new Handler();
    /**
     * Written from the main thread and read by the countdown thread on each pass of the loop and
     * at its end.
     */
    public boolean threadBeenden = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main40);


        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView2);

        hideSystemUI();


        progressBar.setMax(90);
        progressBar.setEnabled(true);
        hideSystemUI();

        new Thread(new Runnable() {



            @Override
            public void run() {
                while(progress < 90&&!threadBeenden){

                    progress++;
                    restZeit--;
                    alpha = alpha+2;
                    System.out.println("Integer C: "+alpha);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            textView.setText("noch " + restZeit + " Sekunden");
                            // Fades the text background in by 2 alpha per second: 2 after the
                            // first tick and 180 of 255 at the end.
                            textView.getBackground().setAlpha(alpha);

                        }
                    });

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                // This is the timeout path: no point is stored and the question moves on to
                // Main7Activity.
                if(progress == 90 && !threadBeenden){
                    progress = 90;
                    threadBeenden = true;
                    frage40b1();

                }
            }
        }).start();

    }

    private void frage40b1() {
        Intent intent = new Intent(this, Main7Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Full screen is applied again each time the window regains focus.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the question: a fresh instance starts with a new 90 seconds, and
        // this one finishes and stops its thread in onDestroy.
        Intent i = new Intent(this, Main40Activity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        threadBeenden = true;
        super.onDestroy();
    }
    public void frage40b1(View view) {
        // Wrong answers stop the countdown and move on without storing anything.
        Intent j = new Intent(this, Main7Activity.class);
        threadBeenden = true;
        finish();
        startActivity(j);

    }
    public void frage40b2(View view) {
        Intent j = new Intent(this, Main7Activity.class);
        threadBeenden = true;
        finish();
        startActivity(j);

    }

    public void frage40b3(View view) {
        Intent j = new Intent(this, Main7Activity.class);
        threadBeenden = true;
        finish();
        startActivity(j);
    }

    public void frage40b4(View view) {

        // The fourth answer is the right one, and its point is stored before the move to
        // Main7Activity.
        PreferenceClass preferenceClass = new PreferenceClass(Main40Activity.this);
        preferenceClass.setCount();

        Intent j = new Intent(this, Main7Activity.class);
        threadBeenden = true;
        finish();
        startActivity(j);

    }
}
