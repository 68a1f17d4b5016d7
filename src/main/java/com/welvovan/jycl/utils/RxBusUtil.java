/*
 * Provides a process-wide event bus. Any code can post an object, and subscribers get a stream
 * filtered to the event class they ask for. A single lazily created instance holds one serialized
 * PublishSubject that connects posters to subscribers.
 */
package com.welvovan.jycl.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxBus
 * 事件总线
 */
public class RxBusUtil {

    /**
     * Declared volatile so that the double-checked locking in getInstance never publishes a
     * half-built instance to another thread.
     */
    private static volatile RxBusUtil defaultRxBus;

    private RxBusUtil() {
    }

    /**
     * toSerialized makes onNext safe to call from several threads at once. PublishSubject replays
     * nothing, so an event posted before someone subscribes is lost to that subscriber.
     */
    private Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the bus exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (defaultRxBus == null) {
            synchronized (RxBusUtil.class) {
                if (defaultRxBus == null) {
                    defaultRxBus = new RxBusUtil();
                }
            }
        }
        return defaultRxBus;
    }

    /**
     * 发送一个消息
     */
    public void post(Object event) {
        // Only observers subscribed at this moment receive the event, on the posting thread unless
        // they chose another scheduler.
        bus.onNext(event);
    }

    public boolean hasObservable() {
        // Reports whether at least one subscriber is currently attached, whatever event type it
        // filters for.
        return bus.hasObservers();
    }

    /**
     * 以类型返回消息通道
     */
    public <T> Observable<T> toObservable(Class<T> cla) {
        // ofType passes only events that are instances of cla, subclasses included, and casts them
        // to T.
        return bus.ofType(cla);
    }

}
