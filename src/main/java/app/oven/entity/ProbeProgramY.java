package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramY extends ProbeProgramBase {
    public static final TargetTemperatureFExtractor Companion = new TargetTemperatureFExtractor();
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramY(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }
}
