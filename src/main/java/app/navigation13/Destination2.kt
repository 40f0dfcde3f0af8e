package app.navigation13

/**
 * The care graph's route names in the shape that app/ui11/CareNavigation.kt uses
 * (the first-commit [Destination] enum has other entries). Each entry's route is its name.
 */
enum class Destination2 {
    ToProgramView,
    ToTimePickerDialog,
    ToStartTimeDialog,
    SchedulerScreen,
    ToCareAdvisorClothingColor,
    ToCareAdvisorClothingDirtiness,
    ToCareAdvisorClothingType,
    ToCareAdvisorIntro,
    ToCareAdvisorSuggestedSettings,
    ToExpertTipsScreen,
    ToExpertTipsInterstitial,
    ToExtraRinseDefaultTabsScreen,
    ToPelrovoChangeLabelScreen,
    ToPelrovoCleanLiquidScreen,
    ToPelrovoDosageGuideScreen,
    ToPelrovoFAQ,
    ToProgramAssistantIntro,
    ToProgramAssistantResult,
    ToProgramAssistantStep,
    ToSuggestedProgrammes,
    ToUserFeedbackThankyouView,
    ToWarrantyInterstitial,
    ToWarrantyRegistrationScreen,
    applianceProgramStatisticsView,
    careCycleStatView,
    careMonthHistoryView,
    careProgramHistoryView,
    ToPrimary,
    ToSecondary,
    ToTertiary,
    ToQuaternary,
    ToQuinary,
    ToSenary,
    ToSeptenary,
    ToOctonary,
    ToNonary,
    ToDenary,
    ToUndenary,
    ToDuodenary,
    ToTredenary,
    ToQuattuordenary,
    ToQuindenary,
    ToSedenary,
    ToSeptendenary,
    ToOctodenary,
    ToNovendenary,
    ToVigenary,
    ToUnvigenary,
    ToDuovigenary,
    ToTrevigenary,
    ToQuattuorvigenary,
    ToDefault;

    companion object {
        /** The entry of [name]; an unknown name gives [ToDefault]. */
        @JvmStatic
        fun fromName(name: String): Destination2 = entries.firstOrNull { it.name == name } ?: ToDefault
    }
}
