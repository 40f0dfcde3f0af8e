package hashing;

/**
 * The step of a data class's hashCode that folds in one double field: the hash so far plus the
 * field's hash, times the multiplier (31), as the compiled equals/hashCode pairs of the entities
 * expect.
 */
public final class DoubleMath {
    private DoubleMath() {
    }

    public static int combineHash(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
