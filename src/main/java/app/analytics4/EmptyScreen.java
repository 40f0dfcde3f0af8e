/*
 * Exposes one shared landing screen event through INSTANCE and adds nothing of its own.
 */
package app.analytics4;

import app.tracking.screens.LandingScreen;

public final class EmptyScreen extends LandingScreen {
    public static final EmptyScreen INSTANCE = new EmptyScreen();
}
