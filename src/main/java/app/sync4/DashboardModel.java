/*
 * A navigation destination created through a ComposeNavigator. It keeps a four-argument function
 * as its fixed data source, plus four mutable single-argument handlers that stay null until a
 * caller assigns them.
 */
package app.sync4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

public final class DashboardModel extends NavDestination
{
    public Function1 firstHandler;
    public Function1 secondHandler;
    public Function1 thirdHandler;
    public Function1 fourthHandler;
    public final Function4 dataSource;

    public DashboardModel(ComposeNavigator screenHost, Function4 function4)
    {
        super(screenHost);
        dataSource = function4;
    }
}
