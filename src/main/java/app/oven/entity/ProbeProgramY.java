package app.oven.entity;

import app.resource.MapSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

@Serializable
public final class ProbeProgramY extends ProbeProgramBase {
    public static final TargetTemperatureFExtractor Companion = TargetTemperatureFExtractor.INSTANCE;
    public static final KSerializer[] childSerializers;

    static {
        childSerializers = new KSerializer[]{new MapSerializer(4), new MapSerializer(4), new MapSerializer(4), new MapSerializer(4)};
    }

    /** The same array as childSerializers, under the name the hand-written serializers read. */
    public static final KSerializer[] serializers = childSerializers;

    /** The hand-written serializer of this capability, {@link TargetTemperatureFSerializer}. */
    public static KSerializer<ProbeProgramY> serializer() {
        return TargetTemperatureFSerializer.INSTANCE;
    }

    /**
     * Counts whose seen bit is clear become null.
     */
    public ProbeProgramY(int seen, Integer firstCount, Integer secondCount, Integer thirdCount, Integer fourthCount) {
        super(seen, firstCount, secondCount, thirdCount, fourthCount);
    }

    /**
     * This capability of the cavity at cavityPosition, read from a program's JSON; null when its
     * key is absent or JSON null (see the companion's readTargetTemperatureF).
     */
    public static ProbeProgramY fromJson(kotlinx.serialization.json.JsonObject jsonObject, kotlinx.serialization.json.Json json, appliance.oven.CavityPosition cavityPosition) {
        return Companion.readTargetTemperatureF(jsonObject, json, cavityPosition);
    }
}
