package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramL extends ProbeProgramBase {
    public static final ProbeSerializerK Companion = new ProbeSerializerK();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetFoodProbeTemperatureSerializer}. */
    public static KSerializer<ProbeProgramL> serializer() {
        return TargetFoodProbeTemperatureSerializer.INSTANCE;
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramL(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
