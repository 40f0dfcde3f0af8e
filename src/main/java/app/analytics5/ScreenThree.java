/*
 * Screen identified by id 3, shared through INSTANCE; the constructor accepts any id.
 */
package app.analytics5;

import navigation.ScreenWithId;

public final class ScreenThree extends ScreenWithId {
    public static final ScreenThree INSTANCE = new ScreenThree(3);
    public ScreenThree(final int id) {
        super(id);
    }
}
