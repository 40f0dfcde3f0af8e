package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramS extends ProbeProgramBase {
    public static final ProbeSerializerQ Companion = new ProbeSerializerQ();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetMicrowavePowerSerializer}. */
    public static KSerializer<ProbeProgramS> serializer() {
        return TargetMicrowavePowerSerializer.INSTANCE;
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramS(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
