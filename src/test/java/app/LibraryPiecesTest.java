/*
 * Robolectric unit tests of three pieces. The first checks that MaterialButtonHelper passes a
 * shape model and stroke settings to the drawables inside its nested LayerDrawable. The second
 * checks that SheetAnimatorUpdateListener copies an animator's fraction into the sheet's shape
 * drawable. The third checks the random sources behind Random2 and BaseProvider. Each test builds
 * its objects directly and sets public fields.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.valridor.heartglittereffect.R;

import app.button.MaterialButtonHelper;
import app.layer.SimpleLayer;
import app.provider.BaseProvider;
import app.render.LocalStorageRandom;
import app.render.Random2;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.sheet.SheetAnimatorUpdateListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void theButtonHelperShapesAndStrokesItsLayers() {
        // A themed context, so the button can resolve its theme attributes.
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MaterialShapeDrawable stroke = new MaterialShapeDrawable();
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        MaterialShapeDrawable outline = new MaterialShapeDrawable();
        MaterialButtonHelper helper = new MaterialButtonHelper(button, null);
        // Builds the nesting the helper is expected to walk: an inset around a stroke layer and a
        // background layer, then an outline layer. The assertions check each drawable by identity.
        helper.layerDrawable = new LayerDrawable(new Drawable[]{
                new InsetDrawable(new LayerDrawable(new Drawable[]{stroke, background}), 0), outline});

        ShapeAppearanceModel model = new ShapeAppearanceModel(8f);
        helper.setShapeAppearanceModel(model);
        assertSame(model, background.shapeAppearanceModel);
        assertSame(model, stroke.shapeAppearanceModel);
        // The same model instance reaches all three layers.
        assertSame(model, outline.shapeAppearanceModel);

        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateStroke();
        // Both layers get the width, but only the background gets the stroke colour; the stroke
        // layer gets 0 while usesSurfaceColor is off.
        assertEquals(3f, background.strokeWidth, 0f);
        assertEquals(Color.RED, background.strokeColor);
        assertEquals(3f, stroke.strokeWidth, 0f);
        assertEquals(0, stroke.strokeColor);

        helper.usesSurfaceColor = true;
        helper.updateStroke();
        // With usesSurfaceColor set, the stroke layer takes the surface colour instead.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.surface), stroke.strokeColor);
    }

    @Test
    public void anAnimatorUpdateReachesTheSheetDrawable() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator means linear, so the animated value equals the fraction.
        animator.setInterpolator(null);
        // Sets the fraction without starting the animator.
        animator.setCurrentFraction(0.25f);
        // Without a drawable the update is dropped.
        new SheetAnimatorUpdateListener(behavior).onAnimationUpdate(animator);
        behavior.materialShapeDrawable = new MaterialShapeDrawable();
        new SheetAnimatorUpdateListener(behavior).onAnimationUpdate(animator);
        // 0.25 in, 0.25 out.
        assertEquals(0.25f, behavior.materialShapeDrawable.interpolation, 0.001f);
    }

    @Test
    public void randomsComeFromTheProvidersRandom() throws Exception {
        assertTrue(Random2.platformRandom instanceof SimpleLayer);
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            drawn.add(Random2.DEFAULT.nextInt2());
        }
        // Ten draws with at least two distinct values.
        assertTrue(drawn.size() > 1);

        // The default provider keeps one Random for each thread.
        LocalStorageRandom local = (LocalStorageRandom) new BaseProvider().createLayer();
        Random mine = local.getRandom();
        // The same thread gets the same Random back.
        assertSame(mine, local.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(local.getRandom()));
        thread.start();
        // Joined, so the other thread's Random is set before the check.
        thread.join();
        // Another thread gets a Random of its own.
        assertNotSame(mine, other.get());
    }
}
