package com.valridor.heartglittereffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valridor.heartglittereffect.activity.EditImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import views.StickerView;

/** What the screen tests share: a photo file, the editor opened on it, taps and drags. */
public final class Screens {
    public static File photo(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * External storage as on a device: mounted, with the public folders on it. Emptied for each
     * test, and in one place for all, since FileProvider keeps its roots for the process.
     */
    public static void mountStorage() throws IOException {
        Path sdcard = Paths.get("target", "sdcard").toAbsolutePath();
        if (Files.exists(sdcard)) {
            try (Stream<Path> paths = Files.walk(sdcard)) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(sdcard);
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    public static EditImageActivity openEditor(File photo) {
        Intent intent = new Intent().setData(Uri.fromFile(photo));
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch at x, y of the photo area, dispatched through the activity as the window would. */
    public static void touch(Activity activity, int action, float x, float y) {
        int[] origin = new int[2];
        EditImageActivity.photoLayout.getLocationOnScreen(origin);
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x + origin[0], y + origin[1], 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    public static void tap(Activity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    public static void drag(Activity activity, float fromX, float fromY, float toX, float toY) {
        touch(activity, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(activity, MotionEvent.ACTION_MOVE, toX, toY);
        touch(activity, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Opens a tool's list and taps the item whose tag contains tagPart; returns the sticker added. */
    public static StickerView addSticker(EditImageActivity activity, int tool, String tagPart) {
        activity.findViewById(tool).performClick();
        idle();
        int before = EditImageActivity.photoLayout.getChildCount();
        clickItem(activity.selectList, tagPart);
        assertEquals(before + 1, EditImageActivity.photoLayout.getChildCount());
        return (StickerView) EditImageActivity.photoLayout.getChildAt(before);
    }

    /** Clicks the list item whose tag contains the given text. */
    public static void clickItem(ViewGroup list, String tagPart) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (String.valueOf(item.getTag()).contains(tagPart)) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + tagPart);
    }
}
