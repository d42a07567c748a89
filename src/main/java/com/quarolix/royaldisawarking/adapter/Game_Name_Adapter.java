/*
 * Shows one Play_game_Data game name per game_name_adapter row and, on a tap, passes the tapped
 * row's name and id to the My_Playgame given to the matching constructor.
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
import com.quarolix.royaldisawarking.fragment.My_Playgame;
import com.quarolix.royaldisawarking.fragment.Result_History;
import com.quarolix.royaldisawarking.model.Play_game_Data;

import java.util.List;

public class Game_Name_Adapter extends RecyclerView.Adapter<Game_Name_Adapter.Holder> {
    List<Play_game_Data> data;
    Context context;
    My_Playgame my_playgame;
    Result_History result_history;

    /**
     * Only this constructor sets my_playgame, which is the target that taps call; with the
     * Result_History constructor a tap does nothing.
     */
    public Game_Name_Adapter(List<Play_game_Data> data, Context context, My_Playgame my_playgame) {
        this.data = data;
        this.context = context;
        this.my_playgame = my_playgame;
    }

    public Game_Name_Adapter(List<Play_game_Data> data, Context context, Result_History result_history) {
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
        // Only the name is bound here; the id is read from data at tap time.
        holder.txt.setText(data.get(position).getgName());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner (non-static) so its listener can reach the adapter's data and my_playgame.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView txt;


        public Holder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both lookups use the same layout position, so the name and id passed on
                    // always belong to one entry.
                    if (my_playgame != null)
                        my_playgame.getname(data.get(getLayoutPosition()).getgName(), data.get(getLayoutPosition()).getgId());

                }
            });
        }
    }
}
