/*
 * A ProbeProgramBase subclass with no extra fields. It reports
 * TargetFoodProbeTemperatureFSerializer as its serializer, both directly and through its
 * companion.
 */
package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramO extends ProbeProgramBase {
    /**
     * ProbeSerializerN returns the same TargetFoodProbeTemperatureFSerializer.INSTANCE as the
     * static serializer().
     */
    public static final ProbeSerializerN Companion = new ProbeSerializerN();
    public static final KSerializer[] childSerializers;

    static {
        // Shadows the base array of the same name; writeSelf in ProbeProgramBase still uses the
        // base copy.
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetFoodProbeTemperatureFSerializer}. */
    public static KSerializer<ProbeProgramO> serializer() {
        return TargetFoodProbeTemperatureFSerializer.INSTANCE;
    }

    /**
     * Example: seen = 3 keeps firstCount and secondCount and sets thirdCount and fourthCount to
     * null.
     */
    public ProbeProgramO(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
