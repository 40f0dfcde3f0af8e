package hood.entity;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.PolymorphicSerializer;

/**
 * The serializer of the abstract {@link LightSettingsBase}: as for any abstract serializable class,
 * a polymorphic one, which picks the concrete light settings variant by its serial name.
 */
public final class LightSerializer {
    public static final PolymorphicSerializer<LightSettingsBase> INSTANCE =
            new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(LightSettingsBase.class));

    private LightSerializer() {
    }
}
