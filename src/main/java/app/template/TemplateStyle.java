package app.template;

import android.graphics.drawable.Drawable;

/**
 * How a TemplateView looks; a null background leaves the view's own.
 */
public class TemplateStyle {
    public Drawable background;
}
