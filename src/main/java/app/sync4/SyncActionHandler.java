/*
 * A navigation graph built on the given NavGraphNavigator, with no behavior added to NavGraph.
 */
package app.sync4;

import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;

public final class SyncActionHandler extends NavGraph
{
    public SyncActionHandler(NavGraphNavigator navigator)
    {
        super(navigator);
    }
}
