/*
 * Builds a fixed list of six GuideStep entries once, when the class loads. Each entry pairs a
 * header text key with a list of StepDetail entries. Callers read the shared static list, and
 * nothing here changes it after initialisation.
 */
package app.filter3;

import app.api.Keys;

import app.api.TextKey;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class FilterResetSteps {
    /**
     * Entries keep the order they are written in: index 0 holds the
     * Hob_CleanFilter_GridRemove_Header key and index 5 holds the ResetFilters_Header key.
     */
    public static final List steps;

    static {
        // Only the third step has two details, and the second of those uses the StepDetail
        // constructor without the leading int. Null arguments leave a slot empty, as in the last
        // step, whose detail has only a body key.
        steps = CollectionsKt.listOf(
                new GuideStep(Keys.keyOf("Hob_CleanFilter_GridRemove_Header"), CollectionsKt.listOf(new StepDetail(1, (TextKey) null, Keys.keyOf("Hob_CleanFilter_GridRemove_Body"), Keys.keyOf("AltText_ComboHob_RemoveGrille"), "HB_Combohob_2in1Filter_RemoveGrid"))),
                new GuideStep(Keys.keyOf("Hob_CleanFilter_FilterRemove_Header"), CollectionsKt.listOf(new StepDetail(1, (TextKey) null, Keys.keyOf("Hob_CleanFilter_FilterRemove_Body"), Keys.keyOf("AltText_ComboHob_RemoveFilters"), "HB_Combohob_2in1Filter_RemoveFilters"))),
                new GuideStep(
                        Keys.keyOf("Hob_CleanFilter_Wash_Header"),
                        CollectionsKt.listOf(
                                new StepDetail(8, Keys.keyOf("HandWash_Title"), Keys.keyOf("Hob_CleanFilter_HandWash_Body"), (TextKey) null, "HB_Combohob_2in1Filter_Handwash"),
                                new StepDetail(Keys.keyOf("Dishwasher_Title"), Keys.keyOf("Hob_CleanFilter_Dishwasher_Body"), Keys.keyOf("AltText_WashFilters_Dishwasher"), "HB_Combohob_2in1Filter_Dishwash")
                        )
                ),
                new GuideStep(Keys.keyOf("Hob_CleanFilter_Dry_Header"), CollectionsKt.listOf(new StepDetail(1, (TextKey) null, Keys.keyOf("Hob_CleanFilter_Dry_Body"), Keys.keyOf("AltText_DryFilterOnTowel"), "HB_Combohob_2in1Filter_DryFilters"))),
                new GuideStep(Keys.keyOf("Hob_CleanFilter_FilterBack_Header"), CollectionsKt.listOf(new StepDetail(9, (TextKey) null, Keys.keyOf("Hob_CleanFilter_FilterBack_Body"), (TextKey) null, "HB_Combohob_2in1Filter_ReassembleFilters"))),
                new GuideStep(Keys.keyOf("ResetFilters_Header"), CollectionsKt.listOf(new StepDetail(13, (TextKey) null, Keys.keyOf("FilterReset_100"), (TextKey) null, (String) null)))
        );
    }
}
