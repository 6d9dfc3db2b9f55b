// Stands in for the Apollo event bus (com.lorsalix.apollo): holds the subscriptions made for one object.
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApolloBinderImpl implements ApolloBinder {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ApolloBinderImpl(Object bindObject) {
        // the subscriptions added here hold the bound object themselves
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public boolean isUnbind() {
        return disposables.isDisposed();
    }

    @Override
    public void unbind() {
        disposables.dispose();
    }
}
