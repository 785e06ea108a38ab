/*
 * Plays one voice message's local audio file when its row is tapped and swaps the icon for an
 * animation; a second tap or the clip's end stops it. The static isPlaying and playingListener are
 * shared by every instance, and the activity's playMsgId names the playing message, so starting
 * one clip first stops another. Playing a received message also marks it read and listened.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.ixvonor.rongyiguang.R;
import com.ixvonor.rongyiguang.im.ui.ChatMessageActivity;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {

	EMMessage message;

	private ImageView voiceIcon;
	private ImageView unreadView;
	RecyclerView.Adapter adapter;
	private Activity activity;
	
	private AnimationDrawable animation = null;
	MediaPlayer mediaPlayer = null;
	/**
	 * Shared by all rows. playVoice sets it after prepare succeeds, and stopPlayback clears it.
	 */
	public static boolean isPlaying = false;
	public static VoicePlayClickListener playingListener = null;
    private VoiceMessageBody messageBody;
    private EMMessage.ChatType chatType;
	
	public VoicePlayClickListener(EMMessage message, ImageView voiceIcon, ImageView unreadView, RecyclerView.Adapter adapter, Activity activity) {
		this.message = message;
		// The body is cast to VoiceMessageBody, so a non-voice message fails here.
		this.messageBody =(VoiceMessageBody) message.getBody();
		this.unreadView = unreadView;
		this.adapter = adapter;
		this.voiceIcon = voiceIcon;
		this.activity = activity;
		this.chatType = message.getChatType();
	}

	/**
	 * Call this on the playing instance, because it stops the animation that startAnimation
	 * stored. It restores the icon for the message direction, frees the player and clears the
	 * shared state.
	 */
	public void stopPlayback() {
		animation.stop();
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIcon.setImageResource(R.drawable.voice_from_icon);
		} else {
			voiceIcon.setImageResource(R.drawable.voice_to_icon);
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}

		isPlaying = false;
		((ChatMessageActivity) activity).playMsgId = null;
		adapter.notifyDataSetChanged();
	}
	
	public void playVoice(String filePath){
		
		// A missing file returns before any state changes, so isPlaying stays false. Otherwise
		// playMsgId records this message id so that onClick can tell a second tap on the same
		// clip.
		if (!(new File(filePath).exists())) {
			return;
		}
		((ChatMessageActivity) this.activity).playMsgId = message.getMsgId();
		AudioManager audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		// With the speaker option on, the ring stream plays through the speakerphone in normal
		// mode. Otherwise the voice-call stream plays in call mode with the speaker off.
		if (EMChatManager.getInstance().getChatOptions().getUseSpeaker()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
	        audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		} else {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new VoicePlayClickListener$1(this));
            // These are set only after prepare succeeds. If setDataSource or prepare throws, the
            // outer catch leaves them unchanged while playMsgId already holds this message id.
            isPlaying = true;
            playingListener = this;
            mediaPlayer.start();
            startAnimation();
        
	        // 如果是接收的消息
	        if (message.direct == EMMessage.Direct.RECEIVE) {
	        	try {
	        		// The flag is set before the read ack is sent so that replaying the clip does
	        		// not send it again. If sending throws, the flag is reset so the next play
	        		// retries.
	        		if (!message.isAcked) {
	        			message.isAcked = true;
	                    // 如果是群聊消息，不用发已读回执
	        			if (chatType != EMMessage.ChatType.GroupChat)
	        			    EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
	        		}
	        	} catch (Exception e) {
	        		message.isAcked = false;
	        	}
				// The unread dot is hidden, and the message recorded as listened, only on the
				// first play and only while the dot is visible.
				if (!message.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
					// 隐藏自己VoiceMessageHolder未播放消息标志
					unreadView.setVisibility(View.INVISIBLE);
		        	EMChatManager.getInstance().setMessageListened(message);
				}
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
	}


	// 开始播放动画
    private void startAnimation() {
        // 收到的语音消息
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.voice_from_playing);
        } else {// 发出语音消息的样式
            voiceIcon.setImageResource(R.drawable.voice_to_playing);
        }
        // The playing drawables must be animation lists, or this cast throws.
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }


    @Override
	public void onClick(View v) {
		if (isPlaying) {//正在播放
		    // Tapping the clip that is already playing only stops it. Tapping another row stops
		    // the current clip and falls through to play this one.
		    if (((ChatMessageActivity) this.activity).playMsgId != null && ((ChatMessageActivity) this.activity).playMsgId.equals(message.getMsgId())) {
		        playingListener.stopPlayback();
		        return;
		    }
		    playingListener.stopPlayback();
		}
		if (message.direct == EMMessage.Direct.SEND) {
		    //发送
            playVoice(messageBody.getLocalUrl());
		} else {
            //接收
            if (message.status == EMMessage.Status.SUCCESS) {
                File file = new File(messageBody.getLocalUrl());
                // A received message plays only if its local path is an existing regular file.
                if (file.exists() && file.isFile())
                    playVoice(messageBody.getLocalUrl());
                else
                    System.err.println("file not exist");

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                Toast.makeText(activity, activity.getString(R.string.voice_downloading), Toast.LENGTH_SHORT).show();
                return;
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, activity.getString(R.string.voice_downloading), Toast.LENGTH_SHORT).show();
                // After a failed download the same toast shows and a background refetch starts,
                // which redraws the list when it finishes.
                new VoicePlayClickListener$2(this).execute();
            }
        }
	}
}
