// Stand-in for the maker's base library (no registry serves it): fetches any URL as JSON through
// Retrofit. With the system property suyu.server set (such as http://127.0.0.1:8080) every request
// goes to that server instead, path and query kept.
package com.viterbi.common.http;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    String SERVER = "suyu.server";

    @GET
    Observable<Object> getData(@Url String url);

    static ApiService create() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty(SERVER);
            if (server != null) {
                HttpUrl to = HttpUrl.get(server);
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(ApiService.class);
    }
}
