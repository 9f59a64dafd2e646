/*
 * Observer base with empty onSubscribe and onComplete and an onError that only prints the stack
 * trace; subclasses supply onNext.
 */
package com.ralbefen.net;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class NetObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

}
