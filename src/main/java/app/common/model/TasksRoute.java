/*
 * Defines the tasks navigation item as one shared instance, built at class initialization with
 * route id "tasks", enabled set to false and a title looked up under Home_Tasks.
 */
package app.common.model;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

public final class TasksRoute extends TitledItem {
    public static final TasksRoute instance;

    static {
        String title = ResourceStrings.getString2(Keys.keyOf("Home_Tasks"));
        instance = new TasksRoute(2131165736, 2131165735, "tasks", title, false);
    }

    public TasksRoute(int iconRes, int labelRes, String id, String title, boolean enabled) {
        super(iconRes, labelRes, id, title, enabled);
    }
}
