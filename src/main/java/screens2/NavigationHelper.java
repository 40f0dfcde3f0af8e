package screens2;

import androidx.navigation.NavController;

/** Plain forward navigation steps: pushes a route onto the controller's back stack. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void addRoute(NavController navController, String route) {
        navController.navigate(route);
    }
}
