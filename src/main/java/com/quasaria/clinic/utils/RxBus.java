/*
 * Event bus over one RxJava 1 subject: post pushes an object to every current subscriber, and take
 * returns a stream filtered to one type. getDefault lazily creates one shared instance with
 * double-checked locking on the volatile field, while the public constructor makes separate,
 * independent buses.
 */
package com.quasaria.clinic.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 1 的事件总线：post 发送事件，take(类型) 订阅该类型的事件。
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    public RxBus() {
        // SerializedSubject lets post be called from several threads; PublishSubject delivers only
        // events posted after a subscription starts.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> take(Class<T> eventType) {
        // ofType also passes instances of subclasses of eventType, cast to T.
        return bus.ofType(eventType);
    }
}
