package app.register;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

/**
 * Handles the fullscreen button of a gallery video. The click pauses the inline player, records it
 * as the fragment's currentPlayer and starts the full-screen activity with the URL, the current
 * position and the play state.
 */
class FullscreenVideoClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final SimpleExoPlayer player;
    final String url;

    FullscreenVideoClickListener(BlogSingleFragment blogSingleFragment, SimpleExoPlayer player, String url) {
        this.fragment = blogSingleFragment;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Playing means play-when-ready is on and the state is STATE_READY; the state is read before
        // setPlayWhenReady(false) changes it.
        boolean isPlaying = this.player.getPlayWhenReady() && this.player.getPlaybackState() == Player.STATE_READY;
        this.player.setPlayWhenReady(false);
        this.fragment.currentPlayer = this.player;
        Intent intent = new Intent(this.fragment.getActivity(), FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + this.url);
        // The position is read after the pause, so the full-screen player starts from exactly
        // where the inline player stopped.
        intent.putExtra("seek", this.player.getCurrentPosition());
        intent.putExtra("isPlaying", isPlaying);
        // The result comes back with request code 12 to BlogSingleFragment.onActivityResult, which
        // resumes currentPlayer.
        this.fragment.startActivityForResult(intent, 12);
    }
}
