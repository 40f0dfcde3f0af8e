/*
 * Base class for probe program capabilities that carry four optional Integer counts. The seen
 * constructor copies only the counts whose bit is set in a mask. writeSelf writes the counts back
 * out as serial elements 0 to 3 through the shared childSerializers. The class-level serializer is
 * created lazily, through the companion, the first time it is asked for.
 */
package app.oven.entity;

import app.appliance.task.ConstantProvider;

import app.resource.MapSerializer;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class ProbeProgramBase {
    public static final ProbeSerializerCompanion Companion = new ProbeSerializerCompanion();
    public static final KSerializer[] childSerializers;
    /**
     * The value is created on the first getValue call. In PUBLICATION mode, concurrent first calls
     * may each build a value, but only one is kept and handed to every caller.
     */
    public static final Object lazySerializer;
    public Integer firstCount;
    public Integer fourthCount;
    public Integer secondCount;
    public Integer thirdCount;

    static {
        // writeSelf uses entry i for element i, so the array must stay four long and keep the
        // order from first count to fourth count.
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ConstantProvider(22));
    }

    /** The serializer of the capabilities, from the companion. */
    public static KSerializer serializer() {
        // Every call goes through the lazy holder, so once a value is published the same instance
        // is returned each time.
        return Companion.serializer();
    }

    /**
     * Leaves the object in the same state as the seen constructor given a mask of 0.
     */
    public ProbeProgramBase() {
        this.firstCount = null;
        this.secondCount = null;
        this.thirdCount = null;
        this.fourthCount = null;
    }

    /**
     * Bits 1, 2, 4 and 8 gate the first to the fourth count. Example: seen = 5 (binary 0101) keeps
     * firstCount and thirdCount and sets the other two to null, whatever values were passed.
     */
    public ProbeProgramBase(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        if ((seen & 1) == 0) {
            this.firstCount = null;
        } else {
            this.firstCount = firstCount;
        }
        if ((seen & 2) == 0) {
            this.secondCount = null;
        } else {
            this.secondCount = secondCount;
        }
        if ((seen & 4) == 0) {
            this.thirdCount = null;
        } else {
            this.thirdCount = thirdCount;
        }
        if ((seen & 8) == 0) {
            this.fourthCount = null;
        } else {
            this.fourthCount = fourthCount;
        }
    }

    /**
     * A null count is left out unless shouldEncodeElementDefault reports that every field must be written; indices 0 to 3
     * must keep this order.
     */
    public static final void writeSelf(ProbeProgramBase selfC, kotlinx.serialization.encoding.CompositeEncoder ouputC, kotlinx.serialization.descriptors.SerialDescriptor serialDesc) {
        // shouldEncodeElementDefault is evaluated first, so the encoder is asked about every index
        // even when the count is set.
        if (ouputC.shouldEncodeElementDefault(serialDesc, 0) || selfC.firstCount != null) {
            ouputC.encodeNullableSerializableElement(serialDesc, 0, childSerializers[0], selfC.firstCount);
        }
        if (ouputC.shouldEncodeElementDefault(serialDesc, 1) || selfC.secondCount != null) {
            ouputC.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], selfC.secondCount);
        }
        if (ouputC.shouldEncodeElementDefault(serialDesc, 2) || selfC.thirdCount != null) {
            ouputC.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2], selfC.thirdCount);
        }
        if (ouputC.shouldEncodeElementDefault(serialDesc, 3) || selfC.fourthCount != null) {
            ouputC.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3], selfC.fourthCount);
        }
    }
}
