/*
 * Binds each Play_game_Data row to a game_list item that shows the game name, its open–close time
 * text and a slot label: "Play Game", "Time out" or "Close". The label comes from comparing the
 * current minute with the row's open and close times. All of these are first parsed as "hh:mmaa"
 * times of day. Then, in whichever branch applies, they are anchored to real dates: the current
 * time is put on today, and the close or open day is shifted by the row's result_date day count. A
 * tap opens Game_Activity only while the item's label reads "Play Game", passing the row's id, the
 * parsed close time and the shown name. Holder keeps a per-item ClosingTime that onBindViewHolder
 * rewrites each time the holder is reused.
 */
package com.quarolix.royaldisawarking.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolix.royaldisawarking.Game_Activity;
import com.quarolix.royaldisawarking.R;
import com.quarolix.royaldisawarking.model.Play_game_Data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Game_List_Adapter extends RecyclerView.Adapter<Game_List_Adapter.Holder> {

    /**
     * Read by position in onBindViewHolder and again at tap time through getLayoutPosition, so the
     * list must stay in step with what the adapter was last notified of.
     */
    List<Play_game_Data> data;
    /**
     * Used to inflate rows, load the slot backgrounds and start Game_Activity.
     */
    Context context;


    public Game_List_Adapter(List<Play_game_Data> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.game_list, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Now is formatted to "hh:mmaa" and parsed back below, which drops the seconds and the
        // date, so cc_time compares with the open and close times by minute of day only.
        Calendar c = Calendar.getInstance();
        String getCurrentTime;
        DateFormat dateFormat = new SimpleDateFormat("hh:mmaa", Locale.getDefault());
        getCurrentTime = dateFormat.format(c.getTime());
        Date cc_time = null, closetime = null, twelveclock = null,opentime=null;

        // Both strings must be in "hh:mmaa" form, for example 10:30AM with the default locale's
        // AM/PM markers, or parsing fails and the row shows "Close".
        String openingtime = data.get(position).getOpenTime();
        String myTime = data.get(position).getCloseTime();
        // getResult_date must hold an integer string; anything else makes parseInt throw
        // NumberFormatException, which propagates out of onBindViewHolder before any view is set.
        int result_diff = Integer.parseInt(data.get(position).getResult_date());
        SimpleDateFormat resultdateformat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());


        SimpleDateFormat sdf = new SimpleDateFormat("hh:mmaa", Locale.getDefault());

        // Parse order matters: cc_time is parsed first and a failure skips the rest, so whenever
        // closetime, opentime and twelveclock are non-null, cc_time is too. That is what lets the
        // later branches call cc_time.after without a null check.
        try {
            cc_time = sdf.parse(getCurrentTime);
            closetime = sdf.parse(myTime);
            opentime = sdf.parse(openingtime);
            twelveclock = sdf.parse("12:00Am"); // 12 AM

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Today's date is prefixed to the times below as date + ":" + "10:30AM", the exact shape
        // of sdf1's "yyyy-MM-dd:hh:mmaa" pattern, so they parse into full dates.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());

        // Only status "1" with times that all parsed gets the time checks; anything else shows
        // "Close". A null status throws here.
        if (data.get(position).getStatus().equals("1") && closetime != null && opentime != null && twelveclock != null) {
            // Taken when now is later in the day than the open time and is not exactly 12:00AM, so
            // open and now go on today and close goes on today plus result_date days. Example:
            // open 10:00AM, close 02:00PM, result_date 0 and now 11:30AM give a close of today
            // 02:00PM, so the label is "Play Game"; at 03:00PM it is "Time out". With close
            // 01:00AM and result_date 1, now 11:00PM is before tomorrow's 01:00AM and shows "Play
            // Game".
            if (closetime != null && opentime != null && cc_time!=null && cc_time.after(opentime) && twelveclock != null && twelveclock.before(cc_time )) { //from Date time to next Date Time
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd:hh:mmaa", Locale.getDefault());// changing format with including date in it
                Log.d("ldkfl","if"+position);
                Calendar calendar = Calendar.getInstance();
                // A result_date of 0 keeps the close on today; each extra day moves it one date
                // later.
                calendar.add(Calendar.DATE, Integer.parseInt(data.get(position).getResult_date()));
                Date resultDay = calendar.getTime();

                SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // All three strings have the form yyyy-MM-dd:hh:mmaa, which matches sdf1; changing
                // either formatter's pattern alone makes these parses fail.
                String currenttimeAsString = date + ":" + getCurrentTime;
                String opentimeAsString = date + ":" + sdf.format(opentime);
                String closetimeAsString = ymd.format(resultDay) + ":" + sdf.format(closetime);

                Log.d("dfsf",currenttimeAsString);
                Date close_dateformat = null, current_dateformat = null, open_dateformat = null;
                try {
                    close_dateformat = sdf1.parse(closetimeAsString);
                    open_dateformat=sdf1.parse(opentimeAsString);
                    current_dateformat = sdf1.parse(currenttimeAsString);

                    Log.d("sddsf", "" + sdf1.format(close_dateformat) + "" +sdf1.format(open_dateformat)+ "" + sdf1.format(current_dateformat));

                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                sdf1.format(open_dateformat);

                Log.d("sbhgsdhfg",currenttimeAsString+","+opentimeAsString);
                // The strings are equal only in the very minute the game opens, since both are
                // built from today's date and minute-precision times.
                if (currenttimeAsString.equals(opentimeAsString))
                {
                    Log.d("dssds","asd");
                    // current_dateformat is null if its parse failed; that case shows "Time out"
                    // instead of throwing.
                    if (current_dateformat!=null && current_dateformat.before(close_dateformat) ){
                        // setBackground exists only from API 16 (JELLY_BEAN), so older devices get
                        // the same drawable through setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        }

                        Log.d("Return", "getTestTime less than getCurrentTime ");
                        holder.slot.setText("Play Game");
                        }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }


                }
                else {
                    if (current_dateformat.after(open_dateformat))
                    {
                        Log.d("dssds","asd");
                        if (current_dateformat!=null && current_dateformat.before(close_dateformat) ){
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            }
                            Log.d("Return", "getTestTime less than getCurrentTime ");
                            holder.slot.setText("Play Game");
                        }
                        else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                            }
                            holder.slot.setText("Time out");
                        }


                }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }

                }


            }
            else if (cc_time.after(twelveclock) && cc_time.before(closetime) ) { // 12 am to close time
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd:hh:mmaa", Locale.getDefault());
                Log.d("ldkfl","else"+position);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -Integer.parseInt(data.get(position).getResult_date()));
                // Here resultDay is result_date days before now.
                Date resultDay = calendar.getTime();

                SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currenttimeAsString = date + ":" + getCurrentTime;
                String closetimeAsString =date+":" +sdf.format(closetime);
                // opentimeAsString keeps today's date and serves only the same-minute equality
                // test; the after test uses open_dateformat, which is built from
                // resultDayOpentimeAsString.
                String opentimeAsString =date+":" +sdf.format(opentime);
                String resultDayOpentimeAsString = ymd.format(resultDay) + ":" + sdf.format(opentime);

                Log.d("dfsf",currenttimeAsString);
                Date close_dateformat = null, current_dateformat = null, open_dateformat = null;
                // cc only feeds the log line and stays empty if a parse fails.
                String cc="";
                try {
                    open_dateformat = sdf1.parse(resultDayOpentimeAsString);
                    close_dateformat = sdf1.parse(closetimeAsString);
                    current_dateformat = sdf1.parse(currenttimeAsString);
                    cc=sdf1.format(current_dateformat);
                    Log.d("sddsf", "" + sdf1.format(close_dateformat) + "" + sdf1.format(open_dateformat)+ "" + sdf1.format(current_dateformat));

                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                Log.d("dsfhgdf",cc);
                sdf1.format(cc_time);
                Log.d("sbhgsdhfg",currenttimeAsString+","+opentimeAsString);
                if (currenttimeAsString.equals(opentimeAsString))
                {
                    Log.d("dssds","asd");
                    if (current_dateformat.before(close_dateformat) ){
                        Log.d("ddfsdf","dfds");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        }

                        Log.d("Return", "getTestTime less than getCurrentTime ");
                        holder.slot.setText("Play Game");
                    }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }


                }
                else {
                    if (current_dateformat.after(open_dateformat))
                    {
                        Log.d("dssds","asd");
                        if (current_dateformat.before(close_dateformat) ){
                            Log.d("ddfsdf","dfds");
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            }

                            Log.d("Return", "getTestTime less than getCurrentTime ");
                            holder.slot.setText("Play Game");
                        }else {

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                            }
                            holder.slot.setText("Time out");

                        }
                    }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }

                }



            }
            else  { // close Time to 12 am or below from(close Time of day before) to 12 am

                // Reached when now is neither after the open time nor before the close time, or is
                // exactly 12:00AM. For any minute after 12:00AM, now is then at or past today's
                // close, so every inner path ends in "Time out". At exactly 12:00AM the outcome
                // depends on the open day and the close time, as in the branch above.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd:hh:mmaa", Locale.getDefault());
                Log.d("ldkfl","else"+position);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -Integer.parseInt(data.get(position).getResult_date()));
                Date resultDay = calendar.getTime();

                SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currenttimeAsString = date + ":" + getCurrentTime;
                String closetimeAsString =date+":" +sdf.format(closetime);
                String opentimeAsString =date+":" +sdf.format(opentime);
                String resultDayOpentimeAsString = ymd.format(resultDay) + ":" + sdf.format(opentime);

                Log.d("dfsf",currenttimeAsString);
                Date close_dateformat = null, current_dateformat = null, open_dateformat = null;
                String cc="";
                try {
                    open_dateformat = sdf1.parse(resultDayOpentimeAsString);
                    close_dateformat = sdf1.parse(closetimeAsString);
                    current_dateformat = sdf1.parse(currenttimeAsString);
                    cc=sdf1.format(current_dateformat);
                    Log.d("sddsf", "" + sdf1.format(close_dateformat) + "" + sdf1.format(open_dateformat)+ "" + sdf1.format(current_dateformat));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.d("dsfhgdf",cc);
                sdf1.format(cc_time);
                Log.d("sbhgsdhfg",currenttimeAsString+","+opentimeAsString);
                if (currenttimeAsString.equals(opentimeAsString))
                {
                    Log.d("dssds","asd");
                    if (current_dateformat!=null && current_dateformat.before(close_dateformat) ){
                        Log.d("ddfsdf","dfds");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                        }

                        Log.d("Return", "getTestTime less than getCurrentTime ");
                        holder.slot.setText("Play Game");
                    }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }


                }
                else {
                    if (current_dateformat.after(open_dateformat))
                    {
                        Log.d("dssds","asd");
                        if (current_dateformat!=null && current_dateformat.before(close_dateformat) ){
                            Log.d("ddfsdf","dfds");
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.button_grad));
                            }

                            Log.d("Return", "getTestTime less than getCurrentTime ");
                            holder.slot.setText("Play Game");
                        }else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                            } else {
                                holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                            }
                            holder.slot.setText("Time out");
                        }
                    }
                    else{
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.timeout));
                        } else {
                            holder.slot.setBackground(ContextCompat.getDrawable(context, R.drawable.timeout));
                        }
                        holder.slot.setText("Time out");
                    }

                }

            }
        }
        else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.slot.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.close));
            } else {
                holder.slot.setBackground(ContextCompat.getDrawable(context,R.drawable.close));
            }
            holder.slot.setText("Close");
        }
        // Holds the Date's toString form of the parsed close time, whose date part is the
        // formatter's default epoch day rather than today, or the text "null" when parsing failed.
        holder.ClosingTime=String.valueOf(closetime);
        holder.name.setText(data.get(position).getgName());
        // The shown range uses the raw model strings, so it appears even when they failed to
        // parse.
        String time = data.get(position).getOpenTime() + " - " + data.get(position).getCloseTime();
        holder.time.setText(time);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner (non-static) so the click listener can reach the adapter's context and data.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView name, time,slot;
        /**
         * Rewritten on every bind and read only when the item is tapped.
         */
        String ClosingTime = null;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            slot = itemView.findViewById(R.id.slot);
            // The listener is set once per holder but reads the current label and ClosingTime at
            // tap time, so a recycled holder acts on the row it was last bound to.
            itemView.setOnClickListener(v -> {
                // The label text is the only gate, so changing "Play Game" in onBindViewHolder
                // without matching it here stops taps from opening the game.
                if (slot.getText().toString().equals("Play Game") ) {
                    Intent intent = new Intent(context, Game_Activity.class);
                    // getLayoutPosition gives the row as currently laid out; the id comes from
                    // data, while the name comes from the shown TextView.
                    intent.putExtra("id", data.get(getLayoutPosition()).getgId());
                    intent.putExtra("Closing_Time", ClosingTime);
                    intent.putExtra("game_name", name.getText().toString().trim());
                    context.startActivity(intent);
                }


            });
        }
    }


}
