/*
 * One shared screen event, built with the screen name "Routine.Main" and reached through INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class RoutineMainScreen extends ScreenEventBase {
    public static final RoutineMainScreen INSTANCE = new RoutineMainScreen("Routine.Main");

    public RoutineMainScreen(String s) {
        super(s);
    }
}
