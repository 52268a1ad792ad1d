/*
 * Plays a video full screen from the "url" extra, resuming at the given seek position and play
 * state. When the user presses back, it returns its own position and play state as the activity
 * result. The player is created in onCreate and stopped and released in onDestroy.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.PlayerFactory;

public class FullScreenVideoExoplayer extends AppCompatActivity {

    com.google.android.exoplayer2.SimpleExoPlayer player;

    @Override
    public void onBackPressed() {
        if (player != null) {
            try {
                // The video counts as playing only when play is requested and the player is ready,
                // so a video that is still buffering reports false.
                boolean isPlaying = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
                Intent intent = new Intent();
                intent.putExtra("isPlaying", isPlaying);
                intent.putExtra("seek", player.getCurrentPosition());
                // The result is set before super.onBackPressed finishes the activity, so the
                // caller receives it. If an exception occurs, no result is set.
                setResult(RESULT_OK, intent);
            } catch (Exception e) {
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_video_player_activity);
        // The "url" extra is required. seek and isPlaying fall back to 0 and false when they are
        // absent.
        String url = getIntent().getExtras().getString("url");
        long seek = 0;
        try {
            seek = getIntent().getExtras().getLong("seek");
        } catch (Exception e) {
        }
        boolean playing = false;
        try {
            playing = getIntent().getExtras().getBoolean("isPlaying");
        } catch (Exception e) {
        }
        player = new PlayerFactory().createPlayer(this, url);
        player.seekTo(seek);
        player.setPlayWhenReady(playing);
        PlayerView playerView = (PlayerView) findViewById(R.id.exoPlayerView);
        playerView.setPlayer(player);
        // The controls start hidden so the video is shown unobstructed.
        playerView.hideController();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and then released so it frees its resources when the activity goes
        // away.
        player.stop();
        player.release();
        player = null;
    }
}
