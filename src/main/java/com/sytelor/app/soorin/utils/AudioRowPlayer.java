/*
 * Drives one MediaPlayer for one audio URL, together with the audio_row view that controls it. The
 * seek bar and buffering bar work only after createView has inflated that view. The first press of
 * play prepares the source asynchronously, and the prepared callback calls play again. After that,
 * each press starts from the beginning and launches a Handler loop that moves the seek bar every
 * 500 ms while audio plays. Dragging the bar seeks the player, and buffering info events show or
 * hide the progress bar.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sytelor.app.soorin.demo.R;

public class AudioRowPlayer {
    View rootView;
    Context context;
    /**
     * A null title hides the title text in createView.
     */
    String url, title = null;
    /**
     * Set only by the prepared callback. Until then, play() starts preparation instead of
     * playback.
     */
    boolean isPrepared = false;

    ProgressBar bufferingBar;
    // Runs the seek bar loop of the last press
    Handler seekHandler;

    public MediaPlayer player;

    /**
     * Resets the bar's range to the track duration on every call, so the range is right once the
     * duration is known. Any failure, such as a view not yet inflated, is ignored.
     */
    final void updateSeekBar(int milliSeconds) {
        try {
            if (player != null) {
                SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(milliSeconds);
            }
        } catch (Exception ex) {
        }
    }

    public AudioRowPlayer(Context _context, String _url, String _title) {
        title = _title;
        context = _context;
        url = _url;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Pauses only while playing. The seek loop then stops by itself at its next tick.
     */
    final void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * The first call prepares the source. The prepared callback sets isPrepared and calls play()
     * again, so one press both loads and starts the track.
     */
    final void play() {
        if (isPrepared) {
            if (player.isPlaying()) {
                player.pause();
                // A press while playing restarts the track from 0 instead of continuing.
                player.seekTo(0);
            }
            player.start();
            startSeekUpdates();
        } else {
            prepare();
        }
    }

    private void prepare() {
        try {
            // setDataSource only works on an idle player. A second call to prepare() before the
            // callback throws, and that exception is swallowed.
            player.setDataSource(url);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    play();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on each start. It replaces any earlier seek loop, then rebinds the seek bar listener
     * and the buffering info listener to this player.
     */
    final void startSeekUpdates() {
        try {
            final SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
            // The Handler uses the calling thread's looper. A new press removes the loop of the
            // last one.
            if (seekHandler != null) {
                seekHandler.removeCallbacksAndMessages(null);
            }
            final Handler handler = seekHandler = new Handler();
            // Refreshes the seek bar every 500 ms while the player plays; the loop ends once it
            // is paused, stopped, done or released.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The loop reschedules itself only while audio plays, so pause, stop or
                        // completion end it. Calls on a released player throw
                        // IllegalStateException, which also ends the loop.
                        if (player != null && player.isPlaying()) {
                            int currentPosition = player.getCurrentPosition();
                            updateSeekBar(currentPosition);
                            handler.postDelayed(this, 500);
                        }
                    } catch (IllegalStateException ignored) {
                    }
                }
            }, 500L);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek the player. Progress set by updateSeekBar also fires
                    // this callback, but with fromUser false, so it is ignored here.
                    if (player != null && fromUser) {
                        player.seekTo(progress);
                        updateSeekBar(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Only the two buffering events change the view. Every other info code falls
                    // through.
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            bufferingBar.setVisibility(View.VISIBLE);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            bufferingBar.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the bar, then pauses and rewinds, so the next play starts at 0. Because isPlaying
     * turns false, the seek loop also stops.
     */
    final void stop() {
        updateSeekBar(0);
        player.pause();
        player.seekTo(0);
    }

    public View createView() {
        // Inflated with no parent, so the caller adds the returned view to its own layout.
        // updateSeekBar sets the bar's max again once playback runs.
        rootView = LayoutInflater.from(context).inflate(R.layout.audio_row, null);
        SeekBar seek = (SeekBar) rootView.findViewById(R.id.seek_bar);
        bufferingBar = (ProgressBar) rootView.findViewById(R.id.is_buffering_progressbar) ;
        seek.setMax(player.getDuration());
        seek.setProgress(0);
        ImageView play = (ImageView) rootView.findViewById(R.id.play_iv);
        ImageView pause = (ImageView) rootView.findViewById(R.id.pause_iv);
        ImageView stop = (ImageView) rootView.findViewById(R.id.stop_iv);
        TextView titleTextView = (TextView) rootView.findViewById(R.id.sound_title);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play();
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop();
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pause();
            }
        });
        if (title == null) {
            titleTextView.setVisibility(View.GONE);
        }
        else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        return rootView;
    }


}
