/*
 * Keeps one process-wide factory that turns Retrofit interfaces into services. create caches each
 * result by interface name and base URL, so a repeated pair returns the same object. Every service
 * shares one OkHttp client, whose cookie jar offers the cookies servers set to later matching
 * requests. A session begun through one service therefore carries to calls made through any other.
 */
package com.example.http.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services (Gson converter, RxJava 2 call adapter), one per interface and base
 * address, on one OkHttp client whose cookies keep the server's session.
 */
public class BuildFactory {

    private static BuildFactory instance;

    private final Map<String, Object> services = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new SessionCookies()).build();

    /**
     * Lazy and synchronized, so threads racing the first call still share one factory.
     */
    public static synchronized BuildFactory getInstance() {
        if (instance == null) {
            instance = new BuildFactory();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service, String baseUrl) {
        // An interface used with two base URLs gets two cached services; the same pair always gets
        // the first one built.
        String key = service.getName() + "@" + baseUrl;
        Object created = services.get(key);
        if (created == null) {
            // Retrofit rejects a base URL whose path lacks a trailing slash, so such a call throws
            // here and nothing is cached.
            created = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Whole numbers stay whole when data is handed on as JSON.
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(service);
            services.put(key, created);
        }
        return (T) created;
    }

    /** Keeps the cookies the server sets, in memory, and sends back those that match and live. */
    private static class SessionCookies implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                for (int i = cookies.size() - 1; i >= 0; i--) {
                    Cookie old = cookies.get(i);
                    // A received cookie replaces any stored one with the same name and domain,
                    // whatever its path. A cookie sent with a past expiry still removes the old
                    // one and is then filtered out on load.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())) {
                        cookies.remove(i);
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : cookies) {
                // Expired cookies stay in the list; they are skipped here rather than removed.
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
