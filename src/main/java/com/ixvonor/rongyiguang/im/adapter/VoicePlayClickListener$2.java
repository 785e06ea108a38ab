/*
 * Background task for a voice message whose download failed. It passes the message to
 * EMChatManager.asyncFetchMessage off the main thread, then refreshes the whole list on the main
 * thread.
 */
package com.ixvonor.rongyiguang.im.adapter;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;

class VoicePlayClickListener$2
    extends AsyncTask<Void, Void, Void>
{
    final VoicePlayClickListener listener;

    VoicePlayClickListener$2(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        EMChatManager.getInstance().asyncFetchMessage(listener.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        listener.adapter.notifyDataSetChanged();
    }
}
