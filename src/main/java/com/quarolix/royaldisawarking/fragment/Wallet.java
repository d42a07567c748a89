/*
 * Shows the user's wallet balance and sends add-money and withdraw requests. onCreateView reads
 * the stored user id, fills the two notes from Home_Activity's static texts, wires the buttons and
 * fetches the balance into bal. Each button reads the amount through readAmount and checks it
 * against Home_Activity's limits before request posts it; withdraw also checks it against bal. A
 * successful request clears the field and fetches the balance again, so bal is current for the
 * next check.
 */
package com.quarolix.royaldisawarking.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarolix.royaldisawarking.Home_Activity;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Add_wallet_Amount;
import com.quarolix.royaldisawarking.model.Wallet_balance;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet tab: the balance (wallet_check on register.php) and requests to add money
 * (add_money.php) or withdraw (withdraw.php), checked against Home_Activity's limits first.
 */
public class Wallet extends Fragment {
    TextView balance, addmoney_note, withdraw_note;
    EditText amount;
    Button add_money, withdraw;
    ProgressDialog dialog;
    SharedPreferences sharedPreferences;
    String id;
    /**
     * Last balance from a successful wallet check; it is 0 until then, so a withdraw tapped before
     * the first reply fails the balance check for any positive amount.
     */
    int bal = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("id", Context.MODE_PRIVATE);
            // User id stored under key "id" in the "id" preferences file; it is empty when nothing
            // is stored and stays null without a host activity.
            id = sharedPreferences.getString("id", "");
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        // Not cancelable, so every reply, failure and exception path must dismiss it.
        dialog.setCancelable(false);
        balance = view.findViewById(R.id.balance);
        addmoney_note = view.findViewById(R.id.addmoney_note);
        withdraw_note = view.findViewById(R.id.withdraw_note);
        amount = view.findViewById(R.id.amount);
        add_money = view.findViewById(R.id.add_money);
        withdraw = view.findViewById(R.id.withdraw);

        // Read once per view creation; later changes to these static values show only after the
        // view is rebuilt.
        addmoney_note.setText(Home_Activity.addmoney);
        withdraw_note.setText(Home_Activity.withdraw);

        add_money.setOnClickListener(v -> {
            int amt = readAmount();
            // The amt < 0 test catches readAmount's -1 even when the minimum is zero or below.
            // Example: with a minimum of 100, typing "50" or "abc" sets the error and sends
            // nothing.
            if (amt < 0 || amt < Home_Activity.add_validation) {
                amount.setError("Minimum amount is " + Home_Activity.add_validation);
                return;
            }
            request("add_money.php", amt);
        });
        withdraw.setOnClickListener(v -> {
            int amt = readAmount();
            // Checks run in the order minimum, maximum, balance, and the first that fails sets its
            // error. Example: with minimum 100, maximum 1000 and bal 500, typing 700 passes the
            // first two and stops at "Insufficient balance".
            if (amt < 0 || amt < Home_Activity.withdraw_validation) {
                amount.setError("Minimum withdraw is " + Home_Activity.withdraw_validation);
                return;
            }
            if (amt > Home_Activity.maxWithdraw_validation) {
                amount.setError("Maximum withdraw is " + Home_Activity.maxWithdraw_validation);
                return;
            }
            if (amt > bal) {
                amount.setError("Insufficient balance");
                return;
            }
            request("withdraw.php", amt);
        });

        getdata();
        return view;
    }

    /** The typed amount, or -1 when it is empty or not a whole number. */
    int readAmount() {
        // Trimmed so surrounding spaces do not make parseInt fail. Decimals such as "12.5" and
        // values beyond int range throw and give -1; "-20" parses to -20 and then fails the
        // callers' amt < 0 check.
        String s = amount.getText().toString().trim();
        try {
            return s.isEmpty() ? -1 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Asks register.php for the balance through the wallet_id field; bal and the label change only
     * on a success reply, otherwise the old values stay.
     */
    void getdata() {
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "register.php").create(NetworkInterface.class);
            Call<Wallet_balance> call = apiService.wallet_check(id);
            call.enqueue(new Callback<Wallet_balance>() {
                @Override
                public void onResponse(Call<Wallet_balance> call, Response<Wallet_balance> response) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    if (response.body() != null && "success".equals(response.body().getRes())) {
                        // The wallet value arrives as text and is parsed as a whole number; the
                        // label shows it after a rupee sign.
                        bal = Integer.parseInt(response.body().getWallet());
                        balance.setText("Balance: \u20b9" + bal);
                    }
                }

                @Override
                public void onFailure(Call<Wallet_balance> call, Throwable t) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    /** Sends add_money or withdraw for the amount; page is "add_money.php" or "withdraw.php". */
    void request(String page, int amt) {
        // The page string selects both the client and the call: only the exact text "withdraw.php"
        // sends withdraw, and any other value sends add_money. The amount is posted as its decimal
        // text.
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), page).create(NetworkInterface.class);
            Call<Add_wallet_Amount> call = page.equals("withdraw.php")
                    ? apiService.withdraw(id, String.valueOf(amt))
                    : apiService.add_money(id, String.valueOf(amt));
            call.enqueue(new Callback<Add_wallet_Amount>() {
                @Override
                public void onResponse(Call<Add_wallet_Amount> call, Response<Add_wallet_Amount> response) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    // A null body, as with an HTTP error reply, shows nothing. Otherwise the
                    // server's message is shown whatever the result, and only result "success"
                    // clears the field and refreshes the balance.
                    if (response.body() != null) {
                        Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                        if ("success".equals(response.body().getResult())) {
                            amount.setText("");
                            // Refreshing here keeps bal in step with the server before the next
                            // withdraw check; getdata shows the dialog again.
                            getdata();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Add_wallet_Amount> call, Throwable t) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
