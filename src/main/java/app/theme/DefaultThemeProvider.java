/*
 * Supplies a BaseProvider whose createLayer returns a new SimpleLayer, typed as Random2, on every
 * call.
 */
package app.theme;

import app.layer.SimpleLayer;
import app.provider.BaseProvider;
import app.render.Random2;

public class DefaultThemeProvider extends BaseProvider
{

    public DefaultThemeProvider()
    {
    }

    @Override
    public Random2 createLayer()
    {
        return new SimpleLayer();
    }
}
