package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramB extends ProbeProgramBase {
    public static final ProbeSerializerA0 Companion = new ProbeSerializerA0();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link WeightSerializer}. */
    public static KSerializer<ProbeProgramB> serializer() {
        return WeightSerializer.INSTANCE;
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramB(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
