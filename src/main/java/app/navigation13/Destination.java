/*
 * Lists the navigation targets by name, and the names double as route strings.
 * ProgramViewDestination builds its route from ToProgramView.toString(). The other destination
 * classes return literals equal to a constant name, including SchedulerScreen and EmptyView, which
 * lack the To prefix. DestinationOrdinalMap keys its case numbers by these constants' ordinals.
 */
package app.navigation13;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Destination {
  /**
   * Renaming a constant changes the route of a destination that reads its name, such as
   * ProgramViewDestination, while the literal routes in other classes keep the old text.
   */
  ToProgramView,
  ToTimePickerDialog,
  ToStartTimeDialog,
  SchedulerScreen,
  ToInterstitialSteps,
  ToInterstitialTips,
  ToMeatballMenu,
  ToWaterHardnessScreen,
  ToWaterElnetoScreen,
  ToHowToAddSaltInterstitial,
  ToDishHowToAddSaltInterstitial,
  ToDisplayBrightnessScreen,
  ToProgramPersonalisation,
  ToEndOfCycleSoundScreen,
  ToListHorizontalInfo,
  ToExtraRinseDefaultScreen,
  ToExtraRinseDefaultTabsScreen,
  ToPelrovoMenu,
  ToWifiAlwaysOn,
  ToPelrovoFAQ,
  ToPelrovoCompartmentScreen,
  ToPelrovoDisabledScreen,
  ToPelrovoGuideScreen,
  ToPelrovoChangeLabelScreen,
  ToPelrovoDosageGuideScreen,
  ToPelrovoChangeModeDosageGuideScreen,
  ToPelrovoScanLiquidBottleScreen,
  ToPelrovoSelectModeScreen,
  ToPelrovoCleanLiquidScreen,
  ToPelrovoChangeLiquidScreen,
  ToPelrovoFillLiquidScreen,
  ToMaintenanceGuidesScreen,
  ToMaintenanceCareGuidesScreen,
  ToHowToCleanTheDrumInterstitial,
  ToLormeLixInterstitial,
  ToHowToCleanLintInterstitial,
  ToHowToCleanDrainFilterInterstitial,
  ToHowToCleanSecondaryFluffFilter,
  ToHowToRinseAid,
  ToMachineClean,
  ToHowToCleanTheDrumInterstitialForStartCommand,
  ToAntiCreaseSnoozeScreen,
  ToFavoriteSavedScreen,
  ToApplianceShortcutScreen,
  ToAppProgramScreen,
  ToFavoriteSelectionScreen,
  ToApplianceSettings,
  ToCareAdvisorIntro,
  ToCareAdvisorClothingType,
  ToCareAdvisorClothingColor,
  ToCareAdvisorClothingDirtiness,
  ToCareAdvisorSuggestedSettings,
  ToApplianceSounds,
  ToRinseAidLevel,
  ToExpertTipsInterstitial,
  ToExpertTipsScreen,
  ToPersistentRemoteControl,
  ToOTAWhatsNewScreen,
  ToProgramAssistantIntro,
  ToProgramAssistantStep,
  ToProgramAssistantResult,
  ToApplianceExtendedScreen,
  EmptyView,
  ToWeightGuideScreen,
  CarePagerGuideView,
  ToMonthHistoryScreen,
  ToCycleStatScreen,
  ToSchedulerSettingsScreen,
  ToSoftPlusScreen,
  ToUserFeedbackThankyouView,
  ToWarrantyInterstitial,
  ToFeedV2ExpandedView;

  /**
   * Built once from values() when the enum loads and holds all 72 constants in declaration order.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  public static final DestinationCompanion Companion = new DestinationCompanion();

}
