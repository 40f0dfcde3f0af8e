package atd.aa;

/**
 * The last step of a generated toString: the final field's value and the closing text.
 */
public final class DependencyScope {
    private DependencyScope() {
    }

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    public static String appendField(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
