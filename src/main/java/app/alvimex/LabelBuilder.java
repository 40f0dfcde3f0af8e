package app.alvimex;

import app.api.Keys;
import app.api.TextKey;


import appliance.oven.GlucoseUnit;
import appliance.oven.Firmness;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import kotlin.text.StringsKt;

import app.hardness.HardnessLevelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.ui10.HardnessFormat;

public final class LabelBuilder {

    public final LabelResolver resources;

    public LabelBuilder(LabelResolver resources) {
        this.resources = resources;
    }

    // One entry per selectable hardness level, formatted in the unit whose ordinal is given (DH if none matches).
    public final ArrayList<HardnessLevelItem> buildLevelLabels(int level) {
        Object match;
        Iterator it = GlucoseUnit.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (((GlucoseUnit) match).ordinal() == level) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        GlucoseUnit unit = (GlucoseUnit) match;
        if (unit == null) {
            unit = GlucoseUnit.DH;
        }

        Iterable iterable = Firmness.getEntries();
        Collection collection = new ArrayList();
        for (Object entry : iterable) {
            Object candidate = entry;
            Firmness firmnessEntry = (Firmness) candidate;
            if (firmnessEntry != Firmness.UNKNOWN && firmnessEntry != Firmness.STEP_0) {
                collection.add(entry);
            }
        }

        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        int index = 0;
        for (Object item : collection) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Firmness firmness = (Firmness) item;
            String hardnessLabel = HardnessFormat.INSTANCE.hardnessRangeLabel(firmness, unit);
            TextKey to = Keys.keyOf("readerlabel_to");
            LabelResolver resources = this.resources;
            // Spell out the range separator and comparison markers with localized words.
            hardnessLabel = StringsKt.replace(StringsKt.replace(StringsKt.replace(hardnessLabel, "-", (" " + ResourceStrings.getString2(
                to) + " "), false), "≤", (" " + ResourceStrings.getString2(
                Keys.keyOf("readerlabel_lessthanequal")) + " "), false), "≥", (" " + ResourceStrings.getString2(
                Keys.keyOf("Readerlabel_greaterthanequal")) + " "), false);
            arrayList.add(
                    new HardnessLevelItem(firmness, HardnessFormat.INSTANCE.hardnessRangeLabel(firmness, unit),
                            (resources.getFormattedString(
                                Keys.keyOf("Level_WaterHardness"),
                                new String[]{String.valueOf(i)}
                            ) + ", " + hardnessLabel)));
            index = i;
        }
        return (ArrayList) arrayList;
    }

    // The levels as the water hardness screen lists them, in the unit whose ordinal is given.
    public final java.util.List<HardnessLevelItem> valuesFor(int unit) {
        return buildLevelLabels(unit);
    }
}
