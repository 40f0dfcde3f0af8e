/*
 * Turns probe programs and an optional assisted program into bullet items, each an icon name with
 * formatted text. Probe items come first, in input order, and the assisted program's duration is
 * appended last. Temperatures are formatted through the label resolver with the degrees key, and
 * durations through the time formatter in short style.
 */
package app.assistant2;

import app.api.Keys;
import app.zallemex.SuggestedSettingsBulletItem;
import app.connectivity2.LabelResolver;
import app.device.DurationStyle;
import app.device.TimeFormatter;
import app.oven.entity.ProbeProgramBase;
import app.oven.entity.ProbeProgramI;
import app.oven.entity.ProbeProgramL;
import app.oven.entity.ProbeProgramV;

import welvevia.AssistedProgram;

import java.util.List;


public final class ComplicationMapper {
    public final LabelResolver textFormatter;
    public final TimeFormatter timeFormatter;

    public ComplicationMapper(LabelResolver textFormatter, TimeFormatter timeFormatter) {
        this.textFormatter = textFormatter;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Example: a ProbeProgramV with firstCount 180, a ProbeProgramI with null firstCount and a
     * non-null program yield three items: a temperature text for 180, a clock for duration 0 and a
     * clock for the program's duration.
     */
    public final List buildComplications(List<? extends ProbeProgramBase> probePrograms, AssistedProgram program) {
        int size;
        int size2 = probePrograms != null ? probePrograms.size() : 0;
        if (program != null) {
            // This is only a capacity hint, and skipped probe items can leave the list shorter.
            size = size2 + 1;
        } else {
            size = size2;
        }
        List listBuilder = kotlin.collections.CollectionsKt.createListBuilder(size);
        if (probePrograms != null) {
            for (ProbeProgramBase probeProgramBase : probePrograms) {
                SuggestedSettingsBulletItem suggestedSettingsBulletItem = null;
                if (probeProgramBase instanceof ProbeProgramV) {
                    // A null firstCount produces no item, so the label never shows the text
                    // "null".
                    suggestedSettingsBulletItem = probeProgramBase.firstCount == null ? null : new SuggestedSettingsBulletItem("iconTemperature", this.textFormatter.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), String.valueOf(probeProgramBase.firstCount)));
                } else if (probeProgramBase instanceof ProbeProgramI) {
                    Integer firstCount = probeProgramBase.firstCount;
                    // A null count becomes duration 0, so unlike the temperature branches a
                    // ProbeProgramI always yields an item.
                    suggestedSettingsBulletItem = new SuggestedSettingsBulletItem("iconClock", this.timeFormatter.formatDuration(firstCount != null ? firstCount.intValue() : 0L, DurationStyle.Short));
                } else if (probeProgramBase instanceof ProbeProgramL) {
                    // Builds the same text as the ProbeProgramV branch with another icon; any
                    // other subclass leaves the item null and adds nothing.
                    suggestedSettingsBulletItem = probeProgramBase.firstCount == null ? null : new SuggestedSettingsBulletItem("iconCalleTec", this.textFormatter.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), String.valueOf(probeProgramBase.firstCount)));
                }
                if (suggestedSettingsBulletItem != null) {
                    listBuilder.add((Object) suggestedSettingsBulletItem);
                }
            }
        }
        if (program != null) {
            listBuilder.add((Object) new SuggestedSettingsBulletItem("iconClock", this.timeFormatter.formatDuration(program.duration, DurationStyle.Short)));
        }
        return kotlin.collections.CollectionsKt.build(listBuilder);
    }
}
