package com.zalrerex.sdk.rtc.draw;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.PlatformParser;
import com.zalrerex.sdk.rtc.RtcPresenter;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;

/**
 * A user's draw power: kept on the user on stage; for the local user it also lets the whiteboard
 * be drawn on, or no longer, and tells the app.
 */
public class InnerDrawPowerListener implements PlatformParser.DrawPowerListener {
    private final RtcPresenter rtcPresenter;
    private final WhiteboardPresenterImpl whiteboardPresenter;
    private final OnWhiteboardPowerListener powerListener;

    public InnerDrawPowerListener(RtcPresenter rtcPresenter, WhiteboardPresenterImpl whiteboardPresenter,
                                  OnWhiteboardPowerListener powerListener) {
        this.rtcPresenter = rtcPresenter;
        this.whiteboardPresenter = whiteboardPresenter;
        this.powerListener = powerListener;
    }

    @Override
    public void receiveDrawPower(int xid, int drawPower, boolean isNotice) {
        // Every user's power is recorded; only the local user's power then goes on to the
        // whiteboard and the app.
        rtcPresenter.updateDrawPower(xid, drawPower);
        // MtConfig.xid is a string, so the int xid is compared as text.
        if (!String.valueOf(xid).equals(MtConfig.xid)) {
            return;
        }
        if (whiteboardPresenter != null) {
            // Any nonzero power allows drawing, not only 1.
            whiteboardPresenter.setDrawEnable(drawPower != 0);
        }
        if (powerListener != null) {
            powerListener.onWhiteboardPower(drawPower != 0, isNotice);
        }
    }
}
