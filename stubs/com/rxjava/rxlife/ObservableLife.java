// Stand-in for RxLife's lifecycle-bound Observable: delivers on the main thread and disposes on ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes on the main thread unless the owner is destroyed; disposes on ON_DESTROY. */
    public void subscribe(Observer<? super T> observer) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Lifecycle lc = owner.getLifecycle();
            if (lc.getCurrentState() == Lifecycle.State.DESTROYED) return;
            Disposable d = upstream.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer::onNext, observer::onError, observer::onComplete, observer::onSubscribe);
            lc.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                        lc.removeObserver(this);
                    }
                }
            });
        });
    }
}
