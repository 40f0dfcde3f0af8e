/*
 * Immutable value type for a duration range given as max, min and step, with equality, hashing and
 * text built from all three fields.
 */
package app.appliance18;


public final class TimerDurationRange {
    public final int max;
    public final int min;
    public final int step;

    /**
     * Arguments come in max, min, step order, not min first; nothing checks that min is below max
     * or that step is positive.
     */
    public TimerDurationRange(int max, int min, int step) {
        this.max = max;
        this.min = min;
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerDurationRange)) {
            return false;
        }
        TimerDurationRange r = (TimerDurationRange) obj;
        if (this.max != r.max || this.min != r.min || this.step != r.step) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (max*31 + min)*31 + step; for max 10, min 2, step 1 that is 312*31 + 1 =
        // 9673.
        return Integer.hashCode(this.step) + (Integer.hashCode(this.max) * 31 + Integer.hashCode(this.min)) * 31;
    }

    @Override
    public final String toString() {
        // The label reads DorraLioDurationRange even though the class is named differently.
        StringBuilder sb = new StringBuilder("DorraLioDurationRange(max=");
        sb.append(this.max);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", step=");
        return sb.append(this.step).append(")").toString();
    }
}
