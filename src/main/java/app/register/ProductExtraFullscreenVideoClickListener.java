/*
 * Hands an inline ExoPlayer video over to FullScreenVideoExoplayer. It records whether playback
 * was active, pauses the inline player and keeps it on the fragment. It then starts the
 * full-screen screen for a result with request code 12, passing the URL, the position and the
 * playing flag.
 */
package app.register;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

class ProductExtraFullscreenVideoClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final SimpleExoPlayer player;
    private final String url;

    ProductExtraFullscreenVideoClickListener(ProductSingleFragment fragment, SimpleExoPlayer player, String url){
        this.fragment = fragment;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        boolean isPlaying=false;
        // Counts as playing only when playback is requested and the state is STATE_READY; otherwise the
        // full-screen screen starts paused.
        if (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) isPlaying=true;
        player.setPlayWhenReady(false);
        // Stored on the fragment, which outlives this click, so later code can reach the paused
        // inline player.
        fragment.fullScreenPlayer=player;
        Intent intent =new Intent(fragment.getActivity(), FullScreenVideoExoplayer.class);
        // Joining with an empty string sends a null url as the text "null" rather than a null
        // extra.
        intent.putExtra("url",""+url);
        // The position is in milliseconds and is read after pausing, so it matches where the
        // inline player stopped.
        intent.putExtra("seek",player.getCurrentPosition());
        intent.putExtra("isPlaying",isPlaying);
        fragment.startActivityForResult(intent,12);
    }
}
