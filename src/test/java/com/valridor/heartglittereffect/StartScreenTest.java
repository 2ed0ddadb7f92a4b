/*
 * Runs StartActivity under Robolectric and checks its start screen: the layout shown when no ad
 * fills the slot, the photo pick that hands a copied file to EditImageActivity, the button that
 * opens MyCreationActivity, and the "more apps" list fetched over HTTP. Each test builds the
 * activity through start(). The list tests first start a local MoreAppsServer and then poll with
 * awaitMoreApps until the fetch has ended. The server is kept in a field so that tearDown can stop
 * it whatever the test's outcome.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.photo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.MyCreationActivity;
import com.valridor.heartglittereffect.activity.StartActivity;

import java.io.File;
import java.nio.file.Files;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Stays null unless the test started a server; JUnit makes a new instance for each test, so it
     * never carries over between tests.
     */
    HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    static StartActivity start() {
        // setup() takes the activity through create, start, resume and visible; idle() is then
        // called so that work posted during setup has run before the test looks at views.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the "more apps" request has ended one way or the other. */
    static void awaitMoreApps(StartActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rvapps);
        // Polls at most 100 times with 50 ms sleeps, about five seconds. It stops early once an
        // adapter is set, which marks success, or once anything is logged under the StartActivity
        // tag, which marks failure.
        for (int i = 0; i < 100 && list.getAdapter() == null && ShadowLog.getLogsForTag("StartActivity").isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        // One more pass runs anything posted after the loop's last check.
        idle();
    }

    @Test
    public void theLauncherOpensWithItsLayout() {
        StartActivity activity = start();
        // No ad fills the slot, so the "more apps" part shows in its place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void aPickedPhotoOpensInTheEditorAsACopy() throws Exception {
        File picked = photo(30, 20, Color.RED);
        StartActivity activity = start();
        activity.findViewById(R.id.start).performClick();
        // The click must have launched a GET_CONTENT chooser for a result; receiveResult then
        // answers it with a file URI, as the picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        File copy = new File(edit.getData().getPath());
        // The editor must get a different file that holds the same bytes as the picked one.
        assertNotEquals(picked, copy);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void myCreationOpensTheGallery() {
        StartActivity activity = start();
        activity.findViewById(R.id.mycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsAreListedAndATapOpensTheLink() throws Exception {
        // Serves the stubs/moreapps folder; the asserts below expect its data to give two rows,
        // the second named Heart Stickers.
        server = MoreAppsServer.start(new File("stubs/moreapps"));
        StartActivity activity = start();
        awaitMoreApps(activity);
        RecyclerView list = activity.findViewById(R.id.rvapps);
        assertEquals(2, list.getChildCount());
        // appItems is a static list on StartActivity, read here to match the tapped row with its
        // link.
        assertEquals("Heart Stickers", StartActivity.appItems.get(1).name);

        list.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(StartActivity.appItems.get(1).link), view.getData());
    }

    @Test
    public void aServerErrorLeavesTheListEmpty() throws Exception {
        // An empty temporary folder leaves the server nothing to serve; the activity is then
        // expected to log under its tag and never set an adapter.
        server = MoreAppsServer.start(Files.createTempDirectory("empty").toFile());
        StartActivity activity = start();
        awaitMoreApps(activity);
        assertTrue(ShadowLog.getLogsForTag("StartActivity").size() > 0);
        assertNull(((RecyclerView) activity.findViewById(R.id.rvapps)).getAdapter());
    }
}
