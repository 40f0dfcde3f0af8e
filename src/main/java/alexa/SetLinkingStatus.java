/*
 * A feed action carrying whether the account is linked. Two such actions are equal exactly when
 * their flags match, and the string form shows the flag.
 */
package alexa;

import app.feed3.FeedAction;

public final class SetLinkingStatus extends FeedAction {
    public final boolean accountLinked;

    public SetLinkingStatus(boolean accountLinked) {
        this.accountLinked = accountLinked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetLinkingStatus)) {
            return false;
        }
        SetLinkingStatus o = (SetLinkingStatus) other;
        return accountLinked == o.accountLinked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always hash
        // alike.
        return Boolean.hashCode(accountLinked);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetLinkingStatus(accountLinked=").append(accountLinked).append(")").toString();
    }
}
