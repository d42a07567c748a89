/*
 * Reads the static Home_Activity.terms once at creation into a TextView; text that arrives later
 * is only shown when the screen is opened again.
 */
package com.quarolix.royaldisawarking;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms and conditions text loaded by Home_Activity from message.php.
 */
public class TermCondition_Activity extends AppCompatActivity {
    TextView terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        getSupportActionBar().hide();
        terms = findViewById(R.id.terms);
        terms.setText(Home_Activity.terms);
    }
}
