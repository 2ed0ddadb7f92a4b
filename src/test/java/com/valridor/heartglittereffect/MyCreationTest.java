/*
 * Tests of the saved-creations screen on freshly emptied external storage. Images placed in the
 * app's Pictures folder are listed, a tap on a thumbnail opens the share screen with the file's
 * path, and each row's menu sends the image. Delete asks in a dialog before removing both the file
 * and its row. setUp runs mountStorage first, so each test starts with no folder.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valridor.heartglittereffect.activity.MyCreationActivity;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * The folder the screen is expected to list, resolved after mountStorage points public storage
     * at the emptied directory.
     */
    File folder;

    @Before
    public void setUp() throws Exception {
        Screens.mountStorage();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Heart Glitter Effect");
    }

    MyCreationActivity open() {
        // setup() runs create, start and resume; idle then runs whatever was posted while the list
        // loaded.
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(MyCreationActivity activity) {
        return activity.findViewById(R.id.rvcoll);
    }

    /** Opens the row's menu and taps its item at index (0 WhatsApp .. 4 delete). */
    static void menuItem(View row, int index) {
        // Child 0 of the menu opens it and item i is child i + 1; the visibility check confirms
        // the menu opened before the click.
        ViewGroup menu = row.findViewById(R.id.cycle_menu);
        menu.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, menu.getChildAt(index + 1).getVisibility());
        menu.getChildAt(index + 1).performClick();
        idle();
    }

    static void answer(int button) {
        // Takes the most recent dialog, expected to be the delete confirmation, and clicks the
        // given button in it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
    }

    @Test
    public void savedImagesAreListedAndShared() throws Exception {
        folder.mkdirs();
        File first = photo(40, 40, Color.RED);
        // renameTo moves the temp file into the folder and returns false rather than throwing on
        // failure, so the result is asserted.
        assertTrue(first.renameTo(new File(folder, "a.jpg")));
        assertTrue(photo(40, 40, Color.GREEN).renameTo(new File(folder, "b.jpg")));
        MyCreationActivity activity = open();
        assertEquals(2, list(activity).getChildCount());

        View row = list(activity).getChildAt(0);
        // filePaths.get(0) is the path behind row 0, which the open intent carries under the extra
        // "string".
        String path = activity.filePaths.get(0);
        row.findViewById(R.id.ivcreation).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra("string"));

        // Menu items 0 to 3 map to these packages in order; the fourth sets no target package.
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < packages.length; i++) {
            menuItem(row, i);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            // Each send must carry a content URI rather than a file path.
            assertEquals("content", ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
    }

    @Test
    public void deleteAsksFirstAndRemovesTheFileAndItsRow() throws Exception {
        folder.mkdirs();
        assertTrue(photo(40, 40, Color.RED).renameTo(new File(folder, "a.jpg")));
        assertTrue(photo(40, 40, Color.GREEN).renameTo(new File(folder, "b.jpg")));
        MyCreationActivity activity = open();

        // Item 4 is delete; answering no must leave both files and both rows.
        menuItem(list(activity).getChildAt(0), 4);
        answer(R.id.delete_no);
        assertEquals(2, folder.list().length);
        assertEquals(2, list(activity).getChildCount());

        // The path is captured before deleting so the file's absence can be checked afterwards.
        String deleted = activity.filePaths.get(0);
        menuItem(list(activity).getChildAt(0), 4);
        answer(R.id.delete_yes);
        assertFalse(new File(deleted).exists());
        assertEquals(1, folder.list().length);
        assertEquals(1, list(activity).getChildCount());

        menuItem(list(activity).getChildAt(0), 4);
        answer(R.id.delete_yes);
        // Deleting the last image leaves no rows and is expected to show the "No Image Found.."
        // toast.
        assertEquals(0, list(activity).getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoFolderTheListIsEmpty() {
        // Nothing created the folder after storage was emptied, so the screen must cope with a
        // missing directory and list nothing.
        assertFalse(folder.exists());
        assertEquals(0, list(open()).getChildCount());
    }
}
