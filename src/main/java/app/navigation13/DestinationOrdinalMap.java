/*
 * Builds, once at class load, an array that turns a Destination ordinal into the case number used
 * when switching over that enum. Only 28 constants get a number, from 1 to 28, in the order of the
 * cases rather than the enum. Every other slot stays 0, which matches no case and so falls to the
 * default branch.
 */
package app.navigation13;

/**
 * Case indexes used when switching over {@link Destination}.
 */
public abstract class DestinationOrdinalMap {
  /**
   * Indexed by Destination.ordinal(); its length equals the number of constants, so any constant
   * can be looked up without going out of bounds.
   */
  public static final int[] $SwitchMap$navigation$Destination;

  static {
    // Sized from values() at run time, so adding constants to Destination widens the array instead
    // of breaking lookups.
    int[] is = new int[Destination.values().length];
    try {
      // Example: ToInterstitialSteps is fifth in Destination, ordinal 4, so is[4] becomes 1. Each
      // assignment is wrapped so that a constant absent from the Destination loaded at run time
      // raises NoSuchFieldError, which is swallowed, and its slot stays 0.
      is[Destination.ToInterstitialSteps.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToInterstitialTips.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToMeatballMenu.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToWaterHardnessScreen.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToWaterElnetoScreen.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToDisplayBrightnessScreen.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToProgramPersonalisation.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToEndOfCycleSoundScreen.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToListHorizontalInfo.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToExtraRinseDefaultScreen.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToExtraRinseDefaultTabsScreen.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToAddSaltInterstitial.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToDishHowToAddSaltInterstitial.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToMaintenanceGuidesScreen.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToMaintenanceCareGuidesScreen.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToCleanTheDrumInterstitial.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToCleanDrainFilterInterstitial.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToCleanLintInterstitial.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToRinseAid.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToHowToCleanTheDrumInterstitialForStartCommand.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToAntiCreaseSnoozeScreen.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToOTAWhatsNewScreen.ordinal()] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.CarePagerGuideView.ordinal()] = 23;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToMachineClean.ordinal()] = 24;
    } catch (NoSuchFieldError e) {}
    try {
      // ToProgramView has ordinal 0, so is[0] holds 25; case numbers do not follow enum order.
      is[Destination.ToProgramView.ordinal()] = 25;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToStartTimeDialog.ordinal()] = 26;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.ToTimePickerDialog.ordinal()] = 27;
    } catch (NoSuchFieldError e) {}
    try {
      is[Destination.SchedulerScreen.ordinal()] = 28;
    } catch (NoSuchFieldError e) {}
    // Assigned only after every slot is set, and class initialization completes before any switch
    // can read it.
    $SwitchMap$navigation$Destination = is;
  }

}
