/*
 * Gives AbstractRandom the current thread's ThreadLocalRandom, so threads never share one Random.
 */
package app.layer;

import app.render.AbstractRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Draws from the calling thread's ThreadLocalRandom.
 */
public final class SimpleLayer extends AbstractRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
