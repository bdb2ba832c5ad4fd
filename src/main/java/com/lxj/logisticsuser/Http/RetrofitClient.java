/*
 * Holds one lazily built Retrofit for the app, from which callers create ApiService, and offers a
 * one-image upload that goes through the same transformers and LUObserver as other calls.
 */
package com.lxj.logisticsuser.Http;

import com.lxj.logisticsuser.Base.BaseApp;
import com.lxj.logisticsuser.R;
import com.vondear.rxtool.view.RxToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit client; the server's address is the base_url setting.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        // Gson parses the response envelope, and the RxJava2 adapter lets service methods return
        // Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads cannot build two clients; base_url is read once, on the first
     * call, which needs BaseApp.app already set.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient(BaseApp.app.getString(R.string.base_url));
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Uploads one image; the callback gets the response, whose data map holds the stored
     * URL under "src". A failure is only toasted.
     */
    public static void upFile(File file, FileResult callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        getInstance().create(ApiService.class).fileupload(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        // Reached only for code 0; the observer is raw, so the data map arrives
                        // untyped.
                        callback.result(response);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // The callback is not called on failure, so the caller cannot tell a
                        // failure from a call still running.
                        RxToast.error(e.message);
                    }
                });
    }

    public interface FileResult {
        void result(LUHttpResponse response);
    }
}
