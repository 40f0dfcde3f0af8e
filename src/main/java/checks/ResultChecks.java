package checks;

/** Argument checks in the form Java callers use. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws a NullPointerException when {@code value} is null, as a non-null parameter check does. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter must not be null");
        }
    }
}
