/*
 * Builds four ordinal-to-case tables in one static initializer, in this order: ControlTab (cases 1
 * to 6), SteamLevel (1 to 3), WashIntensity (1 to 7) and DryLevel (1 to 3). Each table is sized
 * from its enum's values() and filled with one guarded store per listed constant, then assigned to
 * its final field. All four tables are therefore ready as soon as the class is initialized. Any
 * ordinal without a listed constant reads 0.
 */
package app.laundry;

import program.SteamLevel;
import wash.WashIntensity;

import tabs.ControlTab;

// Ordinal-to-case lookups for switches over the laundry enums.
public abstract class EnumBrinoLin {

   /**
    * Indexed by ControlTab ordinal: Controls gives 1 and Pods gives 6.
    */
   public static final int[] $SwitchMap$tabs$ControlTab;
   /**
    * Indexed by the ordinal of the SteamLevel imported from program, with STEAM_MIN, STEAM_MED and
    * STEAM_MAX giving 1, 2 and 3.
    */
   public static final int[] $SwitchMap$wash$SteamLevel;
   /**
    * Indexed by WashIntensity ordinal: STEAM and the three UC3 levels take 1 to 4, and the plain
    * levels take 5 to 7.
    */
   public static final int[] $SwitchMap$wash$WashIntensity;
   public static final int[] $SwitchMap$dryer$DryLevel;

   static {
      int[] tabMapping = new int[ControlTab.values().length];
      // A constant missing at run time raises NoSuchFieldError here, and catching it per entry
      // leaves that slot at 0 without failing class initialization.
      try {
         tabMapping[ControlTab.Controls.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         tabMapping[ControlTab.Wash.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         tabMapping[ControlTab.Dry.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         tabMapping[ControlTab.Options.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         tabMapping[ControlTab.Pelrovo.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         tabMapping[ControlTab.Pods.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$tabs$ControlTab = tabMapping;
      int[] steamMapping = new int[SteamLevel.values().length];
      try {
         steamMapping[SteamLevel.STEAM_MIN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         steamMapping[SteamLevel.STEAM_MED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         steamMapping[SteamLevel.STEAM_MAX.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$wash$SteamLevel = steamMapping;
      int[] intensityMapping = new int[WashIntensity.values().length];
      try {
         intensityMapping[WashIntensity.STEAM.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.LIGHT_UC3.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.NORMAL_UC3.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.INTENSIVE_UC3.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.EXTRA_LIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.LIGHT.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
         intensityMapping[WashIntensity.NORMAL.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$wash$WashIntensity = intensityMapping;
      // DryLevel is named by its package because it is not imported.
      int[] dryMapping = new int[dryer.DryLevel.values().length];
      try {
         dryMapping[dryer.DryLevel.IronDry.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         dryMapping[dryer.DryLevel.CupboardDry.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         dryMapping[dryer.DryLevel.ExtraDry.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$dryer$DryLevel = dryMapping;
   }
}
