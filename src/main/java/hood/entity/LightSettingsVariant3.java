package hood.entity;

import app.resource.FillElementCompanion;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class LightSettingsVariant3 extends LightSettingsBase {
    public static final TargetDurationHelper Companion = TargetDurationHelper.INSTANCE;
    /**
     * There is one element serializer per field, in declaration order.
     */
    public static final KSerializer[] childSerializers = {
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
    };

    public LightSettingsVariant3(int i, Integer lightIntensityPrc, Integer startTimeMinutes,
            Integer lightColorPrc,
            Integer startTimeHour) {
        // Any bit of i that is clear makes the matching field null, whatever value is passed in.
        super(i, lightIntensityPrc, startTimeMinutes, lightColorPrc, startTimeHour);
    }

    /** The serializer of this capability, as its companion gives it. */
    @SuppressWarnings("unchecked")
    public static KSerializer<LightSettingsVariant3> serializer() {
        return Companion.serializer();
    }
    /**
     * The target duration among the capabilities [params], decoded with [json]; null when the
     * capabilities hold none.
     */
    public static LightSettingsVariant3 fromJson(Json json, JsonObject params) {
        return Companion.parseTargetDuration(json, params);
    }
}
