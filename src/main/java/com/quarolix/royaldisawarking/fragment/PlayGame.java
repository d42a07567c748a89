/*
 * Lists the available games. onCreateView builds a vertical list and calls getdata, which fetches
 * game_list.php and hands the reply's games to Game_List_Adapter. The request runs asynchronously,
 * and a blocking progress dialog stays up until the reply, a failure or a thrown exception
 * dismisses it.
 */
package com.quarolix.royaldisawarking.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.adapter.Game_List_Adapter;
import com.quarolix.royaldisawarking.model.Game_list_res;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Play tab: the list of games from game_list.php. A row tap (in Game_List_Adapter) opens Game_Activity.
 */
public class PlayGame extends Fragment {
    RecyclerView game_list_recy;
    ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_game, container, false);
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        // Not cancelable, so each path in getdata dismisses it.
        dialog.setCancelable(false);
        game_list_recy = view.findViewById(R.id.game_list_recy);
        game_list_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs on each view creation, so rebuilding this tab's view fetches the list again.
        getdata();
        return view;
    }

    void getdata() {
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "game_list.php").create(NetworkInterface.class);
            Call<Game_list_res> call = apiService.game_list();
            call.enqueue(new Callback<Game_list_res>() {
                @Override
                public void onResponse(Call<Game_list_res> call, Response<Game_list_res> response) {
                    // Dismissed before the isAdded check so the dialog closes even when the
                    // fragment is gone; the views and getActivity are used only past that check.
                    dialog.dismiss();
                    if (!isAdded()) return;
                    // A missing body, a result other than "success" and a null data list all fall
                    // through to the "No game found" toast.
                    if (response.body() != null && "success".equals(response.body().getResult())
                            && response.body().getData() != null) {
                        game_list_recy.setAdapter(new Game_List_Adapter(response.body().getData(), getActivity()));
                    } else {
                        Toast.makeText(getActivity(), "No game found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Game_list_res> call, Throwable t) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    // Network and parse errors show the library's own message.
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while building the client or queuing the call, such as a base
            // URL Retrofit rejects; the dialog is dismissed so it does not stay up.
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
