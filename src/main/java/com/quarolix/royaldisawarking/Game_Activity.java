/*
 * Lets a user stake an amount on numbers for one game in one of three modes: a 1–100 grid,
 * crossing two sets of digits, or a number range. The picks are then submitted as one JSON batch.
 * The add buttons and the totalamount, andrtotal and bhrtotal methods keep a running stake in the
 * static ttl and the total label. The play button turns the current mode's picks into jsonArray
 * and asks the setting endpoint about the game. Depending on that answer and the closing time from
 * the intent, checkGameSetting either sends the user to Home_Activity or opens the popup from
 * playgame. That popup checks ttl against the wallet balance fetched by getdata and only then
 * posts jsonArray, showing My_Playgame on success.
 */
package com.quarolix.royaldisawarking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.adapter.Cross_Adapter;
import com.quarolix.royaldisawarking.adapter.Game_Adapter;
import com.quarolix.royaldisawarking.adapter.ItemDatamodel;
import com.quarolix.royaldisawarking.fragment.My_Playgame;
import com.quarolix.royaldisawarking.halper.CheckTime;
import com.quarolix.royaldisawarking.model.Add_wallet_Amount;
import com.quarolix.royaldisawarking.model.Check_Setting_Module;
import com.quarolix.royaldisawarking.model.Cross;
import com.quarolix.royaldisawarking.model.Model;
import com.quarolix.royaldisawarking.model.Wallet_balance;
import com.quarolix.royaldisawarking.model.playgame_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state lives in fields shared between listeners and network callbacks. cross_data and the
 * static maps hold picks, jsonArray holds the batch built by the play button, and ttl, bal and
 * check decide whether the popup may submit it. The static fields outlast the activity instance
 * until something overwrites them.
 */
public class Game_Activity extends AppCompatActivity {
    private static final String TAG = "Game_Activity";
    RecyclerView andr_recy, bhr_recy;
    /**
     * getnumber and andrnumber both rewrite these two statics, so after onCreate the adapter field
     * refers to the last adapter andrnumber created.
     */
    private static ArrayList<ItemDatamodel> data1;
    private static Game_Adapter adapter;
    ItemDatamodel itemDatamodel;
    RecyclerView game_recy;
    RecyclerView no_to_no_rcy;
    List<Model> data;
    /**
     * Running stake that the confirm button compares with bal. Every add button, mode switch and
     * total method resets or recomputes it, so it reflects only the latest action.
     */
    public static int ttl = 0;
    /**
     * Jantri picks read by the play button when Jantri is selected. onCreate and onResume each
     * replace the map with an empty one, so picks do not survive leaving and returning to the
     * screen.
     */
    public static HashMap<String, playgame_data> game_data = new HashMap<>();
    public static HashMap<Integer ,String> numbber  = new HashMap<>();
    /**
     * Crossing pairs keyed by the pair parsed as an int, so a pair produced twice occupies one
     * key. The play button clears it after building a Jantri batch.
     */
    public static HashMap<Integer ,String> data2  = new HashMap<>();
    /**
     * Cleared by the play button after a Jantri batch; no other method here writes to it.
     */
    public static HashMap<Integer ,String> game  = new HashMap<>();
    LayoutInflater li;
    View promptsView;
    TextView total;
    CheckBox jodi;
    LinearLayout  jantri_lay,no_to_no_lay,crossing_lay,cross_recy_lay,no_to_no_recy_lay;
    RadioButton jantri, crossing;
    RadioGroup parentgrp;
    TextView play, add_btn,no_add_btn;
    EditText first, sec, no_fst, no_sec,no_amt, amnt;
    RadioButton no_to_no;
    SharedPreferences sharedPreferences;
    JSONArray jsonArray;
    String id, name, referralCode;
    /**
     * Per-section stakes for the grid (jn), the andr row and the bhr row. Each total method
     * overwrites one of them and publishes their sum.
     */
    int bhr = 0;
    int jn, andr;
    String g_id;
    RadioButton selectedTypeButton;
    List<Integer> key_data;
    List<Cross> cross_data;
    /**
     * Wallet balance filled in by getdata. It stays 0 until that request succeeds, so a confirm
     * before then compares ttl with 0.
     */
    int bal;
    RecyclerView cross_rcy;
    AlertDialog alertDialog;
    ProgressDialog dialog;
    Thread thread;

    List<String> number;
    List<String> txt;
    List<String> game_name;
    /**
     * Mirrors the jodi checkbox; when true, the crossing button lists each distinct pair once.
     */
    Boolean checkdata = false;
    String gameName;
    /**
     * Closing time from the intent. The time checks split it on spaces and read the fourth part as
     * HH:mm:ss, so it needs at least four space-separated parts. When null, checkGameSetting opens
     * no popup.
     */
    String time=null;
    /**
     * Set to 1 when a time check finds the game closed, and to 10 on back press.
     */
    public volatile int i = 0;
    /**
     * Guards the submit request. It is cleared before posting and set back on failure. It stays
     * false after a success, so the popup cannot post a batch twice in this instance.
     */
    private volatile boolean check = true;

    /**
     * Wires every input before the first network call so that the views exist when the callbacks
     * run. It ends by filling the grid and the andr and bhr rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_);
        getSupportActionBar().hide();
        // Starts with an empty Jantri map because the static map would otherwise still hold picks
        // from an earlier game.
        game_data = new HashMap<>();
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        // Identity comes from the private preferences file; a missing key becomes an empty string
        // and is sent as is in every bet object.
        id = sharedPreferences.getString("id", "");
        name = sharedPreferences.getString("name", "");
        referralCode = sharedPreferences.getString("referralcode", "");
        // g_id identifies the game in both requests, time drives the closing checks, and gameName
        // only fills the popup title.
        g_id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("Closing_Time");
        gameName = getIntent().getStringExtra("game_name");
        total = findViewById(R.id.total);
        no_to_no_recy_lay = findViewById(R.id.no_to_no_recy_lay);
        cross_recy_lay = findViewById(R.id.cross_recy_lay);
        jodi = findViewById(R.id.jodi);

        game_recy = findViewById(R.id.game_recy);
        cross_rcy = findViewById(R.id.cross_rcy);
        no_to_no_rcy = findViewById(R.id.no_to_no_rcy);
        no_fst = findViewById(R.id.no_fst);
        no_sec = findViewById(R.id.no_sec);
        no_amt = findViewById(R.id.no_amt);
        // One progress dialog is shared by getdata, checkGameSetting and the submit request. It
        // cannot be cancelled, so each path must dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);

        first = findViewById(R.id.first);
        sec = findViewById(R.id.sec);
        amnt = findViewById(R.id.amnt);
        add_btn = findViewById(R.id.add_btn);
        no_add_btn = findViewById(R.id.no_add_btn);

        jodi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkdata = isChecked;
                if (isChecked) {

                    Toast.makeText(getApplicationContext(), "Enable", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Disable", Toast.LENGTH_LONG).show();

                }
            }
        });


        // Crossing: pairs every digit of first with every digit of sec, each at the same amount,
        // and shows the rows in cross_rcy.
        add_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Zeroing first means a second press replaces the earlier crossing stake rather
                // than adding to it.
                ttl = 0;
                key_data = new ArrayList<>();
                // Only the amount is checked for emptiness. Each character of first and sec is
                // parsed as a single digit, so both fields must hold digits only.
                if (amnt.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Add Money", Toast.LENGTH_LONG).show();
                } else {
                    // Jodi on: rows come from data2, so a pair produced twice is listed once.
                    // Example: first "11" and sec "2" yield "12" twice, giving one row and ttl of
                    // one amount.
                    if (checkdata.equals(true)) {
                        Toast.makeText(getApplicationContext(), "true", Toast.LENGTH_LONG).show();
                        int total_amnt = Integer.parseInt(amnt.getText().toString());
                        cross_data = new ArrayList<>();
                        data2.clear();
                        List<String> data = new ArrayList<>();
                        // Outer digit first, inner digit second, in field order. Example: first
                        // "12", sec "34" give 13, 14, 23, 24.
                        for (int i = 0; i < first.getText().length(); i++) {
                            int a = Integer.parseInt(String.valueOf(first.getText().charAt(i)));
                            Log.d("sdaa", String.valueOf(a));
                            for (int j = 0; j < sec.getText().length(); j++) {
                                data2.put(
                                        Integer.parseInt(
                                                String.valueOf(a)
                                                        + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                        ),
                                        String.valueOf(a)
                                                + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                                + ""
                                );
                                data.add(
                                        String.valueOf(String.valueOf(a)
                                                + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                        ));
                            }
                        }

                        int pos =0;
                        // Rows follow the HashMap's key order, not the order the pairs were made.
                        // Each adds the full amount, so the 13, 14, 23, 24 example at amount 10
                        // gives ttl 40.
                        for (int i : data2.keySet()) {
                            pos++;
                            ttl += (total_amnt );
                            cross_data.add(
                                    new Cross(pos,data2.get(i), amnt.getText().toString())
                            );

                        }
                        // A new adapter is bound on every press with the fresh list, and the list
                        // layout is made visible.
                        cross_rcy.setAdapter(new Cross_Adapter(cross_data, Game_Activity.this, Game_Activity.this));
                        cross_recy_lay.setVisibility(View.VISIBLE);
                        Log.d("syhdas", data2.toString());
                        Log.d("syhdas", data.toString());
                        total.setText(ttl + "");
                    } else {
                        Toast.makeText(getApplicationContext(), "false", Toast.LENGTH_LONG).show();

                        int total_amnt = Integer.parseInt(amnt.getText().toString());
                        cross_data = new ArrayList<>();
                        List<String> data = new ArrayList<>();
                        int pos =0;
                        for (int i = 0; i < first.getText().length(); i++) {
                            int a = Integer.parseInt(String.valueOf(first.getText().charAt(i)));
                            Log.d("sdaa", String.valueOf(a));
                            for (int j = 0; j < sec.getText().length(); j++) {
                                pos++;
                                data2.put(
                                        Integer.parseInt(
                                                String.valueOf(a)
                                                        + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                        ),
                                        String.valueOf(a)
                                                + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                                + ""
                                );
                                data.add(
                                        String.valueOf(String.valueOf(a)
                                                + Integer.parseInt(String.valueOf(sec.getText().charAt(j)))
                                        ));

                            }
                        }
                        Log.d("sdhjasd", String.valueOf(data2.size()));
                        int pos1 =0;
                        // One row per generated pair, numbered from 1, each adding the same amount
                        // to ttl.
                        for (int i = 0; i < data.size(); i++) {
                            pos1++;
                            ttl += (total_amnt );
                            cross_data.add(
                                    new Cross(pos1,data.get(i), amnt.getText().toString())
                            );

                        }
                        cross_rcy.setAdapter(new Cross_Adapter(cross_data, Game_Activity.this, Game_Activity.this));
                        cross_recy_lay.setVisibility(View.VISIBLE);
                        Log.d("syhdas", data2.toString());
                        Log.d("syhdas", data.toString());
                        total.setText(ttl + "");
                    }
                }


            }

        });

        // Number-to-number: one row per integer from no_fst to no_sec inclusive, all at the amount
        // in no_amt.
        no_add_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Amount is checked before the two ends, so an empty amount wins the toast even
                // when the numbers are also empty.
                if (no_amt.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Add Money", Toast.LENGTH_LONG).show();
                } else if (no_fst.getText().toString().isEmpty() || no_sec.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Add Number", Toast.LENGTH_LONG).show();
                } else {
                    ttl = 0;
                    int total_amnt = Integer.parseInt(no_amt.getText().toString());
                    cross_data = new ArrayList<>();
                    List<String> data = new ArrayList<>();
                    int pos = 0;
                        // Both ends are parsed again on each loop test. Example: 10 to 15 at
                        // amount 5 gives six rows and ttl 30. A start above the end gives no rows
                        // and ttl 0.
                        for (int i = Integer.parseInt(no_fst.getText().toString()); i <= Integer.parseInt(no_sec.getText().toString()); i++) {
                            pos++;
                            ttl += (total_amnt );
                            cross_data.add(
                                    new Cross(pos,String.valueOf(i), no_amt.getText().toString())
                            );

                    }
                    // Rows go to the range list, not cross_rcy, though both share cross_data.
                    no_to_no_rcy.setAdapter(new Cross_Adapter(cross_data, Game_Activity.this, Game_Activity.this));
                    no_to_no_recy_lay.setVisibility(View.VISIBLE);
                    Log.d("syhdas", data2.toString());
                    Log.d("syhdas", data.toString());
                    total.setText(ttl + "");
                }


            }

        });

        andr_recy = findViewById(R.id.andr_recy);
        bhr_recy = findViewById(R.id.bhr_recy);

        jantri_lay = findViewById(R.id.jantri_lay);
        no_to_no_lay = findViewById(R.id.no_to_no_lay);
        crossing_lay = findViewById(R.id.crossing_lay);
        jantri = findViewById(R.id.jantri);
        crossing = findViewById(R.id.crossing);
        no_to_no = findViewById(R.id.no_to_no);
        jantri.setChecked(true);
        parentgrp = findViewById(R.id.parentgrp);
        play = findViewById(R.id.play);

        getdata();

        // Play: encodes the current mode's picks into jsonArray, then lets checkGameSetting decide
        // whether the popup opens.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only a non-zero total, rejecting an empty label, "0" and the
                // currency-formatted zero label. Crossing and range modes also need an add button
                // to have built cross_data.
                if (!TextUtils.isEmpty(total.getText().toString().trim())
                        && !Objects.equals(total.getText().toString().trim(), "\u20b90/-")
                        && !Objects.equals(total.getText().toString().trim(), "0")
                        && (jantri.isChecked() || cross_data != null)) {
                    // The mode comes from the checked button's label, so "Jantri" and "Crossing"
                    // must match the layout text. Any other label is encoded as number-to-number.
                    int selectedId = parentgrp.getCheckedRadioButtonId();
                    selectedTypeButton = findViewById(selectedId);
                    if (selectedTypeButton.getText().toString().equals("Jantri")) {
                        jsonArray = new JSONArray();
                        number = new ArrayList<>();
                        game_name = new ArrayList<>();
                        txt = new ArrayList<>();
                        Log.e("asddas", String.valueOf(game_data.size()));
                        // The three lists copy name, amount and number from each pick in the map's
                        // iteration order, so index i means the same pick in all three.
                        for (playgame_data player_info : game_data.values()) {
                            System.out.println("HashMap: "+ Game_Activity.game_data);
                            game_name.add(player_info.getName());
                            txt.add(player_info.getAmount());
                            number.add(player_info.getNumber());
                        }
                        for (int i = 0; i < number.size(); i++) {
                            Log.d("dfsaf", String.valueOf(number.size()));
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // Payout by section. Amount 10 in the grid gives win_amount 900.
                                // In andr or bhr it gives 90, with ah or bh set to "Yes". Any name
                                // other than jantri and andr counts as bhr.
                                int win = 0;
                                String ah = "No";
                                String bh = "No";
                                if (game_name.get(i).equals("jantri")){
                                    Log.d("sadd", String.valueOf(i));
                                     win = Integer.parseInt(txt.get(i))*90;
                                }else if (game_name.get(i).equals("andr")){
                                        win = Integer.parseInt(txt.get(i))*9;
                                        ah = "Yes";
                                }else {
                                    win = Integer.parseInt(txt.get(i))*9;
                                    bh = "Yes";
                                }
                                // datee is today's device date as yyyy-MM-dd in the default
                                // locale; all bet objects in one press carry it.
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String date = dt.format(c.getTime());
                                jsonObject.put("datee", date);
                                jsonObject.put("game_id", g_id);
                                jsonObject.put("user_id", id);
                                jsonObject.put("user_name", name);
                                jsonObject.put("number", number.get(i));
                                jsonObject.put("amount", txt.get(i));
                                jsonObject.put("ah", ah);
                                jsonObject.put("bh", bh);
                                // win_amount is put as a string, unlike the int it is computed
                                // from.
                                jsonObject.put("win_amount", + win+ "");
                                jsonObject.put("refer_id", referralCode);
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The server check is asynchronous, and the batch stays in jsonArray until
                        // the popup's confirm posts it.
                        checkGameSetting(g_id);
                        Log.e("value", String.valueOf(jsonArray));
                        // The helper lists are cleared right after the batch is built; game_data
                        // is left until onResume replaces it.
                        number.clear();
                        data2.clear();
                        game.clear();

                    } else if (selectedTypeButton.getText().toString().equals("Crossing")) {
                            // Crossing rows all pay 90 times their amount, with ah and bh set to
                            // "No".
                            jsonArray = new JSONArray();
                            for (int i = 0; i < cross_data.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    Log.d("sadd", String.valueOf(i));
                                    // getPrice holds the amount text typed when the row was added,
                                    // so it parses as an int.
                                    int win = Integer.parseInt(cross_data.get(i).getPrice())*90;
                                        String ah = "No";
                                        String bh = "No";
                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String date = dt.format(c.getTime());
                                    jsonObject.put("datee", date);
                                    jsonObject.put("game_id", g_id);
                                    jsonObject.put("user_id", id);
                                    jsonObject.put("user_name", name);
                                    jsonObject.put("number", cross_data.get(i).getNumber());
                                    jsonObject.put("amount", cross_data.get(i).getPrice());
                                    jsonObject.put("ah", ah);
                                    jsonObject.put("bh", bh);
                                    jsonObject.put("win_amount", + win+ "");
                                    jsonObject.put("refer_id", referralCode);
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        checkGameSetting(g_id);
                            Log.e("value", String.valueOf(jsonArray));

                    } else {
                        // Range rows are encoded exactly like crossing rows, from the same
                        // cross_data list.
                        jsonArray = new JSONArray();
                        for (int i = 0; i < cross_data.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                Log.d("sadd", String.valueOf(i));
                                int win = Integer.parseInt(cross_data.get(i).getPrice())*90;
                                String ah = "No";
                                String bh = "No";
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String date = dt.format(c.getTime());
                                jsonObject.put("datee", date);
                                jsonObject.put("game_id", g_id);
                                jsonObject.put("user_id", id);
                                jsonObject.put("user_name", name);
                                jsonObject.put("number", cross_data.get(i).getNumber());
                                jsonObject.put("amount", cross_data.get(i).getPrice());
                                jsonObject.put("ah", ah);
                                jsonObject.put("bh", bh);
                                jsonObject.put("win_amount", + win+ "");
                                jsonObject.put("refer_id", referralCode);
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        checkGameSetting(g_id);
                        Log.d("value", String.valueOf(jsonArray));

                    }

                }
            }
        });

        // Switching mode shows one input layout, hides the other two and zeroes ttl. The total
        // label and cross_data keep their old values until the next add or total method.
        parentgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.jantri:
                        ttl = 0;
                        jantri_lay.setVisibility(View.VISIBLE);
                        crossing_lay.setVisibility(View.GONE);
                        no_to_no_lay.setVisibility(View.GONE);
                        break;

                    case R.id.crossing:
                        ttl = 0;
                        jantri_lay.setVisibility(View.GONE);
                        crossing_lay.setVisibility(View.VISIBLE);
                        no_to_no_lay.setVisibility(View.GONE);
                        break;
                    case R.id.no_to_no:
                        ttl = 0;
                        jantri_lay.setVisibility(View.GONE);
                        crossing_lay.setVisibility(View.GONE);
                        no_to_no_lay.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The 100-number grid uses ten columns; the crossing and range lists show one row per
        // Cross.
        game_recy.setLayoutManager(new GridLayoutManager(this,10));
        cross_rcy.setLayoutManager(new LinearLayoutManager(this));
        no_to_no_rcy.setLayoutManager(new LinearLayoutManager(this));
        // Layout managers are set before getnumber and andrnumber attach adapters to these lists.
        getnumber();
        andr_recy.setLayoutManager(new GridLayoutManager(this,10));
        bhr_recy.setLayoutManager(new GridLayoutManager(this,10));
        andrnumber();

    }

    /**
     * Asks setting.php about the game, then applies a closing-time rule that depends on its
     * answer. The user either goes to Home_Activity or gets the confirmation popup.
     */
    private void checkGameSetting(String gameID) {
        dialog.show();
        Log.e(TAG, "checkGameSetting: " + gameID);
        try {
            NetworkInterface apiService =
                    APIClient.getClient(this,"setting.php").create(NetworkInterface.class);
            Call<Check_Setting_Module> call = apiService.check_game(gameID);
            call.enqueue(new Callback<Check_Setting_Module>() {
                @Override
                public void onResponse(Call<Check_Setting_Module> call, Response<Check_Setting_Module> response) {


                    // Only a body whose result is "success" goes on; anything else ends with the
                    // "Result Not found" toast.
                    if (response.body() != null && response.body().getResult().equals("success")) {
                        Log.e(TAG, "onResponse: game id " + response.body().getData());


                       // With no closing time, nothing further happens and no popup appears.
                       if (time!=null){

                           // Setting "1": in the morning the game is closed from its closing time
                           // up to 06:30:00, compared as HHmmss integers. Example: closing
                           // 02:30:00 gives 23000, and at 03:15:00 the value 31500 lies between
                           // 23000 and 63000, so the user goes home. In the afternoon the popup
                           // always opens.
                           if (response.body().getData().matches("1")){
                               Calendar c = Calendar.getInstance();
                               SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                               String formattedDate = dt.format(c.getTime());
                               // "aa" gives the AM/PM marker in the default locale. Both cases of
                               // AM are accepted, and any other text is treated as afternoon.
                               DateFormat dateFormat = new SimpleDateFormat("aa", Locale.getDefault());
                               Date date = new Date();

                               String a = dateFormat.format(date);
                               Log.e(TAG, "onResponse: time am/pm: "+ a);

                               if(a.matches("AM") ||a.matches("am") ) {

                                   SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
                                   Date dtt = new Date();
                                   String currenttime = sdf.format(dtt);

                                   Log.e(TAG, "onResponse: time : " + time + "\n"+ currenttime);

                                   // The fourth space-separated part holds HH:mm:ss. Dropping the
                                   // colons gives a number such as 23000 for 02:30:00, since the
                                   // leading zero vanishes.
                                   String[] split = time.split(" ");
                                   String time_s = split[3];
                                   String[] sp = time_s.split(":");

                                   String time_c = sp[0] + sp[1] + sp[2];
                                   int time_currenc = Integer.parseInt(time_c);
                                   // Closed between the closing time and 06:30:00 in the morning
                                   if (Integer.parseInt(currenttime) > time_currenc && Integer.parseInt(currenttime) < 63000) {
                                       startActivity(new Intent(Game_Activity.this, Home_Activity.class));
                                  } else {
                                       playgame();
                                  }
                               }else{
                                   playgame();
                               }

                            }else {
                               // Any other setting: closed at or after the closing time of the
                               // same day. Example: closing 18:00:00 is 180000. At 17:59:00
                               // (175900) the popup opens; at 18:00:01 (180001) the user goes
                               // home.
                               String[] split = time.split(" ");
                               String time_s = split[3];
                               String[] sp = time_s.split(":");

                               String time_c = sp[0] + sp[1] + sp[2];
                               int time_currenc = Integer.parseInt(time_c);

                               String formattedDate = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
                               String currenttime = new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(new Date());
                               int currenttimi = Integer.parseInt(currenttime);
                               Log.e(TAG, "run: " + time + "\n" + formattedDate + "\n" + currenttime + "\n" + time_currenc + "\n" + sp);
                               // matches treats time_s as a pattern. With only digits and colons
                               // it acts as an exact comparison, which catches the closing second
                               // itself.
                               if (formattedDate.matches(time_s) || time_currenc < currenttimi) {
                                   Log.i("TAG", "run: thread close");
                                   i = 1;
                                   startActivity(new Intent(Game_Activity.this, Home_Activity.class));
                               } else {
                                   playgame();
                               }

                           }

                       }
                        // The dialog is dismissed on each branch and again at the end; dismissing
                        // a dialog that is already hidden does nothing.
                        dialog.dismiss();


                    }

                    else {
                        dialog.dismiss();

                        Toast.makeText(Game_Activity.this, "Result Not found", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<Check_Setting_Module> call, Throwable t) {
                    dialog.dismiss();

                    Toast.makeText(Game_Activity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches errors from building the client or enqueueing the call, not errors raised
            // later inside the callbacks.
            e.printStackTrace();
            Toast.makeText(this, ""+e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    /**
     * Same closing rule as the non-"1" branch of checkGameSetting, without the server call. It
     * goes home at or after the closing time, otherwise opens the popup, and does nothing when
     * time is null.
     */
    private void startEndTimeCheck() {
        if(time!=null) {
                String[] split = time.split(" ");
                String time_s = split[3];
                String[] sp = time_s.split(":");

                String time_c = sp[0] + sp[1] + sp[2];
                int time_currenc = Integer.parseInt(time_c);

                String formattedDate = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
                String currenttime = new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(new Date());
                int currenttimi = Integer.parseInt(currenttime);
            Log.e(TAG, "run: "+ time+"\n"+formattedDate+"\n"+ currenttime+"\n"+
                    time_currenc+"\n"+sp);
                if (formattedDate.matches(time_s) || time_currenc<currenttimi) {
                    Log.i("TAG", "run: thread close");
                        i = 1;
                        startActivity(new Intent(this, Home_Activity.class));

                } else {
                    playgame();
                }
        }

    }

    /**
     * Returns false and opens home only when the current HH:mm:ss equals the closing time exactly,
     * so it blocks a submit only during that one second. time must be non-null.
     */
    private boolean checkGameTime() {

        String[] split = time.split(" ");
        String time_s = split[3];


        String formattedDate = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
        if (formattedDate.matches(time_s)) {
            Log.i("TAG", "run: thread close");

            startActivity(new Intent(this, Home_Activity.class));

            return false;
        }
        return true;
    }

    /**
     * Builds the 1–100 grid: 1–9 are zero-padded to "01"–"09" and 10–100 stay plain. Each number
     * also gets an ItemDatamodel holding it twice.
     */
    void getnumber() {
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            if (i<10){
                itemDatamodel = new ItemDatamodel(i,i);
                data1.add(itemDatamodel);
                data.add(new Model("0"+i));
            }else {
                itemDatamodel = new  ItemDatamodel(i,i);
                data1.add(itemDatamodel);
                data.add(new Model("" + i));
            }
        }
            // Tagged "jantri" and stored in the static adapter field, which andrnumber later
            // overwrites.
            adapter = new Game_Adapter(data, this, this,"jantri");
        game_recy.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds ten single-digit cells labelled 1 to 9 and then 0; the tenth gets ItemDatamodel(10,
     * 0).
     */
    void andrnumber() {
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            if (i == 10){
                itemDatamodel = new ItemDatamodel(i,0);
                data1.add(itemDatamodel);
                data.add(new Model("0"));
            }else {
                data1.add(itemDatamodel);
                data.add(new Model("" + i));
            }
        }
        // Both rows share one label list but get separate adapters tagged "andr" and "bhr".
        adapter = new Game_Adapter(data, this, this,"andr");
        andr_recy.setAdapter(adapter);

        adapter = new Game_Adapter(data, this, this,"bhr");
        bhr_recy.setAdapter(adapter);

    }

    /**
     * Each call inflates a new popup and replaces alertDialog, so the close, cancel and confirm
     * handlers act on the latest one.
     */
    void playgame(){
        li = LayoutInflater.from(this);
        promptsView = li.inflate(R.layout.play_popup, null);
        TextView gameNameTitle = promptsView.findViewById(R.id.game_name_title);
        gameNameTitle.setText(gameName);

        TextView view_bal = promptsView.findViewById(R.id.view_bal);
        TextView cancel_button = promptsView.findViewById(R.id.cancel_button);
        TextView confirm_button = promptsView.findViewById(R.id.confirm_button);
        // Shows bal as last fetched by getdata; it is not refreshed here.
        view_bal.setText("Your Balance is : "+bal+"/-");
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("sadhjs",  ttl+","+bal);

                // A stake above the balance is refused before any request. Example: bal 500 and
                // ttl 600 shows the toast, while ttl 500 goes on.
                if (bal<ttl){
                    Toast.makeText(getApplicationContext(), "Insufficiant Money", Toast.LENGTH_LONG).show();

                }else {
                    // check is tested first, so checkGameTime runs only when no submit is in
                    // progress or already done.
                    if (check && checkGameTime()) {
                        Log.e(TAG, "onClick: I am in ");
                        check = false;
                        dialog.show();
                        try {
                            NetworkInterface apiService =
                                    APIClient.getClient(Game_Activity.this,"register.php").create(NetworkInterface.class);
                            // The whole batch goes up as one JSON array string, built by the play
                            // button before the popup opened.
                            Call<Add_wallet_Amount> call = apiService.playgame(jsonArray.toString());
                            call.enqueue(new Callback<Add_wallet_Amount>() {
                                @Override
                                public void onResponse(Call<Add_wallet_Amount> call, Response<Add_wallet_Amount> response) {
                                    // On success, My_Playgame opens for today's date and this
                                    // game, and check stays false. Any other body re-enables
                                    // submitting.
                                    if (response.body() != null && response.body().getResult().equals("success")) {
                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                        String formattedDate = dt.format(c.getTime());
                                        openFragment(new My_Playgame(formattedDate,g_id));
                                        if (alertDialog.isShowing()){
                                            alertDialog.dismiss();
                                        }
                                    } else {
                                        check = true;
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<Add_wallet_Amount> call, Throwable t) {
                                    // Failure re-enables submitting so the user can press confirm
                                    // again.
                                    check = true;
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
                            check = true;
                            dialog.dismiss();
                        }
                    }
                    }
            }
        });

        ImageView close = promptsView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (alertDialog.isShowing()){
                    alertDialog.dismiss();

                }
            }
        });
        // The popup cannot be cancelled by outside touch or back; only close and cancel dismiss
        // it. It fills the width and is centred.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.DialogTheme);
        alertDialogBuilder.setView(promptsView);
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        alertDialog.show();
    }

    /**
     * Sets the grid part and republishes the sum of all three parts to the label and ttl. Example:
     * jn 50, andr 20, bhr 10 show 80. op must be an integer string.
     */
    public void totalamount(String op) {
        jn = Integer.parseInt(op);
        total.setText(jn + andr + bhr + "");
        ttl = 0;
        ttl = jn + andr + bhr;
    }

    /**
     * Same as totalamount for the andr part.
     */
    public void andrtotal(String op) {
        andr = (Integer.parseInt(op));
        total.setText(jn + andr + bhr + "");
        ttl = 0;
        ttl = jn + andr + bhr;
    }
    /**
     * Same as totalamount for the bhr part.
     */
    public void bhrtotal(String op) {
        bhr = (Integer.parseInt(op));
        total.setText(jn + andr + bhr + "");
        ttl = 0;
        ttl = jn + andr + bhr;
    }

    /**
     * Fetches the wallet once per onCreate. A success body with a null wallet leaves bal at 0, and
     * the wallet string must be an integer.
     */
    void getdata() {
        dialog.show();

        try {
            NetworkInterface apiService =
                    APIClient.getClient(this,"register.php").create(NetworkInterface.class);
            Call<Wallet_balance> call = apiService.wallet_check(id);
            call.enqueue(new Callback<Wallet_balance>() {
                @Override
                public void onResponse(Call<Wallet_balance> call, Response<Wallet_balance> response) {


                    if (response.body() != null && response.body().getRes().equals("success")) {
                        int b = 0;
                        if (response.body().getWallet() ==null){
                            Log.e(TAG, "onResponse: wallet null" );
                        }
                        else {
                              b = Integer.parseInt(response.body().getWallet());
                        }

                        bal = (b);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<Wallet_balance> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        }
    }

    /**
     * Replaces whatever is in the container view and records the transaction on the back stack.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Removes the row at pos and recomputes the stake as rows left times total_amnt, which takes
     * every row to carry that amount. Example: four rows of 10 with one removed gives 30. pos must
     * be a valid index.
     */
    public void setCross_data(int pos,int total_amnt) {
        cross_data.remove(pos);
        ttl = 0;
        ttl =  (cross_data.size()*total_amnt);
        total.setText(ttl + "");

        // Rebinds the list of the selected mode: Crossing rebinds cross_rcy, and any other mode
        // rebinds the range list.
        int selectedId = parentgrp.getCheckedRadioButtonId();
        selectedTypeButton = findViewById(selectedId);
        if (selectedTypeButton.getText().toString().equals("Crossing")) {
           cross_rcy.setAdapter(new Cross_Adapter(cross_data, this, this));
        } else {
           no_to_no_rcy.setAdapter(new Cross_Adapter(cross_data, this, this));
        }
    }

    /**
     * super handles the back stack first, then i is set and the activity is finished in either
     * case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        i = 10;
        finish();

    }

    /**
     * Clears the Jantri picks on every resume and opens Home_Activity when CheckTime's setting
     * check returns false. This activity is not finished there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        game_data = new HashMap<>();
        boolean b = new CheckTime(this).SettingCheck();

        if (!b) {
            startActivity(new Intent(this, Home_Activity.class));
        }
    }

    /**
     * onStart and onResume follow onRestart, so on a return to this screen the setting check runs
     * twice and onResume still clears game_data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        boolean b = new CheckTime(this).SettingCheck();
        if (!b) {
            startActivity(new Intent(this, Home_Activity.class));
        }
    }
}
