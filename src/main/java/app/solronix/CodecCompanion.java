/*
 * Returns the same SolroNixEntitySerializer.INSTANCE object on every serializer() call.
 */
package app.solronix;

import kotlinx.serialization.KSerializer;

public final class CodecCompanion {
    public final KSerializer serializer() {
        return SolroNixEntitySerializer.INSTANCE;
    }
}
