package app.mapping2;

import app.hob.ZoneLocation;
import app.bridge.BridgeMode;

// Ordinal lookup tables for switches over ZonePosition and HobType.
public abstract class PositionBrinoLin {
   /**
    * These tables belong to the switches in this class and are separate from the ones in
    * ComponentBrinoLin.
    */
   public static final int[] $SwitchMap$app$cooktop$ZonePosition;
   public static final int[] $SwitchMap$app$hob$HobType;

   static {
      int[] positionMap = new int[ZoneLocation.values().length];
      try {
         positionMap[ZoneLocation.BACK_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZoneLocation.FRONT_LEFT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZoneLocation.BACK_RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZoneLocation.FRONT_RIGHT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         positionMap[ZoneLocation.CENTER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$cooktop$ZonePosition = positionMap;

      // Here STANDARD is case 1, while in ComponentBrinoLin it is case 3.
      int[] hobMap = new int[BridgeMode.values().length];
      try {
         hobMap[BridgeMode.STANDARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[BridgeMode.BIG_BRIDGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[BridgeMode.MAX_BRIDGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[BridgeMode.PRO_COOK.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         hobMap[BridgeMode.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$hob$HobType = hobMap;
   }
}
