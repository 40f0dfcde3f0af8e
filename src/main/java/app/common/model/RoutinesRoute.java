/*
 * Defines the routines navigation item as one shared instance with route id "routines"; it reuses
 * the two resource ids of TasksRoute, and only the title key and the id differ.
 */
package app.common.model;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

public final class RoutinesRoute extends TitledItem {
    public static final RoutinesRoute instance;

    static {
        String title = ResourceStrings.getString2(Keys.keyOf("Routines_Title"));
        instance = new RoutinesRoute(2131165736, 2131165735, "routines", title, false);
    }

    public RoutinesRoute(int iconRes, int labelRes, String id, String title, boolean enabled) {
        super(iconRes, labelRes, id, title, enabled);
    }
}
