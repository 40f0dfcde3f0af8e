/*
 * Labeled action carrying one boolean for whether heat mode has been used. Every instance passes
 * the same label to LabeledCommand. equals, hashCode and toString consider only value, so the
 * label plays no part in equality.
 */
package app.appliance32;

public final class UpdateHasUsedHeatMode extends LabeledCommand {
    public final boolean value;

    public UpdateHasUsedHeatMode(boolean value) {
        super("");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateHasUsedHeatMode) && this.value == ((UpdateHasUsedHeatMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateHasUsedHeatMode(value=").append(this.value).append(")").toString();
    }
}
