/*
 * Holds one shared ComposableLambda, created once in the static initializer, that wraps the
 * NoOpComposable singleton under a fixed key with tracking off.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda lambda;

    static {
        NoOpComposable noOp = NoOpComposable.instance;
        lambda = ComposableLambdaKt.composableLambdaInstance(-251343931, false, noOp);
    }
}
