/*
 * Builds, once at class initialization, two int tables that turn a CardType or AlarmCode ordinal
 * into a case number counted from 1. Each array is sized to its enum's full constant count, so any
 * constant not listed reads 0 and matches no case. Every store sits in its own try, so a constant
 * absent from the enum at run time is skipped and the other stores still run.
 */
package app.dishwasher;

import alarms.AlarmCode;
import cards.CardType;

/** Ordinal lookup tables for switches over {@link CardType} and {@link AlarmCode}. */
public abstract class AlarmTypeMaps {
  public static final int[] $SwitchMap$cards$CardType;
  public static final int[] $SwitchMap$alarms$AlarmCode;

  static {
    int[] cardTypes = new int[CardType.values().length];
    try {
      cardTypes[CardType.HOME.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      cardTypes[CardType.HERO.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$cards$CardType = cardTypes;
    // DISH_ALARM_I30 gets 5 and DISH_ALARM_I20 gets 6, so the numbers follow the order of the
    // stores, not the numeric order of the codes.
    int[] alarmCodes = new int[AlarmCode.values().length];
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I01.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I02.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I10.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I11.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I30.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      alarmCodes[AlarmCode.DISH_ALARM_I20.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$alarms$AlarmCode = alarmCodes;
  }
}
