/*
 * LightSettingsBase variant whose companion returns TvocFilterIndicationSerializer. Decoding goes
 * through the base constructor unchanged, so each field is null unless its bit in i is set.
 */
package hood.entity;

import app.resource.FillElementCompanion;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LightSettingsVariant5 extends LightSettingsBase {
    public static final LightSettingsCompanionN Companion = new LightSettingsCompanionN();
    public static final KSerializer[] childSerializers = {
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
    };

    public LightSettingsVariant5(int i, Integer lightIntensityPrc, Integer startTimeMinutes,
            Integer lightColorPrc,
            Integer startTimeHour) {
        super(i, lightIntensityPrc, startTimeMinutes, lightColorPrc, startTimeHour);
    }

    /** The serializer of this capability, as its companion gives it. */
    @SuppressWarnings("unchecked")
    public static KSerializer<LightSettingsVariant5> serializer() {
        // The cast is unchecked, so a serializer of another type would fail only where it is used,
        // not here.
        return (KSerializer<LightSettingsVariant5>) Companion.serializer();
    }
}
