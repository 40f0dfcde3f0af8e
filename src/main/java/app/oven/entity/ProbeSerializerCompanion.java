/*
 * Returns the serializer held by ProbeProgramBase.lazySerializer, cast to KSerializer and built on
 * first call.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class ProbeSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ProbeProgramBase.lazySerializer).getValue();
    }
}
