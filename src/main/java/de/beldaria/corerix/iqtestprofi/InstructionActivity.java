/*
 * Shows the instructions and, on the start button, opens the first question Main1Activity,
 * finishing itself so that it is not kept behind the test.
 */
package de.beldaria.corerix.iqtestprofi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Anleitung vor dem Test
public class InstructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
    }

    public void testStarten(View view) {
        Intent intent = new Intent(this, Main1Activity.class);
        startActivity(intent);
        finish();
    }
}
