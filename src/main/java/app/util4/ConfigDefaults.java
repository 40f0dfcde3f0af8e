/*
 * Holds one shared composable lambda that wraps DefaultConfigBlock.INSTANCE.
 */
package app.util4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ConfigDefaults {
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(-1852032605, false, DefaultConfigBlock.INSTANCE);
}
