/*
 * A navigation destination created through a SyncScreen that keeps the DialogProperties and
 * composable lambda it is given. Implementing FloatingWindow marks it as a destination shown over
 * the current one.
 */
package app.sync4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavDestination;
import androidx.navigation.FloatingWindow;
import androidx.compose.ui.window.DialogProperties;

public final class ScreenDataStore extends NavDestination implements FloatingWindow
{
    public final ComposableLambdaImpl keyHolder;
    public final DialogProperties source;

    public ScreenDataStore(SyncScreen screen, DialogProperties source, ComposableLambdaImpl keyHolder)
    {
        super(screen);
        this.source = source;
        this.keyHolder = keyHolder;
    }
}
