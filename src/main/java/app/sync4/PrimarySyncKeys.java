/*
 * Holds one composable lambda built once, during class initialization, from
 * PrimarySyncSource.instance, a fixed integer and false.
 */
package app.sync4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PrimarySyncKeys
{
    public static final ComposableLambdaImpl primaryKey;

    static
    {
        PrimarySyncSource source = PrimarySyncSource.instance;
        primaryKey = new ComposableLambdaImpl(source, 127448943, false);
    }
}
