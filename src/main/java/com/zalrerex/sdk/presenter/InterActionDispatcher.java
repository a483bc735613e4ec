/*
 * Routes interaction messages to handlers. Each message is a pipe-separated string whose first
 * field is a type code. Types 4 and 5 become multimedia commands for an injected dispatcher. Types
 * 1–3 go to three listeners (dialogue, timer, quick-answer), chosen by the second field, and the
 * third field is a send timestamp used to allow for delivery delay. dispatchInterActionList
 * reduces a batch to its first and last entries and then dispatches each one. Each listener is
 * cached once a lookup returns it, but multimedia messages are dropped until
 * setMultiMediaDispatcher supplies a dispatcher.
 */
package com.zalrerex.sdk.presenter;

import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.InterActionEntity;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息分发器<br></>
 * 接收到互动消息后，此类将其归类分配给相应的监听(对话，计时器，抢答，多媒体)处理.
 */
public class InterActionDispatcher {

    /**
     * Cached listener references. Each stays null until a lookup finds a listener, and while null
     * it is looked up again on every getter call.
     */
    private IInterAction.IDialListener dialListener;
    private IInterAction.ITimerListener timerListener;
    private IInterAction.IResponderListener responderListener;

    /**
     * Receives every type 4 and 5 message. While it is null, those messages are ignored.
     */
    private IMultiMediaViewDispatcher multiMediaDispatcher;

    /**
     * Looks up the listener in ListenerManager under a fixed key and keeps it once found. The
     * result can still be null when nothing is registered, so every caller null-checks it before
     * use.
     */
    private IInterAction.IDialListener getDialListener() {

        if (null == dialListener) {
            dialListener = ListenerManager.getInstance().getListener(12291, IInterAction.IDialListener.class);
        }
        return dialListener;
    }

    private IInterAction.ITimerListener getTimerListener() {
        if (null == timerListener) {
            timerListener = ListenerManager.getInstance().getListener(12293, IInterAction.ITimerListener.class);
        }
        return timerListener;
    }

    private IInterAction.IResponderListener getResponderListener() {
        if (null == responderListener) {
            responderListener = ListenerManager.getInstance().getListener(12295, IInterAction.IResponderListener.class);
        }
        return responderListener;
    }

    /**
     * 分发互动信息
     *
     * @param interActionEntity 互动实体
     */
    public void dispatchInterAction(InterActionEntity interActionEntity) {
        if (null == interActionEntity) {
            return;
        }

        String message;
        String typeStr;
        // Only the first field is needed to choose a branch. A null or empty message gives an
        // empty type, and the method returns without dispatching.
        if (interActionEntity != null && !TextUtils.isEmpty((message = interActionEntity.getMessage()))) {
            String[] result = message.split("\\|");
            if (result != null && result.length != 0) {
                typeStr = result[0];
            } else {
                typeStr = "";
            }
        } else {
            typeStr = "";
        }

        if (TextUtils.isEmpty(typeStr)) {
            return;
        }

        String msg = interActionEntity.getMessage();
        try {
            // 类型 4、5 为多媒体消息
            if (TextUtils.equals(typeStr, "5") || TextUtils.equals(typeStr, "4")) {
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                // Multimedia layout: field 0 is the mode, 1 the operation, 2 the position in
                // seconds, 3 the URL without its scheme, and optionally 5 a tag and 6 an id. A
                // message with fewer than four fields is dropped.
                String[] arg = msg.split("\\|");
                if (arg == null || arg.length < 4) {
                    return;
                }
                int length = arg.length;
                int operationType = StringUtil.getInt(arg[1], 0);
                // Converts seconds to whole milliseconds, truncating any fraction: "12.5" gives
                // 12500, and an unparsable value falls back to 0.
                int time = (int) (StringUtil.getDouble(arg[2], 0.0) * 1000);
                // The field is only prefixed with "https:", so it is expected to begin with "//".
                String url = "https:" + arg[3];
                // Falls back to 4 when field 0 is not a number. The mode is passed on only for the
                // start operation (code 0).
                int mode = StringUtil.getInt(arg[0], 4);
                if (multiMediaDispatcher == null) {
                    return;
                }
                // Operation codes outside 0–4 are ignored. Stop does not use the position.
                switch (operationType) {
                    case 1:     //播放
                        multiMediaDispatcher.onPlay(url, time);
                        break;
                    case 2:     //暂停
                        multiMediaDispatcher.onPause(time);
                        break;
                    case 3:     //拖动
                        multiMediaDispatcher.onSeek(time);
                        break;
                    case 4:     //停止
                        multiMediaDispatcher.onStop();
                        break;
                    case 0:     //发起
                        // 消息参数不足时 tag、id 使用默认值
                        String tag = length >= 6 ? arg[5] : "";
                        int id = length >= 7 ? StringUtil.getInt(arg[6], 0) : 0;
                        multiMediaDispatcher.onApplicate(url, id, mode, tag);
                        break;
                }
                return;
            }
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // Layout for types 1–3: field 1 is the action and field 2 the sender's timestamp in
            // milliseconds, compared against the local clock. Later fields depend on the action. A
            // message with fewer than three fields throws here, and the catch below logs it.
            String[] arg = msg.split("\\|");
            //重连时时会有延迟，对于短时间的发起和结束不做处理
            long currentTime = System.currentTimeMillis();
            int actionType = StringUtil.getInt(arg[1], 0);
            long sendTime = StringUtil.getLong(arg[2], 0L);
            // Each action is matched against the type code. Any pair not handled below, such as
            // action 5 for a dialogue, falls through with no effect.
            switch (actionType) {

                case 1:     //发起
                    switch (typeStr) {
                        case "1": { //对话
                            if (getDialListener() == null) {
                                return;
                            }
                            int beginTime = StringUtil.getInt(arg[3], 0);
                            int countdownTime = StringUtil.getInt(arg[4], 0);
                            int endTime = StringUtil.getInt(arg[5], 0);

                            //时间
                            boolean expire = (currentTime - sendTime) >= 2999;
                            // expire becomes true once the message is at least 2999 ms old, e.g.
                            // sent 3000 ms ago. The three time fields are passed on without
                            // adjustment.
                            getDialListener().onStart(beginTime, countdownTime, endTime, expire);
                            break;
                        }
                        case "2": { //计时器
                            if (getTimerListener() == null) {
                                return;
                            }
                            int beginTime = StringUtil.getInt(arg[3], 0);
                            int secondsLeft = StringUtil.getInt(arg[4], 0);
                            //时间
                            if ((currentTime - sendTime) >= 3000) {
                                // A delay of 3 s or more is subtracted in whole rounded seconds.
                                // For a message sent 5400 ms ago, round(5.4) = 5, so 60 seconds
                                // left becomes 55. Shorter delays leave the count as it is, and a
                                // very late message can produce a negative count.
                                int timePassed = Math.round((currentTime - sendTime) / 1000.0f);
                                secondsLeft -= timePassed;
                            }
                            getTimerListener().onStart(beginTime, secondsLeft);
                            break;
                        }
                        case "3": //抢答
                            if (getResponderListener() == null) {
                                return;
                            }
                            long elapsed = currentTime - sendTime;
                            // A delay of up to 3000 ms is reported as 0. Beyond that, the full
                            // delay in milliseconds is passed, e.g. 4200.
                            getResponderListener().onStart(elapsed <= 3000 ? 0 : elapsed);
                            break;
                        default:
                            break;
                    }
                    break;

                case 0:   //结果
                    switch (typeStr) {
                        case "1":   //对话
                            if (getDialListener() == null) {
                                return;
                            }
                            getDialListener().onApplicate();
                            break;
                        case "2":    //计时器
                            if (getTimerListener() == null) {
                                return;
                            }
                            getTimerListener().onApplicate();
                            break;
                        case "3":   //抢答
                            if (getResponderListener() == null) {
                                return;
                            }
                            getResponderListener().onApplicate();
                            break;
                        default:
                            break;
                    }
                    break;

                case 5:     //结束
                    if ("2".equals(typeStr)) {    //计时器
                        if (getTimerListener() == null) {
                            return;
                        }
                        getTimerListener().onEnd();
                    } else if ("3".equals(typeStr)) { //抢答
                        if (getResponderListener() == null) {
                            return;
                        }
                        getResponderListener().onEnd();
                    }

                    break;
                case 4:     //关闭
                    switch (typeStr) {
                        case "1":   //对话
                            if (getDialListener() == null) {
                                return;
                            }
                            getDialListener().onClose();
                            break;
                        case "2":    //计时器
                            if (getTimerListener() == null) {
                                return;
                            }
                            getTimerListener().onClose();
                            break;

                        case "3":   //抢答
                            if (getResponderListener() == null) {
                                return;
                            }
                            getResponderListener().onClose();
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:    //对话计时同时进行时
                    // Only the timer reacts to action 3. Other types are ignored.
                    if (TextUtils.equals("2", typeStr) && getTimerListener() != null) {    //计时器
                        getTimerListener().onReReady();
                    }
                    break;
                case 2:        //暂停
                    // Field 3 is read before the type is checked, so a pause message without it
                    // throws and is logged whatever its type.
                    int timeLeft = StringUtil.getInt(arg[3], 0);
                    if (TextUtils.equals("2", typeStr)) {
                        if (getTimerListener() == null) {
                            return;
                        }
                        getTimerListener().onPause(timeLeft);
                    } else {
                        getResponderListener();
                    }
                    break;
                case 6:    //抢答的选中
                    if (getResponderListener() != null) {
                        // The pick needs fields 3 to 5 (id, nickname, count), so the message must
                        // have at least six fields or it is skipped.
                        if (arg.length <= 5) {
                            break;
                        }
                        String xid = arg[3];
                        String nickname = arg[4];
                        int times = StringUtil.getInt(arg[5], 0);

                        // The first argument is true when the picked id equals the locally
                        // configured MtConfig.xid.
                        getResponderListener().onResponder(TextUtils.equals(MtConfig.xid,xid), nickname, times);
                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception, such as a bad index or a parse failure on a short message, is logged
            // and not rethrown. A list dispatch therefore goes on to its next entry.
            ZalreRexLogger.e(e.getMessage());
        }

    }

    /**
     * 分发互动实体列表<br></>
     * 超过两条时只分发第一条和最后一条.
     *
     * @param interActionEntities 互动实体
     */
    public void dispatchInterActionList(List<InterActionEntity> interActionEntities) {
        // A null or empty list dispatches nothing.
        if (interActionEntities == null || interActionEntities.isEmpty()) {
            return;
        }
        List<InterActionEntity> interActions;
        if (interActionEntities == null) {
            interActions = new ArrayList<>();
        } else if (interActionEntities.size() > 2) {
            interActions = new ArrayList<>();
            interActions.add(interActionEntities.get(0));
            interActions.add(interActionEntities.get(interActionEntities.size() - 1));
        } else {
            interActions = interActionEntities;
        }

        for (InterActionEntity entity : interActions) {
            dispatchInterAction(entity);
        }
    }

    /**
     * Must be set before multimedia messages arrive. Passing null turns multimedia handling off
     * again.
     */
    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaDispatcher) {
        this.multiMediaDispatcher = multiMediaDispatcher;
    }

}
