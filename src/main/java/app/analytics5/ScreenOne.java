/*
 * Screen identified by id 1, shared through INSTANCE; the constructor accepts any id.
 */
package app.analytics5;

import navigation.ScreenWithId;

public final class ScreenOne extends ScreenWithId {
    public static final ScreenOne INSTANCE = new ScreenOne(1);
    public ScreenOne(final int id) {
        super(id);
    }
}
