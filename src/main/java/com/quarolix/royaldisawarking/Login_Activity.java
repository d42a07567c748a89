/*
 * Decides at start-up whether a stored user id exists and, if not, collects a mobile number and
 * password, sends them to login.php and waits for the asynchronous reply. On a "success" result it
 * writes id, name, referral code and the entered password into the "id" preferences file, then
 * replaces itself with Home_Activity. Other screens, such as Wallet_History_Activity,
 * Share_Earn_Activty and the profile fragments, read their user id or referral code from that same
 * file. A non-cancelable progress dialog is shown for each request and dismissed on every exit
 * path.
 */
package com.quarolix.royaldisawarking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarolix.royaldisawarking.model.Login_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. A saved user id in the "id" preferences skips straight to Home_Activity;
 * otherwise the user logs in with mobile number and password on login.php.
 */
public class Login_Activity extends AppCompatActivity {
    EditText mobile, password;
    Button login;
    ProgressDialog dialog;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The file and key are both named "id"; a non-empty "id" value is the only sign of a
        // logged-in user checked here.
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        // A missing key yields the empty default, which counts as logged out. finish() drops this
        // screen so Back from Home does not return here, and return skips inflating a layout that
        // would never be shown.
        if (!sharedPreferences.getString("id", "").isEmpty()) {
            startActivity(new Intent(Login_Activity.this, Home_Activity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);

        // Non-cancelable, so the user cannot tap login again while a request is in flight; every
        // callback and the catch block dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        login.setOnClickListener(v -> {
            // Inputs are trimmed before checking, so a field of only spaces counts as empty. The
            // checks stop at the first empty field, so at most one error is shown per tap.
            String mob = mobile.getText().toString().trim();
            String pwd = password.getText().toString().trim();
            if (mob.isEmpty()) {
                mobile.setError("Enter mobile number");
                return;
            }
            if (pwd.isEmpty()) {
                password.setError("Enter password");
                return;
            }
            login(mob, pwd);
        });
    }

    /**
     * pwd is final because the anonymous callback reads it later to store it.
     */
    void login(String mob, final String pwd) {
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(this, "login.php").create(NetworkInterface.class);
            Call<Login_data> call = apiService.login(mob, pwd);
            call.enqueue(new Callback<Login_data>() {
                @Override
                public void onResponse(Call<Login_data> call, Response<Login_data> response) {
                    dialog.dismiss();
                    // Comparing against the constant first keeps a null result from throwing; a
                    // null body, which an HTTP error gives, falls to the else branch.
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("id", response.body().getId());
                        editor.putString("name", response.body().getName());
                        editor.putString("referralcode", response.body().getReferralcode());
                        editor.putString("change_pwd", pwd);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so Home_Activity started next already sees the new id.
                        editor.apply();
                        startActivity(new Intent(Login_Activity.this, Home_Activity.class));
                        finish();
                    } else {
                        // For example, a null body or a null or empty message both end up showing
                        // "Login failed".
                        String message = response.body() != null ? response.body().getMessage() : null;
                        if (message == null || message.isEmpty()) {
                            message = "Login failed";
                        }
                        Toast.makeText(Login_Activity.this, message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Login_data> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(Login_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
