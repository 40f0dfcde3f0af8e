/*
 * Companion of ProbeProgramI; its serializer() method returns TargetDurationSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerH {
    public final KSerializer serializer() {
        return TargetDurationSerializer.INSTANCE;
    }
}
