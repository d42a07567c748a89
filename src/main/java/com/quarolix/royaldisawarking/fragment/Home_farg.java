/*
 * Fills the home page text and notice at once from the static fields of Home_Activity, which may
 * still be empty. It then sends its own message.php request and, on a "success" reply, overwrites
 * both views with the first news and message entries. No progress dialog is used, so the screen
 * stays usable while the request runs.
 */
package com.quarolix.royaldisawarking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quarolix.royaldisawarking.Home_Activity;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Message_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab: shows the home page text and the notice that Home_Activity has loaded, then asks
 * message.php itself, since on the first open Home_Activity's reply has not come yet.
 */
public class Home_farg extends Fragment {
    TextView homepage, notice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_farg, container, false);
        homepage = view.findViewById(R.id.homepage);
        notice = view.findViewById(R.id.notice);
        // These static values may still be null or stale here; the request below replaces them.
        homepage.setText(Home_Activity.homepage);
        notice.setText(Home_Activity.notice);
        getdata();
        return view;
    }

    void getdata() {
        try {
            NetworkInterface apiService = APIClient.getClient(getActivity(), "message.php").create(NetworkInterface.class);
            Call<Message_data> call = apiService.message();
            call.enqueue(new Callback<Message_data>() {
                @Override
                public void onResponse(Call<Message_data> call, Response<Message_data> response) {
                    // A null body or a non-success result keeps whatever the static fields
                    // supplied.
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        // Only the first entry of each list is read.
                        homepage.setText(response.body().getNews().get(0).getHomePage());
                        notice.setText(response.body().getMessage().get(0).getNotice());
                    }
                }

                @Override
                public void onFailure(Call<Message_data> call, Throwable t) {
                    // A failed request shows its message but leaves the texts already set.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
