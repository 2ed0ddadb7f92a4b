/*
 * All placement lives in one Matrix that onDraw applies to the bitmap. updateCorners maps the
 * bitmap's corners through it into corners, which place the border and the buttons and give the
 * centre for resizing. onTouchEvent works in view coordinates: on a press it hit-tests the
 * buttons, then the mapped content rectangle; on a move it applies the change from lastX and
 * lastY; any other action ends the gesture. text, color, font, align, circle and editing are only
 * stored here, and this class does not draw them.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.graphics.ImageUtils;
import com.valridor.heartglittereffect.R;

/**
 * A movable bitmap over the photo. While focused (isFocusable) it shows its border and buttons:
 * delete on the first corner, flip on the second, resize and rotate on the third and, when
 * colourable, colour on the fourth. Dragging it elsewhere moves it. A text sticker also keeps
 * the text and style it was made from.
 */
public class StickerView extends View {
    /**
     * Set on a press and read on each move.
     */
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_DRAG = 1;
    public static final int TOUCH_RESIZE = 2;

    public final boolean colorable;
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    // The corners of the drawn bitmap, clockwise from its top left, as x,y pairs.
    public final float[] corners = new float[8];
    /**
     * In pixels, 24 dp; buttons are square.
     */
    public int buttonWidth;
    public int buttonHeight;
    public boolean editing = false;
    public String text = "";
    public String color;
    public String font;
    public int align;
    public int circle;
    public int touchMode = TOUCH_NONE;
    /**
     * The previous touch point, set after each handled event; each move is measured from it.
     */
    public float lastX;
    public float lastY;
    /**
     * Used for both the bitmap and the border. The stroke style is ignored when drawing bitmaps.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    // Delete, flip, resize and colour, one for each corner in that order.
    public final Drawable[] buttons = new Drawable[4];

    public StickerView(Context context, boolean colorable) {
        super(context);
        this.colorable = colorable;
        buttonWidth = ImageUtils.dpToPx(context, 24.0f);
        buttonHeight = buttonWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(ImageUtils.dpToPx(context, 1.0f));
        int[] icons = {R.drawable.sticker_delete, R.drawable.sticker_flip, R.drawable.sticker_resize, R.drawable.sticker_color};
        // All four icons are loaded even when the sticker is not colourable; onDraw skips the
        // fourth then.
        for (int corner = 0; corner < 4; corner++) {
            buttons[corner] = context.getResources().getDrawable(icons[corner], null);
        }
    }

    /**
     * Keeps a mutable copy, so it can be recoloured in place. A new sticker is centred in its
     * parent; otherwise the new image keeps the old one's centre, size aside.
     */
    public void setBitmap(Bitmap source, boolean placeAnew) {
        Bitmap old = bitmap;
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (placeAnew || old == null) {
            // The parent must be attached and laid out. A 1000-wide parent and a 400-wide bitmap
            // give an x offset of 300.
            View parent = (View) getParent();
            matrix.setTranslate((parent.getWidth() - bitmap.getWidth()) / 2f, (parent.getHeight() - bitmap.getHeight()) / 2f);
        } else {
            // Applied in the bitmap's own coordinates, so the shift is scaled and turned with it.
            // Replacing 200 by 100 with 100 by 100 shifts by (50, 0) before the scale.
            matrix.preTranslate((old.getWidth() - bitmap.getWidth()) / 2f, (old.getHeight() - bitmap.getHeight()) / 2f);
        }
        updateCorners();
    }

    public void updateCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Maps (0,0), (w,0), (w,h) and (0,h): top left, top right, bottom right, bottom left.
        matrix.mapPoints(corners, new float[]{0, 0, w, 0, w, h, 0, h});
        invalidate();
    }

    /**
     * An axis-aligned box around the mapped bitmap. Once rotated, it is larger than the image, so
     * drags can start just outside it.
     */
    public RectF getContentRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * A button-sized box centred on that corner: corner 2 at (100, 80) with 24 px buttons spans
     * 88,68 to 112,92.
     */
    public RectF buttonRect(int corner) {
        float x = corners[corner * 2];
        float y = corners[corner * 2 + 1];
        return new RectF(x - buttonWidth / 2f, y - buttonHeight / 2f, x + buttonWidth / 2f, y + buttonHeight / 2f);
    }

    public boolean isOnDeleteButton(float x, float y) {
        // The bitmap check keeps the corners from being read before any bitmap is placed.
        return bitmap != null && buttonRect(0).contains(x, y);
    }

    public boolean isOnFlipButton(float x, float y) {
        return bitmap != null && buttonRect(1).contains(x, y);
    }

    public boolean isOnResizeButton(float x, float y) {
        return bitmap != null && buttonRect(2).contains(x, y);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Redraws so the border and buttons appear or vanish at once.
        invalidate();
    }

    public void setEdit(boolean editing) {
        this.editing = editing;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (isFocusable()) {
            // The modulo closes the outline: for i = 6 it joins corner (6,7) back to (0,1).
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], paint);
            }
            // Three buttons, or four when colourable.
            for (int corner = 0; corner < (colorable ? 4 : 3); corner++) {
                Drawable button = buttons[corner];
                RectF rect = buttonRect(corner);
                button.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                button.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (bitmap == null) {
            // With no bitmap the touch goes to the views beneath.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Buttons are live only while focused. Delete is tested before flip and flip
                // before resize, so where boxes overlap the first one wins.
                if (isFocusable() && isOnDeleteButton(x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    // The sticker is gone, so the gesture ends here.
                    return true;
                }
                if (isFocusable() && isOnFlipButton(x, y)) {
                    Matrix mirror = new Matrix();
                    mirror.setScale(-1, 1);
                    // Mirrors the pixels, not the matrix, so placement and corners stay as they
                    // were. The result is copied again so it stays mutable.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true)
                            .copy(Bitmap.Config.ARGB_8888, true);
                    invalidate();
                    return true;
                }
                if (isFocusable() && isOnResizeButton(x, y)) {
                    touchMode = TOUCH_RESIZE;
                } else if (getContentRect().contains(x, y)) {
                    touchMode = TOUCH_DRAG;
                } else {
                    // A press outside the sticker is declined, so it gets no further events of
                    // this gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == TOUCH_RESIZE) {
                    // Scales and turns about the centre, following the finger's distance and angle.
                    float cx = (corners[0] + corners[4]) / 2f;
                    // The midpoint of the diagonal from corner 0 to corner 2, which is the centre
                    // at any scale or angle.
                    float cy = (corners[1] + corners[5]) / 2f;
                    // Ratio of the finger's distances to the centre: a move from 50 px to 60 px
                    // away scales by 1.2. The angle is the change in the finger's direction from
                    // the centre.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    // Both act about the same centre, so the centre stays put whichever comes
                    // first.
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(degrees, cx, cy);
                }
                // Runs on every move, even with no mode set.
                updateCorners();
                break;
            default:
                // An up, a cancel or a second finger's press all end the gesture; later moves do
                // nothing until the next press.
                touchMode = TOUCH_NONE;
                break;
        }
        // Also set after a press, so the first move is measured from where the finger went down.
        lastX = x;
        lastY = y;
        return true;
    }
}
