/*
 * Lists year names in game_name_adapter rows. A tap forwards the tapped row's name string to
 * Result_History.getyear, which decides what to load; the adapter keeps no selection state.
 */
package com.quarolix.royaldisawarking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.fragment.Result_History;
import com.quarolix.royaldisawarking.model.Model;

import java.util.List;

/**
 * Lists the years in the game_name_adapter layout and reports a tap to Result_History.
 */
public class Game_result_year_adpter extends RecyclerView.Adapter<Game_result_year_adpter.Holder> {
    List<Model> data;
    Context context;
    Result_History result_history;

    public Game_result_year_adpter(List<Model> data, Context context, Result_History result_history) {
        this.data = data;
        this.context = context;
        this.result_history = result_history;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.game_name_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getName() holds the year text shown and the value later sent to getyear.
        holder.txt.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView txt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            // The position is taken at click time from the current layout, so the name sent is the
            // one in the tapped row.
            itemView.setOnClickListener(v -> result_history.getyear(data.get(getLayoutPosition()).getName()));
        }
    }
}
