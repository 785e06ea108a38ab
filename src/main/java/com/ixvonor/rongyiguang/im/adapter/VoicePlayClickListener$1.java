/*
 * Completion callback for a voice clip. It releases the finished player and clears the field
 * before stopPlayback, so stopPlayback skips its own stop and release.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.media.MediaPlayer;

class VoicePlayClickListener$1
    implements MediaPlayer.OnCompletionListener
{
    final VoicePlayClickListener listener;

    VoicePlayClickListener$1(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer player)
    {
        listener.mediaPlayer.release();
        listener.mediaPlayer = null;
        listener.stopPlayback();
    }
}
