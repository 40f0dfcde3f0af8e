/*
 * Labeled action carrying one boolean for whether dry mode has been used. Every instance passes
 * the same label to LabeledCommand. equals, hashCode and toString consider only value, so the
 * label plays no part in equality.
 */
package app.appliance32;

public final class UpdateHasUsedDryMode extends LabeledCommand {
    public final boolean value;

    public UpdateHasUsedDryMode(boolean value) {
        super("");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateHasUsedDryMode) && this.value == ((UpdateHasUsedDryMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateHasUsedDryMode(value=").append(this.value).append(")").toString();
    }
}
