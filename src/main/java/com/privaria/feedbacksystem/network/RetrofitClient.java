/*
 * Hands out one shared Retrofit instance with fixed timeouts, a retry policy and a Gson converter.
 * The instance and its OkHttp client are rebuilt together when the configured address no longer
 * matches.
 */
package com.privaria.feedbacksystem.network;

import com.privaria.feedbacksystem.network.utils.NetworkConfig;
import com.privaria.feedbacksystem.network.utils.WebApiHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Process-wide and written only inside the synchronized getter, so two threads never build it
     * at once.
     */
    private static Retrofit retrofit;

    /**
     * Built again whenever WebApiHelper.BASE_URL has changed since the last build.
     */
    public static synchronized Retrofit getRetrofit() {
        // Compares the built instance's base URL text with BASE_URL. Retrofit rejects a base URL
        // whose path does not end in a slash, so BASE_URL must end in one or the build throws.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(WebApiHelper.BASE_URL)) {
            // NetworkConfig's timeout values are read as seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(NetworkConfig.CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(NetworkConfig.READ_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(NetworkConfig.WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(NetworkConfig.RETRY)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(WebApiHelper.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
