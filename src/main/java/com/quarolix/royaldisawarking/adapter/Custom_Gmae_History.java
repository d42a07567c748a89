/*
 * Binds each Model's getName() into the single txt view of a history_cell layout. It has one view
 * type and no click handling, so the same adapter can fill either a header row or a row of values.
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
import com.quarolix.royaldisawarking.model.Model;

import java.util.List;

/**
 * A horizontal row of fixed-width cells: the game names of the result header, or one date's
 * results.
 */
public class Custom_Gmae_History extends RecyclerView.Adapter<Custom_Gmae_History.Holder> {
    List<Model> data;
    Context context;

    public Custom_Gmae_History(List<Model> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.history_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the name is shown; any other fields of Model are ignored.
        holder.txt.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static because it reads no adapter state.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView txt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
        }
    }
}
