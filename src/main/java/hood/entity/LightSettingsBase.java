/*
 * Serializable base that holds four optional Integer light settings, each null when absent. The
 * decoding constructor keeps an argument only when its bit in i is set. writeSelf writes an
 * element only when it is non-null or the encoder asks for defaults. encodeLightSettingsBase and
 * write$Self both delegate to writeSelf, and the companion reads its serializer from
 * serializerLazy.
 */
package hood.entity;

import app.resource.FillElementCompanion;
import app.screens2.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public abstract class LightSettingsBase {
    public static final LightSettingsCompanionBase Companion = new LightSettingsCompanionBase();
    /**
     * One element serializer per field, indexed 0 to 3 in the same order that writeSelf uses for
     * element indices.
     */
    public static final KSerializer[] childSerializers = {
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
        new FillElementCompanion(3),
    };
    /**
     * PUBLICATION lets racing threads each run the initializer, but only the first stored value is
     * returned from then on.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> LightSerializer.INSTANCE);
    public final Integer lightIntensityPrc;
    public final Integer startTimeMinutes;
    public final Integer lightColorPrc;
    public final Integer startTimeHour;

    // Bits of i mark which fields were present in the decoded input.
    public LightSettingsBase(int i, Integer lightIntensityPrc, Integer startTimeMinutes,
            Integer lightColorPrc,
            Integer startTimeHour) {
        // For example, i = 5 sets bits 1 and 4, so lightIntensityPrc and lightColorPrc are kept.
        // startTimeMinutes and startTimeHour become null even if non-null values were passed.
        if ((i & 1) == 0) {
            this.lightIntensityPrc = null;
        } else {
            this.lightIntensityPrc = lightIntensityPrc;
        }

        if ((i & 2) == 0) {
            this.startTimeMinutes = null;
        } else {
            this.startTimeMinutes = startTimeMinutes;
        }

        if ((i & 4) == 0) {
            this.lightColorPrc = null;
        } else {
            this.lightColorPrc = lightColorPrc;
        }

        if ((i & 8) == 0) {
            this.startTimeHour = null;
        } else {
            this.startTimeHour = startTimeHour;
        }

    }

    /**
     * All four fields start null, the same result as a decode where no bit of i is set.
     */
    public LightSettingsBase() {
        this.lightIntensityPrc = null;
        this.startTimeMinutes = null;
        this.lightColorPrc = null;
        this.startTimeHour = null;
    }

    public static final void writeSelf(LightSettingsBase thisObj, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        // A null field is skipped unless shouldEncodeElementDefault is true, in which case the
        // null itself is written; a non-null field is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || thisObj.lightIntensityPrc != null) {
            // childSerializers here is always LightSettingsBase's own array, even for a subclass
            // that declares a field of the same name, because a static field is resolved where it
            // is named.
            output.encodeNullableSerializableElement(serialDesc, 0, childSerializers[0],
                    thisObj.lightIntensityPrc);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || thisObj.startTimeMinutes != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1],
                    thisObj.startTimeMinutes);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || thisObj.lightColorPrc != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2],
                    thisObj.lightColorPrc);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || thisObj.startTimeHour != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3],
                    thisObj.startTimeHour);
        }

    }

    /** The name the capability serializers give [writeSelf]. */
    public static final void encodeLightSettingsBase(LightSettingsBase thisObj, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        writeSelf(thisObj, output, serialDesc);
    }

    /** The name some serializers give [writeSelf] (the compiled name of a generated write method). */
    public static final void write$Self(LightSettingsBase thisObj, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        writeSelf(thisObj, output, serialDesc);
    }

    /**
     * The element serializers under the name some serializers read them by, typed: each reads and
     * writes one of the four Int values.
     */
    @SuppressWarnings("unchecked")
    public static final KSerializer<Integer>[] serializers = (KSerializer<Integer>[]) childSerializers;
}
