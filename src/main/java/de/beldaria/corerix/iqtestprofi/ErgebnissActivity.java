/*
 * Shows the count of right answers stored through PreferenceClass once the main test is over, and
 * offers an extra round that continues at Main31Activity.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Ergebnis des Tests, nach der Werbung
public class ErgebnissActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ergebniss);
        TextView textView = findViewById(R.id.textErgebnis);
        // The count is read once, on creation, and is not reset here, so answers in the extra
        // round add to this total.
        textView.setText("Richtige Antworten: " + new PreferenceClass(this).getCount());
    }

    // Extrarunde
    public void extraRunde(View view) {
        Intent intent = new Intent(this, Main31Activity.class);
        startActivity(intent);
        // Finishing drops the result screen from the back stack before the extra round begins.
        finish();
    }
}
