package app.navigation16;

import navscreens.BaseScreen;

/**
 * Screen with no content of its own.
 */
public final class EmptyNavigationScreen extends BaseScreen {
}
