package app.register;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

/**
 * Handles the fullscreen button of an extra video, a video given only by its URL. The click pauses
 * the inline player, records it as the fragment's currentPlayer and starts the full-screen
 * activity with the URL, the current position and the play state.
 */
class ExtraFullscreenVideoClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final SimpleExoPlayer player;
    final String url;

    ExtraFullscreenVideoClickListener(BlogSingleFragment blogSingleFragment, SimpleExoPlayer player, String url) {
        this.fragment = blogSingleFragment;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The play state is captured before setPlayWhenReady(false) pauses the player, so the full-screen player
        // can continue in the same state.
        boolean isPlaying = this.player.getPlayWhenReady() && this.player.getPlaybackState() == Player.STATE_READY;
        this.player.setPlayWhenReady(false);
        // With several videos on the page, the one clicked last is the one a returning result
        // applies to.
        this.fragment.currentPlayer = this.player;
        Intent intent = new Intent(this.fragment.getActivity(), FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + this.url);
        intent.putExtra("seek", this.player.getCurrentPosition());
        intent.putExtra("isPlaying", isPlaying);
        // Request code 12 must match the check in BlogSingleFragment.onActivityResult, which seeks
        // this player to the returned position and restores its play state.
        this.fragment.startActivityForResult(intent, 12);
    }
}
