/*
 * Serializable pair of a ResourceKind and a MeasureUnit. The constructor takes a bitmask of the
 * fields read during decoding and, unless both bits are set, raises a missing-field exception
 * before storing anything. serializers lists the two field serializers in field order, and equals,
 * hashCode and toString all use both fields.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ResourceType {

    public final ResourceKind name;
    public final MeasureUnit unit;

    // ===== Internal serialized constructor =====
    public ResourceType(
            int seen,
            ResourceKind name,
            MeasureUnit unit
    ) {
        // Validate serialization bitmask (2 fields = 0b11 = 3)
        if ((seen & 0b11) != 0b11) {
            // Bits above the low two are ignored: seen 0b101 masks to 0b01, which is not 0b11, so
            // decoding fails, while seen 0b111 passes.
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    0b11,
                    ResourceTypeSerializer.INSTANCE.getDescriptor()
            );
        }

        this.name = name;
        this.unit = unit;
    }

    // ===== Kotlin-like Companion object =====
    public static final ResourceTypeCompanion Companion =
            new ResourceTypeCompanion();

    // ===== Field serializers =====
    public static final KSerializer[] serializers = {
            ResourceKind.Companion.serializer(),
            MeasureUnit.Companion.serializer()
    };

    // ===== equals() =====
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceType)) return false;

        ResourceType other = (ResourceType) o;

        // Both fields are enum constants, so reference comparison is enough, and two null fields
        // compare equal.
        if (name != other.name) return false;
        if (unit != other.unit) return false;

        return true;
    }

    // ===== hashCode() =====
    @Override
    public int hashCode() {
        // A null field contributes 0, so when both fields are null the hash is 0.
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        return result;
    }

    // ===== toString() =====
    @Override
    public String toString() {
        return "ResourceType(" +
                "name=" + name + ", " +
                "unit=" + unit +
                ")";
    }
}
