/*
 * Immutable state that holds one appliance count and is compared, hashed and printed by that count
 * alone, so two instances with the same total are equal; a total of 3 prints as
 * AnalyticsState(totalAppliances=3).
 */
package app.analytics;

import app.wellbeing.reducer.State;

/**
 * Analytics state holding the number of appliances.
 */
public final class AnalyticsState implements State {
    public final int totalAppliances;

    public AnalyticsState(int i) {
        this.totalAppliances = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsState)) {
            return false;
        }
        return this.totalAppliances == ((AnalyticsState) obj).totalAppliances;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalAppliances);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AnalyticsState(totalAppliances=").append(this.totalAppliances).append(")").toString();
    }
}
