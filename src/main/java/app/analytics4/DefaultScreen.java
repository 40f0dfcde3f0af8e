package app.analytics4;

import app.tracking.screens.ProfileScreen;

/**
 * Shared default profile screen.
 */
public final class DefaultScreen extends ProfileScreen {
    public static final DefaultScreen INSTANCE = new DefaultScreen();
}
