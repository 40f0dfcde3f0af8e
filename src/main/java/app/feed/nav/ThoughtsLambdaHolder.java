/*
 * Wraps the shared thank-you instance in an untracked composable lambda with a fixed group key.
 */
package app.feed.nav;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThoughtsLambdaHolder {
    public static final ComposableLambda thoughtsComposable = new ComposableLambdaImpl(-1545579379, false, AddThoughtsHintComposable.instance);
}
