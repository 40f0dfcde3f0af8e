/*
 * Builds eleven int tables, one for each enum the appliance screen switches on, and maps each
 * listed constant's ordinal to a case number counted from 1 in the order of the stores. A single
 * static block fills them all, so every table is complete by the time any field is read. Each
 * array spans its enum's full constant count, so constants that are not listed stay at 0. Each
 * store is wrapped in its own NoSuchFieldError catch, so a constant missing at run time leaves its
 * slot at 0 while the other slots still fill.
 */
package app.dishwasher;

import advisor.AdvisorType;

import alarms.AlarmCode;

import app.appliance.model.ConnectionState;

import guides.GuideType;

import panel.PanelTab;

import program.CyclePhase;
import program.ProgramCommand;

import state.ApplianceState;
import state.ControlMode;

import views.InfoItem;
import views.ViewMode;

/** Ordinal lookup tables for switches over the appliance screen's enums. */
public abstract class StatusMaps {
  /**
   * Running reads 1 and Unknown reads 9, following the order of the stores below; any state that
   * is not listed reads 0.
   */
  public static final int[] $SwitchMap$state$ApplianceState;
  /**
   * Controls reads 1 and Options reads 2.
   */
  public static final int[] $SwitchMap$panel$PanelTab;
  /**
   * STOPRESET reads 1, START 4 and CANCELSCHEDULE 8, numbered in the order the stores below run.
   */
  public static final int[] $SwitchMap$program$ProgramCommand;
  /**
   * ProgramView 1, ExpandedView 2, DelayStartView 3, PickerView 4.
   */
  public static final int[] $SwitchMap$views$ViewMode;
  /**
   * DISABLED 1, NOT_SAFETY_RELEVANT_ENABLED 2, ENABLED 3.
   */
  public static final int[] $SwitchMap$state$ControlMode;
  /**
   * PREWASH reads 1 and DISH_MAINWASH reads 7, the last of the seven listed phases.
   */
  public static final int[] $SwitchMap$program$CyclePhase;
  /**
   * Indexed by the ConnectionState imported from app.appliance.model: Disconnected reads 1 and
   * Connected reads 2.
   */
  public static final int[] $SwitchMap$connection$ConnectionState;
  /**
   * This table is separate from the one in AlarmTypeMaps. Here DISH_ALARM_I30 reads 1 and
   * MACHINE_RESTART reads 2, while every other AlarmCode reads 0, including I01, I02, I10, I11 and
   * I20, which do carry numbers there.
   */
  public static final int[] $SwitchMap$alarms$AlarmCode;
  /**
   * END_TIME 1, TIME_LEFT_HEADER 2, RVC_TIME_HEADER 3 and ECO_METER 4; any other item reads 0.
   */
  public static final int[] $SwitchMap$views$InfoItem;
  /**
   * Three guides, numbered from DishHowToAddSalt as 1 to DishMachineClean as 3.
   */
  public static final int[] $SwitchMap$guides$GuideType;
  /**
   * LoadAdvisor reads 1 and None reads 2. None is a listed constant, so it gets a real case number
   * rather than 0.
   */
  public static final int[] $SwitchMap$advisor$AdvisorType;

  static {
    // Each array is sized from values(), so every ordinal of the enum is a valid index and a
    // lookup by ordinal stays within bounds.
    int[] states = new int[ApplianceState.values().length];
    // If Running is missing from ApplianceState at run time, the NoSuchFieldError is swallowed and
    // its slot stays 0; the next store still runs.
    try {
      states[ApplianceState.Running.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.Paused.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.DelayedStart.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.EndOfCycle.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.Offline.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.ReadyToStart.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.Idle.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.Alarm.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[ApplianceState.Unknown.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {}
    // The field is assigned only after all nine states have been stored.
    $SwitchMap$state$ApplianceState = states;
    int[] tabs = new int[PanelTab.values().length];
    try {
      tabs[PanelTab.Controls.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      tabs[PanelTab.Options.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$panel$PanelTab = tabs;
    int[] commands = new int[ProgramCommand.values().length];
    try {
      commands[ProgramCommand.STOPRESET.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.RESUME.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.NEWPROGRAM.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.START.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.ON.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.OFF.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.PAUSE.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      commands[ProgramCommand.CANCELSCHEDULE.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$program$ProgramCommand = commands;
    int[] viewModes = new int[ViewMode.values().length];
    try {
      viewModes[ViewMode.ProgramView.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      viewModes[ViewMode.ExpandedView.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      viewModes[ViewMode.DelayStartView.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      viewModes[ViewMode.PickerView.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$views$ViewMode = viewModes;
    int[] controlModes = new int[ControlMode.values().length];
    try {
      controlModes[ControlMode.DISABLED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      controlModes[ControlMode.NOT_SAFETY_RELEVANT_ENABLED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      controlModes[ControlMode.ENABLED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$state$ControlMode = controlModes;
    int[] phases = new int[CyclePhase.values().length];
    try {
      phases[CyclePhase.PREWASH.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.HOTRINSE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.COLDRINSE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.EXTRARINSE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.DISH_DRYING.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.ADO_DRYING.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      phases[CyclePhase.DISH_MAINWASH.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$program$CyclePhase = phases;
    int[] connectionStates = new int[ConnectionState.values().length];
    try {
      connectionStates[ConnectionState.Disconnected.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      connectionStates[ConnectionState.Connected.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$connection$ConnectionState = connectionStates;
    int[] alarmCodes = new int[AlarmCode.values().length];
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I30.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.MACHINE_RESTART.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$alarms$AlarmCode = alarmCodes;
    int[] infoItems = new int[InfoItem.values().length];
    try {
      infoItems[InfoItem.END_TIME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      infoItems[InfoItem.TIME_LEFT_HEADER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      infoItems[InfoItem.RVC_TIME_HEADER.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      infoItems[InfoItem.ECO_METER.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$views$InfoItem = infoItems;
    int[] guideTypes = new int[GuideType.values().length];
    try {
      guideTypes[GuideType.DishHowToAddSalt.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      guideTypes[GuideType.DishHowToFillRinseAid.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      guideTypes[GuideType.DishMachineClean.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$guides$GuideType = guideTypes;
    int[] advisorTypes = new int[AdvisorType.values().length];
    try {
      advisorTypes[AdvisorType.LoadAdvisor.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      // This is the last table filled; once the static block ends, all eleven fields are set.
      advisorTypes[AdvisorType.None.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$advisor$AdvisorType = advisorTypes;
  }
}
