/*
 * Runs MainActivity under Robolectric and checks the home grid, the drawer's menu actions, the
 * exit dialog, back handling and the toolbar toggle. Each test starts a fresh activity with
 * start(), acts on views or drawer items, then reads the Intents MainActivity tried to start
 * instead of running them. When a target screen must be inspected, launch() builds it from such an
 * Intent. settle() advances drawer slides and also moves the virtual clock 600 ms, which the
 * back-window tests count on.
 */
package com.jalvonex.computerexcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalvonex.computerexcel.item.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    final Context app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android's launcher does: through the manifest's launcher intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        // Only explicit Intents work, since the class comes from the component; a wrong expected
        // type fails at the caller's assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the grid has laid out its
        // children before a test acts.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    MainActivity start() throws Exception {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    void select(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Goes through the menu callback, as a tap on the drawer item does, so MainActivity's
        // selection handler runs.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    /** Robolectric draws no frames: this runs the drawer's slide to its end as drawing would. */
    void settle(DrawerLayout drawer) {
        // The 600 ms must outlast the drawer's settle animation. computeScroll then finds it
        // finished and puts the drawer at its end, and the last idle runs the idle-state callback
        // that this step posts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    Intent next(Activity activity) {
        // Pops the oldest Intent passed to startActivity, or null if none is left; nothing is
        // actually launched.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeGridShowsEveryLessonInOrderWithItsPage() throws Exception {
        GridView grid = start().findViewById(R.id.gridView1);
        assertEquals(46, grid.getAdapter().getCount());
        assertEquals("অফিস ২০১০ এর বিভিন্ন Version গুলো", ((Item) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("file:///android_asset/Shortcut_MS_Excel.html", ((Item) grid.getAdapter().getItem(45)).getLink());
        for (int i = 0; i < 46; i++) {
            Item item = (Item) grid.getAdapter().getItem(i);
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(item.getTitle(), ((TextView) cell.findViewById(R.id.item_text)).getText().toString());
            assertEquals(R.drawable.ms_excel, shadowOf(((ImageView) cell.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
            // Strips the asset URL prefix to get the asset path. Each page must exist and contain
            // its own title, which catches a link paired with the wrong lesson.
            try (InputStream page = app.getAssets().open(item.getLink().replace("file:///android_asset/", ""))) {
                // The \A delimiter makes next() return the whole stream as one token; the link is
                // the failure message.
                assertTrue(item.getLink(), new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains(item.getTitle()));
            }
        }
    }

    @Test
    public void tappingALessonOpensItsDetails() throws Exception {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView1);
        // Clicks position 2 with id 2. The lesson starts at once because the InterstitialAd here
        // never reports loaded.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        DetailsView details = launch(next(activity));
        assertEquals(R.drawable.ms_excel, shadowOf(((ImageView) details.findViewById(R.id.details_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("MS Excel পরিচিতি", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        WebView web = details.findViewById(R.id.details_web);
        assertEquals("file:///android_asset/Introduction_MS_Excel.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void drawerHomeStartsANewHome() throws Exception {
        MainActivity activity = start();
        select(activity, R.id.ms_excel);
        // The Home item starts MainActivity again rather than only closing the drawer.
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void drawerUpdateAndMoreAppsOpenTheStore() throws Exception {
        MainActivity activity = start();
        select(activity, R.id.nav_update);
        // By default Robolectric records an Intent even when nothing resolves it, so the market:
        // URIs are what is seen.
        assertEquals("market://details?id=com.jalvonex.computerexcel", next(activity).getDataString());
        select(activity, R.id.nav_more);
        assertEquals("market://search?q=pub:Jalvonex", next(activity).getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() throws Exception {
        MainActivity activity = start();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // From here startActivity throws ActivityNotFoundException when no activity resolves the
        // Intent. Only the http browser resolves, so the market: Intent fails unrecorded and the
        // http one that follows comes next.
        shadowOf(activity.getApplication()).checkActivities(true);
        select(activity, R.id.nav_update);
        assertEquals("http://play.google.com/store/apps/details?id=com.jalvonex.computerexcel", next(activity).getDataString());
        select(activity, R.id.nav_more);
        assertEquals("http://play.google.com/store/search?q=Jalvonex", next(activity).getDataString());
    }

    @Test
    public void drawerAboutShowsTheDeveloper() throws Exception {
        MainActivity activity = start();
        select(activity, R.id.nav_about);
        AboutDeveloper about = launch(next(activity));
        // The first child of android.R.id.content is the root of activity_about_developer.
        ViewGroup content = about.findViewById(android.R.id.content);
        assertEquals("Jalvonex", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void drawerShareOffersTheStoreAddress() throws Exception {
        MainActivity activity = start();
        select(activity, R.id.nav_share);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.jalvonex.computerexcel"));
    }

    @Test
    public void exitDialogYesFinishesAndNoOnlyCloses() throws Exception {
        MainActivity activity = start();
        select(activity, R.id.nav_exit);
        // getLatestDialog returns the most recently shown dialog, so the second exit selection
        // below yields a new one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        select(activity, R.id.nav_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTogglesTheDrawerAndASecondPressLeaves() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With the drawer closed, the first press opens it and starts the window for leaving.
        activity.onBackPressed();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        // settle moved the clock 600 ms, still inside the window, so this press finishes even with
        // the drawer open.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWindowRunsOutAfterASecond() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.onBackPressed();
        settle(drawer);
        // 600 ms from settle plus 400 ms makes 1000 ms; by then the window has run out, so the
        // next press only closes the drawer.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View toggle = null;
        // ActionBarDrawerToggle's navigation button is an ImageButton child of the Toolbar; the
        // loop keeps the last one found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toggle = toolbar.getChildAt(i);
        }
        toggle.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        toggle.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
