/*
 * Base class for Robolectric tests. Its @Before and @After methods give each test a fresh startup,
 * database and set of static flags, and its helpers drive the UI from the test thread. awaitMain,
 * idle, row and swipe let a test wait for posted work, lay out list rows and send touches. launch,
 * nextStarted and texts start the app and read what it shows, and dao() gives direct database
 * access.
 */
package com.evmerel.emailwriting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.base.BaseActivity;
import com.evmerel.emailwriting.datalayers.database.EmailDatabase;
import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts each test as the app starts: androidx.startup's provider (Robolectric creates none), a fresh
 * database copied from the shipped asset, and the screens' static flags cleared. Room's background
 * work runs on the test's own thread, so that no query of one test is still running when its
 * database is closed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startApp() throws Exception {
        // Clears AppInitializer's cached instance, so the provider below runs the startup
        // initializers again in each test.
        setStatic(AppInitializer.class, "sInstance", null);
        // The authority is the package name plus .androidx-startup, matching the provider that
        // androidx.startup registers in the manifest.
        Robolectric.setupContentProvider(InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // Running this before each test as well means no database opened earlier carries over into
        // this one.
        closeDatabase();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // Disk work runs inline on the calling thread, so a query is finished by the time
                // the call that started it returns.
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                // Main-thread posts go through the main looper, so LiveData values arrive only
                // when the test idles it.
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        // These statics outlive any single activity, so they are reset here; resultCode is private
        // and is set through reflection.
        BaseActivity.Companion.setLaunchingActivity(false);
        BaseActivity.Companion.setAppStopped(false);
        setStatic(app.ui.ActivityResultCodes.class, "resultCode", Activity.RESULT_CANCELED);
    }

    @After
    public void closeDatabase() throws Exception {
        // The singleton field is private, so it is read through reflection; nulling it makes the
        // next dao() call build a new database.
        Field field = EmailDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        EmailDatabase database = (EmailDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static EmailDao dao() {
        return EmailDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).emailDao();
    }

    /**
     * Room's LiveData results are posted to the main looper; the lists' search filters work on a
     * background thread of their own and post their results there too.
     */
    protected static void awaitMain(BooleanSupplier condition) {
        // Polls for up to 10 s: each round runs pending main-looper work, checks the condition,
        // then sleeps 10 ms so a filter's worker thread can finish.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's one launcher activity, as the home screen does. */
    protected static Activity launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher is expected; zero or several fail the test and report the count.
        if (launchers.size() != 1) {
            throw new AssertionError("launcher activities: " + launchers.size());
        }
        Class<? extends Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(launcher).setup().get();
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays out a RecyclerView's rows (Robolectric draws nothing by itself) and returns row i. */
    protected static View row(RecyclerView list, int i) {
        // Exact specs of 480 by 4000 px make the list tall enough to lay out its rows without
        // scrolling; findViewByPosition returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** A finger on the view at xs[0], moved through the middle xs and lifted at the last. */
    protected static void swipe(View view, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // xs of 400, 300, 100 sends DOWN at 400, MOVE at 300 and UP at 100, each 10 ms apart
            // at y 20. SwipeLayout moves the row only on moves, not on the lift, so a drag needs
            // at least three values.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 10L * i, action, xs[i], 20, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The texts of the visible TextViews below a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped together with all their children, and empty texts
        // are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
