/*
 * Shows the logged-in user's plays for one date and one game. onCreateView reads the stored user
 * id, fills the horizontal game strip from game_list.php and, when a game id was given up front,
 * loads that game's plays from my_play.php at once. Tapping a game in the strip calls getname,
 * which stores the game and reloads the plays list. The user id, the date and the current game id
 * are the state that every my_play request sends. Both requests run through Retrofit callbacks and
 * share one non-cancelable progress dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.adapter.Game_Name_Adapter;
import com.quarolix.royaldisawarking.adapter.My_Playgame_Adapter;
import com.quarolix.royaldisawarking.model.Game_list_res;
import com.quarolix.royaldisawarking.model.My_Play_game_data;
import com.quarolix.royaldisawarking.model.My_Play_res;
import com.quarolix.royaldisawarking.model.Play_game_Data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's plays of one day. The game names along the top come from game_list.php; tapping one
 * (Game_Name_Adapter calls getname) loads that game's plays from my_play.php.
 */
public class My_Playgame extends Fragment {
    TextView date_txt, game_name_txt;
    RecyclerView game_name_recy, my_play_recy;
    ProgressDialog dialog;
    SharedPreferences sharedPreferences;
    /**
     * User id read from preferences; sent as user_id in every my_play request.
     */
    String id;
    /**
     * Day sent to my_play.php; only a constructor sets it, and nothing in this class changes it
     * afterwards.
     */
    String date;
    /**
     * Game whose plays are shown; null until a game is passed in or tapped, and onCreateView calls
     * getdata only when this is non-empty.
     */
    String gameId;
    /**
     * Label of the selected game; set by getname or, when only an id was given, looked up in
     * game_list's reply.
     */
    String gameName;

    /** From Home_Activity's drawer: today's plays, no game chosen yet. */
    public My_Playgame() {
        // Today's date on the device clock in the yyyy-MM-dd pattern: a four-digit year, then a
        // two-digit month and day.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** From Game_Activity after a play: that game's plays of the given date, shown at once. */
    public My_Playgame(String date, String gameId) {
        this.date = date;
        this.gameId = gameId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_playgame, container, false);

        if (getActivity() != null) {
            // Reads the user id stored under key "id" in the "id" preferences file; it is empty
            // when nothing is stored, and it stays null when there is no host activity.
            sharedPreferences = getActivity().getSharedPreferences("id", Context.MODE_PRIVATE);
            id = sharedPreferences.getString("id", "");
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        // Not cancelable, so every response, failure and exception path below must dismiss it.
        dialog.setCancelable(false);
        date_txt = view.findViewById(R.id.date);
        game_name_txt = view.findViewById(R.id.selected_game);
        game_name_recy = view.findViewById(R.id.game_name_recy);
        // Horizontal strip of game names; the plays list below scrolls vertically.
        game_name_recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        my_play_recy = view.findViewById(R.id.my_play_recy);
        my_play_recy.setLayoutManager(new LinearLayoutManager(getActivity()));

        date_txt.setText(date);
        // gameName is still null after the no-argument constructor, and a TextView shows null text
        // as empty; game_list may fill the label later.
        game_name_txt.setText(gameName);

        // game_list runs on every view creation to fill the strip; getdata runs here only when a
        // game id was passed in, otherwise the plays list waits for a tap.
        game_list();
        if (gameId != null && !gameId.isEmpty()) {
            getdata();
        }
        return view;
    }

    /** Called by Game_Name_Adapter when a game name is tapped. */
    public void getname(String name, String id) {
        // State is updated before getdata so the request carries the tapped game; the id parameter
        // is the game id and hides the user id field only inside this method.
        this.gameName = name;
        this.gameId = id;
        game_name_txt.setText(name);
        getdata();
    }

    void game_list() {
        // Shares the dialog with getdata; when both run on create, each reply dismisses it.
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "game_list.php").create(NetworkInterface.class);
            Call<Game_list_res> call = apiService.game_list();
            call.enqueue(new Callback<Game_list_res>() {
                @Override
                public void onResponse(Call<Game_list_res> call, Response<Game_list_res> response) {
                    // Dismissed before the isAdded check so the dialog closes even when the
                    // fragment has left its activity; past that check getActivity and the views
                    // are usable.
                    dialog.dismiss();
                    if (!isAdded()) return;
                    // Only a non-null body with result "success" and a non-null data list fills
                    // the strip; any other reply leaves it empty without a message.
                    if (response.body() != null && "success".equals(response.body().getResult())
                            && response.body().getData() != null) {
                        List<Play_game_Data> list = response.body().getData();
                        // Passing My_Playgame.this lets the adapter call getname back on this
                        // fragment.
                        game_name_recy.setAdapter(new Game_Name_Adapter(list, getActivity(), My_Playgame.this));
                        // Opened from Game_Activity with only the game id: show that game's name.
                        if (gameName == null && gameId != null) {
                            // Example: with gameId "3", the first entry whose g_id equals "3"
                            // supplies the label; ids compare as exact strings, and with no match
                            // the label stays empty.
                            for (Play_game_Data g : list) {
                                if (gameId.equals(g.getgId())) {
                                    gameName = g.getgName();
                                    game_name_txt.setText(gameName);
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Game_list_res> call, Throwable t) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building the client or queuing the call, not those
            // raised inside the callbacks.
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    void getdata() {
        dialog.show();
        try {
            NetworkInterface apiService =
                    APIClient.getClient(getActivity(), "my_play.php").create(NetworkInterface.class);
            Call<My_Play_res> call = apiService.my_play(id, date, gameId);
            call.enqueue(new Callback<My_Play_res>() {
                @Override
                public void onResponse(Call<My_Play_res> call, Response<My_Play_res> response) {
                    dialog.dismiss();
                    if (!isAdded()) return;
                    // Any reply without a success list becomes an empty list, so the adapter is
                    // still replaced and the previous game's rows disappear. Example: switching
                    // from a game with plays to one without shows an empty list plus the toast.
                    List<My_Play_game_data> list = null;
                    if (response.body() != null && "success".equals(response.body().getResult())) {
                        list = response.body().getData();
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    my_play_recy.setAdapter(new My_Playgame_Adapter(list, getActivity()));
                    if (list.isEmpty()) {
                        Toast.makeText(getActivity(), "No game played", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<My_Play_res> call, Throwable t) {
                    // On failure the adapter is not replaced, so the rows shown before stay on
                    // screen.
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
