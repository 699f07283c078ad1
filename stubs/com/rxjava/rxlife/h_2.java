// Stand-in for RxLife's entry class: binds an Observable to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.ObservableConverter;

public class h_2 {
    /** Converter for Observable.as(...) that disposes on the owner's ON_DESTROY. */
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
