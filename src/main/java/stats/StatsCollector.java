/*
 * Keeps a running sample count, minimum, maximum and mean for each registered target and hands
 * every updated VitalInfo to that target's onVitalInfo. update stores the value as lastValue and
 * feeds it to every registered target; register starts a target at EMPTY and, once any value has
 * arrived, replays the latest one to it at once. The map is guarded by locking on the map itself.
 */
package stats;

import java.util.LinkedHashMap;
import java.util.Set;

public final class StatsCollector implements SampleListener {
    public final LinkedHashMap statsByTarget = new LinkedHashMap();
    /**
     * NaN means no update has arrived yet, so register has nothing to replay.
     */
    public double lastValue = Double.NaN;

    @Override
    public final void register(ApplianceStateUpdate target) {
        double currentValue = this.lastValue;

        synchronized (this.statsByTarget) {
            this.statsByTarget.put(target, VitalInfo.EMPTY);
        }

        if (!Double.isNaN(currentValue)) {
            this.recordSample(target, currentValue);
        }
    }

    @Override
    public final void update(double value) {
        this.lastValue = value;

        synchronized (this.statsByTarget) {
            // recordSample locks the same map again inside this loop, which Java's reentrant
            // monitors permit.
            for (ApplianceStateUpdate target : (Set<ApplianceStateUpdate>) this.statsByTarget.keySet()) {
                this.recordSample(target, value);
            }
        }
    }

    public final void recordSample(ApplianceStateUpdate target, double value) {
        VitalInfo current = (VitalInfo) this.statsByTarget.get(target);
        if (current == null) current = VitalInfo.EMPTY;

        int newCount = current.sampleCount + 1;
        // Incremental mean: 2 samples at mean 5.0 plus a new 8.0 give newCount 3 and (2*5.0+8.0)/3
        // = 6.0.
        double newMean = ((current.sampleCount * current.meanValue) + value) / newCount;

        VitalInfo updated = new VitalInfo(newCount, Math.min(value, current.minValue), Math.max(value, current.maxValue), newMean);
        target.onVitalInfo(updated);

        synchronized (this.statsByTarget) {
            this.statsByTarget.put(target, updated);
        }
    }
}
