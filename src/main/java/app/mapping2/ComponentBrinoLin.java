/*
 * Builds five lookup tables at class load, one for each cooktop enum. Each table is sized to its
 * enum and maps a constant's ordinal to a switch case number. Constants that are not listed keep
 * 0, which matches no case label. Each entry has its own try, so a constant that is absent from
 * the enum at run time leaves only its own slot at 0 instead of failing class initialisation.
 */
package app.mapping2;

import app.cooktop.OperationState;
import app.cooktop.QualityRating;
import app.cooktop.TimerSlot;
import app.cooktop.ZonePosition;
import app.hob.HobType;

// Ordinal lookup tables for switches over the cooktop enums.
public abstract class ComponentBrinoLin {
   /**
    * Each field is indexed by ordinal(), so its length must cover every constant; sizing it with
    * values().length of the enum loaded at run time ensures that.
    */
   public static final int[] $SwitchMap$app$cooktop$QualityRating;
   public static final int[] $SwitchMap$app$cooktop$OperationState;
   public static final int[] $SwitchMap$app$hob$HobType;
   public static final int[] $SwitchMap$app$cooktop$TimerSlot;
   public static final int[] $SwitchMap$app$cooktop$ZonePosition;

   static {
      // QualityRating cases run from Excellent as 1 to Poor as 5, with None placed third between
      // VeryGood and Good, so a switch on the rating uses these numbers, not the ordinals.
      int[] qualityMap = new int[QualityRating.values().length];
      try {
         qualityMap[QualityRating.Excellent.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         qualityMap[QualityRating.VeryGood.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         qualityMap[QualityRating.None.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         qualityMap[QualityRating.Good.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         qualityMap[QualityRating.Poor.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$cooktop$QualityRating = qualityMap;

      // Only PAUSED gets a case, so every other OperationState reads 0 here.
      int[] stateMap = new int[OperationState.values().length];
      try {
         stateMap[OperationState.PAUSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$cooktop$OperationState = stateMap;

      // The case numbers here differ from the HobType table in PositionBrinoLin, so the two
      // tables cannot be swapped for each other.
      int[] hobMap = new int[HobType.values().length];
      try {
         hobMap[HobType.MAX_BRIDGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.PRO_COOK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.STANDARD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.BIG_BRIDGE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$hob$HobType = hobMap;

      // TimerSlot cases follow the timer numbers, from TIMER_1 as 1 through TIMER_4 as 4; any
      // other slot reads 0.
      int[] timerMap = new int[TimerSlot.values().length];
      try {
         timerMap[TimerSlot.TIMER_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         timerMap[TimerSlot.TIMER_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         timerMap[TimerSlot.TIMER_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         timerMap[TimerSlot.TIMER_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$cooktop$TimerSlot = timerMap;

      // This table numbers positions in the same way as the table in PositionBrinoLin.
      int[] positionMap = new int[ZonePosition.values().length];
      // Positions are numbered back-left 1, front-left 2, back-right 3, front-right 4 and center
      // 5, so the left side comes before the right, and back comes before front on each side.
      try {
         positionMap[ZonePosition.BACK_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZonePosition.FRONT_LEFT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZonePosition.BACK_RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZonePosition.FRONT_RIGHT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZonePosition.CENTER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$cooktop$ZonePosition = positionMap;
   }
}
