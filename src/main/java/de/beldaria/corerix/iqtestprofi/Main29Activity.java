/*
 * Shows a timed question answered by typing one number, with a 90-second countdown, and moves on
 * to Main30Activity. A background thread ticks once per second and posts progress, remaining
 * seconds and background opacity to the main thread through handler. After 90 ticks it calls the
 * no-argument frage29b1, unless an answer or onDestroy set threadBeenden first. The
 * frage29b1(View) handler parses the entry. A value of 22 calls PreferenceClass.setCount before
 * moving on, any other value above 1 moves on without it, and a value of 1 or less keeps the
 * screen open.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Main29Activity extends AppCompatActivity {
    public String zeit = "  Sekunden";

    private ProgressBar progressBar;
    private TextView textView;

    int progress = 0;
    private int i = 0;
    private int alpha = 0;
    private int minus1 = 0;
    /**
     * Remaining seconds shown to the user; it always equals 90 minus progress.
     */
    private int restZeit = 90;

    private EditText editText;

    /**
     * Created on the main thread with the activity, so runnables posted to it may update views.
     */
    private Handler handler = new Handler();
    public boolean threadBeenden = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main29);

        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView2);
        editText = findViewById(R.id.buttonAntwort1);

        hideSystemUI();

        progressBar.setMax(90);
        progressBar.setEnabled(true);

        hideSystemUI();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs up to 90 one-second ticks; after 30 ticks, for example, progress is 30,
                // restZeit 60 and alpha 60.
                while (progress < 90 && !threadBeenden) {
                    progress = progress + 1;
                    restZeit = restZeit - 1;
                    alpha = alpha + 2;

                    System.out.println("Integer C: " + alpha);

                    // Hands each redraw to the main thread, which alone may change views.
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
                // A full timeout navigates here; an answer or onDestroy that already set
                // threadBeenden skips it.
                if (progress == 90 && !threadBeenden) {
                    progress = 90;
                    frage29b1();
                    threadBeenden = true;
                }
            }
        });
        thread.start();
    }
    /**
     * Timeout path: moves on to Main30Activity without calling setCount.
     */
    private void frage29b1() {
        Intent intent = new Intent(this, Main30Activity.class);
        threadBeenden = true;
        startActivity(intent);
        finish();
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
        // Back relaunches this question and finishes the current instance, so the entry is cleared
        // and the timer restarts.
        Intent intent = new Intent(this, Main29Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Lets the timer loop end at its next check so no navigation happens after destruction.
        threadBeenden = true;
        super.onDestroy();
    }

    public void frage29b1(View view) {
        // Switches the field to a numeric keyboard only after the answer button has been tapped.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        try {
            int zahl = Integer.parseInt( editText.getText ().toString() );
            // Entries of 1 or less, such as 0 or -3, do nothing: no navigation and no message, and
            // the timer keeps running.
            if ( zahl >1 ) {
                // Example: 22 calls setCount and moves on; 23 moves on without setCount.
                if (zahl == 22) {
                    PreferenceClass preferenceClass = new PreferenceClass(this);
                    preferenceClass.setCount();
                    Intent intent = new Intent(this, Main30Activity.class);
                    threadBeenden = true;
                    startActivity(intent);
                    finish();
                    return;
                }
                Intent intent = new Intent(this, Main30Activity.class);
                threadBeenden = true;
                startActivity(intent);
                finish();
            }
        } catch (NumberFormatException e) {
            // Integer.parseInt throws on empty or non-numeric text; the toast asks for a number
            // and the screen stays open.
            Toast.makeText(this, "Bitte Zahl eingeben !", Toast.LENGTH_SHORT).show();
        }

    }
}
