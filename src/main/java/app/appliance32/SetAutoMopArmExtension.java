/*
 * Command setting whether an appliance's mop arm extension runs automatically, keyed by
 * applianceId. Equality needs both the id and the flag to match, and a null id makes equals and
 * hashCode throw.
 */
package app.appliance32;

public final class SetAutoMopArmExtension extends ApplianceCommand {
    public final String applianceId;
    public final boolean isAuto;

    public SetAutoMopArmExtension(String applianceId, boolean isAuto) {
        this.applianceId = applianceId;
        this.isAuto = isAuto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetAutoMopArmExtension) && this.applianceId.equals(((SetAutoMopArmExtension) obj).applianceId) && this.isAuto == ((SetAutoMopArmExtension) obj).isAuto;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus 1231 for true or 1237 for false. For example, id
        // "a" with true gives 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(this.isAuto) + (this.applianceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetAutoMopArmExtension(applianceId=").append(this.applianceId).append(", isAuto=").append(this.isAuto).append(")").toString();
    }
}
