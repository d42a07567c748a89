/*
 * Shows game results for a chosen year and month, loaded from the server. It starts from the
 * current year and two-digit month, fills the year and month labels and requests results at once.
 * Tapping either label inflates a list layout into the shared promptsView and game_recy fields and
 * fills it with years or months. setYear then shows that list in alertDialog, and getyear(String)
 * or getmonth update a label and close it. A search tap requests again with the year label's text
 * and month_id, and the reply fills a horizontal list of game names and a vertical list of
 * results.
 */
package com.quarolix.royaldisawarking.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.adapter.Custom_Gmae_History;
import com.quarolix.royaldisawarking.adapter.Game_history_month_adapter;
import com.quarolix.royaldisawarking.adapter.Game_result_year_adpter;
import com.quarolix.royaldisawarking.adapter.Result_history_Adapter;
import com.quarolix.royaldisawarking.model.Model;
import com.quarolix.royaldisawarking.model.Model1;
import com.quarolix.royaldisawarking.model.game_history_res;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Result_History extends Fragment {
    LayoutInflater li;
    View promptsView;
    /**
     * Created by setYear; getyear(String) and getmonth dismiss it, so they depend on setYear
     * having run first.
     */
    AlertDialog alertDialog;
    RecyclerView game_recy;
    /**
     * Reused for the year list, the placeholder list and the game names from a reply; each of
     * these replaces it.
     */
    List<Model> data;
    TextView year;
    RecyclerView game_name_recy;
    TextView month;
    RecyclerView result_history_recy;
    ProgressDialog dialog;
    SimpleDateFormat sdf;
    /**
     * month_id is the two-digit code sent to the server, e.g. "03" for March; getmonth changes it.
     */
    String yer,month_id;
    ImageView search;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_result__history, container, false);
        sdf = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        yer=sdf.format(new Date());
        // The same formatter field is reused, first for the year and then for the month, so each
        // value is read right after its pattern is set.
        sdf=new SimpleDateFormat("MM",Locale.ENGLISH);
        month_id=sdf.format(new Date());
        Log.d("sdaasd",yer+month_id);
        year=view.findViewById(R.id.year);
        search=view.findViewById(R.id.search);
        game_name_recy=view.findViewById(R.id.game_name);
        game_name_recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        month=view.findViewById(R.id.month);
        search.setOnClickListener(v -> {
            // A toast replaces the request only when both the year text and month_id are empty;
            // otherwise getdata sends whatever they hold.
            if (year.getText().toString().isEmpty()&&month_id.isEmpty()){
                Toast.makeText(getActivity(), "Select month & year", Toast.LENGTH_LONG).show();
            }else {
                getdata();
            }
        });

        dialog=new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        result_history_recy=view.findViewById(R.id.result_history_recy);
        result_history_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fills data with five empty placeholder entries; getdata replaces data when a successful
        // reply arrives.
        game_history();
        year.setText(yer);
        SimpleDateFormat month_date = new SimpleDateFormat("MM", java.util.Locale.ENGLISH);
        String monthNewBySample = month_date.format(new Date());
        // Shows the month as a number at first, e.g. "03", while a pick from the list later shows
        // its name.
        month.setText(monthNewBySample);
        year.setOnClickListener(v -> {
            int dYear =  Calendar.getInstance().get(Calendar.YEAR);
            li = LayoutInflater.from(getActivity());
            // A fresh view is inflated on every tap, so each dialog gets its own list.
            promptsView = li.inflate(R.layout.game_name, null);
            game_recy=promptsView.findViewById(R.id.game_recy);
            game_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The list must be filled before setYear shows promptsView.
            getyear(dYear);
            setYear();
        });
        month.setOnClickListener(v -> {

            li = LayoutInflater.from(getActivity());
            promptsView = li.inflate(R.layout.game_name, null);
            game_recy=promptsView.findViewById(R.id.game_recy);
            game_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
            month();
            setYear();
        });
        getdata();
        return view;
    }

    void setYear() {
        if (getActivity()!=null) {
            // Despite the name, shows whichever list promptsView currently holds; the dialog
            // cannot be cancelled, so only a pick that reaches getyear(String) or getmonth closes
            // it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
            alertDialogBuilder.setView(promptsView);
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();

            wmlp.gravity = Gravity.CENTER;
            alertDialog.show();
        }
    }
    /**
     * Builds the years newest first, year − 1975 + 1 entries in all; a year below 1975 gives an
     * empty list.
     */
    void getyear(int year){
        data=new ArrayList<>();
        int start = year;
        int end = 1975;

        // years from the current one down to 1975, newest first
        for (int i = start; i >= end; i--) {
            data.add(new Model(i+""));
        }
        // The adapter receives this fragment so it can report the chosen year back.
        game_recy.setAdapter(new Game_result_year_adpter(data, getActivity(),Result_History.this));

    }
    /**
     * Each entry pairs a display name with the two-digit code that getmonth stores in month_id.
     */
    void month(){
        List<Model1> data1=new ArrayList<>();
        data1.add(new Model1("January","01"));
        data1.add(new Model1("feburary","02"));
        data1.add(new Model1("March","03"));
        data1.add(new Model1("April","04"));
        data1.add(new Model1("May","05"));
        data1.add(new Model1("June","06"));
        data1.add(new Model1("July","07"));
        data1.add(new Model1("August","08"));
        data1.add(new Model1("September","09"));
        data1.add(new Model1("Octuber","10"));
        data1.add(new Model1("November","11"));
        data1.add(new Model1("December","12"));
        game_recy.setAdapter(new Game_history_month_adapter(data1, getActivity(),Result_History.this));

    }
    void game_history(){
        data=new ArrayList<>();
        data.add(new Model(""));
        data.add(new Model(""));
        data.add(new Model(""));
        data.add(new Model(""));
        data.add(new Model(""));


    }
    /**
     * Sets the label that getdata reads as the year and closes the list dialog.
     */
    public void getyear(String year){
        this.year.setText(year);
        alertDialog.dismiss();

    }
    /**
     * For example ("March", "03") shows "March" and makes month_id "03" for the next request.
     */
    public void getmonth(String month,String id){
        this.month.setText(month);
        alertDialog.dismiss();
        this.month_id=id;
    }

    void getdata() {
        dialog.show();
        try {

            NetworkInterface apiService =
                    APIClient.getClient(getActivity(),"r_history.php").create(NetworkInterface.class);

            // The year comes from the label text rather than yer, so a picked year is the one
            // sent.
            Call<game_history_res> call = apiService.r_history(year.getText().toString(),month_id);
            call.enqueue(new Callback<game_history_res>() {
                @Override
                public void onResponse(Call<game_history_res> call, Response<game_history_res> response) {

                    // A status of "1" means success; the game names come from the first inner list
                    // of the reply, so three entries there give three names, while the whole reply
                    // goes to the results adapter.
                    if(response.body()!=null&&response.body().getStatus().equals("1")) {
                        data=new ArrayList<>();
                        for (int i=0;i<response.body().getResponse().get(0).size();i++){
                            data.add(new Model(response.body().getResponse().get(0).get(i).getGame()));
                        }

                        game_name_recy.setAdapter(new Custom_Gmae_History(data,getActivity()));
                        result_history_recy.setAdapter(new Result_history_Adapter(response.body().getResponse(),getActivity()));
                    }
                    // Dismissed for any status; a reply other than "1" keeps the previous lists
                    // and shows no message.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<game_history_res> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getActivity(),""+e.toString(),Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }

    }
    /**
     * Adds nothing beyond the Fragment default.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
