package zalmelin.com;

import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.activity.MainActivity;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, which the app reaches
 * through its "backend.url" setting, and helpers that act as a user would.
 */
public abstract class TestSupport {
    public static final String ACTIVE_MEMBER = "1";
    public static final String PENDING_MEMBER = "2";

    protected BackendStandIn backend;
    private HttpServer failing;

    @Before
    public void startBackend() {
        // On a device the manifest's FirebaseInitProvider does this at process start; Robolectric
        // installs no content providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, so tests never clash with a backend on 8089.
        backend = BackendStandIn.start(0);
        // AppConfig rebuilds its client once this differs from its base URL.
        System.setProperty("backend.url", backend.baseUrl());
    }

    /** Robolectric runs every test in one JVM: each starts without the app's static state, as a new process. */
    @Before
    public void freshProcess() throws Exception {
        // The factory is cached in a static field that holds the previous test's Application.
        // Clearing it makes view models bind to the current one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Only public fields typed exactly MutableLiveData are cleared, so the repository loads
        // again. Every such field has to be static, or set(null, ...) throws.
        for (Field field : FetchDataRepository.class.getFields()) {
            if (field.getType() == MutableLiveData.class) {
                field.set(null, null);
            }
        }
        MainActivity.member_status = "";
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** From now on the app's calls reach a server that answers each with HTTP 500. */
    protected void backendAnswers500() throws IOException {
        // Backlog 0 takes the system default.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The app's next getRetrofit call builds a client for this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
    }

    /** From now on the app's calls reach an address that takes them and answers none. */
    public static ServerSocket backendSilent() throws IOException {
        // Connections queue in the backlog, and no reply is ever sent. The caller closes the
        // socket through failCalls.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        return silent;
    }

    /** Fails the calls waiting at the silent address, as a lost connection does, and runs the app's callbacks. */
    public static void failCalls(ServerSocket silent) throws IOException {
        // Taken before the socket closes, from the client the waiting calls run on. Retrofit's
        // default call factory is an OkHttpClient, since AppConfig sets no other.
        OkHttpClient client = (OkHttpClient) AppConfig.getRetrofit().callFactory();
        silent.close();
        // Closing the socket ends the queued connections. Once no call is running, the onFailure
        // callbacks wait on the main looper.
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** How many observers a LiveData holds. */
    public static int observers(LiveData<?> data) throws ReflectiveOperationException {
        // Reads LiveData's private observer map by reflection, so this depends on that field's
        // name.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(data)).size();
    }

    /** Stores a member as logging in does, so that the app opens as that member. */
    public static void loggedInAs(String memberId) {
        // commit, so the id is written before the app reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE)
                .edit().putString("CustomerId", memberId).commit();
    }

    /**
     * Opens MainActivity for a member as after the splash, whose repository has loaded the admin
     * details, and waits for both profile answers that MainActivity asks for (each shows Home).
     */
    public static MainActivity openMain(String memberId) {
        loggedInAs(memberId);
        // Constructing the repository starts its loading into the static LiveData fields.
        new FetchDataRepository(RuntimeEnvironment.getApplication());
        waitUntil(() -> FetchDataRepository.admindetailmodel.getValue() != null);
        // Starts at -1 when a profile value is already held, because observeForever delivers the
        // current value at once and that delivery is not an answer.
        int[] profileAnswers = {FetchDataRepository.profiledetailmodel.getValue() == null ? 0 : -1};
        FetchDataRepository.profiledetailmodel.observeForever(profile -> profileAnswers[0]++);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks for the profile twice, and each answer shows Home.
        waitUntil(() -> profileAnswers[0] == 2);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The stand-in's member with this id; hold the backend's lock while changing it. */
    protected JsonObject member(String memberId) {
        // The returned object is used outside this lock, so callers that change it lock again.
        synchronized (backend) {
            for (JsonElement member : backend.data().getAsJsonArray("members")) {
                if (member.getAsJsonObject().get("member_id").getAsString().equals(memberId)) {
                    return member.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no member " + memberId);
    }

    /**
     * Sets the text directly, without key events, so no key or editor-action listener runs.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs what the click posted to the main looper, such as dialogs and started screens.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run the app's Retrofit callbacks until a condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // A 30 s limit in real time, since answers come from real network threads.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 30 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
