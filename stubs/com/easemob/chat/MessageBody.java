// Stand-in for the Easemob IM message body base.
package com.easemob.chat;

public abstract class MessageBody {
}
