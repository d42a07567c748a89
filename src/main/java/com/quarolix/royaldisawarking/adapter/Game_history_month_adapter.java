/*
 * Lists Model1 names in the same game_name_adapter layout used for game names, and hands a tapped
 * row's name and id to Result_History.getmonth.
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
import com.quarolix.royaldisawarking.model.Model1;

import java.util.List;

public class Game_history_month_adapter extends RecyclerView.Adapter<Game_history_month_adapter.Holder> {

    List<Model1> datal;
    Context context;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    Result_History result_history;

    public Game_history_month_adapter(List<Model1> datal, Context context, Result_History result_history) {
        this.datal = datal;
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
        // Only the name is shown; the id is looked up from datal when the row is tapped.
        holder.txt.setText(datal.get(position).getName());


    }

    @Override
    public int getItemCount() {
        return datal.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView txt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getLayoutPosition reads the row as currently laid out, so datal must match
                    // what the adapter was last notified of; otherwise a stale index can read the
                    // wrong entry or throw.
                    result_history.getmonth(datal.get(getLayoutPosition()).getName(), datal.get(getLayoutPosition()).getId());

                }
            });
        }
    }


}
