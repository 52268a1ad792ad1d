package com.sytelor.app.soorin.utils;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Builds the video players of the post and product pages.
 */
public class PlayerFactory {

    /**
     * Returns a player prepared with the media at url. It does not play until the caller sets
     * play when ready.
     */
    public SimpleExoPlayer createPlayer(Context context, String url) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri(url));
        // prepare starts loading the media. The caller owns the returned player and must release
        // it.
        player.prepare();
        return player;
    }
}
