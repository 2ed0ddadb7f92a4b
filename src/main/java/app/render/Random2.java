/*
 * Declares the nextInt2 contract and a shared DEFAULT instance that forwards every call to
 * platformRandom, which the static initializer builds once, when the class loads, from a new
 * DefaultThemeProvider's createLayer.
 */
package app.render;

import app.theme.DefaultThemeProvider;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Random2 {
    public static final Random2 platformRandom;
    /**
     * DEFAULT is built before the static block assigns platformRandom; this works because its
     * constructor never reads platformRandom.
     */
    public static final DefaultRandom DEFAULT = new DefaultRandom(null);

    public abstract int nextInt2();

    static  {
        platformRandom = new DefaultThemeProvider().createLayer();
    }

    public static final class DefaultRandom extends Random2 implements Serializable {
        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt2() {
            return platformRandom.nextInt2();
        }
    }
}
