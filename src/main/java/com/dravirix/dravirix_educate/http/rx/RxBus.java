package com.dravirix.dravirix_educate.http.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: events carry an int code and an object; subscribers pick them by code and
 * type.
 */
public class RxBus {

    private static final RxBus BUS = new RxBus();

    /**
     * toSerialized lets post be called from any thread. A PublishSubject does not replay, so
     * events posted before a subscription are lost.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static RxBus getDefault() {
        return BUS;
    }

    public void post(int code, Object o) {
        bus.onNext(new Object[]{code, o});
    }

    public <T> Observable<T> toObservable(int code, Class<T> eventType) {
        // An event must match both the code and the type. A null payload fails isInstance and
        // never reaches a subscriber.
        return bus.filter(event -> (int) event[0] == code && eventType.isInstance(event[1]))
                .map(event -> eventType.cast(event[1]));
    }
}
