/*
 * Wraps one boolean, enabled, as a serializable value that is compared, hashed and printed by that
 * field alone. The mask constructor throws when bit 0 is clear, while the plain constructor sets
 * enabled directly with no check.
 */
package appliance.state2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChangeStateEntity {
    public static final ChangeStateEntityCompanion Companion = new ChangeStateEntityCompanion();
    public final boolean enabled;

    public ChangeStateEntity(int i, boolean enabled) {
        // Bit 0 of i must be set. For example, i = 1 keeps the given enabled value, and i = 0
        // takes the missing-field path.
        if (1 == (i & 1)) {
            this.enabled = enabled;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ChangeStateEntitySerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws. It lets Java treat enabled as
            // assigned on both branches.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeStateEntity)) {
            return false;
        }
        return this.enabled == ((ChangeStateEntity) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Objects with equal enabled values share a hash: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeStateEntity(enabled=").append(this.enabled).append(")").toString();
    }

    public ChangeStateEntity(boolean enabled) {
        this.enabled = enabled;
    }
}
