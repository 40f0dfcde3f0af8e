/*
 * Holds one shared ComposableLambdaImpl, built at class initialization, that wraps EmptyComposable
 * with tracking disabled.
 */
package app.filter.indicator;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
   public static final ComposableLambdaImpl EMPTY_CONTENT;

   static {
      EmptyComposable content = EmptyComposable.INSTANCE;
      EMPTY_CONTENT = new ComposableLambdaImpl(1053028089, false, content);
   }
}
