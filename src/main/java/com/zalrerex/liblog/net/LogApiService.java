package com.zalrerex.liblog.net;

import java.net.Proxy;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The log server's HTTP calls. The system property {@code zalrerex.host.<host>} (a base URL such
 * as {@code http://127.0.0.1:8080}) sends the requests for that host there.
 */
public interface LogApiService {
    LogApiService SERVICE = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LogApiService.class);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);

    /** Posts the form without any proxy; the observer hears back on the main thread. */
    static void postRequestIgnoreProxy(String url, Map<String, String> params, BaseObserver<ResponseBody> observer) {
        String base = System.getProperty("zalrerex.host." + HttpUrl.get(url).host());
        SERVICE.post(base == null ? url : url.replaceFirst("^\\w+://[^/]+", base), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
