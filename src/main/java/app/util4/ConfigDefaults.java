package app.util4;

import runtime.KeyedLambda;

public abstract class ConfigDefaults {
    /**
     * One shared instance, built at class load and reused by every caller.
     */
    public static final KeyedLambda DEFAULT_CONFIG = new KeyedLambda(DefaultConfigBlock.INSTANCE, -1852032605, false);
}
