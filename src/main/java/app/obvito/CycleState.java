package app.obvito;

import app.ui10.TextHelpers;

import app.enums.EnumEntries;

public enum CycleState {
   RUNNING("RUNNING"),
   PAUSED("PAUSED"),
   /**
    * The external value differs from the constant name: COMPLETED maps to "END_OF_CYCLE", so
    * comparisons must use getState().
    */
   COMPLETED("END_OF_CYCLE"),
   UNKNOWN("UNKNOWN");

   public static final CycleStateCompanion Companion = new CycleStateCompanion();
   private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

   private final String state;

   private CycleState(String state) {
      this.state = state;
   }

   public final String getState() {
      return this.state;
   }
}
