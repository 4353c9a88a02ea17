/*
 * Shows the stored count of right answers after the extra round, read from PreferenceClass, and
 * leads on to Main36Activity.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Ergebnis nach der Extrarunde
public class ErgebnissActivityExtra extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ergebniss_extra);
        TextView textView = findViewById(R.id.textErgebnis);
        // Neither result screen resets the count, so points from the main test are included in
        // this total.
        textView.setText("Richtige Antworten insgesamt: " + new PreferenceClass(this).getCount());
    }

    public void weiter(View view) {
        // This screen finishes so that it does not stay below Main36Activity.
        Intent intent = new Intent(this, Main36Activity.class);
        startActivity(intent);
        finish();
    }
}
