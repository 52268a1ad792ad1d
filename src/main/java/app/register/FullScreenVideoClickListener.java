package app.register;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.x;
import com.sytelor.app.soorin.activity.FullScreenVideoExoplayer;

class FullScreenVideoClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final x player;
    private final String url;

    FullScreenVideoClickListener(ProductSingleFragment fragment, x player, String url) {
        this.fragment = fragment;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        boolean isPlaying=false;
        // Counts as playing only when playback is requested and the state equals 3; a buffering or
        // paused player resumes paused.
        if (player.s() && player.o() == 3) isPlaying=true;
        player.c(false);
        // Keeps the paused player on the fragment so it can be resumed when result code 12 comes
        // back.
        fragment.fullScreenPlayer=player;

        Intent i =new Intent(fragment.g(), FullScreenVideoExoplayer.class);
        i.putExtra("url",""+url);
        i.putExtra("seek",player.getCurrentPosition());
        i.putExtra("isPlaying",isPlaying);
        fragment.startActivityForResult(i,12);
    }
}
