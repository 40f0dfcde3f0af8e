/*
 * Holds one static ComposableLambda that wraps EmptyCardIconContent under a fixed key, so every
 * user reuses the same instance.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EmptyCardIconHolder {
    public static final ComposableLambda emptyCardIcon = new ComposableLambdaImpl(1471821719, false, EmptyCardIconContent.INSTANCE);
}
