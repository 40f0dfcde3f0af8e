/*
 * Holds one boolean, isOwner, as a serializable value. Equality, hashing and the text form all
 * depend on that field alone. The constructor takes a mask of present fields and refuses to build
 * an instance when bit 0 of the mask is clear.
 */
package appliance.household;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class HouseholdAppliance {
    public static final HouseholdApplianceCompanion Companion = new HouseholdApplianceCompanion();
    public final boolean isOwner;

    public HouseholdAppliance(int i, boolean isOwner) {
        // Bit 0 of i marks isOwner as present. For example, i = 1 or i = 3 passes, while i = 0 or
        // i = 2 goes to the missing-field branch.
        if (1 == (i & 1)) {
            this.isOwner = isOwner;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, HouseholdApplianceSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached. It ends the
            // branch so Java sees the final field as assigned on every path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HouseholdAppliance)) {
            return false;
        }
        return this.isOwner == ((HouseholdAppliance) obj).isOwner;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isOwner);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HouseholdAppliance(isOwner=").append(this.isOwner).append(")").toString();
    }
}
