/*
 * Shows a timed question with three numeric input fields and a 90-second countdown, then moves on
 * to Main27Activity. The same once-per-second background timer as the other question screens posts
 * progress, remaining time and background opacity to the main thread through handler, and
 * navigates on timeout unless threadBeenden was set first. The zahl3 handler checks all three
 * entries against fixed values and counts matches in ok through setOK. Only when all three match
 * does it call PreferenceClass.setCount, but any set of three parseable entries leads to the next
 * screen. If a field can't be parsed, it shows a toast and the screen stays open.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Main26Activity extends AppCompatActivity {

    public String zeit = "  Sekunden";
    /**
     * Matches found by the latest zahl3 check; reset to 0 at the start of each check, so it ranges
     * from 0 to 3.
     */
    public int ok = 0;

    private ProgressBar progressBar;
    private TextView textView, textZahl1, textZahl2, textZahl3;

    int progress = 0;
    private int i = 0;
    private int alpha = 0;
    private int minus1 = 0;
    private int restZeit = 90;

    private Handler handler = new Handler();
    public boolean threadBeenden = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main26);

        progressBar = findViewById(R.id.progressBar);
        textView = findViewById(R.id.textView2);
        textZahl1 = findViewById(R.id.textZahl1);
        textZahl2 = findViewById(R.id.textZahl2);
        textZahl3 = findViewById(R.id.textZahl3);

        hideSystemUI();

        progressBar.setMax(90);
        progressBar.setEnabled(true);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs at most 90 one-second ticks; progress, restZeit and alpha move by 1, -1 and
                // 2 per tick.
                while (progress < 90 && !threadBeenden) {
                    progress = progress + 1;
                    restZeit = restZeit - 1;
                    alpha = alpha + 2;

                    System.out.println("Integer C: " + alpha);

                    // Hands the redraw to the main thread, the only thread allowed to change
                    // views.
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
                // Reached with progress at 90 only after a full timeout; an earlier stop by an
                // answer or onDestroy leaves threadBeenden set and skips this navigation.
                if (progress == 90 && !threadBeenden) {
                    progress = 90;
                    frage26b1();
                    threadBeenden = true;
                }
            }
        });
        thread.start();
    }
    /**
     * Timeout path to Main27Activity, without calling setCount.
     */
    private void frage26b1() {
        Intent intent = new Intent(this, Main27Activity.class);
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
        // Back relaunches this screen and finishes the current instance, so the entries are
        // cleared and the timer restarts at 90 seconds.
        Intent intent = new Intent(this, Main26Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        threadBeenden = true;
        super.onDestroy();
    }

    /**
     * Only switches the first field to a numeric keyboard; zahl2 does the same for the second
     * field.
     */
    public void zahl1(View view){
        textZahl1.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void zahl2(View view){
        textZahl2.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    public void setOK(int okrichtig){
        ok = ok + okrichtig;
    }

    public void zahl3(View view){
        textZahl3.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The reset matters because fields matched on an earlier attempt stay disabled but keep
        // their text, so a retry parses and counts them again.
        ok = 0;

        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, which the
        // catch below turns into a toast.
        try {
            int zahl = Integer.parseInt( textZahl1.getText ().toString() );
            if ( zahl == 33) {
                setOK(1);
                // Locks a matching entry so it can't be changed after it has been counted.
                textZahl1.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            // Returning here leaves the screen open so the user can fill in the missing entry;
            // later fields are not checked.
            Toast.makeText(this, "Bitte erste Zahl eingeben !", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            int zahl = Integer.parseInt( textZahl2.getText ().toString() );
            if ( zahl == 58) {
                setOK(1);
                textZahl2.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Bitte zweite Zahl eingeben !", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            int zahl = Integer.parseInt( textZahl3.getText ().toString() );
            if ( zahl == 8) {
                setOK(1);
                textZahl3.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Bitte dritte Zahl eingeben !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: entries 33, 58 and 8 give ok == 3 and call setCount; entries 33, 58 and 7 give
        // ok == 2 and fall through to the plain navigation below.
        if (ok == 3){
            PreferenceClass preferenceClass = new PreferenceClass(this);
            preferenceClass.setCount();
            threadBeenden = true;
            Intent intent = new Intent(this, Main27Activity.class);
            finish();
            startActivity(intent);
            return;
        }

        // Reached with fewer than three matches: moves on without calling setCount.
        Intent intent = new Intent(this, Main27Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);
    }

}
