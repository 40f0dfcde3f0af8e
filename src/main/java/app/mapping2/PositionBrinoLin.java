package app.mapping2;

import app.cooktop.ZonePosition;
import app.hob.HobType;

// Ordinal lookup tables for switches over ZonePosition and HobType.
public abstract class PositionBrinoLin {
   /**
    * These tables belong to the switches in this class and are separate from the ones in
    * ComponentBrinoLin.
    */
   public static final int[] $SwitchMap$app$cooktop$ZonePosition;
   public static final int[] $SwitchMap$app$hob$HobType;

   static {
      int[] positionMap = new int[ZonePosition.values().length];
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

      // Here STANDARD is case 1, while in ComponentBrinoLin it is case 3.
      int[] hobMap = new int[HobType.values().length];
      try {
         hobMap[HobType.STANDARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.BIG_BRIDGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.MAX_BRIDGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.PRO_COOK.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[HobType.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$hob$HobType = hobMap;
   }
}
