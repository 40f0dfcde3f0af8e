/*
 * Immutable pair of scheduler values: whether the appliance has the finish-in feature, and a
 * minimum finish-in time. It has value-based equals, hashCode and toString.
 */
package app.viewmapper;

public final class ViewMapperSchedulerData {
    public final boolean isApplianceHasFeatureFinishIn;
    public final int minFinishInTime;

    /**
     * The constructor takes minFinishInTime first, the opposite of the field declaration order, so
     * check argument order at call sites.
     */
    public ViewMapperSchedulerData(int minFinishInTime, boolean isApplianceHasFeatureFinishIn) {
        this.isApplianceHasFeatureFinishIn = isApplianceHasFeatureFinishIn;
        this.minFinishInTime = minFinishInTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ViewMapperSchedulerData) {
            ViewMapperSchedulerData viewMapperSchedulerData = (ViewMapperSchedulerData) other;
            if (this.isApplianceHasFeatureFinishIn == viewMapperSchedulerData.isApplianceHasFeatureFinishIn && this.minFinishInTime == viewMapperSchedulerData.minFinishInTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: time 30 with the flag true gives 30 + 1231 × 31 = 38191. With the flag false it
        // gives 30 + 1237 × 31 = 38377.
        return Integer.hashCode(this.minFinishInTime) + (Boolean.hashCode(this.isApplianceHasFeatureFinishIn) * 31);
    }

    @Override
    public final String toString() {
        return "ViewMapperSchedulerData(isApplianceHasFeatureFinishIn=" + this.isApplianceHasFeatureFinishIn + ", minFinishInTime=" + this.minFinishInTime + ')';
    }
}
