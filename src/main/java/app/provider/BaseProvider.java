package app.provider;

import app.render.LocalStorageRandom;
import app.render.Random2;

public class BaseProvider
{

    public BaseProvider()
    {
    }

    public Random2 createLayer()
    {
        // By default each thread draws from the Random kept for it.
        return new LocalStorageRandom();
    }
}
