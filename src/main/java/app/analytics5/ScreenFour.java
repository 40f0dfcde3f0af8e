/*
 * Screen identified by id 4, shared through INSTANCE; the constructor accepts any id.
 */
package app.analytics5;

import navigation.ScreenWithId;

public final class ScreenFour extends ScreenWithId {
    public static final ScreenFour INSTANCE = new ScreenFour(4);
    public ScreenFour(final int id) {
        super(id);
    }
}
