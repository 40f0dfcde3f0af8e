/*
 * Immutable record of four required int light settings, filled by its serializer. It has value
 * equality over all four fields, a hash that mixes them all, and a readable toString. Its
 * companion returns HumanCentricLightSettingsSerializer.
 */
package hood.entity;

import app.animation2.HashUtils;
import app.text.StringBuilderHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class HumanCentricLightSettingsDetails {
    public static final HumanCentricLightSettingsDetailsSerializerHolder Companion = new HumanCentricLightSettingsDetailsSerializerHolder();

    public final int lightIntensityPrc;
    public final int startTimeMinutes;
    public final int lightColorPrc;
    public final int startTimeHour;

    public HumanCentricLightSettingsDetails(int i,
            int lightIntensityPrc,
            int startTimeMinutes,
            int lightColorPrc,
            int startTimeHour) {
        // All four fields are required.
        if ((i & 0xF) != 0xF) {
            // Bits 1, 2, 4 and 8 of i must all be set. For example, i = 7 leaves bit 8 clear, so
            // the masked value 7 is not 0xF and the missing-field exception is raised with the
            // serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 0xF, HumanCentricLightSettingsSerializer.INSTANCE.getDescriptor());
            // throw null stops this branch from reaching the assignments below.
            throw null;
        }

        this.lightIntensityPrc = lightIntensityPrc;
        this.startTimeMinutes = startTimeMinutes;
        this.lightColorPrc = lightColorPrc;
        this.startTimeHour = startTimeHour;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HumanCentricLightSettingsDetails)) {
            return false;
        }
        HumanCentricLightSettingsDetails typedOther = (HumanCentricLightSettingsDetails)other;
        // The ints are compared in declaration order, and the method stops at the first
        // difference.
        if (lightIntensityPrc != typedOther.lightIntensityPrc) {
            return false;
        }
        if (startTimeMinutes != typedOther.startTimeMinutes) {
            return false;
        }
        if (lightColorPrc != typedOther.lightColorPrc) {
            return false;
        }
        return startTimeHour == typedOther.startTimeHour;
    }

    @Override
    public final int hashCode() {
        // The hash starts from lightIntensityPrc times 31, folds in the next two fields through
        // HashUtils.combine, then adds startTimeHour's hash without a further multiply.
        int hash = Integer.hashCode(lightIntensityPrc) * 31;
        hash = HashUtils.combine(startTimeMinutes, hash, 31);
        hash = HashUtils.combine(lightColorPrc, hash, 31);
        return Integer.hashCode(startTimeHour) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HumanCentricLightSettingsDetails(lightIntensityPrc=").append(lightIntensityPrc)
                .append(", startTimeMinutes=").append(startTimeMinutes).append(", lightColorPrc=").append(lightColorPrc).append(", startTimeHour=");
        // The last field and the closing parenthesis are handed, together with the builder, to
        // StringBuilderHelper.appendAndBuild.
        return StringBuilderHelper.appendAndBuild(startTimeHour, ")", builder);
    }
}
