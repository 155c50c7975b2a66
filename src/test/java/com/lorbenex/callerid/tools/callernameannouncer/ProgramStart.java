/*
 * Drives the app under Robolectric the way a launcher and a user would, and reports each screen it
 * reaches. start gets the launch intent from the package manager and builds that activity. For up
 * to thirty simulated seconds it lets actAsUser tap through screens that wait for input while the
 * main looper advances. The first started activity that names a component becomes the next screen,
 * for at most ten screens. report idles the looper, collects the visible texts and writes a
 * numbered PNG. The find method is the recursive view search both helpers rely on.
 */
package com.lorbenex.callerid.tools.callernameannouncer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;

import listeners.FragmentClickListener;
import onboarding.NextPageClickListener;

/**
 * The program's start (README: mvn test -Dtest=ProgramStart): Robolectric plays the host. It
 * launches the manifest's launcher activity, lets the looper run as time passes, starts each
 * activity the app asks for, and reports every screen it reaches: the activity, its visible
 * texts and a PNG under target/screens/. Where the app waits for a user (language choice,
 * onboarding pages), it taps what a user taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    /**
     * Relative to the process's working directory, so a Maven run writes the pictures under the
     * project's target folder.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts reports across the whole run; report pre-increments it, so the first picture is
     * numbered 01 and the file names sort in visit order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the androidx startup provider by hand so initializers registered through it have
        // run before the first activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The result of mkdirs is ignored, because an existing folder also returns false; report's
        // FileOutputStream needs the folder to be there.
        screens.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Two bounds: at most ten screens, and the walk ends when a screen starts nothing within
        // its thirty simulated seconds.
        for (int screen = 0; screen < 10 && next != null; screen++) {
            // The class is taken from the intent's component; asSubclass throws ClassCastException
            // if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the views are laid out
            // before report draws them.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            report(activity);
            // Cleared so the wait loop runs; that loop ends on the first started activity that has
            // a component.
            next = null;
            for (int second = 0; second < 30 && next == null; second++) {
                // A finishing activity gets no more taps, only looper time, so its pending posts
                // can still start the next screen.
                if (!activity.isFinishing()) {
                    actAsUser(activity);
                }
                // One second of virtual time per pass lets delayed posts fire; thirty passes give
                // each screen thirty simulated seconds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(app).getNextStartedActivity();
                // An intent without a component is an implicit request to the system; it is logged
                // and dropped, and the wait continues.
                if (next != null && next.getComponent() == null) {
                    System.out.println("SYSTEM asked: " + next.getAction());
                    next = null;
                }
            }
        }
    }

    /** Taps a language, then done; on onboarding, the current page's next button. */
    private void actAsUser(Activity activity) {
        View root = activity.getWindow().getDecorView();
        if (activity instanceof LanguageActivity) {
            RecyclerView list = activity.findViewById(R.id.rv_language);
            View done = activity.findViewById(R.id.iv_done);
            // With no language picked yet, the first row is tapped: the first view in its subtree,
            // depth first, that has a click listener. The return leaves the done button for a
            // later pass, after the looper has run.
            if (((LanguageActivity) activity).languageCode.isEmpty() && list.getChildCount() > 0) {
                for (View view : find(list.getChildAt(0), View.class)) {
                    if (view.hasOnClickListeners()) {
                        view.performClick();
                        report(activity);
                        return;
                    }
                }
            } else if (done.getVisibility() == View.VISIBLE) {
                done.performClick();
            }
        }
        // Language screens end here, so the pager search runs only on onboarding.
        if (!(activity instanceof OnBordingActivity)) {
            return;
        }
        for (View pager : find(root, ViewPager2.class)) {
            ViewPager2 viewPager = (ViewPager2) pager;
            // ViewPager2's first child is its internal RecyclerView. The holder for the current
            // item is null until that page is laid out, and then this pass skips the pager.
            RecyclerView.ViewHolder page = ((RecyclerView) viewPager.getChildAt(0))
                    .findViewHolderForAdapterPosition(viewPager.getCurrentItem());
            if (page == null) {
                continue;
            }
            for (View view : find(page.itemView, View.class)) {
                // The listener is read through the shadow, so only views whose listener is one of
                // the two app listener types are tapped; other clickable views on the page are
                // left alone.
                View.OnClickListener listener = shadowOf(view).getOnClickListener();
                if (view.isShown() && (listener instanceof FragmentClickListener || listener instanceof NextPageClickListener)) {
                    view.performClick();
                    report(activity);
                    return;
                }
            }
        }
    }

    private void report(Activity activity) throws RuntimeException {
        // Runs pending main-looper work first, so the texts and the picture show the state after
        // the last click.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        for (View view : find(root, TextView.class)) {
            CharSequence text = ((TextView) view).getText();
            // isShown needs the view and every ancestor to be visible; empty texts are skipped, so
            // the line lists only what can be read on screen.
            if (view.isShown() && text != null && text.length() > 0) {
                texts.append(" | ").append(text);
            }
        }
        // The latest dialog created anywhere, reported only while it is showing; its texts are
        // appended without the visibility filter.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (View view : find(dialog.getWindow().getDecorView(), TextView.class)) {
                texts.append(" | dialog: ").append(((TextView) view).getText());
            }
        }
        // For example, the third report on a LanguageActivity is named 03-LanguageActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("SCREEN " + name + texts);
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // An unmeasured root has zero size, and createBitmap rejects a zero width or height,
            // so each side is at least one pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Wrapped so callers need not declare checked exceptions; a failed write ends the run.
            throw new RuntimeException(e);
        }
    }

    /**
     * Pre-order depth-first search: a parent comes before its children, and children come in index
     * order. isInstance also matches subclasses, and the list is empty when nothing matches.
     */
    private static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
