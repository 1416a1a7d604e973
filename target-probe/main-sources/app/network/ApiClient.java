package app.network;

import app.session.UserPrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api Client based on retrofit2
 */
public final class ApiClient {

    /**
     * Built on the first call and reused after that.
     */
    public static Retrofit retrofitInstance;

    public static final Retrofit getRetrofitInstance() {

        if (retrofitInstance == null) {

            // date adapters for the server's date format
            // All three date types are read and written with one pattern, which ends in a numeric
            // zone offset such as +0530.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Each of the three timeouts is 240 seconds, so a stalled call can wait up to four
            // minutes at one stage.
            httpClient.connectTimeout(240L, TimeUnit.SECONDS);
            httpClient.readTimeout(240L, TimeUnit.SECONDS);
            httpClient.writeTimeout(240L, TimeUnit.SECONDS);

            /* Logs request and response lines only, so tokens and passwords stay out of the log */
            HttpLoggingInterceptor loggingInterceptor =
                    new HttpLoggingInterceptor();


            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // adds the stored auth token to every request
            Interceptor authInterceptor = new Interceptor() {

                // Copies each request and adds an "auth" header with the stored token. When no
                // token is stored, the header is still sent with the default value.
                @Override
                public final Response intercept(Interceptor.Chain chain) throws IOException {

                            String token = UserPrefs.getInstance().prefs.getString("auth_token", "");

                            return chain.proceed(chain.request().newBuilder().addHeader("auth", token).build());

                }
            };


            // Interceptors run in list order, so logging, which is added after auth, sees the
            // request with the header.
            httpClient.addInterceptor(authInterceptor);

            // add logging as last interceptor
            httpClient.addInterceptor(loggingInterceptor);

            httpClient.addNetworkInterceptor(loggingInterceptor);

            // Must end in "/", which Retrofit checks. A setting: the system property
            // "api.base.url" points runs and tests at another server.
            String baseUrl = System.getProperty("api.base.url", "https://exam-app.example/public/app/");

            //We will ask retrofit to use GSON to parse our models
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //We add our GsonFactory from before!
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofitInstance;

    }
}
