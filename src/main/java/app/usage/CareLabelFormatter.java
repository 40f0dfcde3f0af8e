/*
 * Builds display text for usage screens. titleFor maps each ResourceKind to a fixed text key, and
 * toIntOrZero rounds nullable doubles. joinLabel joins a key's text with two strings. formatCount
 * and formatUnit fetch text through the stored LabelResolver and then cut away the leading part,
 * leaving the trailing label. readerLabelFor and unitLabelFor choose a key per MeasureUnit and
 * delegate to those two.
 */
package app.usage;

import app.api.Keys;
import app.api.TemplateKey;
import app.api.TextKey;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.device.TimeFormatter;
import app.resource.MeasureUnit;
import app.resource.ResourceKind;
import appliance.config.LabelProvider;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class CareLabelFormatter implements LabelProvider {
    public final LabelResolver source;

    /**
     * The TimeFormatter argument is accepted but not stored.
     */
    public CareLabelFormatter(LabelResolver labelResolver, TimeFormatter timeFormatter) {
        this.source = labelResolver;
    }

    /**
     * Unknown maps to a placeholder key. A value not listed throws NoWhenBranchMatchedException,
     * and a null argument fails in the switch with NullPointerException.
     */
    public static final TextKey titleFor(ResourceKind resourceKind) {
        switch (resourceKind) {
            case Cycles:
                return Keys.keyOf("Programs_Header");
            case Energy:
                return Keys.keyOf("Pelnotro_Energy");
            case Water:
                return Keys.keyOf("Pelnotro_Water");
            case Runtime:
                return Keys.keyOf("TotalTime_Header");
            case Unknown:
                return Keys.keyOf("PlaceholderKey");
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Null maps to 0, otherwise the double is converted by MathKt.roundToInt.
     */
    public static final int toIntOrZero(Double d) {
        if (d != null) {
            // Rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; NaN makes roundToInt throw.
            return MathKt.roundToInt(d.doubleValue());
        }
        return 0;
    }

    @Override // appliance.config.LabelProvider
    public final String getString(TextKey key) {
        // Resolves through the static ResourceStrings helper rather than the stored resolver.
        return ResourceStrings.getString2(key);
    }

    @Override // appliance.config.LabelProvider
    public LabelResolver getResolver() {
        return this.source;
    }

    public final String joinLabel(TextKey textKey, String str, String str2) {
        // Trims only the ends. Key text "Total" with "12" and "" gives "Total 12 ", trimmed to
        // "Total 12", but an empty middle part leaves two inner spaces.
        return StringsKt.trim((textKey != null ? ResourceStrings.getString2(textKey) : null) + " " + str + " " + str2).toString();
    }

    public final String formatCount(TemplateKey lib, int i, String unit) {
        String pluralString = this.source.getPluralString(lib, i, unit);
        String obj = StringsKt.trim(pluralString).toString();
        // Keeps the text after the first space, or the whole string if there is none. For example,
        // "12 liters" becomes "liters".
        CharSequence join = StringsKt.substringAfter(obj, ' ', obj);
        return StringsKt.trim(join).toString();
    }

    public final String formatUnit(TextKey template, String unit) {
        String it = this.source.getFormattedString(template, unit);
        // Keeps the text after the first occurrence of unit, or the whole string if unit is
        // absent. For example, "12 L" with unit "12" becomes "L".
        String it1 = StringsKt.substringAfter(it, unit, it);
        return StringsKt.trim(it1).toString();
    }

    /**
     * A null unit, or any unit other than Liters or Kwh, yields an empty string.
     */
    public final String readerLabelFor(MeasureUnit unit, int i, String measureLabel) {
        if (unit == null) {
            return "";
        }
        switch (unit) {
            case Liters:
                return formatCount(Keys.pluralKeyOf("readerlabel_liters"), i, measureLabel);
            case Kwh:
                return formatCount(Keys.pluralKeyOf("readerlabel_kwh"), i, measureLabel);
            default:
                return "";
        }
    }

    /**
     * Same unit handling as readerLabelFor, but single-key templates go through formatUnit.
     */
    public final String unitLabelFor(MeasureUnit unit, String measureLabel) {
        if (unit == null) {
            return "";
        }
        switch (unit) {
            case Liters:
                return formatUnit(Keys.keyOf("Unit_Liters_short"), measureLabel);
            case Kwh:
                return formatUnit(Keys.keyOf("Unit_KwH"), measureLabel);
            default:
                return "";
        }
    }
}
