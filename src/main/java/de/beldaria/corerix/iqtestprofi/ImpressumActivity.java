/*
 * Shows the legal notice page as a static layout opened from the start screen's menu, with no
 * logic of its own.
 */
package de.beldaria.corerix.iqtestprofi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Impressum, aus dem Menü der Startseite
public class ImpressumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);
    }
}
