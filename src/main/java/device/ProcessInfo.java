/*
 * Immutable snapshot of a process, holding its importance value and whether it is the main
 * process, with value equality over both.
 */
package device;

public final class ProcessInfo {
    public final boolean isMainProcess;
    public final int processImportance;
    /**
     * The constructor takes importance first and then the flag, which is the reverse of the field
     * order used by equals, hashCode and toString.
     */
    public ProcessInfo(final int processImportance, final boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
        this.processImportance = processImportance;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ProcessInfo)) return false;
        final ProcessInfo that = (ProcessInfo) other;
        if (this.isMainProcess != that.isMainProcess) return false;
        return this.processImportance == that.processImportance;
    }
    @Override
    public final int hashCode() {
        // For example, true with importance 100 gives 1 * 31 + 100 = 131, and false with 131 gives
        // the same hash.
        return ((isMainProcess ? 1 : 0) * 31) + Integer.hashCode(processImportance);
    }
    @Override
    public final String toString() {
        return "ProcessInfo(isMainProcess=" + isMainProcess + ", processImportance=" + processImportance + ")";
    }
}
