/*
 * Reads the referral code from the "id" preferences and the offer text from Home_Activity.tc once,
 * when the screen is created. It shows both and, on tap, sends them as one plain-text share
 * intent.
 */
package com.quarolix.royaldisawarking;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the offer text and the user's referral code, and shares both through the system chooser.
 */
public class Share_Earn_Activty extends AppCompatActivity {
    TextView offer, referral_code;
    Button share;
    String code, offerText;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_earn);
        getSupportActionBar().hide();
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        // The empty default means a user with no stored code sees and shares an empty code.
        code = sharedPreferences.getString("referralcode", "");
        // Home_Activity.tc stays null until message.php has answered.
        offerText = Home_Activity.tc != null ? Home_Activity.tc : "";

        offer = findViewById(R.id.offer);
        referral_code = findViewById(R.id.referral_code);
        share = findViewById(R.id.share);
        offer.setText(offerText);
        referral_code.setText(code);
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Uses the values read in onCreate. For example, offer "Join now" and code "AB12" give
            // "Join now\nReferral code: AB12".
            intent.putExtra(Intent.EXTRA_TEXT, offerText + "\nReferral code: " + code);
            startActivity(Intent.createChooser(intent, "Share via"));
        });
    }
}
