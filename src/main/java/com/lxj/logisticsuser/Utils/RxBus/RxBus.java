package com.lxj.logisticsuser.Utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: posted events reach the consumers registered for their type, on the main
 * thread. Nothing is replayed to later subscribers.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable register(Class<T> type, Consumer<T> onEvent) {
        return bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent);
    }
}
