/*
 * Shows one row per inner list of Game_history_data. The row's date label comes from the list's
 * first entry, and a horizontal nested RecyclerView shows every entry's result through a
 * Custom_Gmae_History adapter built anew on each bind.
 */
package com.quarolix.royaldisawarking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Game_history_data;
import com.quarolix.royaldisawarking.model.Model;

import java.util.ArrayList;
import java.util.List;

public class Result_history_Adapter extends RecyclerView.Adapter<Result_history_Adapter.Holder> {
    List<List<Game_history_data>> data;
    Context context;
    /**
     * models and custom_gmae_history are shared fields overwritten on every bind, so they hold
     * only the row bound last; each row's nested list keeps its own new list and adapter.
     */
    List<Model> models;
    Custom_Gmae_History custom_gmae_history;


    public Result_history_Adapter(List<List<Game_history_data>> data, Context context) {
        this.data = data;
        this.context = context;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.result_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A new LinearLayoutManager and adapter are set on every bind, so a recycled row never
        // keeps the previous row's results.
        holder.game_name_recy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        models = new ArrayList<>();
        for (int j = 0; j < data.get(position).size(); j++) {
            models.add(new Model(data.get(position).get(j).getResult()));
        }
        custom_gmae_history = new Custom_Gmae_History(models, context);
        holder.game_name_recy.setAdapter(custom_gmae_history);
        // get(0) requires each inner list to be non-empty; an empty one throws
        // IndexOutOfBoundsException.
        holder.date.setText(data.get(position).get(0).getDate());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView date, gali, ke, fb, gzb, dswr, pod;
        RecyclerView game_name_recy;

        public Holder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);

            game_name_recy=itemView.findViewById(R.id.game_name_recy);



        }
    }
}
