package de.beldaria.corerix.iqtestprofi;

import android.content.Context;
import android.content.SharedPreferences;

// Zählt die richtigen Antworten in den SharedPreferences "RICHTIG" unter "PUNKTE"
public class PreferenceClass {

    private SharedPreferences prefs;

    public PreferenceClass(Context context) {
        prefs = context.getSharedPreferences("RICHTIG", Context.MODE_PRIVATE);
    }

    public int getCount() {
        // 0 when nothing has been stored yet.
        return prefs.getInt("PUNKTE", 0);
    }

    // eine richtige Antwort mehr
    public void setCount() {
        // apply() changes the in-memory value at once and writes to disk later, so the next
        // getCount already sees the new total.
        prefs.edit().putInt("PUNKTE", getCount() + 1).apply();
    }

    // zurück auf 0, zu Beginn eines Tests
    public void clearCount() {
        // Stores 0 instead of removing the key; getCount gives 0 either way.
        prefs.edit().putInt("PUNKTE", 0).apply();
    }
}
