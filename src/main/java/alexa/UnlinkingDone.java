/*
 * A feed action carrying whether the account was unlinked. Two such actions are equal exactly when
 * their flags match, and the string form shows the flag.
 */
package alexa;

import app.feed3.FeedAction;

public final class UnlinkingDone extends FeedAction {
    public final boolean accountUnlinked;

    public UnlinkingDone(boolean accountUnlinked) {
        this.accountUnlinked = accountUnlinked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnlinkingDone)) {
            return false;
        }
        UnlinkingDone o = (UnlinkingDone) other;
        return accountUnlinked == o.accountUnlinked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike.
        return Boolean.hashCode(accountUnlinked);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UnlinkingDone(accountUnlinked=").append(accountUnlinked).append(")").toString();
    }
}
