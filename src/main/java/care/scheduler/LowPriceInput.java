/*
 * An immutable pair of ints, maxDelayAllowed and lowerBound, with value equality: two inputs are
 * equal when both fields match. hashCode and toString are derived from the same two fields.
 */
package care.scheduler;

public final class LowPriceInput {
    public final int maxDelayAllowed;
    public final int lowerBound;

    public LowPriceInput(int i10, int i11) {
        this.maxDelayAllowed = i10;
        this.lowerBound = i11;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowPriceInput)) {
            return false;
        }
        LowPriceInput lowPriceInput = (LowPriceInput) obj;
        if (this.maxDelayAllowed != lowPriceInput.maxDelayAllowed) {
            return false;
        }
        return this.lowerBound == lowPriceInput.lowerBound;
    }

    @Override
    public int hashCode() {
        // For maxDelayAllowed 2 and lowerBound 5 the hash is 2 * 31 + 5 = 67, so swapping the two
        // values changes the hash.
        return Integer.hashCode(this.lowerBound) + (Integer.hashCode(this.maxDelayAllowed) * 31);
    }

    @Override
    public String toString() {
        // The printed name is CareSchedulerLowPriceInput, which gives for example
        // CareSchedulerLowPriceInput(maxDelayAllowed=2, lowerBound=5).
        StringBuilder sb2 = new StringBuilder("CareSchedulerLowPriceInput(maxDelayAllowed=");
        sb2.append(this.maxDelayAllowed);
        sb2.append(", lowerBound=");
        sb2.append(this.lowerBound);
        sb2.append(")");
        return sb2.toString();
    }
}
