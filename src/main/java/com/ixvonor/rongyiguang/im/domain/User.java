/*
 * A mutable holder for one IM contact, filled through setters and read through getters for
 * username and nick.
 */
package com.ixvonor.rongyiguang.im.domain;

/**
 * An IM contact: the IM user name, the nickname shown for it and the header letter it is sorted
 * under.
 */
public class User {
    /**
     * The IM account name, as opposed to nick, which is the name shown for it.
     */
    private String username;
    private String nick;
    private String header;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
