/*
 * Supplies nextInt2 by asking the subclass's getRandom for a java.util.Random on every call and
 * returning its nextInt.
 */
package app.render;

import java.util.Random;

public abstract class AbstractRandom extends Random2 {
    public abstract Random getRandom();

    @Override
    public int nextInt2() {
        Random impl = getRandom();
        return impl.nextInt();
    }
}
