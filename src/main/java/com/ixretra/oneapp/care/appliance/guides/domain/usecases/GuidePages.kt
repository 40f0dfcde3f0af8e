package com.ixretra.oneapp.care.appliance.guides.domain.usecases

import app.api.Keys
import app.care.cleaning.CarePagerGuideContent
import app.care.cleaning.CleaningStep
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import datepicker.ComposeUtils

// The pages of the cleaning guides under the names the guide use cases call on their LabelResolver.
// Pages are numbered from 1, as ListFactory.create hands them out. The image
// tokens and text keys of each page are the ones the tree's page mappers give
// (app.dispatch8.SwitchFunction kinds 10 to 12, advisor.ui.SprayArmGuideStepMapper); where a call
// does not say which guide it is for, the page holds only its step indicator.

/** One page of [step]'s guide; null for a page the guide does not have. */
internal fun LabelResolver.guidePage(step: CleaningStep, page: Int): CarePagerGuideContent? {
    val pages = GUIDE_PAGES[step]
    if (pages == null) return stepIndicatorPage(page, step.numberOfPages)
    val source = pages.getOrNull(page - 1) ?: return null
    return CarePagerGuideContent(
        imageToken = source.imageToken,
        pageStepIndicatorTitle = stepIndicator(page, step.numberOfPages),
        title = ResourceStrings.getString2(Keys.keyOf(source.titleKey)),
        imageDescription = source.imageDescriptionKey?.let { ResourceStrings.getString2(Keys.keyOf(it)) } ?: "",
        descriptions = ComposeUtils.splitLines(source.bodyKey),
    )
}

/** Page [page] of a guide of [pageCount] pages, named by position alone. */
internal fun LabelResolver.pageContent(page: Int, pageCount: Int): CarePagerGuideContent? =
    stepIndicatorPage(page, pageCount)

/** Page [page] of the dishwasher's drain filter guide. */
internal fun LabelResolver.drainFilterPage(page: Int): CarePagerGuideContent? =
    guidePage(CleaningStep.DW_CLEAN_THE_DRAIN_FILTER, page)

private fun LabelResolver.stepIndicator(page: Int, pageCount: Int): String =
    getFormattedString(Keys.keyOf("Steps_Indicator"), page.toString(), pageCount.toString())

private fun LabelResolver.stepIndicatorPage(page: Int, pageCount: Int): CarePagerGuideContent? =
    if (page < 1 || page > pageCount) null
    else CarePagerGuideContent(pageStepIndicatorTitle = stepIndicator(page, pageCount))

private class GuidePageSource(
    val imageToken: String,
    val titleKey: String,
    val bodyKey: String,
    val imageDescriptionKey: String?,
)

private val GUIDE_PAGES: Map<CleaningStep, List<GuidePageSource>> = mapOf(
    CleaningStep.CLEAN_THE_CONDENSER to listOf(
        GuidePageSource("Generic_HeatExchangeCondenser_Step1_TD", "Feed_Condenser_1Title", "Feed_Condenser_1Body", "Alttext_Care_CleanCondenser1"),
        GuidePageSource("Generic_HeatExchangeCondenser_Step2_TD", "Feed_Condenser_Title", "Feed_Condenser_2Body", "Alttext_Care_CleanCondenser2"),
    ),
    CleaningStep.CLEAN_THE_DRAIN_FILTER to listOf(
        GuidePageSource("Generic_DrainfilterStep1_WM_WD", "Feed_DrainFilter_1Title", "Feed_DrainFilter_1Body", "Alttext_DrainDebris"),
        GuidePageSource("Generic_DrainfilterStep2_WM_WD", "Feed_DrainFilter_2Title", "Feed_DrainFilter_2Body", "Alttext_DrainDebris"),
        GuidePageSource("Generic_DrainfilterStep3_WM_WD", "Feed_DrainFilter_3Title", "Feed_DrainFilter_3Body", "Alttext_DrainDebris"),
    ),
    CleaningStep.CLEAN_SECONDARY_FLUFF_FILTER to listOf(
        GuidePageSource("Generic_SecondaryFluffFilter_Step1_WD", "Feed_Clean2ndLint_1Title", "Feed_Clean2ndLint_1Body", "Alttext_CleanSecondLint2"),
        GuidePageSource("Generic_SecondaryFluffFilter_Step2_WD", "Feed_Clean2ndLint_2Title", "Feed_Clean2ndLint_2Body", "Alttext_CleanSecondLint2"),
    ),
    CleaningStep.DW_CLEAN_SPRAY_ARMS to listOf(
        GuidePageSource("Generic_SprayArmClean_Step1_DW", "CleanLowerArm_Header", "CleanLowerArm_Body", null),
        GuidePageSource("Generic_SprayArmClean_Step2_DW", "CleanUpperArm_Header", "CleanUpperArm_Body", null),
        GuidePageSource("Generic_SprayArmClean_Step3_DW", "CleanCeilingArm_Header", "CleanCeilingArm_Body", null),
    ),
)
