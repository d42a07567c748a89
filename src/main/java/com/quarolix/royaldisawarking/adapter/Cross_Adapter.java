/*
 * Binds Cross items, number and price, into cross_item rows. The list belongs to Game_Activity,
 * and a tap on a row's remove icon is passed back to it. The adapter never changes the list
 * itself, so the activity must update it and refresh the view.
 */
package com.quarolix.royaldisawarking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.Game_Activity;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Cross;

import java.util.List;

/**
 * Rows of Crossing or No to No bets; a row's remove control takes it out of the activity's list.
 */
public class Cross_Adapter extends RecyclerView.Adapter<Cross_Adapter.Holder> {
    /**
     * Read as given; the adapter never adds or removes entries.
     */
    List<Cross> data;
    Context context;
    Game_Activity activity;

    public Cross_Adapter(List<Cross> data, Context context, Game_Activity activity) {
        this.data = data;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.cross_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.number.setText(data.get(position).getNumber());
        // getPrice() is shown as is, with no currency sign.
        holder.amount.setText(data.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView number, amount;
        ImageView remove;

        public Holder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            amount = itemView.findViewById(R.id.amount);
            remove = itemView.findViewById(R.id.remove);
            // The position is read at click time, so it follows rows that have moved. The price
            // must be plain integer text, such as "50", because Integer.parseInt throws on
            // anything else.
            remove.setOnClickListener(v -> activity.setCross_data(getAdapterPosition(),
                    Integer.parseInt(data.get(getAdapterPosition()).getPrice())));
        }
    }
}
