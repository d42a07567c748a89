/*
 * Binds each Wallet_history_res.Data entry into one wallet_history_item row. It shows the type,
 * the amount with a rupee sign in front, the date and the status, all as the reply's strings. It
 * has no click handling.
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
import com.quarolix.royaldisawarking.model.Wallet_history_res;

import java.util.List;

/**
 * Shows one wallet request per row: type, amount, date and status.
 */
public class Wallet_History_Adapter extends RecyclerView.Adapter<Wallet_History_Adapter.Holder> {


    /**
     * The list from the reply is used directly; the adapter never changes it.
     */
    List<Wallet_history_res.Data> data;
    Context context;

    public Wallet_History_Adapter(List<Wallet_history_res.Data> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(context).inflate(R.layout.wallet_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.type.setText(data.get(position).getType());
        // Only the sign is added; an amount of "500" shows as "₹500" with no number formatting.
        holder.amount.setText("₹" + data.get(position).getAmount());
        holder.date.setText(data.get(position).getDate());
        holder.status.setText(data.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static because it reads no adapter state.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView type, amount, date, status;

        public Holder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);
        }
    }
}
