/*
 * Immutable snapshot of a sample series, holding count, minimum, maximum and mean, with value
 * equality over all four fields. EMPTY is the starting point StatsCollector builds on; its bounds
 * sit at the extreme doubles so the first sample replaces both.
 */
package stats;


public final class VitalInfo {
    public final int sampleCount;
    public final double minValue;
    public final double maxValue;
    public final double meanValue;

    public VitalInfo(int sampleCount, double minValue, double maxValue, double meanValue) {
        this.sampleCount = sampleCount;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.meanValue = meanValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VitalInfo)) {
            return false;
        } else {
            VitalInfo otherVital = (VitalInfo) other;
            int otherCount = otherVital.sampleCount;
            if (this.sampleCount != otherCount) {
                return false;
            } else if (!Double.valueOf(this.minValue).equals(otherVital.minValue)) {
                return false;
            } else if (!Double.valueOf(this.maxValue).equals(otherVital.maxValue)) {
                return false;
            } else if (!Double.valueOf(this.meanValue).equals(otherVital.meanValue)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; Double.hashCode keeps it
        // consistent with the bitwise equals above.
        int result = Integer.hashCode(this.sampleCount) * 31;
        result = (Double.hashCode(this.minValue) + result) * 31;
        result = (Double.hashCode(this.maxValue) + result) * 31;
        return Double.hashCode(this.meanValue) + result;
    }

    @Override
    public final String toString() {
        return "VitalInfo(sampleCount=" + this.sampleCount + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", meanValue=" + this.meanValue + ')';
    }

    /**
     * With a first sample of 3.5, min(3.5, MAX_VALUE) and max(3.5, -MAX_VALUE) both give 3.5, and
     * the 0.0 mean carries weight zero.
     */
    public static final VitalInfo EMPTY = new VitalInfo(0, Double.MAX_VALUE, -Double.MAX_VALUE, 0.0);
}
