package app.sync4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.navigation.Destination;
import app.navigation.FloatingDestination;
import app.window.WindowOptions;

public final class ScreenDataStore extends Destination implements FloatingDestination
{
    public final ComposableLambdaImpl keyHolder;
    public final WindowOptions source;

    /**
     * A floating destination that carries window options and the composable content to draw in it.
     */
    public ScreenDataStore(SyncScreen screen, WindowOptions source, ComposableLambdaImpl keyHolder)
    {
        super(screen);
        this.source = source;
        this.keyHolder = keyHolder;
    }
}
