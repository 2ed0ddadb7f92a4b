/*
 * Handles the option chosen from a saved image's menu. Indexes 0 to 2 send the image with a store
 * link to the WhatsApp, Facebook and Instagram packages. Index 3 sends it with no target package,
 * and index 4 shows a delete confirmation. Each share builds a FileProvider URI under the package
 * name plus ".provider" and grants the receiver read access. Other indexes and long clicks do
 * nothing. Each path is read from the static SavedImageAdapter.imagePaths at the position fixed at
 * construction.
 */
package app.list;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.menu.OnMenuItemClickListener;
import com.valridor.heartglittereffect.R;

import java.io.File;

public class ShareOptionListener implements OnMenuItemClickListener {
    /**
     * Index into SavedImageAdapter.imagePaths; it does not change when the list changes.
     */
    public final int position;
    public final SavedImageAdapter host;

    public ShareOptionListener(SavedImageAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onMenuItemLongClick(View view, int index) {}

    @Override
    public void onMenuItemClick(View view, int index) {
        String shareText;
        if (index == 0) {
            File file2 = new File(SavedImageAdapter.imagePaths.get(this.position));
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that provider authority; the try below does not cover this call.
            Uri imageUri = FileProvider.getUriForFile(
                    this.host.context,
                    this.host.context.getPackageName() + ".provider",
                    file2);

            StringBuilder append = new StringBuilder()
                    .append("Download app from Store : \n market://details?id=");
            shareText = new StringBuilder(append.append(this.host.context.getPackageName())
                    .toString()).toString();

            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            // Fixing the package makes startActivity throw ActivityNotFoundException when that app
            // is absent, and the catch below turns that into a toast.
            intent.setPackage("com.whatsapp");
            // The flag lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The text and the image stream travel together in one SEND intent.
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.putExtra("android.intent.extra.STREAM", imageUri);

            // Only ActivityNotFoundException is caught, so any other failure from startActivity
            // propagates.
            try {
                this.host.context.startActivity(intent);
            } catch (ActivityNotFoundException unused2) {
                Toast.makeText(this.host.context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (index == 1) {
            File file3 = new File(SavedImageAdapter.imagePaths.get(this.position));
            Uri imageUri2 = FileProvider.getUriForFile(
                    this.host.context,
                    this.host.context.getPackageName() + ".provider",
                    file3);

            StringBuilder append2 = new StringBuilder()
                    .append("Download app from Store : \n market://details?id=");
            shareText = new StringBuilder(append2.append(this.host.context.getPackageName())
                    .toString()).toString();

            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("image/*");
            // Same steps as index 0, with the Facebook package as the target.
            intent2.setPackage("com.facebook.katana");
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.putExtra("android.intent.extra.TEXT", shareText);
            intent2.putExtra("android.intent.extra.STREAM", imageUri2);

            try {
                this.host.context.startActivity(intent2);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this.host.context, "FB have not been installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (index == 2) {
            File file4 = new File(SavedImageAdapter.imagePaths.get(this.position));
            Uri imageUri3 = FileProvider.getUriForFile(
                    this.host.context,
                    this.host.context.getPackageName() + ".provider",
                    file4);

            StringBuilder append3 = new StringBuilder()
                    .append("Download app from Store : \n market://details?id=");
            shareText = new StringBuilder(append3.append(this.host.context.getPackageName())
                    .toString()).toString();

            Intent intent3 = new Intent("android.intent.action.SEND");
            intent3.setType("image/*");
            // Same steps again, with the Instagram package as the target.
            intent3.setPackage("com.instagram.android");
            intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent3.putExtra("android.intent.extra.TEXT", shareText);
            intent3.putExtra("android.intent.extra.STREAM", imageUri3);

            try {
                this.host.context.startActivity(intent3);
            } catch (ActivityNotFoundException unused2) {
                Toast.makeText(this.host.context, "instagram have not been installed.", Toast.LENGTH_SHORT).show();
            }
        } else if (index == 3) {
            File file5 = new File(SavedImageAdapter.imagePaths.get(this.position));
            Uri imageUri4 = FileProvider.getUriForFile(
                    this.host.context,
                    this.host.context.getPackageName() + ".provider",
                    file5);

            StringBuilder append4 = new StringBuilder()
                    .append("Download app from Store : \n market://details?id=");
            shareText = new StringBuilder(append4.append(this.host.context.getPackageName())
                    .toString()).toString();

            // No package is set here, so any app that accepts an image SEND can take it; when none
            // exists, the toast asks the user to try again.
            Intent intent4 = new Intent("android.intent.action.SEND");
            intent4.setType("image/*");
            intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent4.putExtra("android.intent.extra.TEXT", shareText);
            intent4.putExtra("android.intent.extra.STREAM", imageUri4);

            try {
                this.host.context.startActivity(intent4);
            } catch (ActivityNotFoundException unused3) {
                Toast.makeText(this.host.context, "try again", Toast.LENGTH_SHORT).show();
            }
        } else if (index == 4) {
            Dialog dialog = new Dialog(this.host.context, R.style.WideDialog);
            // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog shows no title bar.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.delete_confirmation);
            // A ColorDrawable of 0 is a fully transparent window background, so only the
            // delete_confirmation layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(true);

            ((TextView) dialog.findViewById(R.id.delete_yes)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The file is deleted only if it exists. Its path is removed from the static
                    // list even when no file was present.
                    File file6 = new File(SavedImageAdapter.imagePaths.get(position));
                    if (file6.exists()) {
                        file6.delete();
                    }
                    SavedImageAdapter.imagePaths.remove(position);
                    // The media scanner broadcast reports the file's path so that the media index
                    // can update after the deletion.
                    host.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file6)))));
                    // Redraws every row, because removing a path shifts all the later ones.
                    host.notifyDataSetChanged();
                    // After the last image is removed, a toast reports that nothing is left.
                    if (SavedImageAdapter.imagePaths.size() == 0) {
                        Toast.makeText(host.context, "No Image Found..", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();

                }
            });

            ((TextView) dialog.findViewById(R.id.delete_no)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog leaves the file and the list unchanged.
                    dialog.dismiss();
                }
            });

            // The dialog also closes on a touch outside it, which has the same effect as choosing
            // no.
            dialog.show();
        }
    }
}
