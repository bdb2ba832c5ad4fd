package com.lxj.logisticsuser.Http;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The two steps every call goes through before subscribe. They are raw on purpose: callers give
 * them type arguments of every kind.
 */
public class RxUtils {

    /** 线程调度: the call runs on an io thread, its result arrives on the main thread. */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** 网络错误的异常转换: every failure reaches the observer as an ApiException. */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Throwable e) {
                        return Observable.error(toApiException(e));
                    }
                });
            }
        };
    }

    static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JsonParseException) {
            return new ApiException(ApiException.NETWORK_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(ApiException.NETWORK_ERROR, "请求失败");
    }
}
