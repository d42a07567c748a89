/*
 * Shows the signed-in home screen, where a bottom navigation bar and a side drawer load fragments
 * into one container through openFragment, and the drawer rows also start other activities. The
 * user id and name are read from the "id" preferences file. A night-mode switch saves its choice
 * in a separate "switch" file and then restarts the activity, so onCreate applies the saved mode.
 * On creation one asynchronous request runs, and a success response fills a support number and
 * several public static texts and limits. The logout row clears the "id" file and returns to the
 * login screen.
 */
package com.quarolix.royaldisawarking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.quarolix.royaldisawarking.fragment.Commision_fragment;
import com.quarolix.royaldisawarking.fragment.Home_farg;
import com.quarolix.royaldisawarking.fragment.My_Playgame;
import com.quarolix.royaldisawarking.fragment.PlayGame;
import com.quarolix.royaldisawarking.fragment.Profile_fragment;
import com.quarolix.royaldisawarking.fragment.Result_History;
import com.quarolix.royaldisawarking.fragment.Wallet;
import com.quarolix.royaldisawarking.model.Message_data;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_Activity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    TextView profile,add_withdraw,my_play_game,result_history,play,term,share_earn,logout,commision,help;
    TextView nameee;
    ProgressDialog dialog;
    private NavigationView nv;
    private DrawerLayout dl;
    /**
     * These are public static so they can be read without an instance of this activity. The texts
     * stay null and the three limits stay 0 until latest_res gets a success response.
     */
    public static String homepage,addmoney,withdraw,terms,tc,notice;
    public static int add_validation,withdraw_validation,maxWithdraw_validation;
    /**
     * mob holds the support number from latest_res. switch1 holds the saved night-mode flag as the
     * text "true" or "false".
     */
    String mob,_uname,id,switch1;
    Button qrCode;
    SwitchCompat switchCompat;

    SharedPreferences sharedPreferences,sharedPreferences_switch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);
        // An absent key returns an empty string, so a missing session gives an empty id and name
        // rather than null.
        sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
        id = sharedPreferences.getString("id", "");
        _uname = sharedPreferences.getString("name", "");
        getSupportActionBar().hide();
        switchCompat=findViewById(R.id.Switch);

            sharedPreferences_switch = getSharedPreferences("switch", MODE_PRIVATE);
            // The flag is stored as text, not as a boolean, and defaults to "false", so a first
            // launch starts in day mode.
            switch1 = sharedPreferences_switch.getString("switch", "false");
        Log.d("Sdfaf", String.valueOf(switch1));
        // setChecked runs here, before the listener is attached below, so restoring the saved
        // state does not itself trigger a save and restart.
        if(switch1.equals("true")) {
            switchCompat.setChecked(true);
            // setLocalNightMode changes only this activity's delegate. The toggle listener also
            // sets the process-wide default.
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES );
        }
        else
        {
            getDelegate().setLocalNightMode(AppCompatDelegate. MODE_NIGHT_NO );
        }

        // Each toggle writes the new flag and restarts this activity from its own intent with no
        // animation. The new instance then reads the flag in onCreate and applies the matching
        // mode. apply writes to disk asynchronously, but the in-memory value is updated at once,
        // so the next read sees it.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked)
                        {
                            Log.d("sahda", "ture");
                            SharedPreferences sharedPreferences_swi = getSharedPreferences("switch", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences_swi.edit();
                            editor.putString("switch", "true");
                            editor.apply();
                            Intent intent = getIntent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            finish();
                            startActivity(intent);
                            // setDefaultNightMode changes the mode for the whole process, so other
                            // AppCompat activities follow the choice too.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                        else
                        {
                            Log.d("sahda", "false");
                            SharedPreferences sharedPreferences_swi = getSharedPreferences("switch", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences_swi.edit();
                            editor.putString("switch", "false");
                            editor.apply();
                            Intent intent = getIntent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            finish();
                            startActivity(intent);
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                }
        });

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dl = findViewById(R.id.drawer_layout);
        nv = findViewById(R.id.nv);
        // The drawer rows are views inside header view 0, not menu items, so each is found through
        // the header and given its own click listener.
        View header = nv.getHeaderView(0);
        profile=header.findViewById(R.id.profile);
        add_withdraw=header.findViewById(R.id.add_withdraw);
        my_play_game=header.findViewById(R.id.my_play_game);
        result_history=header.findViewById(R.id.result_history);
        play=header.findViewById(R.id.play);
        term=header.findViewById(R.id.term);
        share_earn=header.findViewById(R.id.share_earn);
        nameee=header.findViewById(R.id.nameee);
        nameee.setText(_uname);
        term.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this,TermCondition_Activity.class));
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this,How_to_play_Activity.class));
            }
        });
        add_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this,Wallet_History_Activity.class));
            }
        });
        share_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, Share_Earn_Activty.class));
            }
        });

        commision=header.findViewById(R.id.commision);
        help=header.findViewById(R.id.help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mob is set only by a successful latest_res response; until then there is no
                // number to chat with.
                if (mob == null) return;
                try
                {
                    // The number gets a "91" prefix and is sent as an smsto: URI, and setPackage
                    // limits the intent to that one app package. If that package is absent,
                    // startActivity throws, and the catch shows the toast.
                    Uri uri = Uri.parse("smsto:" + "91"+mob);
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                    i.setPackage("com.whatsapp");
                    i.putExtra(Intent.EXTRA_TEXT, "Hello");
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "WhatsApp is not installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        logout=header.findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("id", MODE_PRIVATE);
                // commit writes synchronously, so the session is gone before the login screen
                // starts. The separate "switch" file keeps the night-mode choice.
                sharedPreferences.edit().clear().commit();
                startActivity(new Intent(Home_Activity.this,Login_Activity.class));
                // finishAffinity closes this activity and those below it in the same task, so Back
                // from login cannot return here.
                finishAffinity();
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drawer destinations load into the same container as the bottom bar. The drawer
                // is then closed so the new fragment is visible.
                openFragment(new Profile_fragment());
                dl.closeDrawers();
            }
        });
        commision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFragment(new Commision_fragment());
                dl.closeDrawers();
            }
        });
        result_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFragment(new Result_History());
                dl.closeDrawers();
            }
        });
        my_play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFragment(new My_Playgame());
                dl.closeDrawers();
            }
        });
        // The request is asynchronous and nothing here waits for it, so code that reads the static
        // fields right after creation may still find them unset.
        latest_res();
        bottomNavigationView=findViewById(R.id.navigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // The container is empty at this point, so this first fragment gets no back-stack entry,
        // and Back from it leaves the activity.
        openFragment(new Home_farg());
        qrCode = findViewById(R.id.qr_btn);

        qrCode.setOnClickListener(v -> startActivity(new Intent(this, QrActivity.class)));
    }
    /**
     * Returning true marks the tapped item as selected. The menu item also returns true after only
     * opening the drawer, so it stays highlighted. Any other id returns false and leaves the
     * selection unchanged.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener=new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId())
            {
                case R.id.navigation_home:
                    openFragment(new Home_farg());
                    return true;
                case R.id.navigation_albums:
                    openFragment(new PlayGame());
                    return true;
                case R.id.navigation_artists:
                    openFragment(new Wallet());
                    return true;
                case R.id.navigation_menu:
                    dl.openDrawer(GravityCompat.START);
                    return true;

            }
            return false;
        }
    };
    /**
     * Replaces whatever is in R.id.container. Every call but the first, into an empty container,
     * adds one back-stack entry, so Back steps through earlier fragments and then leaves.
     */
    public void openFragment(Fragment fragment)
    {
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container,fragment);
        // The check runs before commit, so it sees the fragment currently shown, not the one being
        // added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    void latest_res()
    {
        try {

            // Retrofit builds a NetworkInterface implementation from the client returned for
            // "message.php". The surrounding catch covers only this setup and the enqueue, because
            // the callbacks run later.
            NetworkInterface apiService = APIClient.getClient(this,"message.php").create(NetworkInterface.class);
            Call<Message_data> call = apiService.message( );

            call.enqueue(new Callback<Message_data>() {
                @Override
                public void onResponse(Call<Message_data> call, Response<Message_data> response) {
                    // All fields are updated only when result is "success". Any other result, or
                    // an error status with no body, leaves them unchanged.
                    if(response.body()!=null && response.body().getResult().equals("success"))
                    {
                        // Each value comes from the first entry of the message or news list. The
                        // three limits arrive as text and are converted to int with
                        // Integer.parseInt.
                        mob=response.body().getMessage().get(0).getWhatsapp();
                        homepage=response.body().getNews().get(0).getHomePage();
                        addmoney=response.body().getNews().get(0).getAddMoney();
                        withdraw=response.body().getNews().get(0).getWithdraw();
                        terms=response.body().getNews().get(0).getTerms();
                        tc=response.body().getMessage().get(0).getOffer();
                        notice=response.body().getMessage().get(0).getNotice();
                        add_validation=Integer.parseInt(response.body().getMessage().get(0).getAddMoney());
                        withdraw_validation=Integer.parseInt(response.body().getMessage().get(0).getWithMoney());
                        maxWithdraw_validation=Integer.parseInt(response.body().getMessage().get(0).getMaxWith());
                    }

                }

                @Override
                public void onFailure(Call<Message_data> call, Throwable t) {
                    // A failed call shows the error message in a long toast and leaves every field
                    // unchanged.
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),""+e.toString(),Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
