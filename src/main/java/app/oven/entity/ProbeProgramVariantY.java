package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramVariantY extends ProbeProgramBase {
    public static final ProbeSerializerX Companion = new ProbeSerializerX();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link OvenCameraCapabilitySerializer}. */
    public static KSerializer<ProbeProgramVariantY> serializer() {
        return OvenCameraCapabilitySerializer.INSTANCE;
    }

    /** All four counts given (each may be null), as the camera serializer reads them. */
    public ProbeProgramVariantY(Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(15, firstCount, secondCount, thirdCount, fourthCount);
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramVariantY(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
