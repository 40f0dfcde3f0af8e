/*
 * Builds a table once, at class load, that maps each SessionEvent ordinal to a case number from 1
 * to 6.
 */
package app.connectivity2;

// Ordinal lookup table for switching over SessionEvent
public abstract class AuthEventMapper {
   public static final int[] $SwitchMap$app$connectivity2$SessionEvent;

   static {
      // Slots for constants that are not listed keep the value 0.
      int[] map = new int[SessionEvent.values().length];
      // Each store is wrapped so that a constant missing at run time only leaves its slot at 0 and
      // does not fail class initialization. Case numbers do not follow ordinals:
      // CleanUpAfterSignedOutUser has ordinal 2 but maps to 1.
      try {
         map[SessionEvent.CleanUpAfterSignedOutUser.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[SessionEvent.CheckIfUserIsAuthenticated.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[SessionEvent.ForceCheckIfUserIsAuthenticated.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[SessionEvent.RvcPersistentMapCreated.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[SessionEvent.RvcLoadHistoryData.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[SessionEvent.GordiasLoadMapList.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$connectivity2$SessionEvent = map;
   }
}
