// Stand-in for RxLife's entry class: binds an Observable to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.ObservableConverter;

public class RxLife {
    /** Converter for Observable.as(...) that disposes on the owner's ON_DESTROY. */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
