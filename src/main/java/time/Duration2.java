package time;

/**
 * A timer option's length as Java hands it over (a kotlin.time.Duration in its stored long form),
 * comparable by that value so lists of options sort by length.
 */
public final class Duration2 implements Comparable<Duration2> {
    public final long value;

    public Duration2(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Duration2 other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration2 && ((Duration2) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
