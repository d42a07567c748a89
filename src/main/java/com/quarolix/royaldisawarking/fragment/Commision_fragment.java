/*
 * Shows the stored referral code at once, then asks commission.php for the commission tied to that
 * code. A non-cancelable dialog covers the request. The commission text only changes on a
 * "success" reply; other replies leave the layout's default text.
 */
package com.quarolix.royaldisawarking.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Commission_res;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's referral code and the commission earned with it.
 */
public class Commision_fragment extends Fragment {
    TextView referral_code, commission;
    ProgressDialog dialog;
    String referralcode;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commision, container, false);

        // Without an activity the preferences are not read and referralcode stays null; it is then
        // shown and sent as is.
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("id", Context.MODE_PRIVATE);
            referralcode = sharedPreferences.getString("referralcode", "");
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        referral_code = view.findViewById(R.id.referral_code);
        commission = view.findViewById(R.id.commission);
        // Set before the request, so the code is visible even if the request fails.
        referral_code.setText(referralcode);

        getdata();
        return view;
    }

    void getdata() {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "commission.php").create(NetworkInterface.class);

            // Commission is looked up by referral code, not by user id.
            Call<Commission_res> call = apiService.commission(referralcode);
            call.enqueue(new Callback<Commission_res>() {
                @Override
                public void onResponse(Call<Commission_res> call, Response<Commission_res> response) {

                    // A null body or a non-success result changes nothing on screen, with no
                    // toast.
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        commission.setText("₹" + response.body().getCommission());
                    }
                    // Dismissed on both branches so the dialog never stays up after a reply.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<Commission_res> call, Throwable t) {
                    dialog.dismiss();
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
