/*
 * A ProbeProgramBase subclass that adds no state of its own. It reports TargetDurationSerializer
 * as its serializer, both statically and through its companion.
 */
package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramI extends ProbeProgramBase {
    /**
     * ProbeSerializerH returns the same TargetDurationSerializer.INSTANCE as the static
     * serializer().
     */
    public static final ProbeSerializerH Companion = new ProbeSerializerH();
    public static final KSerializer[] childSerializers;

    static {
        // This field hides the base field of the same name; ProbeProgramBase.writeSelf reads the
        // base array, not this one.
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetDurationSerializer}. */
    public static KSerializer<ProbeProgramI> serializer() {
        return TargetDurationSerializer.INSTANCE;
    }

    /**
     * Leaves all four counts null through the base no-argument constructor.
     */
    public ProbeProgramI() {
    }

    /**
     * seen is the base bit mask: bit 1 keeps firstCount, bit 2 keeps secondCount, bit 4 keeps
     * thirdCount and bit 8 keeps fourthCount.
     */
    public ProbeProgramI(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
