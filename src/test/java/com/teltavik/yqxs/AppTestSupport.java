/*
 * Test base class whose hooks start the shared server before each test and drop app state after
 * it. The server and its system property are set once per test process and kept. The database, DAO
 * cache and event receivers are cleared each time, because they would otherwise still belong to
 * the previous test's application. idleUntil is the wait for work that finishes elsewhere and
 * posts back to the main looper.
 */
package com.teltavik.yqxs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.nd.android.commons.bus.EventBus;
import com.teltavik.yqxs.ormlite.DaoProvider;
import com.teltavik.yqxs.ormlite.DbService;
import com.teltavik.yqxs.server.RemoteHelper;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BookServer;

/**
 * What every screen test needs: the stub book server, the main looper run until io work has
 * delivered, and the app's singletons dropped between tests (each test has a new application).
 * Screen tests extend it.
 */
public abstract class AppTestSupport {
    /**
     * Shared by every test in the process and guarded by the synchronized server().
     */
    private static BookServer sServer;

    @Before
    public void startServer() throws Exception {
        server();
    }

    @After
    public void tearDown() throws Exception {
        reset();
    }

    /**
     * Starts the stub book server once and points the app at it, as the README does.
     */
    public static synchronized BookServer server() throws Exception {
        if (sServer == null) {
            // Port 0 lets the system pick a free port; the url read next carries the port chosen.
            sServer = BookServer.start(0);
            System.setProperty(RemoteHelper.SERVER_PROPERTY, sServer.url());
        }
        return sServer;
    }

    /**
     * Runs the main looper, its clock moving on with the real one, until the condition holds;
     * fails after 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Moves the looper's clock on by 20 ms and runs what falls due. The real sleep below
            // then gives other threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // This check comes after the condition, so a condition met in the last round still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Measures and lays the view out at the given size, so a list binds its rows.
     */
    public static void layout(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Closes the last test's database and forgets its event receivers.
     */
    public static void reset() throws Exception {
        DaoProvider.getInstance().clear();
        // Nulling the singleton makes the next getInstance build a new one for the new
        // application.
        setStatic(DbService.class, "sInstance", null);
        // The receivers list is private and static, so it is reached by reflection and emptied in
        // place.
        Field receivers = EventBus.class.getDeclaredField("sReceivers");
        receivers.setAccessible(true);
        ((List<?>) receivers.get(null)).clear();
    }

    /**
     * Works only on static fields, since the target object passed to set is null.
     */
    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
