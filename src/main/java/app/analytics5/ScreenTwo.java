/*
 * Screen identified by id 2, shared through INSTANCE; the constructor accepts any id.
 */
package app.analytics5;

import navigation.ScreenWithId;

public final class ScreenTwo extends ScreenWithId {
    public static final ScreenTwo INSTANCE = new ScreenTwo(2);
    public ScreenTwo(final int id) {
        super(id);
    }
}
