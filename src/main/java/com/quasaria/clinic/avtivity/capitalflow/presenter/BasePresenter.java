package com.quasaria.clinic.avtivity.capitalflow.presenter;

import java.lang.ref.WeakReference;

/**
 * Base of the contract presenters: holds the view between attachView and detach, so a finished
 * screen is not kept alive by a pending request.
 */
public abstract class BasePresenter<V> {
    protected WeakReference<V> mViewRef;

    public abstract void fectch();

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public void detach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
