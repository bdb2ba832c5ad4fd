/*
 * Turns the server envelope into two callbacks, so subscribers handle success and each kind of
 * failure without checking codes themselves.
 */
package com.lxj.logisticsuser.Http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a response into LonNext (code 0) and LonError (any other code, or a failed call).
 */
public abstract class LUObserver<T> implements Observer<LUHttpResponse<T>> {

    protected abstract void LonNext(LUHttpResponse<T> response);

    protected abstract void LonError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LUHttpResponse<T> response) {
        // Only code 0 counts as success; code 1, for example, reaches LonError with the server's
        // msg.
        if (response.getCode() == 0) {
            LonNext(response);
        } else {
            LonError(new ApiException(response.getCode(), response.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiException passes through unchanged; transport and parse failures become
        // NETWORK_ERROR with a readable message.
        LonError(RxUtils.toApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
