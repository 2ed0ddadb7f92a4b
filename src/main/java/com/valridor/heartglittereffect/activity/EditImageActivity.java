/*
 * Loads the photo named by the launching intent, scales it to the screen width and shows it in a
 * square area where frames, image stickers, text stickers, a glitter effect blend and seven tone
 * adjustments can be layered on it. The tool buttons fill one shared list of asset thumbnails. The
 * integer fields mode and adjustType record which panel is open and which adjustment the slider
 * edits, and the back key reads them to decide what to undo. Every touch passes through
 * dispatchTouchEvent first, which hit-tests the StickerView children from the top down and keeps
 * track of the selected sticker. Saving draws the square area into one bitmap on the UI thread,
 * then trims its transparent border, writes a JPEG and registers it with the media store in the
 * background before the share screen opens.
 */
package com.valridor.heartglittereffect.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valridor.heartglittereffect.R;

import app.graphics.ColorPickerDialog;
import app.graphics.ColorPickerListener;
import app.graphics.ImageUtils;

import app.list.FontAdapter;
import app.list.GalleryAdapter;
import app.list.EffectAdapter;

import ui.listener.EditImageAdListener;
import ui.listener.EditImageItemListener;
import ui.listener.EditImageLayoutListener;
import ui.listener.EditImageSeekBarListener;
import ui.listener.ShareNavigationListener;

import views.StickerView;
import views.ViewUtils;

import touch.ImageTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

public class EditImageActivity extends AppCompatActivity implements ColorPickerListener {

   /**
    * Live preview of the text being typed; on save its rendering is captured as the text sticker's
    * bitmap.
    */
   public AutofitTextView previewText;
   /**
    * Set by any tap on a sticker's content; a second tap within 300 ms on a text sticker opens the
    * editor, whichever sticker the first tap hit.
    */
   public boolean doubleTapPending = false;
   public long lastTapTime;
   public EditText editText;
   public ImageView circleButton;
   public ImageView alignButton;
   /**
    * Slider positions for each adjustment: applyFilters treats 6 as neutral for exposure and
    * temperature and 0 for the rest, and the back key in adjustment mode restores these values.
    */
   public int shadowValue = 0;
   public int sharpenValue = 0;
   public int temperatureValue = 6;
   public int vignetteValue = 0;
   public LinearLayout contrastLayout;
   public LinearLayout exposureLayout;
   public LinearLayout highlightLayout;
   public String[] fontNames;
   public LinearLayout shadowLayout;
   public LinearLayout sharpenLayout;
   public LinearLayout vignetteLayout;
   public RelativeLayout textLayer;
   public LinearLayout temperatureLayout;
   /**
    * Shared by the frame, sticker, text and effect tools; each of them overwrites it with
    * folder-prefixed thumbnail paths before building its list.
    */
   public String[] assetNames;
   public ImageView photoView;
   /**
    * Image drawn over the photo; a frame pick replaces its bitmap instead of adding a sticker.
    */
   public ImageView frameView;
   /**
    * The chosen glitter effect's thumbnail. This default name means no effect is blended.
    */
   public String effectName = "thumb_meffect_00001";
   /**
    * Renders the filter group built by applyFilters; the filtered result is copied into photoView,
    * which is what the user sees.
    */
   public GPUImageView gpuImageView;
   /**
    * The decoded photo, scaled down to screenSize wide when it is wider than that.
    */
   public Bitmap originalBitmap;
   public RelativeLayout sliderLayer;
   public String text;
   public TextView sliderLabel;
   public RecyclerView selectList;
   public RecyclerView effectList;
   public RecyclerView fontList;
   public GalleryAdapter stickerAdapter;
   public int contrastValue = 0;
   public int exposureValue = 6;
   public int highlightValue = 0;
   /**
    * 0 when no adjustment is chosen, otherwise 1 exposure, 2 contrast, 3 sharpen, 4 highlight, 5
    * shadow, 6 temperature, 7 vignette; it picks the label format in updateSliderLabel.
    */
   public int adjustType = 0;
   /**
    * Decides where a color picker result goes: true recolors the focused colorable sticker, false
    * sets the text preview color.
    */
   public boolean stickerSelected = false;
   /**
    * Set on ACTION_DOWN when the tap hit a sticker or one of its buttons, and read on ACTION_UP to
    * decide whether focus stays.
    */
   public boolean touchHandled;
   public EffectAdapter pendingAdapter;
   /**
    * 0 when idle, 1 while the text editor is open, 3 while the adjustment panel is open; the back
    * key acts according to it.
    */
   public int mode = 0;
   /**
    * Path returned by the save task, or an empty string when writing failed.
    */
   public String lastSavedPath;
   public String savedPath;
   /**
    * Current text style: a color string that Color.parseColor accepts and a font asset path, both
    * set by applyTextStyle and copied onto the text sticker on save.
    */
   public String color;
   public String fontPath;
   public Bitmap trimmedBitmap;
   /**
    * Value from ImageUtils.getScreenWidth, used as the side of the square photo area, the width
    * cap for the photo, the slider track width and the right edge of the list strip in
    * dispatchTouchEvent.
    */
   public int screenSize;
   public AdView adView;
   public FrameLayout adContainer;
   /**
    * Mask drawable decoded with subsampling and resized to a square two fifths of screenSize.
    */
   public Bitmap maskBitmap;
   /**
    * Values the back key restores for the two adjustments whose neutral slider position is 6.
    */
   public int defaultExposure = 6;
   public int defaultTemperature = 6;
   /**
    * Square container of the photo, frame and stickers; every sticker loop in this class walks its
    * children.
    */
   public static RelativeLayout photoLayout;
   public LinearLayout controlContainer;
   public LinearLayout changeContainer;
   public LinearLayout frameIconButton;
   public LinearLayout textIconButton2;
   public LinearLayout textIconButton;
   public LinearLayout adjustIconButton;
   public LinearLayout effectIconButton;
   public LinearLayout stickerIconButton;
   public ImageView backButton;
   public LinearLayout saveButton;
   public ImageView doneButton;
   /**
    * Slider geometry in pixels: thumb side (30 dp), spacing between the 13 tick marks, and half
    * the screen width, used to place the value label.
    */
   public int sliderThumbSize;
   public int sliderStep;
   public int sliderCenter;
   public SeekBar slider;

   /**
    * Focus marks the selected sticker: only a focused sticker answers its buttons in
    * dispatchTouchEvent and only a focused one is recolored in onColorChanged, so this leaves none
    * selected. A failure on one child is logged and the loop goes on.
    */
   public final void clearStickerFocus() {
      for (int i = 0; i < photoLayout.getChildCount(); i++) {
         try {
            if (photoLayout.getChildAt(i) instanceof StickerView) {
               photoLayout.getChildAt(i).setFocusable(false);
            }
         } catch (Exception e) {
            Log.i("Glitter Photo Effect", e.getMessage());
         }
      }
   }

   /**
    * Sets the click handler on the current stickerAdapter, so it has to be called again after each
    * new GalleryAdapter is created. The full-size asset is found from the thumbnail path by
    * removing "thumb_" and replacing every "jpg" with "png", so "stickers/thumb_s1.jpg" becomes
    * "stickers/s1.png", decoded at most 1440 by 1440.
    */
   public final void bindItemListener() {
      stickerAdapter.listener = new EditImageActivityClickListener(EditImageActivity.this) {

         public void onItemClick(int position, String path) {
            hideKeyboard();
            try {
               Bitmap bitmap = ImageUtils.decodeSampledAsset(EditImageActivity.this, new int[]{1440, 1440},
                       path.replace("thumb_", "").replace("jpg", "png"));
               // Any path containing "frames" is a frame: it replaces the frame image and no
               // sticker is added.
               if (path.contains("frames")) {
                  frameView.setImageBitmap(bitmap);
                  return;
               }

               // Stickers and texts are added as movable views on top of the photo
               StickerView mainStickerView = new StickerView(EditImageActivity.this, true);
               // The sticker view fills the whole photo area and draws its bitmap inside it, so
               // hit tests use coordinates relative to photoLayout.
               RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
               layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
               photoLayout.addView(mainStickerView, layoutParams);
               mainStickerView.setBitmap(bitmap, true);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      };
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Sticker hit testing only runs while neither the text editor nor the adjustment panel is
      // open, and not at all when the photo could not be loaded and no panel was bound.
      if (textLayer != null && textLayer.getVisibility() == View.GONE && changeContainer.getVisibility() == View.GONE) {
         if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchHandled = false;
            // Moves the tap into photoLayout's coordinates by subtracting the offsets ViewUtils
            // reports for it, which are the coordinates the sticker geometry uses.
            int tapScreenX = (int) ev.getX() - ViewUtils.getScreenX(photoLayout);
            int tapScreenY = (int) ev.getY() - ViewUtils.getScreenY(photoLayout);

            // Walks children from last to first, so the sticker drawn on top is tested first and a
            // hit on it stops the search.
            for (int i = photoLayout.getChildCount() - 1; i >= 0; --i) {
               try {
                  if (!(photoLayout.getChildAt(i) instanceof StickerView)) {
                     continue;
                  }

                  StickerView stickerView = (StickerView) photoLayout.getChildAt(i);
                  float tapX = tapScreenX;
                  float tapY = tapScreenY;
                  // A delete or flip button on the focused sticker only marks the tap handled, so
                  // ACTION_UP keeps the focus; this method does nothing more with it.
                  if (stickerView.isOnDeleteButton(tapX, tapY) && stickerView.isFocusable()
                          || stickerView.isOnFlipButton(tapX, tapY) && stickerView.isFocusable()) {
                     touchHandled = true;
                     break;
                  }

                  // The color button sits on the fourth corner of the sticker
                  boolean onColorButton;
                  if (!stickerView.colorable) {
                     onColorButton = false;
                  } else {
                     // Indices 6 and 7 hold the fourth x, y pair, and the hit box is buttonWidth
                     // by buttonHeight centered there; for a corner at (200, 300) and a 40 by 40
                     // button, taps from 180 to 220 across and 280 to 320 down count.
                     float[] corners = stickerView.corners;
                     float cornerX = corners[6];
                     float cornerY = corners[7];
                     float halfWidth = stickerView.buttonWidth / 2.0F;
                     float halfHeight = stickerView.buttonHeight / 2.0F;
                     onColorButton = new RectF(cornerX - halfWidth, cornerY - halfHeight, halfWidth + cornerX, halfHeight + cornerY).contains(tapX, tapY);
                  }

                  // On the focused sticker a text sticker, with non-empty text, opens the editor,
                  // while an image sticker opens the color picker with stickerSelected true; in
                  // the picker case the loop goes on to the resize and content checks on the same
                  // sticker.
                  if (onColorButton && stickerView.isFocusable()) {
                     touchHandled = true;
                     if (!stickerView.getText().equals("")) {
                        editTextSticker(stickerView);
                        break;
                     }
                     stickerSelected = true;
                     new ColorPickerDialog.ColorPickerBuilder().show(this);
                  }

                  if (stickerView.isOnResizeButton(tapX, tapY) && stickerView.isFocusable()) {
                     touchHandled = true;
                     break;
                  }

                  // Outside this sticker's content the tap goes on to the next sticker below it.
                  if (!stickerView.getContentRect().contains(tapX, tapY)) {
                     continue;
                  }

                  touchHandled = true;
                  // The first tap on an unfocused sticker makes it the only focused one and raises
                  // it above the others.
                  if (!stickerView.isFocusable()) {
                     clearStickerFocus();
                     stickerView.setFocusable(true);
                     stickerView.bringToFront();
                  }

                  if (doubleTapPending) {
                     try {
                        // Example: a tap at 1000 ms and another at 1250 ms differ by 250, within
                        // 300, so a text sticker opens in the editor; an image sticker just
                        // restarts the timer below.
                        if (System.currentTimeMillis() - lastTapTime <= 300L) {
                           doubleTapPending = false;
                           if (!stickerView.getText().equals("")) {
                              editTextSticker(stickerView);
                              break;
                           }
                        }
                     } catch (Exception e) {
                        Log.i("Glitter Photo Effect", String.valueOf(e.getMessage()));
                     }
                  }

                  doubleTapPending = true;
                  lastTapTime = System.currentTimeMillis();
                  // The topmost sticker under the tap takes it alone.
                  break;
               } catch (Exception e) {
                  Log.i("Glitter Photo Effect", String.valueOf(e.getMessage()));
               }
            }
         }

         // On release focus is cleared unless the press hit a sticker; when the color picker was
         // opened for a sticker, a release inside the strip starting at the list's left and top,
         // screenSize wide and as tall as the list, also keeps the focus.
         if (ev.getAction() == MotionEvent.ACTION_UP) {
            Rect slideBarRect = new Rect(selectList.getLeft(), selectList.getTop(), screenSize, selectList.getTop() + selectList.getHeight());
            if (!touchHandled && (!stickerSelected || !slideBarRect.contains((int) ev.getX(), (int) ev.getY()))) {
               clearStickerFocus();
            }
         }
      }

      try {
         // Errors from normal view dispatch are printed and the event is reported as not consumed.
         return super.dispatchTouchEvent(ev);
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   @Override
   public void onColorChanged(int dialogId, int colorValue) {
      // SRC_IN keeps each pixel's alpha and replaces its color, so drawing the sticker bitmap onto
      // itself tints its shape in place; only the first focused colorable sticker is changed, and
      // the bitmap is modified directly.
      if (stickerSelected) {
         for (int i = 0; i < photoLayout.getChildCount(); ++i) {
            try {
               if (photoLayout.getChildAt(i) instanceof StickerView &&
                       photoLayout.getChildAt(i).isFocusable() &&
                       ((StickerView) photoLayout.getChildAt(i)).colorable)
               {
                  StickerView stickerView = (StickerView) photoLayout.getChildAt(i);
                  Paint paint = new Paint();
                  paint.setColorFilter(new PorterDuffColorFilter(colorValue, PorterDuff.Mode.SRC_IN));
                  new Canvas(stickerView.bitmap).drawBitmap(stickerView.bitmap, 0.0F, 0.0F, paint);
                  stickerView.postInvalidate();
                  return;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // Keeps the low 24 bits as #RRGGBB, so 0xFF3366CC becomes "#3366CC" and the alpha is
         // dropped; empty font and text leave those unchanged.
         String hexColor = String.format("#%06X", colorValue & 0xFFFFFF);
         applyTextStyle(hexColor, "", "");
      }
   }

   @Override
   public void onSliderTick(int position) {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_edit_image);
      Intent intent = getIntent();
      adContainer = findViewById(R.id.ad_view_container);
      // Posted so it runs after layout, when the container's width is known; a zero width falls
      // back to the screen width, and pixels are divided by density to get dp, e.g. 1080 px at
      // density 3.0 gives a 360 dp wide banner.
      adContainer.post(new Runnable() {
         @Override
         public void run() {
            adView = new AdView(EditImageActivity.this);
            adView.setAdUnitId(getString(R.string.admob_banner_ads));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = adContainer.getWidth();
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(EditImageActivity.this, (int) ((adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / density));
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new EditImageAdListener(EditImageActivity.this));
         }
      });
      screenSize = ImageUtils.getScreenWidth(this);
      // The intent data's path is read as a file path, and the photo is decoded with a 1440 by
      // 1440 cap.
      Bitmap loadedBitmap = ImageUtils.decodeSampledFile(new int[]{1440, 1440}, new File(intent.getData().getPath()).getAbsolutePath());
      originalBitmap = loadedBitmap;
      backButton = findViewById(R.id.back);
      effectList = findViewById(R.id.effect);
      backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            onBackPressed();
         }
      });
      // On a failed decode only the toast is shown, and none of the tools below are wired.
      if (loadedBitmap == null) {
         try {
            Toast.makeText(EditImageActivity.this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         if (loadedBitmap.getWidth() > this.screenSize) {
            // Keeps the aspect ratio; multiplying before dividing limits rounding, e.g. 1440 by
            // 1080 with a 1080 wide screen gives 1080 * 1080 / 1440 = 810, so 1080 by 810.
            originalBitmap = ImageUtils.resizeBitmap(originalBitmap, this.screenSize, originalBitmap.getHeight() * this.screenSize / originalBitmap.getWidth());
         }

         photoLayout = findViewById(R.id.rlphoto);
         // The photo area is a screenSize by screenSize square centered in its parent.
         RelativeLayout.LayoutParams rlphoto = new RelativeLayout.LayoutParams(this.screenSize, this.screenSize);
         rlphoto.addRule(RelativeLayout.CENTER_IN_PARENT);
         photoLayout.setLayoutParams(rlphoto);

         gpuImageView = findViewById(R.id.gpuview);
         gpuImageView.setImage(originalBitmap);
         gpuImageView.setOnTouchListener(new ImageTouchListener());

         int[] maxSize = {300, 300};
         BitmapFactory.Options options = new BitmapFactory.Options();
         int inSampleSize = 1;
         // A bounds-only decode reads the mask's size without allocating pixels, so a sample size
         // can be chosen before the real decode.
         options.inJustDecodeBounds = true;
         options.inScaled = false;
         try {
            BitmapFactory.decodeResource(this.getResources(), R.drawable.mask, options);
         } catch (Exception e) {
            e.printStackTrace();
         }

         int w = options.outWidth;
         int h = options.outHeight;
         int maxWidth = maxSize[0];
         int maxHeight = maxSize[1];
         if (h > maxHeight || w > maxWidth) {
            int halfWidth = w / 2;
            int halfHeight = h / 2;
            // Doubles the sample size while both half sides divided by it stay above 300; for 1200
            // by 1200 the halves are 600, 600 / 1 > 300 gives 2, and 600 / 2 = 300 stops it, so
            // the mask is decoded at 600 by 600.
            while (halfHeight / inSampleSize > maxHeight && halfWidth / inSampleSize > maxWidth) {
               inSampleSize *= 2;
            }
         }

         options.inSampleSize = inSampleSize;
         options.inJustDecodeBounds = false;
         try {
            maskBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.mask, options);
         } catch (OutOfMemoryError oom) {
            maskBitmap = null;
         }
         maskBitmap = ImageUtils.resizeBitmap(maskBitmap, this.screenSize * 2 / 5, this.screenSize * 2 / 5);
         photoView = findViewById(R.id.ivphoto);
         photoView.setImageBitmap(originalBitmap);
         photoView.setOnTouchListener(new ImageTouchListener());
         selectList = findViewById(R.id.rvselect);
         frameView = findViewById(R.id.ivframe);
         // The first frame asset is shown before the user picks one.
         frameView.setImageBitmap(ImageUtils.decodeSampledAsset(this, new int[]{1440, 1440}, "frames/mframe_00001.png"));
         selectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
         effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

         frameIconButton = findViewById(R.id.icframe);
         frameIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               loadFrames();

               selectList.setVisibility(View.VISIBLE);
               effectList.setVisibility(View.GONE);
            }
         });

         doneButton = findViewById(R.id.done);
         doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // execute() runs onPreExecute at once on this thread, so the capture is taken with
               // the layout as it is before the hiding below.
               new SaveImageTask().execute();

               selectList.setVisibility(View.GONE);
               changeContainer.setVisibility(View.GONE);
               sliderLayer.setVisibility(View.GONE);
               effectList.setVisibility(View.GONE);
               // Returns to idle with no adjustment chosen and re-enables the tool buttons; unlike
               // the back key, the adjustment values are kept.
               mode = 0;
               adjustType = 0;
               setControlsClickable(true);
            }
         });

         saveButton = findViewById(R.id.save);
         saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               boolean replaced = false;
               // With empty text nothing is added or changed, and the editor just closes.
               text = previewText.getText().toString();
               if (!text.equals("")) {
                  //set view and capture
                  previewText.setDrawingCacheEnabled(true);
                  previewText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                  // The cached bitmap is copied before the cache is turned off, because turning it
                  // off releases the cache bitmap.
                  Bitmap viewBitmap = Bitmap.createBitmap(previewText.getDrawingCache());
                  previewText.setDrawingCacheEnabled(false);

                  //Replace text sticker
                  for (int i = 0; i < photoLayout.getChildCount(); ++i) {
                     boolean editing;
                     try {
                        editing = photoLayout.getChildAt(i) instanceof StickerView && ((StickerView) photoLayout.getChildAt(i)).editing;
                     } catch (Exception v) {
                        Log.i("Glitter Photo Effect", v.getMessage());
                        ++i;
                        continue;
                     }
                     if (editing) {
                        try {
                           ((StickerView) photoLayout.getChildAt(i)).setEdit(false);
                           ((StickerView) photoLayout.getChildAt(i)).setText(text);
                           ((StickerView) photoLayout.getChildAt(i)).setColor(color);
                           ((StickerView) photoLayout.getChildAt(i)).setFont(fontPath);
                           ((StickerView) photoLayout.getChildAt(i)).setAlign((Integer) alignButton.getTag());
                           ((StickerView) photoLayout.getChildAt(i)).setCircle((Integer) circleButton.getTag());
                           ((StickerView) photoLayout.getChildAt(i)).setBitmap(viewBitmap, false);
                           replaced = true;
                           break;
                        } catch (Exception ignored) {
                        }
                     }
                  }

                  //Add new
                  if (!replaced) {
                     StickerView stickerView = new StickerView(EditImageActivity.this, true);
                     RelativeLayout.LayoutParams rlphoto2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                             RelativeLayout.LayoutParams.MATCH_PARENT);
                     rlphoto2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                     rlphoto2.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
                     photoLayout.addView(stickerView, rlphoto2);
                     stickerView.setBitmap(viewBitmap, true);
                     // The "text" tag and the stored text, color, font, align and circle let
                     // editTextSticker restore this style later.
                     stickerView.setTag("text");
                     stickerView.setColor(color);
                     stickerView.setFont(fontPath);
                     stickerView.setText(text);
                     stickerView.setAlign((Integer) alignButton.getTag());
                     stickerView.setCircle((Integer) circleButton.getTag());
                  }
               }
               // Closes the editor whether or not a sticker was added, and returns to idle.
               textLayer.setVisibility(View.GONE);
               mode = 0;
               setControlsClickable(true);
               hideKeyboard();
            }
         });

         adjustIconButton = findViewById(R.id.icadjust);
         adjustIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the adjustment panel on exposure and moves the slider to its stored value;
               // the tool buttons stay disabled until done or back.
               mode = 3;
               adjustType = 1;
               updateSliderLabel(exposureValue);

               effectList.setVisibility(View.GONE);
               changeContainer.setVisibility(View.VISIBLE);
               sliderLayer.setVisibility(View.VISIBLE);
               selectList.setVisibility(View.GONE);
               setControlsClickable(false);
            }
         });

         effectIconButton = findViewById(R.id.iceffect);
         effectIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               adjustType = 0;
               effectList.setVisibility(View.VISIBLE);
               selectList.setVisibility(View.GONE);
               try {
                  // Keeps only names containing "thumb_", prefixed with the folder, e.g.
                  // "thumb_e2.jpg" becomes "effects/thumb_e2.jpg"; no adapter is set here, a
                  // global layout listener gets the activity instead.
                  assetNames = getAssets().list("effects");
               } catch (IOException e) {
                  e.printStackTrace();
               }

               if (assetNames != null) {
                  ArrayList<String> effects = new ArrayList<>();

                  for (String assetName : assetNames) {
                     if (assetName.contains("thumb_")) {
                        effects.add("effects/" + assetName);
                     }
                  }

                  assetNames = effects.toArray(new String[effects.size()]);
                  effectList.getViewTreeObserver().addOnGlobalLayoutListener(new EditImageLayoutListener(EditImageActivity.this));
               }
            }
         });

         stickerIconButton = findViewById(R.id.icsnap);
         stickerIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               selectList.setVisibility(View.VISIBLE);
               effectList.setVisibility(View.GONE);
               try {
                  assetNames = getAssets().list("stickers");
               } catch (IOException e) {
                  e.printStackTrace();
               }

               if (assetNames != null) {
                  ArrayList<String> thumbs = new ArrayList<>();
                  String[] stickers = assetNames;

                  for (String thumb : stickers) {
                     if (thumb.contains("thumb_")) {
                        thumbs.add("stickers/" + thumb);
                     }
                  }

                  assetNames = thumbs.toArray(new String[thumbs.size()]);
                  // A new adapter replaces the list, so bindItemListener has to follow to give it
                  // the click handler.
                  stickerAdapter = new GalleryAdapter(assetNames, EditImageActivity.this);
                  selectList.setAdapter(stickerAdapter);
                  bindItemListener();
               }
            }
         });

         textIconButton2 = findViewById(R.id.icabc);
         textIconButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               selectList.setVisibility(View.VISIBLE);
               effectList.setVisibility(View.GONE);
               try {
                  // Ready-made text images come from their own folder but are added as image
                  // stickers by the same click handler.
                  assetNames = getAssets().list("texts");
               } catch (IOException e) {
                  e.printStackTrace();
               }

               if (assetNames != null) {
                  ArrayList<String> thumbs = new ArrayList<>();
                  String[] stickers = assetNames;

                  for (String thumb : stickers) {
                     if (thumb.contains("thumb_")) {
                        thumbs.add("texts/" + thumb);
                     }
                  }

                  assetNames = thumbs.toArray(new String[thumbs.size()]);
                  stickerAdapter = new GalleryAdapter(assetNames, EditImageActivity.this);
                  selectList.setAdapter(stickerAdapter);
                  bindItemListener();
               }
            }
         });

         textIconButton = findViewById(R.id.ictext);
         textIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens the editor empty: center alignment (tag 1), no shadow (tag 0), white text
               // in the first font; editTextSticker reuses this click and then overrides the
               // style.
               mode = 1;
               textLayer.setVisibility(View.VISIBLE);
               fontList.setVisibility(View.GONE);
               effectList.setVisibility(View.GONE);
               editText.setVisibility(View.VISIBLE);
               selectList.setVisibility(View.GONE);
               editText.requestFocus();
               previewText.setText("");
               editText.setText("");
               alignButton.setTag(1);
               alignButton.setImageResource(R.drawable.iccentertextalignment);
               circleButton.setTag(0);
               circleButton.setImageResource(R.drawable.iccircle);
               previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
               setControlsClickable(false);

               applyTextStyle("#ffffff", "fonts/f0.ttf", "");

               InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               lManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
         });

         textLayer = findViewById(R.id.rltext);
         fontList = findViewById(R.id.rvtext);
         previewText = findViewById(R.id.afltext);
         editText = findViewById(R.id.edtext);
         findViewById(R.id.ivchangetext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Brings the text field back and hides the font grid.
               fontList.setVisibility(View.GONE);
               editText.setVisibility(View.VISIBLE);
               editText.requestFocus();

               InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               lManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
         });
         editText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
         editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
               // Mirrors each edit into the preview, which is what gets captured on save.
               previewText.setText(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
         });
         findViewById(R.id.ivchangefont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               fontList.setVisibility(View.VISIBLE);
               hideKeyboard();
               editText.setVisibility(View.GONE);

               // The two-column grid manager set below replaces this horizontal one once the font
               // list is read.
               fontList.setLayoutManager(new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false));
               try {
                  fontNames = getAssets().list("fonts");
               } catch (IOException e) {
                  e.printStackTrace();
               }

               if (fontNames != null) {
                  for (int i = 0; i < fontNames.length; ++i) {
                     // Prefixes each name in place, e.g. "f0.ttf" becomes "fonts/f0.ttf", the form
                     // applyTextStyle loads with Typeface.createFromAsset.
                     fontNames[i] = "fonts/" + fontNames[i];
                  }

                  FontAdapter fontAdapter = new FontAdapter(fontNames, EditImageActivity.this);
                  fontList.setLayoutManager(new GridLayoutManager(EditImageActivity.this, 2));
                  fontList.setAdapter(fontAdapter);
                  fontAdapter.listener = new EditImageItemListener(EditImageActivity.this);
               }
            }
         });

         findViewById(R.id.ivchangecolor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               hideKeyboard();
               // Clearing stickerSelected sends the picked color to the text preview instead of a
               // sticker.
               stickerSelected = false;
               new ColorPickerDialog.ColorPickerBuilder().show(EditImageActivity.this);
            }
         });

         alignButton = findViewById(R.id.ivalign);
         alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The tag cycles 1, 2, 3 and back to 1.
               if (alignButton.getTag().equals(1)) {
                  previewText.setGravity(Gravity.LEFT);
                  alignButton.setImageResource(R.drawable.icalignleft);
                  alignButton.setTag(2);
               } else if (alignButton.getTag().equals(2)) {
                  previewText.setGravity(Gravity.RIGHT);
                  alignButton.setImageResource(R.drawable.icalignright);
                  alignButton.setTag(3);
               } else if (alignButton.getTag().equals(3)) {
                  previewText.setGravity(Gravity.CENTER);
                  alignButton.setImageResource(R.drawable.iccentertextalignment);
                  alignButton.setTag(1);
               }
            }
         });
         circleButton = findViewById(R.id.ivcircle);
         circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (circleButton.getTag().equals(0)) {
                  circleButton.setImageResource(R.drawable.iccirclepressed);
                  circleButton.setTag(1);
                  // Tag 1 adds a white shadow offset 4 px right and down with radius 1.6, and tag
                  // 0 removes it.
                  previewText.setShadowLayer(1.6f, 4.0f, 4.0f, 0xFFFFFFFF);
               } else if (circleButton.getTag().equals(1)) {
                  circleButton.setTag(0);
                  circleButton.setImageResource(R.drawable.iccircle);
                  previewText.setShadowLayer(0, 0, 0, 0xFFFFFFFF);
               }
            }
         });
         exposureLayout = findViewById(R.id.ivchangeexposure);
         contrastLayout = findViewById(R.id.ivchangecontrast);
         sharpenLayout = findViewById(R.id.ivchangesharpen);
         temperatureLayout = findViewById(R.id.ivchangetemperature);
         highlightLayout = findViewById(R.id.ivchangehighlight);
         shadowLayout = findViewById(R.id.ivchangeshadow);
         vignetteLayout = findViewById(R.id.ivchangevignette);
         controlContainer = findViewById(R.id.llcontrol);
         changeContainer = findViewById(R.id.llchange);
         sliderLayer = findViewById(R.id.rlslider);
         slider = findViewById(R.id.sbslider);
         sliderLabel = findViewById(R.id.tvslider);
         try {
            Bitmap sliderSmall = BitmapFactory.decodeResource(getResources(), R.drawable.slidersmall);
            sliderThumbSize = ImageUtils.dpToPx(this, 30.0f);
            slider.setThumb(new BitmapDrawable (getResources(), ImageUtils.resizeBitmap(sliderSmall, sliderThumbSize, sliderThumbSize)));
            int tickSize = sliderThumbSize / 3;
            int tickTop = sliderThumbSize + tickSize;
            sliderCenter = screenSize / 2;
            // The track between the two thumb margins is split into 12 steps for 13 ticks; for a
            // 1080 px screen and a 90 px thumb, the step is (1080 - 180) / 12 = 75, the ticks are
            // 30 px wide, and their left edges run from 75 to 975.
            sliderStep = (screenSize - (sliderThumbSize * 2)) / 12;
            int tickLeft = sliderThumbSize - (tickSize / 2);

            // One tick mark per slider step
            for (int i = 0; i < 13; ++i) {
               RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(tickSize, tickSize);
               imageViewLayoutParams.setMargins(tickLeft, tickTop, 0, 0);
               ImageView imageView = new ImageView(this);
               imageView.setLayoutParams(imageViewLayoutParams);
               imageView.setImageBitmap(sliderSmall);
               sliderLayer.addView(imageView);
               tickLeft += sliderStep;
            }

            // Raised so the thumb is drawn over the tick images added to the same layer.
            slider.bringToFront();
            slider.setOnSeekBarChangeListener(new EditImageSeekBarListener(this));
         } catch (Exception e) {
            e.printStackTrace();
         }
         exposureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Each adjustment button only changes which value the slider edits and moves the
               // slider to it; the filters stay as they are.
               adjustType = 1;
               updateSliderLabel(exposureValue);
            }
         });
         contrastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 2;
               updateSliderLabel(contrastValue);
            }
         });
         sharpenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 3;
               updateSliderLabel(sharpenValue);
            }
         });
         highlightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 4;
               updateSliderLabel(highlightValue);
            }
         });
         shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 5;
               updateSliderLabel(shadowValue);
            }
         });
         temperatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 6;
               updateSliderLabel(temperatureValue);
            }
         });
         vignetteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               adjustType = 7;
               updateSliderLabel(vignetteValue);
            }
         });
         // The frame list is the one shown first.
         loadFrames();
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // Back when idle leaves the activity.
         if (mode == 0) {
            finish();
         } else {
            if (mode == 1) {
               // Clearing every sticker's edit state means a later save adds a new text sticker
               // instead of replacing one; returning without calling super skips the default back
               // handling.
               for (int i = 0; i < photoLayout.getChildCount(); ++i) {
                  try {
                     if (photoLayout.getChildAt(i) instanceof StickerView) {
                        ((StickerView) photoLayout.getChildAt(i)).setEdit(false);
                     }
                  } catch (Exception v) {
                     Log.i("Glitter Photo Effect", v.getMessage());
                  }
               }

               mode = 0;
               textLayer.setVisibility(View.GONE);
               setControlsClickable(true);
               return false;
            }

            if (mode == 3) {
               // Back in adjustment mode discards all seven adjustments and renders again; the
               // effect blend stays, since effectName is not reset.
               exposureValue = defaultExposure;
               contrastValue = 0;
               highlightValue = 0;
               shadowValue = 0;
               sharpenValue = 0;
               temperatureValue = defaultTemperature;
               vignetteValue = 0;
               applyFilters();
               mode = 0;
               adjustType = 0;
               controlContainer.setVisibility(View.VISIBLE);
               selectList.setVisibility(View.VISIBLE);
               changeContainer.setVisibility(View.GONE);
               sliderLayer.setVisibility(View.GONE);
               setControlsClickable(true);
               return false;
            }
         }
      }

      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onBackPressed() {
      getOnBackPressedDispatcher().onBackPressed();
      finish();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only the first result is read; a grant starts the save.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         new SaveImageTask().execute();
      }
   }

   /**
    * Captures the photo area on the UI thread, trims and writes it on a worker thread, and reports
    * the saved path, or an empty string, back on the UI thread.
    */
   public class SaveImageTask extends AsyncTask<Void, Void, String> {
      public final EditImageActivity editActivity = EditImageActivity.this;
      public Bitmap layoutBitmap;

      @Override
      public void onPreExecute() {
         // This captures photoLayout with all of its child views drawn into one bitmap. Views are
         // drawn on the UI thread, before the done button closes the panels.
         photoLayout.setDrawingCacheEnabled(true);
         // The cache bitmap is copied before the cache is turned off.
         layoutBitmap = Bitmap.createBitmap(photoLayout.getDrawingCache());
         layoutBitmap.setConfig(Bitmap.Config.ARGB_8888);
         photoLayout.setDrawingCacheEnabled(false);
      }

      @Override
      public String doInBackground(Void... voids) {
         int imgHeight = layoutBitmap.getHeight();
         int imgWidth  = layoutBitmap.getWidth();

         // Width of the fully transparent border on each side
         int top = imgHeight;
         // Each bound starts at the full size and shrinks to the nearest non-transparent pixel.
         // Right and bottom count the transparent columns and rows after the last opaque pixel,
         // width minus 1 minus x and height minus 1 minus y.
         int bottom = top;
         int left = imgWidth;
         int right = left;

         // Reads every pixel once, column by column; a pixel counts when it is not 0, which is
         // Color.TRANSPARENT.
         for (int x = 0; x < imgWidth; x++)
         {
            for (int y = 0; y < imgHeight; y++)
            {
               if (layoutBitmap.getPixel(x, y) != Color.TRANSPARENT)
               {
                  if (x < left)
                  {
                     left = x;
                  }

                  if (imgWidth - 1 - x < right)
                  {
                     right = imgWidth - 1 - x;
                  }

                  if (y < top)
                  {
                     top = y;
                  }

                  if (imgHeight - 1 - y < bottom)
                  {
                     bottom = imgHeight - 1 - y;
                  }
               }
            }
         }

         Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
         // Example: a 1080 by 1080 capture with opaque pixels only in rows 135 to 944 gives top
         // 135 and bottom 1080 - 1 - 944 = 135, so the crop is 1080 wide and 810 tall starting at
         // row 135.
         trimmedBitmap = Bitmap.createBitmap(layoutBitmap, left, top, imgWidth - left - right, imgHeight - top - bottom);
         // Names come from local time to the second, so two saves in the same second get the same
         // name and the later write replaces the file.
         String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
         String newImageName = timeStamp + ".jpg";
         File outDirectory;

         // "mounted" is the value of Environment.MEDIA_MOUNTED; without it the image goes to
         // app-private storage, otherwise to a folder named after the app under the public
         // Pictures directory.
         if (!"mounted".equals(Environment.getExternalStorageState())) {
            outDirectory = new File(getFilesDir() + File.separator);
         } else {
            try {
               outDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getResources().getString(R.string.app_name) + File.separator);
            } catch (Exception e) {
               outDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator);
            }
         }

         if (!outDirectory.exists()) {
            outDirectory.mkdirs();
         }

         ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
         // Encoded at quality 100 into memory first, then written in one call.
         trimmedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream);
         savedPath = outDirectory.getAbsolutePath() + File.separator + newImageName;

         try {
            File imageFile = new File(savedPath);
            imageFile.createNewFile();
            FileOutputStream fileStream = new FileOutputStream(imageFile);
            fileStream.write(jpegStream.toByteArray());
            fileStream.flush();
            fileStream.close();
            // Registers the file by its path and MIME type so gallery apps list it.
            ContentValues values = new ContentValues();
            values.put("_data", savedPath);
            values.put("mime_type", "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         } catch (IOException e) {
            Log.d("EditActivity", "savePhoto: " + e.getMessage());
            // An empty path makes onPostExecute show the error instead of the share screen.
            return "";
         }

         return savedPath;
      }

      @Override
      public void onPostExecute(String path) {
         // Runs on the UI thread, so it can show the toast or the share screen.
         lastSavedPath = path;
         if (path.equals("")) {
            Toast.makeText(EditImageActivity.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
         } else {
            ViewUtils.getInstance().show(EditImageActivity.this, new ShareNavigationListener(this));
         }
      }

   }

   /**
    * Builds a new filter group from all stored values on every call, adding nothing for neutral
    * values, in this order: exposure, contrast, sharpen, highlight and shadow, white balance,
    * vignette, effect blend. The rendered result is then copied into photoView.
    */
   public void applyFilters() {
      try {
         boolean isFiltered = false;
         GPUImageFilterGroup fg = new GPUImageFilterGroup();

         if (exposureValue != 6) {
            isFiltered = true;
            // Simplifies to 1 - (v - 6) * 0.1, so slider position 8 gives 0.8 and 4 gives 1.2.
            float exposure = 2.0F - ((exposureValue - 6) * 0.1F + 1.0F);
            GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter();
            exposureFilter.setExposure(exposure);
            fg.addFilter(exposureFilter);
         }

         if (contrastValue != 0) {
            isFiltered = true;
            // Position 3 gives a contrast of 1.3.
            float contrast = contrastValue * 0.1F + 1.0F;
            GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
            contrastFilter.setContrast(contrast);
            fg.addFilter(contrastFilter);
         }

         if (sharpenValue != 0) {
            isFiltered = true;
            // Position 5 gives a sharpness of 0.5.
            float sharpness = sharpenValue * 0.1F;
            GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
            sharpenFilter.setSharpness(sharpness);
            fg.addFilter(sharpenFilter);
         }

         if (highlightValue != 0 || shadowValue != 0) {
            isFiltered = true;
            // One filter covers both values; position 5 gives highlights 0.6 and shadows 0.4.
            float highlights = 1.0F - highlightValue * 0.08F;
            float shadows = shadowValue * 0.08F;
            GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
            highlightShadowFilter.setHighlights(highlights);
            highlightShadowFilter.setShadows(shadows);
            fg.addFilter(highlightShadowFilter);
         }

         if (temperatureValue != 6) {
            isFiltered = true;
            // Steps are 200 below the neutral position and 400 above it, from 5000: position 3
            // gives 4400 and 9 gives 6200.
            float temperature = (temperatureValue - 6) * (temperatureValue < 6 ? 200 : 400) + 5000.0F;
            GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter();
            whiteBalanceFilter.setTemperature(temperature);
            fg.addFilter(whiteBalanceFilter);
         }

         if (vignetteValue != 0) {
            isFiltered = true;
            PointF center = new PointF();
            center.x = 0.5f;
            center.y = 0.5f;
            // Black vignette centered on the image, starting at 0.3 and ending at 1 - v * 0.01, so
            // position 10 ends it at 0.9.
            GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 1.0F - vignetteValue * 0.01F);
            fg.addFilter(vignetteFilter);
         }

         // The default effect name means no effect is blended. Any other name is turned into its
         // full-size asset path by dropping "thumb_" and swapping "jpg" for "png", decoded at most
         // 512x512.
         if (!effectName.contains("thumb_meffect_00001")) {
            isFiltered = true;
            GPUImageTwoInputFilter effectFilter = new GPUImageNormalBlendFilter();
            effectFilter.setBitmap(ImageUtils.decodeSampledAsset(this, new int[]{512, 512},
                    effectName.replace("thumb_", "").replace("jpg", "png")));
            fg.addFilter(effectFilter);
         }

         if (isFiltered) {
            gpuImageView.setFilter(fg);
            gpuImageView.requestRender();
            // The filtered bitmap replaces photoView's image, which is also what the save capture
            // draws.
            photoView.setImageBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied());
            return;
         }
         // With nothing to apply, a plain filter replaces the previous group, so earlier
         // adjustments disappear from the view.
         gpuImageView.setFilter(new GPUImageFilter());
         gpuImageView.requestRender();
         photoView.setImageBitmap(gpuImageView.getGPUImage().getBitmapWithFilterApplied());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Moves the slider to the given position, then writes and places its label.
    */
   public void updateSliderLabel(int progress) {
      try {
         slider.setProgress(progress);
         switch(adjustType) {
            case 1:
               // Exposure and temperature labels show the distance from 6, so the neutral position
               // reads 0; the other adjustments show the raw position.
               sliderLabel.setText(String.valueOf(progress - 6));
               break;
            case 2:
               sliderLabel.setText(String.valueOf(progress));
               break;
            case 3:
               sliderLabel.setText(String.valueOf(progress));
               break;
            case 4:
               sliderLabel.setText(String.valueOf(progress));
               break;
            case 5:
               sliderLabel.setText(String.valueOf(progress));
               break;
            case 6:
               sliderLabel.setText(String.valueOf(progress - 6));
               break;
            case 7:
               sliderLabel.setText(String.valueOf(progress));
         }

         RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) sliderLabel.getLayoutParams();
         int labelOffset = sliderCenter - sliderThumbSize;
         // The label's left margin follows the thumb: with a 1080 px screen, 90 px thumb and 75 px
         // step, position 8 gives 2 * 75 + 540 - 90 = 600.
         labelParams.setMargins((progress - 6) * sliderStep + labelOffset, ImageUtils.dpToPx(this, 5.0f), 0, 0);
         sliderLabel.setLayoutParams(labelParams);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The banner is created in a posted task, so it can still be null here.
      if (adView != null) {
         adView.destroy();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      if (adView != null) {
         adView.pause();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if (adView != null) {
         adView.resume();
      }
   }

   /**
    * Covers the six tool buttons and the photo area, turned off while a panel is open and back on
    * when it closes.
    */
   public void setControlsClickable(boolean enable) {
      frameIconButton.setClickable(enable);
      effectIconButton.setClickable(enable);
      stickerIconButton.setClickable(enable);
      textIconButton.setClickable(enable);
      textIconButton2.setClickable(enable);
      adjustIconButton.setClickable(enable);
      photoLayout.setClickable(enable);
   }
   public void hideKeyboard() {
      // Hides the keyboard through the focused view's window token; with no focused view nothing
      // happens.
      View view = this.getCurrentFocus();

      if (view != null) {
         InputMethodManager klManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
         klManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   /**
    * Opens the text editor on a text sticker, styled as the sticker is. The sticker stays in edit
    * state, so save replaces it, until back takes it out.
    */
   public void editTextSticker(StickerView sticker) {
      // Opening the text tool first resets the editor, so the sticker's stored style then
      // overrides those defaults.
      textIconButton.performClick();
      sticker.setEdit(true);
      applyTextStyle(sticker.color, sticker.font, sticker.text);
      // The align button cycles its tag 1, 2, 3 and the circle button toggles 0, 1.
      while (!alignButton.getTag().equals(sticker.align)) {
         // Clicks until the tag equals the sticker's stored value, and each click also sets the
         // preview gravity or shadow.
         alignButton.performClick();
      }
      if (!circleButton.getTag().equals(sticker.circle)) {
         circleButton.performClick();
      }
   }

   public void loadFrames() {
      try {
         // Same filtering as the other tools: names containing "thumb_" get the "frames/" prefix.
         assetNames = getAssets().list("frames");
      } catch (IOException e) {
         e.printStackTrace();
      }

      if (assetNames != null) {
         ArrayList<String> frames = new ArrayList<>();
         String[] stickers = assetNames;

         for (String thumb : stickers) {
            if (thumb.contains("thumb_")) {
               frames.add("frames/" + thumb);
            }
         }

         assetNames = frames.toArray(new String[frames.size()]);
         // A new adapter needs bindItemListener so frame picks reach the frame image.
         stickerAdapter = new GalleryAdapter(assetNames, this);
         selectList.setAdapter(stickerAdapter);
         bindItemListener();
      }
   }

   /**
    * An empty argument leaves that property as it is; the color has to be a string
    * Color.parseColor accepts, such as "#ffffff", and the font an asset path.
    */
   public void applyTextStyle(String style_color, String style_font, String style_text) {
      if (!style_text.equals("")) {
         previewText.setText(style_text);
         editText.setText(style_text);
         text = style_text;
      }

      if (!style_color.equals("")) {
         previewText.setTextColor(Color.parseColor(style_color));
         color = style_color;
      }

      if (!style_font.equals("")) {
         previewText.setTypeface(Typeface.createFromAsset(getAssets(), style_font));
         fontPath = style_font;
      }
   }
}
