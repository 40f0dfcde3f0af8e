/*
 * Holds one composable lambda built once, during class initialization, from
 * SecondarySyncSource.instance, a fixed integer and false.
 */
package app.sync4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SecondarySyncKeys
{
    public static final ComposableLambdaImpl secondaryKey;

    static
    {
        SecondarySyncSource source = SecondarySyncSource.instance;
        secondaryKey = new ComposableLambdaImpl(source, -1092249270, false);
    }
}
