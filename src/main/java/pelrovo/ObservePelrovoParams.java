/*
 * Value holder for the forceFetch flag, with equality, hash and text all based on that one field.
 */
package pelrovo;

public final class ObservePelrovoParams {
    public final boolean forceFetch;

    public ObservePelrovoParams(boolean forceFetch) {
        this.forceFetch = forceFetch;
    }

    @Override
    public final String toString() {
        // For example, true prints as ObservePelrovoParams(forceFetch=true).
        StringBuilder builder = new StringBuilder().append("ObservePelrovoParams(forceFetch=");
        return builder.append(this.forceFetch).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Equal objects share a hash: both true instances give 1231, and both false give 1237.
        return Boolean.hashCode(this.forceFetch);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObservePelrovoParams)) {
            return false;
        }
        ObservePelrovoParams params = (ObservePelrovoParams) other;
        return this.forceFetch == params.forceFetch;
    }
}
