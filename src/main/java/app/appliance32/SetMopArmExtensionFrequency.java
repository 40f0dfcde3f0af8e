/*
 * Command setting the mop arm extension frequency for one appliance. The frequency may be any int,
 * with no range check, and equality needs both the id and the frequency to match.
 */
package app.appliance32;

public final class SetMopArmExtensionFrequency extends ApplianceCommand {
    public final String applianceId;
    public final int frequency;

    public SetMopArmExtensionFrequency(String applianceId, int frequency) {
        this.applianceId = applianceId;
        this.frequency = frequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetMopArmExtensionFrequency) && this.applianceId.equals(((SetMopArmExtensionFrequency) obj).applianceId) && this.frequency == ((SetMopArmExtensionFrequency) obj).frequency;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the frequency. For example, id "b" with frequency
        // 2 gives 98 * 31 + 2 = 3040.
        return Integer.hashCode(this.frequency) + (this.applianceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetMopArmExtensionFrequency(applianceId=").append(this.applianceId)
                .append(", frequency=");
        return builder.append(this.frequency).append(")").toString();
    }
}
