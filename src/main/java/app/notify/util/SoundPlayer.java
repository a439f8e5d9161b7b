/*
 * Plays sounds by resource id through the platform media player; overlapping calls each get their
 * own player, so several sounds can play at once.
 */
package app.notify.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short raw sounds. Each sound gets its own player, released when it finishes.
 */
public class SoundPlayer {

    private final Context context;

    public SoundPlayer(Context context) {
        // Only the application context is kept, so no activity is held by this object.
        this.context = context.getApplicationContext();
    }

    public void play(int rawId) {
        // create returns null when the sound cannot be prepared; then nothing is played.
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
