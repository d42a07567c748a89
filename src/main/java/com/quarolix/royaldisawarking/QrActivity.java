/*
 * Shows a layout with no logic of its own and hides the action bar, as the other screens do.
 */
package com.quarolix.royaldisawarking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the payment QR image.
 */
public class QrActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        getSupportActionBar().hide();
    }
}
