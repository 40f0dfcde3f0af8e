package app.sync4;

import app.navigation.GraphDestination;
import app.navigation.GraphNavigator;

public final class SyncActionHandler extends GraphDestination
{
    /**
     * Holds no state of its own. All behaviour comes from the navigator passed to the base
     * destination.
     */
    public SyncActionHandler(GraphNavigator navigator)
    {
        super(navigator);
    }
}
