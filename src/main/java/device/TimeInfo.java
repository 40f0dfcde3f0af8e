/*
 * Immutable record of one time sample: the device time, the server time, and the server offset in
 * both nanoseconds and milliseconds. Equality and hashing cover all four values.
 */
package device;

import app.animation2.HashUtils;

public final class TimeInfo {
    public final long deviceTimeNs;
    public final long serverTimeNs;
    public final long serverTimeOffsetNs;
    public final long serverTimeOffsetMs;
    /**
     * All four values are stored as given, and nothing here derives one offset from the other or
     * checks that they agree, so callers must pass matching values.
     */
    public TimeInfo(final long deviceTimeNs, final long serverTimeNs, final long serverTimeOffsetNs, final long serverTimeOffsetMs) {
        this.deviceTimeNs = deviceTimeNs;
        this.serverTimeNs = serverTimeNs;
        this.serverTimeOffsetNs = serverTimeOffsetNs;
        this.serverTimeOffsetMs = serverTimeOffsetMs;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeInfo)) return false;
        final TimeInfo that = (TimeInfo) other;
        if (this.deviceTimeNs != that.deviceTimeNs) return false;
        if (this.serverTimeNs != that.serverTimeNs) return false;
        if (this.serverTimeOffsetNs != that.serverTimeOffsetNs) return false;
        return this.serverTimeOffsetMs == that.serverTimeOffsetMs;
    }
    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(deviceTimeNs) * 31, lets HashUtils.combineLong fold in
        // serverTimeNs and then serverTimeOffsetNs, passing 31 each time, and adds
        // Long.hashCode(serverTimeOffsetMs) last.
        final int hash = HashUtils.combineLong(HashUtils.combineLong(Long.hashCode(deviceTimeNs) * 31, 31, serverTimeNs), 31, serverTimeOffsetNs);
        return Long.hashCode(serverTimeOffsetMs) + hash;
    }
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("TimeInfo(deviceTimeNs=").append(deviceTimeNs).append(", serverTimeNs=")
                .append(serverTimeNs).append(", serverTimeOffsetNs=").append(serverTimeOffsetNs).append(", serverTimeOffsetMs=");
        // HashUtils.appendAndBuild receives the last value, the closing parenthesis and the
        // builder, and finishes the text.
        return HashUtils.appendAndBuild(serverTimeOffsetMs, ")", builder);
    }
}
