/*
 * Six session events. Their declaration order sets the ordinals that AuthEventMapper indexes, and
 * those differ from its case numbers.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SessionEvent {
   CheckIfUserIsAuthenticated,
   ForceCheckIfUserIsAuthenticated,
   CleanUpAfterSignedOutUser,
   RvcPersistentMapCreated,
   RvcLoadHistoryData,
   GordiasLoadMapList;
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
