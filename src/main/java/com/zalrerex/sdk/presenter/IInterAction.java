package com.zalrerex.sdk.presenter;

/**
 * The app's listeners of the class's interactions (ListenerManager keys 12291, 12293, 12295).
 */
public interface IInterAction {

    /** 对话 */
    interface IDialListener {
        /** @param expire the dial began 3 s or more ago (replayed late) */
        void onStart(int beginTime, int countdownTime, int endTime, boolean expire);

        void onApplicate();

        void onClose();
    }

    /** 计时器 */
    interface ITimerListener {
        void onStart(int beginTime, int secondsLeft);

        void onApplicate();

        void onPause(int timeLeft);

        void onReReady();

        void onEnd();

        void onClose();
    }

    /** 抢答 */
    interface IResponderListener {
        /** @param delay how late the start arrived in milliseconds, 0 within 3 s */
        void onStart(long delay);

        void onApplicate();

        void onResponder(boolean isSelf, String nickname, int times);

        void onEnd();

        void onClose();
    }
}
