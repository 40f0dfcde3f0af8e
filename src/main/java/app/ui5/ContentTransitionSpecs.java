/*
 * Holds two untracked composable lambdas wrapping SkippableContent NORMAL and ALTERNATE, both of
 * which emit no UI. Each is created once when the class loads and is then shared.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentTransitionSpecs {
   public static final ComposableLambda enterSpec = ComposableLambdaKt.composableLambdaInstance(536114718, false, SkippableContent.NORMAL);
   public static final ComposableLambda exitSpec = ComposableLambdaKt.composableLambdaInstance(-495346499, false, SkippableContent.ALTERNATE);
}
