/*
 * Defines the home navigation item with route id "home" as a single shared instance, which is
 * built once when the class initializes.
 */
package app.common.model;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

public final class HomeRoute extends TitledItem {
    public static final HomeRoute instance;

    static {
        String title = ResourceStrings.getString2(Keys.keyOf("Home_Home"));
        instance = new HomeRoute(2131166204, 2131166200, "home", title, false);
    }

    public HomeRoute(int iconRes, int labelRes, String id, String title, boolean enabled) {
        super(iconRes, labelRes, id, title, enabled);
    }
}
