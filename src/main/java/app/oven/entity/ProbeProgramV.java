package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramV extends ProbeProgramBase {
    public static final ProbeSerializerU Companion = new ProbeSerializerU();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetTemperatureCSerializer}. */
    public static KSerializer<ProbeProgramV> serializer() {
        return TargetTemperatureCSerializer.INSTANCE;
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramV(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
