/*
 * Base for the Robolectric tests. startServer runs a StandInServer on a free port with the files
 * under stubs/data and puts its address in the ApiService.SERVER property. launch starts
 * MainActivity and idles until its tabs and guide list are built, and next follows an activity to
 * the one it started. Every controller started goes into a shared list that tearDown closes, and
 * tearDown also drops the database singleton, the server, the property and Glide, so each test
 * begins from nothing.
 */
package com.ixrotra.tool23;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.http.ApiService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.StandInServer;

/** Starts the stand-in server on this machine and points the app at it; idles the main looper until a condition holds. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Passed by launchWithData as the key the server issues.
     */
    protected static final String KEY = "test-key";
    protected StandInServer server;
    /**
     * Static, so it outlives each test instance; tearDown empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // no screen of this test is left to take a late answer in the next one
        for (ActivityController<?> controller : started) controller.close();
        started.clear();
        // each test has its own files, so the next one opens its own database
        java.lang.reflect.Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The old database is closed before the field is cleared, so no open handle carries over
        // into the next test.
        if (instance.get(null) != null) ((DatabaseManager) instance.get(null)).close();
        instance.set(null, null);
        // server stays null when a test never called startServer.
        if (server != null) server.stop();
        System.clearProperty(ApiService.SERVER);
        // Drops Glide's process-wide instance so the next test builds a fresh one.
        Glide.tearDown();
    }

    /** Serves the data files but those named by {@code without}, issuing {@code key} (null: none). */
    protected void startServer(String key, String without) throws Exception {
        // Port 0 lets the system pick a free port. without keeps every file whose name does not
        // begin with it, so one prefix can drop several files, and null keeps them all.
        server = new StandInServer(0, key, StandInServer.dataFiles(Paths.get("stubs/data")).stream()
                .filter(p -> without == null || !p.getFileName().toString().startsWith(without)).collect(Collectors.toList()));
        System.setProperty(ApiService.SERVER, server.address());
    }

    /**
     * Each of up to 300 rounds runs 100 ms of looper time and then sleeps 30 ms of real time for
     * background work. A condition thus gets 30 s of looper time and about 9 s of sleep before the
     * test fails. The check comes after idling, so the looper always runs at least once.
     */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(30);
        }
        fail("condition not met");
    }

    /** MainActivity once its tabs are built and the guides list is shown. */
    protected static MainActivity launch() throws InterruptedException {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class));
        until(() -> ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.main_page)).getAdapter() != null);
        // The pager gets its adapter first and the guides list fills later, so both waits are
        // needed.
        until(() -> ((RecyclerView) activity.findViewById(R.id.rvOne)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** MainActivity with the guides loaded from the server. */
    protected MainActivity launchWithData() throws Exception {
        startServer(KEY, null);
        return launch();
    }

    private static <A extends Activity> A start(ActivityController<A> controller) {
        started.add(controller);
        // setup takes the activity through create, start, resume and visible, so the returned
        // activity is on screen.
        return controller.setup().get();
    }

    /** The name in a list's first row. */
    protected static String firstName(RecyclerView list) {
        // Throws a NullPointerException if row 0 has not been laid out yet.
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFishName)).getText().toString();
    }

    /** The activity the given one started last, running. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the one after it. When nothing was started, the intent is null and this line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is passed along so the new activity sees the extras it was started with.
        return start(Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent));
    }
}
