/*
 * Argument-free screen shared through the single INSTANCE.
 */
package app.analytics5;

import navigation.ScreenNoArgs;

public final class ScreenDefault extends ScreenNoArgs {
    public static final ScreenDefault INSTANCE = new ScreenDefault();
}
