/*
 * Requests the wallet history for the stored user id from wallet_history.php as soon as the screen
 * is created. A non-cancelable dialog covers the request. A successful reply with at least one
 * entry becomes a new Wallet_History_Adapter on the vertical list; any other reply shows a single
 * toast.
 */
package com.quarolix.royaldisawarking;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.adapter.Wallet_History_Adapter;
import com.quarolix.royaldisawarking.model.Wallet_history_res;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's add-money and withdraw requests from wallet_history.php.
 */
public class Wallet_History_Activity extends AppCompatActivity {
    RecyclerView wallet_history_recy;
    ProgressDialog dialog;
    String id;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        getSupportActionBar().hide();
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        // Empty when no user is stored; the request is still sent with that empty id.
        id = sharedPreferences.getString("id", "");

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        wallet_history_recy = findViewById(R.id.wallet_history_recy);
        // The layout manager is set before getdata() so the adapter attached in the callback can
        // lay out its rows.
        wallet_history_recy.setLayoutManager(new LinearLayoutManager(this));
        getdata();
    }

    void getdata() {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(this, "wallet_history.php").create(NetworkInterface.class);

            Call<Wallet_history_res> call = apiService.wallet_history(id);
            call.enqueue(new Callback<Wallet_history_res>() {
                @Override
                public void onResponse(Call<Wallet_history_res> call, Response<Wallet_history_res> response) {

                    // A null body, a result other than "success", a null list and an empty list
                    // all take the else branch.
                    if (response.body() != null && "success".equals(response.body().getResult())
                            && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // Each load creates a new adapter over the reply's list rather than
                        // updating an existing one.
                        wallet_history_recy.setAdapter(new Wallet_History_Adapter(response.body().getData(), Wallet_History_Activity.this));
                    } else {
                        // The same text covers both "no entries" and a failed or malformed reply.
                        Toast.makeText(getApplicationContext(), "No request yet", Toast.LENGTH_LONG).show();
                    }
                    // Dismissed after either branch so the dialog never stays up after a reply.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<Wallet_history_res> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }
}
