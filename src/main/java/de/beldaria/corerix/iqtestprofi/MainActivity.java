/*
 * Start screen of the test. On each creation it wipes the stored count through PreferenceClass,
 * spins an image once and hides the system bars whenever the window regains focus. The options
 * menu opens the privacy and imprint screens on top of it, while the instruction button replaces
 * it with InstructionActivity.
 */
package de.beldaria.corerix.iqtestprofi;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

//MainActivity
public class MainActivity extends AppCompatActivity {

    public static final String PREFERENCE_NAME = "PREFERENCE_DATA";
    public static int dieRichtigen = 0;
    /**
     * Copied from dieRichtigen once when the class loads, so it stays 0 and does not follow later
     * changes to dieRichtigen.
     */
    public static int k = dieRichtigen;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceClass pc = new PreferenceClass(this);
        setContentView(R.layout.activity_fullscreen);
        // Runs on every creation, so returning to this screen always starts a new test from a
        // cleared count.
        pc.clearCount();  // Offset test daten zu löschen

        //-- drehendes Bild
        startAnimation(this);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

    public void startAnimation(MainActivity activity){

        final ImageView rotation = findViewById(R.id.sharedimage);
        float m = 0;

        // With only an end value, the animator runs from the current rotation to m over four
        // seconds. A view already at 360 turns back to 0, and any other rotation goes to 360, so a
        // fresh view at 0 makes one full turn.
        if(rotation.getRotation()== 360){
            m=0;

            System.out.println(rotation.getAlpha());
        }else {
            m=360;
        }
        ObjectAnimator x=ObjectAnimator.ofFloat(rotation,"rotation",m);
        x.setDuration(4000);
        x.start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUI() {
        // Enables regular immersive mode.
        View mContentView = getWindow().getDecorView();
        // The LAYOUT_ flags lay the content out under the bars, so it does not jump when they hide
        // or reappear.
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    public int readRichtig(){
        SharedPreferences prefs1 = getSharedPreferences("RICHTIG", MODE_PRIVATE);
        // Returns 0 when no score has been stored under this key yet.
        return prefs1.getInt("PUNKTE", 0);

    }

    public void instructionW(View view) {
        Intent intent = new Intent(this, InstructionActivity.class);
        startActivity(intent);
        // Finishing removes the start screen from the back stack, so back from the instructions
        // does not return here.
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both menu entries return true to mark the selection as handled, and any other item goes
        // to the default handling.
        if(id==R.id.datenschutzid){

            Intent intent = new Intent(MainActivity.this, DatenschutzActivity.class);
            startActivity(intent);
            return true;
        }
        if(id==R.id.impressumid){
            Intent intent = new Intent(MainActivity.this, ImpressumActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
