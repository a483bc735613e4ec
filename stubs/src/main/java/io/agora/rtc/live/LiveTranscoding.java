/*
 * Stand-in for Agora's CDN mixing settings (io.agora.rtc.live.LiveTranscoding): the canvas and
 * where each user's video sits on it. The AAR needs Android native libraries.
 */
package io.agora.rtc.live;

import java.util.ArrayList;

public class LiveTranscoding {
    /**
     * Defaults to 0, unlike Agora's 360x640 canvas.
     */
    public int width;
    public int height;
    public int videoBitrate;
    public String userConfigExtraInfo;
    private ArrayList<TranscodingUser> users = new ArrayList<>();

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public void setUsers(ArrayList<TranscodingUser> users) {
        this.users = users;
    }

    public ArrayList<TranscodingUser> getUsers() {
        return users;
    }
}
