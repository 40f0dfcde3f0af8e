/*
 * A singleton feed action with no fields; it prints as its bare class name.
 */
package alexa;

import app.feed3.FeedAction;

public final class SetLinkingInitiated extends FeedAction {
    public static final SetLinkingInitiated instance = new SetLinkingInitiated();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetLinkingInitiated)) {
            return false;
        }
        // Having no fields, any SetLinkingInitiated object equals any other, which fits the single
        // fixed hash below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1871660963;
    }

    @Override
    public final String toString() {
        return "SetLinkingInitiated";
    }
}
