package com.zalrerex.sdk.module;

import com.zalrerex.sdk.rtc.entity.UserCameraInfo;

import java.util.List;

/**
 * The room of a class as the live-class server gives it to a user who joins: the room, whether
 * the class is live, the stage, the interactions so far, the chat and the document pages.
 */
public class LiveData {
    /**
     * Filled only from the server's answer; any part it leaves out stays null, so every getter may
     * return null.
     */
    private RoomInfo roomInfo;
    private LiveStatus liveStatus;
    private UserCameraInfo userCameraInfo;
    private List<InterActionEntity> interActionList;
    private List<Object> chatList;
    private List<String> pages;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }

    public UserCameraInfo getUserCameraInfo() {
        return userCameraInfo;
    }

    public List<InterActionEntity> getInterActionList() {
        return interActionList;
    }

    public List<Object> getChatList() {
        return chatList;
    }

    public List<String> getPages() {
        return pages;
    }

    /**
     * The teacher (zhubo) whose RTC room it is, the start time, the user, the socket, the mode
     * and the teacher's camera stream
     */
    public static class RoomInfo {
        private String zhuboId;
        /**
         * 0 when the server sends no start time.
         */
        private long startTime;
        private String xid;
        private String rtcAppId;
        private String socketUrl;
        /**
         * 0 when the server sends no mode, which is not the RTC mode 6.
         */
        private int modeType;
        private String videoCmd;

        public String getZhuboId() {
            return zhuboId;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getXid() {
            return xid;
        }

        public String getRtcAppId() {
            return rtcAppId;
        }

        public String getSocketUrl() {
            return socketUrl;
        }

        /** 6 for a class with an RTC stage */
        public int getModeType() {
            return modeType;
        }

        /** The address of the teacher's camera stream */
        public String getVideoCmd() {
            return videoCmd;
        }
    }

    /** "start" while the class is live, else "stop" */
    public static class LiveStatus {
        /**
         * Compare as "start".equals(action) so that a missing action counts as not live.
         */
        private String action;

        public String getAction() {
            return action;
        }
    }
}
