/*
 * Binds each My_Play_game_data entry to a playgame row of six text fields, replacing empty ah, bh
 * and no values with "-"; the rows have no click handling.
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
import com.quarolix.royaldisawarking.model.My_Play_game_data;

import java.util.List;

public class My_Playgame_Adapter extends RecyclerView.Adapter<My_Playgame_Adapter.Holder> {


    /**
     * Read by position on each bind; getItemCount reports its size.
     */
    List<My_Play_game_data> data;
    Context context;

    public My_Playgame_Adapter(List<My_Play_game_data> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(context).inflate(R.layout.playgame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // isEmpty needs non-null strings: a null ah, bh or no throws NullPointerException here,
        // while an empty one shows "-".
        if (data.get(position).getAh().isEmpty()) {
            holder.ah.setText("-");
        } else {
            holder.ah.setText(data.get(position).getAh());
        }
        if (data.get(position).getBh().isEmpty()) {
            holder.bh.setText("-");
        } else {
            holder.bh.setText(data.get(position).getBh());
        }
        if (data.get(position).getNo().isEmpty()) {
            holder.no.setText("-");
        } else {
            holder.no.setText(data.get(position).getNo());
        }
        // game, amt and winamt are shown as given, so an empty value leaves that field blank.
        holder.game.setText(data.get(position).getGame());

        holder.amt.setText(data.get(position).getAmt());
        holder.winamt.setText(data.get(position).getWinAmt());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static because it only caches the six views, found once per inflated row so that binding
     * does not repeat findViewById.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView game, ah, bh, no, amt, winamt ;

        public Holder(@NonNull View itemView) {
            super(itemView);
            game = itemView.findViewById(R.id.game);
            ah = itemView.findViewById(R.id.ah);
            bh = itemView.findViewById(R.id.bh);
            no = itemView.findViewById(R.id.no);
            amt = itemView.findViewById(R.id.amt);
            winamt = itemView.findViewById(R.id.winamt);



        }
    }
}
