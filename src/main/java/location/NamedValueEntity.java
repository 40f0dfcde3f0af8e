/*
 * Holds a name and a number built from decoded input whose two-bit mask must show both fields
 * present. For example, mask 1 gives 1 & 3 = 1, not 3, so construction fails with the
 * ApplianceStateChange descriptor.
 */
package location;

import core.codec.TypeBinding;

import kotlinx.serialization.internal.PluginExceptionsKt;

@TypeBinding
public final class NamedValueEntity {
    public static final RangeEntityCompanion Companion = new RangeEntityCompanion();
    public final String name;
    public final double value;

    public NamedValueEntity(int i, String name, double value) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ApplianceStateChange.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.value = value;
    }
}
