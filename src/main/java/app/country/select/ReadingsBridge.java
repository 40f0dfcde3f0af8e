/*
 * Composable lambda that draws a dehumidifier's readings. Kind 0 walks the readings list itself
 * and emits one SensorRow per reading. Each row gets a remembered semantics block, a label from
 * the reading type, a colour from its level and a divider decided by its position. Kind 1 hands
 * the whole dehumidifier to ReadingsSection. Both skip their body when the low flag bits equal 2
 * and the Composer is skipping.
 */
package app.country.select;

import app.connectivity2.LabelFormatter;
import app.connectivity2.LogTag;

import app.model.SensorReading;
import wellbeing.WellbeingDehumidifier;

import app.screens2.AirQualityComposables;
import app.screens2.ListPositions;
import app.screens2.StatusColors;

import app.semantics.SemanticsBlock;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that shows the dehumidifier's readings, either as a list of rows or as one section.
 */
public final class ReadingsBridge implements Function2 {
    public final int kind;
    public final WellbeingDehumidifier dehumidifier;

    public ReadingsBridge(WellbeingDehumidifier dehumidifier) {
        this.kind = 1;
        this.dehumidifier = dehumidifier;
    }

    /**
     * The tag parameter is not stored; this overload only selects kind 0.
     */
    public ReadingsBridge(WellbeingDehumidifier dehumidifier, LogTag tag) {
        this.kind = 0;
        this.dehumidifier = dehumidifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.kind) {
            case 0 -> {
                Composer c = (Composer) composerObj;
                // When the low two flag bits equal 2 and c.getSkipping() returns true, the content is
                // skipped through c.skipToGroupEnd() instead of being emitted again.
                if ((((Number) flagsObj).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    WellbeingDehumidifier dehumidifier = this.dehumidifier;
                    // The index is kept by hand so each row knows its position. For example, the
                    // second reading gets index 1 while next becomes 2.
                    int index = 0;
                    for (Object item : dehumidifier.readings) {
                        int next = index + 1;
                        // Only true after the int wraps past Integer.MAX_VALUE, in which case
                        // throwIndexOverflow throws instead of passing a negative position on.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SensorReading reading = (SensorReading) item;
                        Modifier.Companion companion = Modifier.Companion;
                        // The group key brackets the remembered semantics block. c.rememberedValue() returns the
                        // stored slot, and Composer.Companion.getEmpty() marks an empty one, so the block is created
                        // once per row and reused on recomposition.
                        c.startReplaceGroup(-876607688);
                        Object remembered = c.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new SemanticsBlock(28);
                            c.updateRememberedValue(remembered);
                        }
                        Function1 properties = (Function1) remembered;
                        c.endReplaceGroup();
                        // semantics with true merges the row's child semantics into one node,
                        // using the remembered properties block.
                        Modifier modifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(companion, true, properties);
                        String title = LabelFormatter.INSTANCE.format(reading.type);
                        long color = StatusColors.colorFor(reading.level, c);
                        // The divider depends on this index within the same readings list being
                        // iterated, so each row is judged by its place in that list.
                        boolean showDivider = ListPositions.positionOf(index, dehumidifier.readings).hasDivider();
                        // Changed flags 0 leave it to SensorRow to compare its own arguments.
                        AirQualityComposables.SensorRow(modifier, title, reading.label, color, showDivider, c, 0);
                        index = next;
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer c = (Composer) composerObj;
                if ((((Number) flagsObj).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    AirQualityComposables.ReadingsSection(this.dehumidifier, c, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
