/*
 * Command setting a dust collection frequency for one appliance. The frequency may be any int,
 * with no range check, and equality needs both the id and the frequency to match.
 */
package app.appliance32;

public final class SetDustCollectionFrequency extends ApplianceCommand {
    public final String applianceId;
    public final int frequency;

    public SetDustCollectionFrequency(String applianceId, int frequency) {
        this.applianceId = applianceId;
        this.frequency = frequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetDustCollectionFrequency) && this.applianceId.equals(((SetDustCollectionFrequency) obj).applianceId) && this.frequency == ((SetDustCollectionFrequency) obj).frequency;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the frequency. For example, id "a" with frequency
        // 3 gives 97 * 31 + 3 = 3010.
        return Integer.hashCode(this.frequency) + (this.applianceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetDustCollectionFrequency(applianceId=").append(this.applianceId)
                .append(", frequency=");
        return builder.append(this.frequency).append(")").toString();
    }
}
