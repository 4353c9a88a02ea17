/*
 * Shows a timed four-choice question. A worker thread started by onCreate advances progress once a
 * second for up to 90 ticks and posts each step through handler, so the bar, the countdown text
 * and the text background update on the main thread. Only frage35b3(View) calls
 * PreferenceClass.setCount and opens Main37Activity. The other buttons and the timeout lead to
 * ErgebnissActivityExtra, with threadBeenden set so the worker stops.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main35Activity extends AppCompatActivity {

   private ProgressBar progressBar;
private TextView textView;


    public String zeit = "  Sekunden";
    int progress = 0;
    private int i = 0;
    private int alpha = 0;
    private int minus1 = 0;
    /**
     * Starts at 90 and drops by 1 per tick in step with progress, so restZeit plus progress is
     * always 90.
     */
    private int restZeit = 90; // Restzeit in textview zum Abzug Zeit

    /**
     * Created on the main thread without a Looper argument, so its posts run on that thread.
     */
    private Handler handler = new Handler();   // handler for progressbar runnable

     public boolean threadBeenden;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main35);

       progressBar = findViewById(R.id.progressBar);
       textView = findViewById(R.id.textView2);
       hideSystemUI();

       progressBar.setMax(90);
       progressBar.setEnabled(true);

       hideSystemUI();

       new Thread(new Runnable()
       {
           @Override
           public void run() {

               // Ends after the 90th tick or as soon as an exit path sets the flag.
               while (progress < 90 && !threadBeenden) {

                   progress += 1;
                   restZeit -= 1;
                   alpha = alpha + 2;
                   System.out.println("Integer C: " + alpha);

                   // Update the progress bar

                   handler.post(new Runnable() {

                       public void run() {
                           progressBar.setProgress(progress);
                           textView.setText("noch " + restZeit + " Sekunden");

                           // Adds 2 per tick, ending at 180, within the 0 to 255 range setAlpha
                           // takes.
                           textView.getBackground().setAlpha(alpha);

                       }
                   });
                   try {
                       Thread.sleep(1000); //Sleep for speed in milliseconds zZ die Geschwindigkeit des Progressbars
                   } catch (InterruptedException e) {
                       e.printStackTrace();
                   }
               }

               // A button press sets the flag, so only an unanswered timeout reaches this.
               if (progress == 90 && !threadBeenden){
                   progress=90;
                   frage35b1();

                   System.out.println("im thread runnable   Value " + progress);



                   threadBeenden = true;
               }

           }

       }).start();


    }
    /**
     * Timeout path running on the worker thread; it does not call setCount.
     */
    private void frage35b1(){
        Intent intent = new Intent(Main35Activity.this, ErgebnissActivityExtra.class);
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
       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //hides navigationbar
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   @Override
   public void onBackPressed() {
       // Back relaunches this question, so the countdown restarts at 90 seconds.
       Intent intent = new Intent(Main35Activity.this, Main35Activity.class);
       startActivity(intent);
       finish();
   }

   @Override
   protected void onDestroy() {
       threadBeenden = true;
       super.onDestroy();
   }

   public void frage35b1(View view){
       Intent intent = new Intent(Main35Activity.this, ErgebnissActivityExtra.class);
       threadBeenden = true;
       // finish is called before startActivity; finish only schedules the close, so the new screen
       // still opens.
       finish();
       startActivity(intent);
   }
    public void frage35b2(View view){
        Intent intent = new Intent(Main35Activity.this, ErgebnissActivityExtra.class);
        threadBeenden = true;
       finish();
       startActivity(intent);
    }
    public void frage35b3(View view){
        // The only choice that calls setCount; it continues to Main37Activity.
        new PreferenceClass(Main35Activity.this).setCount();
        Intent intent = new Intent(Main35Activity.this, Main37Activity.class);
        threadBeenden = true;
        finish();
        startActivity(intent);
    }
    public void frage35b4(View view){
        Intent intent = new Intent(Main35Activity.this, ErgebnissActivityExtra.class);
        threadBeenden = true;
       finish();
       startActivity(intent);
    }




}
