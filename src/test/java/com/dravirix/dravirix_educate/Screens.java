package com.dravirix.dravirix_educate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;
import com.example.http.HttpUtils;
import com.zalrerex.LooperWait;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.jingbin.library.ByRecyclerView;
import standin.api.ApiServer;

/** Reading and driving the app's screens in Robolectric. */
public final class Screens {
    private Screens() {
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /**
     * Walks depth first and skips hidden views with their subtrees. With wanted set, it stops at
     * the first view showing exactly that text and returns it, without adding it to texts.
     */
    private static View collect(View view, List<String> texts, String wanted) {
        if (!view.isShown()) {
            return null;
        }
        // Text views with empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            if (text.equals(wanted)) {
                return view;
            }
            texts.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = collect(((ViewGroup) view).getChildAt(i), texts, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Idles until the activity shows the text, then gives the view that shows it. */
    public static View shown(Activity activity, String text) throws InterruptedException {
        View[] found = {null};
        // A new list each poll, so texts from earlier polls do not pile up. The array carries the
        // view out of the lambda.
        LooperWait.until(() -> (found[0] = collect(activity.getWindow().getDecorView(), new ArrayList<>(), text)) != null);
        return found[0];
    }

    /** Idles until the text shows, then taps it (with a list row, the row) and idles. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = shown(activity, text);
        // Climbs to the nearest clickable ancestor, such as a list row. With none, it stops at the
        // root and taps that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Taps the view once the app's double-tap guard lets a tap through (its last tap's time outlives
     * a test, while the clock starts anew), then idles.
     */
    public static void tap(View view) {
        // Idling 100 ms at a time moves the clock on until the guard lets the tap through.
        while (CommonUtils.isFastDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        view.performClick();
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Refreshes the layout as a finished pull does (its spinner shows, then its listener is told),
     * then idles; Robolectric does not run the spinner's animation that tells the listener.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener is a private field of SwipeRefreshLayout, read by reflection.
        // setRefreshing(true) only shows the spinner and does not call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started last, checking it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric takes the intent off the started queue, so each call sees the next start.
        // With no start left, this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A list of the adapter's rows alone in a plain activity, laid out. */
    public static ByRecyclerView list(RecyclerView.Adapter<?> adapter) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ByRecyclerView rv = new ByRecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        // The list becomes the content view so it is laid out; the idle runs that layout.
        host.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** The row the list shows at the position. */
    public static View row(RecyclerView rv, int position) {
        // The position must be laid out; otherwise there is no view holder and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs the seeded user in with the password, as the app does, and waits until the app keeps the user. */
    public static void logIn(String password) throws InterruptedException {
        Boolean[] ok = {null};
        // The phone number of the seeded user. observeForever needs no lifecycle owner.
        new LoginViewModel(RuntimeEnvironment.getApplication()).login("13800000001", password).observeForever(b -> ok[0] = b);
        LooperWait.until(() -> ok[0] != null);
        assertTrue(ok[0]);
    }

    public static void logIn() throws InterruptedException {
        logIn("123456");
    }

    /** The user the app keeps; null when nobody is logged in. */
    public static User keptUser() {
        User[] user = {null};
        UserUtil.getUserInfo(u -> user[0] = u);
        // Read right after the call, so a callback that runs later leaves null.
        return user[0];
    }

    /** Runs what asks for an SMS code and gives the code, read from the API stand-in's log. */
    public static String smsCode(Runnable send) throws InterruptedException {
        List<String> log = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("standin.api").addHandler(handler);
        try {
            send.run();
            LooperWait.until(() -> !log.isEmpty());
        } finally {
            Logger.getLogger("standin.api").removeHandler(handler);
        }
        // The code is what follows the last ": " of the first message: "a: b: 1234" gives "1234".
        return log.get(0).replaceAll(".*: ", "");
    }

    /** The API stand-in on a free port, with HttpUtils.BaseUrl pointing at it, for each test. */
    public static class Api extends ExternalResource {
        public ApiServer server;

        @Override
        protected void before() throws Throwable {
            // Port 0 lets the system pick a free port for each test.
            server = new ApiServer(0);
            server.start();
            HttpUtils.BaseUrl = server.baseUrl();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }
}
