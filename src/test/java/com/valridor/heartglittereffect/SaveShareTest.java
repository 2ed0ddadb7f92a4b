/*
 * Tests of saving an edit and of the share screen. save() presses done, then polls by idling the
 * main looper and sleeping until the editor starts another activity, because the write runs on
 * another thread. Two tests replace the AsyncTask executor to control when the save runs. One
 * queues the work to show the image is taken at the tap, and one runs it inline so a failed write
 * is reported at once. Saved files land in Pictures under the app name, on storage that
 * mountStorage empties.
 */
package com.valridor.heartglittereffect;

import static com.valridor.heartglittereffect.Screens.idle;
import static com.valridor.heartglittereffect.Screens.openEditor;
import static com.valridor.heartglittereffect.Screens.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.valridor.heartglittereffect.activity.EditImageActivity;
import com.valridor.heartglittereffect.activity.ShareImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /** Saves the edit and returns the intent that opens the share screen. */
    static Intent save(EditImageActivity activity) throws Exception {
        activity.findViewById(R.id.done).performClick();
        // Gives up after 100 rounds of about 50 ms, roughly five seconds, by throwing
        // AssertionError.
        for (int i = 0; i < 100; i++) {
            idle();
            // Robolectric returns null here until an activity has been started, and consumes the
            // intent it returns.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the share screen did not open");
    }

    @Before
    public void setUp() throws Exception {
        Screens.mountStorage();
    }

    static File savedFolder() {
        // The folder is named from the app_name string, so the test follows whatever that resource
        // holds.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    @Test
    public void saveWritesTheTrimmedJpegAndOpensTheShareScreen() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 100, Color.BLUE));
        // Without a frame, the photo fits the square's width and leaves clear bands above and below.
        activity.frameView.setImageDrawable(null);
        Intent share = save(activity);

        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        File[] saved = savedFolder().listFiles();
        // Exactly one file is expected, since setUp emptied the storage.
        assertEquals(1, saved.length);
        // The share intent carries a file URI whose path must be the saved file.
        assertEquals(saved[0].getAbsolutePath(), share.getData().getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads the size and MIME type without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(activity.screenSize, size.outWidth);
        assertEquals(activity.screenSize / 2, size.outHeight);
        // The editor is expected to finish once it hands over to the share screen.
        assertTrue(activity.isFinishing());

        // The share screen built from the same intent must load a preview.
        ShareImageActivity shareScreen = Robolectric.buildActivity(ShareImageActivity.class, share).setup().get();
        assertNotNull(shareScreen.previewBitmap);
    }

    @Test
    public void theSavedImageIsThePhotoAsItWasWhenDoneWasPressed() throws Exception {
        EditImageActivity activity = openEditor(photo(200, 100, Color.BLUE));
        List<Runnable> background = new ArrayList<>();
        // Background work is only queued here, so the frame can be removed after done is pressed
        // but before the save runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        activity.findViewById(R.id.done).performClick();
        // The frame fills the square; taking it off before the save's thread runs changes nothing.
        activity.frameView.setImageDrawable(null);
        // Runs the queued save; idle then delivers its result on the main thread.
        background.forEach(Runnable::run);
        idle();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getData().getPath(), size);
        // A height of screenSize means the full framed square was saved, so the picture was taken
        // when done was pressed.
        assertEquals(activity.screenSize, size.outHeight);
    }

    @Test
    public void aFailedWriteShowsTheErrorAndNoShareScreen() throws Exception {
        EditImageActivity activity = openEditor(photo(50, 50, Color.BLUE));
        // A plain file where the folder belongs makes the write fail.
        savedFolder().getParentFile().mkdirs();
        // createNewFile puts a plain file where the folder belongs; the parent is made first so
        // the file can be created.
        assertTrue(savedFolder().createNewFile());
        // Tasks run at once on the calling thread, so the failure is reported by the time idle
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.done).performClick();
        idle();
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // After a failed save no share intent may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachShareButtonSendsTheImageToItsApp() throws Exception {
        File image = photo(50, 50, Color.RED);
        File saved = new File(savedFolder(), "saved.jpg");
        saved.getParentFile().mkdirs();
        // Moves a real image into the saved folder so the share screen has a file to send.
        assertTrue(image.renameTo(saved));
        ShareImageActivity activity = Robolectric.buildActivity(ShareImageActivity.class,
                new Intent().setData(Uri.fromFile(saved))).setup().get();
        idle();
        // buttons and packages are parallel arrays; the last button, more, sets no package.
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.instagaram, R.id.more};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            // Only the read-grant bit is checked, so other flags may be set too.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            // The authority is the package name plus ".provider", so the image goes out as a
            // FileProvider URI.
            assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        }

        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // no activity resolves. The WhatsApp send then fails as it would without that app, and the
        // screen is expected to show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
