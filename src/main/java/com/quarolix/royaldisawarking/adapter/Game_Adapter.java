/*
 * Amounts live in the static map Game_Activity.game_data under type plus number. The adapter holds
 * no copy, so each bind reads the map. Each edit writes the map, recomputes the sum for this
 * adapter's type and pushes it to the activity's matching total method. The binding flag on each
 * holder keeps programmatic setText calls from being taken as user edits.
 */
package com.quarolix.royaldisawarking.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.Game_Activity;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Model;
import com.quarolix.royaldisawarking.model.playgame_data;

import java.util.List;

/**
 * One cell per number of the Jantri, Andar or Bahar grid, with an amount field. An amount is kept
 * in Game_Activity.game_data under its type and number, and the type's sum goes to the activity's
 * total.
 */
public class Game_Adapter extends RecyclerView.Adapter<Game_Adapter.Holder> {
    List<Model> data;
    Context context;
    Game_Activity activity;
    /**
     * Chooses both the key prefix and which total method of the activity is called; "jantri",
     * "andr" and any other value are handled differently.
     */
    String type;

    public Game_Adapter(List<Model> data, Context context, Game_Activity activity, String type) {
        this.data = data;
        this.context = context;
        this.activity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.game_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String number = data.get(position).getName();
        // The key is type followed by number, for example type "andr" and number "5" give "andr5".
        playgame_data played = Game_Activity.game_data.get(type + number);
        // setText below fires the TextWatcher. With the flag set, afterTextChanged skips
        // setAmount, so binding a recycled cell does not write its old text into the map.
        holder.binding = true;
        holder.number.setText(number);
        holder.amount.setText(played == null ? "" : played.getAmount());
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clearing the field deletes the entry instead of storing an empty amount, so the sum never
     * parses an empty string.
     */
    void setAmount(String number, String amount) {
        if (amount.isEmpty()) {
            Game_Activity.game_data.remove(type + number);
        } else {
            Game_Activity.game_data.put(type + number, new playgame_data(type, number, amount));
        }
        // The sum is rebuilt from the whole map on every edit. Only entries whose getName() equals
        // this type count, and each amount must be integer text for parseInt.
        int sum = 0;
        for (playgame_data played : Game_Activity.game_data.values()) {
            if (played.getName().equals(type)) {
                sum += Integer.parseInt(played.getAmount());
            }
        }
        // "jantri" goes to totalamount, "andr" to andrtotal, and any other type goes to bhrtotal.
        // For example, amounts 10 and 20 under "jantri" send "30" to totalamount.
        if (type.equals("jantri")) {
            activity.totalamount(sum + "");
        } else if (type.equals("andr")) {
            activity.andrtotal(sum + "");
        } else {
            activity.bhrtotal(sum + "");
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView number;
        EditText amount;
        boolean binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            amount = itemView.findViewById(R.id.amount);
            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // NO_POSITION occurs while a holder is detached or being removed; skipping it
                    // avoids indexing data with -1.
                    if (!binding && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        setAmount(data.get(getAdapterPosition()).getName(), s.toString().trim());
                    }
                }
            });
        }
    }
}
