package com.quasaria.clinic.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.login.activity.GuideActivity;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.avtivity.login.activity.SplashActivity;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.ServerStub;

/**
 * Runs the app under Robolectric against the server stand-in, started once on a free local port;
 * ConstantApiUrl.BaseUrl() reads its address from the clinic.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ServerStub.start(0);
            System.setProperty("clinic.server", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @Before
    public void resetServer() {
        server.reset();
        nextFrame();
    }

    /**
     * Lets the calls a test leaves out be answered before the next one resets the server: the reset store would
     * answer them 401, and the app's logout would then clear the next test's login.
     */
    @After
    public void finishCalls() {
        final okhttp3.Dispatcher calls = HttpHelper.getInstance().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
    }

    /** Idles the main looper until the condition holds: OkHttp answers land on other threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000;
        try {
            while (System.currentTimeMillis() < end) {
                // the app's clock moves on with the real one, so its delayed posts run too
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    protected static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, null);
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        A activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the given one started, waiting for it (it may come after an answer). */
    protected static Intent nextStarted(final Activity from) {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Follows an Intent started by the app, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Intent intent) {
        assertNotNull(intent);
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        nextFrame();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's taps are frames apart: ButterKnife's one-click guard is lifted by a post on the next frame, which a
     * view that Robolectric never attaches (a popup's) doesn't run; lift it as that frame would.
     */
    protected static void nextFrame() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Like waitFor, but lets the main looper's clock run 50 ms a turn (screens switch views with postDelayed). */
    protected static void waitClock(Callable<Boolean> cond) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return cond.call();
        });
    }

    /**
     * Plays the host's part for services: runs each service the app asked to start (the app class
     * starts InitializeService, SplashActivity AppSettingService), as Android would.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void runStartedServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class cls = Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the app from its launcher: SplashActivity, with the services it starts, until the
     * address data and the form rules are stored; answers the screen Splash goes on to.
     */
    protected static Intent startApp() {
        SplashActivity splash = launch(SplashActivity.class);
        runStartedServices();
        waitFor(() -> !SPUtil.getString("AllAddressData").isEmpty()
                && FormValidateNewDataUtils.instance(splash).queryForMaxLength("Login", "UserName") > 0);
        return nextStarted(splash);
    }

    /** Starts the app, passes the guide, logs in with the seed account and opens the main screen. */
    protected static MainActivity loginToMain() {
        return loginToMainAs("demo");
    }

    /** The same with another seed account; a user of several clinics picks 演示口腔诊所 on the way. */
    protected static MainActivity loginToMainAs(String user) {
        Activity first = follow(startApp());
        if (first instanceof GuideActivity) {
            click(first, R.id.tv_guide_jump);
            first = follow(nextStarted(first));
        }
        LoginActivity login = (LoginActivity) first;
        type(login, R.id.et_login_name, user);
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.tv_login);
        Activity next = follow(nextStarted(login));
        if (!(next instanceof MainActivity)) {
            tap(next, "演示口腔诊所");
            next = follow(nextStarted(next));
        }
        final MainActivity main = (MainActivity) next;
        waitFor(() -> find(main.getWindow().getDecorView(), "患者管理") != null);
        return main;
    }

    /** Taps the home screen's icon with that name (scrolling the home list to it) and opens the screen it starts. */
    protected static <A extends Activity> A openFromHome(MainActivity main, String icon) {
        showsRow(main.getWindow().getDecorView(), icon);
        tap(main, icon);
        return follow(nextStarted(main));
    }

    /** Taps the view showing this text, as a finger would: the nearest clickable view around it. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The same within a dialog's or a popup's views. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        nextFrame();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view showing this text takes room where a user can see it: laid out with a width and a height, and not
     * cut off by the views around it (tests that check this run on a phone-sized screen, w411dp-h891dp).
     */
    protected static TextView shown(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        android.graphics.Rect seen = new android.graphics.Rect();
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || !view.getGlobalVisibleRect(seen) || seen.width() <= 0 || seen.height() <= 0) {
            fail(text + " takes no room: " + view.getWidth() + "x" + view.getHeight() + ", seen " + seen);
        }
        return view;
    }

    /** The visible texts of a view tree, top to bottom. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Reads a private field (screens and views keep their popups and drawn data there). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A load-more while the network is down: it fails with the app's network toast, then the network comes back. */
    protected static void loadMoreOffline(com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener list) throws Exception {
        offline(() -> {
            list.onLoadMore();
            waitFor(() -> "连接似乎有问题，请检查手机网络~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        });
    }

    /** Runs the steps while the network is down (every call fails), waits for their answers, then brings it back. */
    protected static void offline(Runnable steps) throws Exception {
        okhttp3.Dispatcher calls = HttpHelper.getInstance().dispatcher();
        intercepted(chain -> {
            throw new java.net.ConnectException("offline");
        }, () -> {
            steps.run();
            waitFor(() -> calls.runningCallsCount() == 0);
        });
    }

    /** Runs the steps with the interceptor in front of every call the app makes, then takes it away. */
    protected static void intercepted(okhttp3.Interceptor interceptor, Runnable steps) throws Exception {
        java.lang.reflect.Field client = HttpHelper.class.getDeclaredField("instance");
        client.setAccessible(true);
        okhttp3.OkHttpClient online = (okhttp3.OkHttpClient) client.get(null);
        client.set(null, online.newBuilder().addInterceptor(interceptor).build());
        try {
            steps.run();
        } finally {
            client.set(null, online);
        }
    }

    /** Pulls the list down from its top far enough to refresh it. */
    protected static void pull(android.view.View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int k = 1; k <= 8; k++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * k, android.view.MotionEvent.ACTION_MOVE, 100, 100 + 60 * k, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, 580, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The device stands at this place (the location service's answer). */
    protected static void standAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** A popup's views are never attached under Robolectric: lay them out as the window would, so its lists bind rows. */
    protected static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** Taps the text in the popup window shown last, laid out full size (its window may be too short for all rows). */
    protected static void tapInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        final View root = popup.getContentView();
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1));
            return find(root, text) != null;
        });
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        nextFrame();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible wheels of a picker's views, left to right. */
    protected static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Turns the wheel to the item showing this text. */
    protected static void turn(WheelView wheel, String item) {
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(wheel.getAdapter().getItemText(i))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Idles until nothing shows the text. */
    protected static void gone(Activity a, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(a.getWindow().getDecorView(), text) == null;
        });
    }

    /** Scrolls the popup's list until it shows the row (a list binds only the rows that fit). */
    protected static boolean showsRow(View root, String row) {
        if (find(root, row) != null) return true;
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(root);
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null) {
                android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                    rv.scrollToPosition(i);
                    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                    if (find(root, row) != null) return true;
                }
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }
}
