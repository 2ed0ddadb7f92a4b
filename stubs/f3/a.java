package f3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import adclient.AdsManager;

import d3.f_2;
import d3.l_2;
import d3.m_2;

/**
 * Ad-service stand-in: the app-open ad. {@link #b} loads through {@link AdsManager#load}; a
 * loaded ad shows as a blank full-screen dialog, and closing it ends the ad.
 */
public class a {
    public l_2 callback;

    public static void b(Context context, String adUnitId, f_2 request, int orientation, final a_2 loadCallback) {
        AdsManager.load(new AdsManager.Result() {
            @Override
            public void loaded() {
                loadCallback.b(new a());
            }

            @Override
            public void failed(m_2 error) {
                loadCallback.a(error);
            }
        });
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
        dialog.show();
    }

    public abstract static class a_2 {
        public void a(m_2 error) {
        }

        public void b(a ad) {
        }
    }
}
