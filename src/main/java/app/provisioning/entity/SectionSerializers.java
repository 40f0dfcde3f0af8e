/*
 * Supplies the static SectionEntitySerializer.serializer field as the KSerializer, with no state.
 */
package app.provisioning.entity;

import kotlinx.serialization.KSerializer;

public final  class SectionSerializers {

    public final KSerializer serializer() {
        return SectionEntitySerializer.serializer;
    }
}
