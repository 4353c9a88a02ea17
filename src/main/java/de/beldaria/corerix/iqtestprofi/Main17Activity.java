/*
 * Runs the timed question that leads to Main18Activity: a background thread counts 90 one-second
 * ticks and posts each new progress value, countdown text and background alpha to the main thread.
 * The shared threadBeenden flag ends that loop early when an answer is chosen or the activity is
 * destroyed. If the flag stays false for all 90 ticks, the thread itself calls frage17b1 to move
 * on. Back restarts the question rather than leaving it.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main17Activity extends AppCompatActivity {


    private ProgressBar progressBar;
    private TextView textView;
    public boolean threadBeenden;
    public String zeit="  Sekunden";
    int progress = 0;
    private int i=0, alpha=0, restZeit=90, minus1=0;
    /**
     * Bound to the main looper, since it is made while the activity is built there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setzt Layoutansicht
        setContentView(R.layout.activity_main17);
         progressBar = findViewById(R.id.progressBar);
         textView = findViewById(R.id.textView2);
        hideSystemUI(); //Funktion aufrufen
        progressBar.setMax(90); //Skalierung auf Maximum gestellt
        progressBar.setEnabled(true); //gibt die Progressbar frei
        hideSystemUI(); // ruft die Funktion auf



        new Thread(new Runnable() { //Startet eine neue Thread, in der wird die Progressbar durch Zeit gesteuert

            public void run() {
                // Checks the flag before each tick, so a stop takes effect after at most the
                // current one-second sleep.
                while (progress < 90 && !threadBeenden) {

                    // Fortschrittsbalken um einen Schritt pro Sekunde erhöhen
                    progress++;
                    restZeit-=1;
                    alpha+=2;
                    System.out.println("Integer C: "+alpha);
                    handler.post(new Runnable() {

                        @Override
                        public void run() {



                            progressBar.setProgress(Main17Activity.this.progress);
                            textView.setText("noch "+restZeit+" Sekunden");
                            textView.getBackground().setAlpha(alpha);


                        }
                    });
                    // An interrupt only prints the stack trace, and the loop continues with the
                    // next tick.
                    try {
                        Thread.sleep(1000); //Verzögert jeder Durchlauf aufgrund des Thread.sleep
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                // Reached both on timeout and after a stop. The check keeps the thread from
                // opening Main18Activity when a button already did.
                if(progress == 90 && !threadBeenden) //wenn "progress" 90 erreicht, wird zur nächsten Activity gewechselt
                {
                    progress=90;
                    frage17b1();
                    threadBeenden=true;

                }


            } // end of run
        }).start(); //Thread wird hier gestartet.


    }//end of onCreate


    /**
     * Starts Main18Activity before finishing; called only from the worker after a full 90 seconds.
     */
    private void frage17b1() {
        Intent i = new Intent(this, Main18Activity.class); // startet eine Activity falls Zeit von "90Sekunde" vergangen ist
        threadBeenden = true;
        startActivity(i);
        Main17Activity.this.finish();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    public void onBackPressed() {
        // A fresh instance resets progress to 0 and restZeit to 90, so going back gives the full
        // time again.
        Intent i = new Intent(this, Main17Activity.class);
        startActivity(i);
        Main17Activity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Lets the worker leave its loop at its next check after the screen closes.
        threadBeenden = true;
        super.onDestroy();
    }



    public void frage17b1(View view) {
        Intent i = new Intent(this, Main18Activity.class);
        threadBeenden = true;
        finish();
        startActivity(i);
    }

    public void frage17b2(View view) {
        Intent i = new Intent(this, Main18Activity.class);
        threadBeenden = true;
        finish();
        startActivity(i);
    }

    public void frage17b3(View view) {
        Intent i = new Intent(this, Main18Activity.class);
        threadBeenden = true;
        finish();
        startActivity(i);
    }

    public void frage17b4(View view) {
        // Only answer 4 calls setCount; answers 1 to 3 only stop the timer and move on.
        new PreferenceClass(this).setCount();
        Intent i = new Intent(this, Main18Activity.class);
        threadBeenden = true;
        finish();
        startActivity(i);
    }

}//end of Main17Activity
