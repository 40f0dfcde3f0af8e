package app.account2;

import app.animation2.HashUtils;

/**
 * Event to load account preferences; only useProgress is chosen by the caller.
 */
public final class LoadAccountPreferences extends AccountEventBase {
    public final boolean asyncRefreshNeeded;
    public final boolean forceUpdate;
    public final boolean useProgress;
    /**
     * forceUpdate is always false and asyncRefreshNeeded always true, so two events differ only in
     * useProgress.
     */
    public LoadAccountPreferences(final boolean useProgress) {
        this.useProgress = useProgress;
        this.forceUpdate = false;
        this.asyncRefreshNeeded = true;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadAccountPreferences)) return false;
        final LoadAccountPreferences that = (LoadAccountPreferences) other;
        if (this.useProgress != that.useProgress) return false;
        if (this.forceUpdate != that.forceUpdate) return false;
        return this.asyncRefreshNeeded == that.asyncRefreshNeeded;
    }
    @Override
    public final int hashCode() {
        // Fields are folded in order with multiplier 31, matching the equals field order.
        final int hash = HashUtils.combineBoolean(Boolean.hashCode(useProgress) * 31, forceUpdate, 31);
        return Boolean.hashCode(asyncRefreshNeeded) + hash;
    }
    @Override
    public final String toString() {
        return new StringBuilder("LoadAccountPreferences(useProgress=").append(useProgress).append(", forceUpdate=")
                .append(forceUpdate).append(", asyncRefreshNeeded=").append(asyncRefreshNeeded).append(")").toString();
    }
}
