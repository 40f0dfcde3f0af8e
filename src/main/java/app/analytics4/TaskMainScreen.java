/*
 * One shared screen event, built with the screen name "Task.Main" and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class TaskMainScreen extends ScreenEventBase {
    public static final TaskMainScreen INSTANCE = new TaskMainScreen("Task.Main");

    public TaskMainScreen(String s) {
        super(s);
    }
}
