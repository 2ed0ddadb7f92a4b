/*
 * Holds a MaterialButton's styling values and restyles the shape layers inside its layered
 * background drawable. getLayerShape takes the fill or stroke MaterialShapeDrawable from
 * layerDrawable, first unwrapping an InsetDrawable on API 21 and above. getOutlineShape picks a
 * further layer by the layer count. setShapeAppearanceModel and updateStroke act only on the
 * layers that exist. Until layerDrawable is assigned, the first only stores the model and the
 * second does nothing.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.valridor.heartglittereffect.R;

public class MaterialButtonHelper {
    /**
     * Computed once when the class loads; getLayerShape uses it to decide whether layer 0 is an
     * InsetDrawable wrapping the shape layers.
     */
    public static final boolean isLollipopOrAbove = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    public final MaterialButton materialButton;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public boolean usesSurfaceColor = false;
    public boolean isOutlined = false;
    public boolean isPressedState = false;
    public boolean isCheckable;
    public Drawable rippleDrawable;
    /**
     * Stays null until it is assigned from outside this class; while it is null, every shape
     * getter returns null.
     */
    public LayerDrawable layerDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        materialButton = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * With three or more layers this returns layer 2; with exactly two it returns layer 1; with
     * one layer or none it returns null. For example, a two-layer drawable yields index 1. The
     * layer is cast to Shapeable, so a layer of another type throws ClassCastException.
     */
    public Shapeable getOutlineShape() {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        if (layerDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) layerDrawable.getDrawable(2);
        }

        return (Shapeable) layerDrawable.getDrawable(1);
    }

    public MaterialShapeDrawable getBackgroundShape() {
        return getLayerShape(false);
    }

    /**
     * forStroke true reads index 0 of the inner LayerDrawable and false reads index 1. The casts
     * throw ClassCastException if layer 0 is not an InsetDrawable around a LayerDrawable on API
     * 21+, or if the chosen layer is not a MaterialShapeDrawable.
     */
    public final MaterialShapeDrawable getLayerShape(boolean forStroke) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // On API 21+ the shape layers are wrapped in an InsetDrawable in the first layer
        LayerDrawable drawable = isLollipopOrAbove ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable() : layerDrawable;
        return (MaterialShapeDrawable) drawable.getDrawable(!forStroke ? 1 : 0);
    }

    public final MaterialShapeDrawable getStrokeShape() {
        return getLayerShape(true);
    }

    /**
     * The model is stored even when no layers exist. It is then pushed into each layer that is
     * present, so a later call to the getters finds the layers already matching.
     */
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;

        if (getBackgroundShape() != null) {
            MaterialShapeDrawable currentBackgroundDrawable = getBackgroundShape();
            currentBackgroundDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getStrokeShape() != null) {
            MaterialShapeDrawable currentStrokeDrawable = getStrokeShape();
            currentStrokeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getOutlineShape() != null) {
            getOutlineShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateStroke() {
        MaterialShapeDrawable currentBackgroundDrawable = getBackgroundShape();
        MaterialShapeDrawable currentStrokeDrawable = getStrokeShape();

        if (currentBackgroundDrawable != null) {
            // The stroke layer is updated only inside this branch, so when no background shape is
            // found, neither layer changes.
            currentBackgroundDrawable.setStroke(strokeWidth, strokeColor);

            if (currentStrokeDrawable != null) {
                // The stroke layer is given the surface color when usesSurfaceColor is set, and
                // otherwise 0, which is a fully transparent color int.
                int fillColor = usesSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
                currentStrokeDrawable.setStroke(strokeWidth, fillColor);
            }
        }
    }
}
