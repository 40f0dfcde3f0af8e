/*
 * Cycle states, each with the string getState returns. Only COMPLETED differs from its constant
 * name and gives "END_OF_CYCLE"; the others match their names, for example PAUSED gives "PAUSED".
 */
package app.obvito;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CycleState {
   RUNNING("RUNNING"),
   PAUSED("PAUSED"),
   COMPLETED("END_OF_CYCLE"),
   UNKNOWN("UNKNOWN");

   public static final CycleStateCompanion Companion = new CycleStateCompanion();
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private final String state;

   private CycleState(String state) {
      this.state = state;
   }

   public final String getState() {
      return this.state;
   }
}
