package zalmelin.com.Connection;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend. The base URL is read from the system property
 * "backend.url" and defaults to the backend stand-in on this machine's loopback address.
 * Callbacks run on the main thread, as Retrofit's default Android callback executor runs them;
 * it is set here because Retrofit picks that default only on a Dalvik VM.
 */
public class AppConfig {
    /**
     * Tests and LaunchApp read this to reach the same address the app falls back to when
     * "backend.url" is unset.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        String baseUrl = System.getProperty("backend.url", DEFAULT_BASE_URL);
        // The client is rebuilt whenever "backend.url" no longer matches its base URL, so setting
        // the property redirects every later call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        // One handler bound to the main looper, so every Retrofit callback reaches
                        // the main thread.
                        final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
