/*
 * Starts the holder's media player once asynchronous preparation finishes. Every kind value,
 * including any outside 0 to 3, takes the same path.
 */
package com.quanoria.android.apps.datatrip.utils;

import android.media.MediaPlayer;

public final class MediaStartListener implements MediaPlayer.OnPreparedListener {
    /**
     * Stored but has no effect on behaviour, since all branches of onPrepared are identical.
     */
    public final int kind;
    public final StartSoundPlayer holder;

    public MediaStartListener(StartSoundPlayer holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (this.kind) {
            case 0: {
                // Reads the holder's current player when the callback fires rather than the
                // prepared player passed in; if the holder has set its player to null by then,
                // nothing plays.
                MediaPlayer current = this.holder.player;
                if (current != null) {
                    current.start();
                }
                return;
            }
            case 1: {
                MediaPlayer current = this.holder.player;
                if (current != null) {
                    current.start();
                }
                return;
            }
            case 2: {
                MediaPlayer current = this.holder.player;
                if (current != null) {
                    current.start();
                }
                return;
            }
            case 3: {
                MediaPlayer current = this.holder.player;
                if (current != null) {
                    current.start();
                }
                return;
            }
            default: {
                MediaPlayer current = this.holder.player;
                if (current != null) {
                    current.start();
                }
                return;
            }
        }
    }
}
