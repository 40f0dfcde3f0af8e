/*
 * Screen identified by id 0, shared through INSTANCE; the constructor accepts any id.
 */
package app.analytics5;

import navigation.ScreenWithId;

public final class ScreenZero extends ScreenWithId {
    public static final ScreenZero INSTANCE = new ScreenZero(0);
    public ScreenZero(final int id) {
        super(id);
    }
}
