/*
 * Plays one tutorial video, fetched from the server, in an ExoPlayer view. A button toggles
 * between a portrait inline layout and a landscape immersive full screen. onCreate builds the
 * player and the data source factory, and then getdata requests the video record. On success,
 * getdata prepares the player with a URL built from the returned file name. The fullscreen flag
 * records which layout is active, and the player is released in onDestroy.
 */
package com.quarolix.royaldisawarking;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.quarolix.royaldisawarking.model.Video_res;
import com.quarolix.royaldisawarking.network.APIClient;
import com.quarolix.royaldisawarking.network.NetworkInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class How_to_play_Activity extends AppCompatActivity {
    SimpleExoPlayer player;
    PlayerView playerView;
    DataSource.Factory dataSourceFactory;
    ImageView fullscreenButton;
    ProgressDialog dialog;
    /**
     * False means the inline portrait layout. Each button tap applies the other layout and then
     * flips the flag.
     */
    boolean fullscreen = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play_);
        getSupportActionBar().hide();
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);

        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext());
        playerView = findViewById(R.id.player);
        // The icon is looked up inside playerView because it belongs to the player's control
        // layout, not to the activity layout.
        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (fullscreen) {
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(How_to_play_Activity.this, R.drawable.ic_fullscreen_open));

                    // Leaving full screen clears the immersive flags, so the status and navigation
                    // bars come back.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    // This restores an inline height of 200 dp in pixels. For example, with a
                    // display density of 2.75 it is (int)(200 × 2.75) = 550 px.
                    params.height = (int) ( 200 * getApplicationContext().getResources().getDisplayMetrics().density);
                    playerView.setLayoutParams(params);

                    fullscreen = false;
                } else {
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(How_to_play_Activity.this, R.drawable.ic_fullscreen_close));

                    // IMMERSIVE_STICKY hides the bars again after a swipe reveals them for a
                    // moment, so the video fills the whole screen.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(params);
                    fullscreen = true;
                }
            }
        });
        playerView.setPlayer(player);
        // FIXED_HEIGHT applies until a video is prepared. The success path then switches to FILL
        // with cropping scaling.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        // The user agent is built from the app name. This factory must exist before getdata's
        // callback builds the media source from it.
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), getApplicationContext().getString(R.string.app_name)));
    getdata();
    }

    void getdata()
    {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the callbacks
        // or the catch dismisses it.
        dialog.show();
        try {

            NetworkInterface apiService = APIClient.getClient(this,"video.php").create(NetworkInterface.class);
            Call<Video_res> call = apiService.Video();

            call.enqueue(new Callback<Video_res>() {
                @Override
                public void onResponse(Call<Video_res> call, Response<Video_res> response) {
                    // Playback starts only for a success result with a non-empty video list. Any
                    // other response just closes the dialog and leaves the player empty.
                    if(response.body()!=null && response.body().getResult().equals("success")
                            && response.body().getVideo()!=null && !response.body().getVideo().isEmpty())
                    {
                        // The file name from the first list entry is added to a fixed base path to
                        // form the stream URL.
                        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse("https://media-host.example/s_video/"+response.body().getVideo().get(0).getVideo()));

                        player.prepare(videoSource);
                        // setPlayWhenReady(true) starts playback as soon as enough data is
                        // buffered.
                        player.setPlayWhenReady(true);
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<Video_res> call, Throwable t) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its decoders and threads, and the player cannot be used after
        // this call.
        player.release();
    }
}
