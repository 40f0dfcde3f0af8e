package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum SessionEvent {
   CheckIfUserIsAuthenticated,
   ForceCheckIfUserIsAuthenticated,
   CleanUpAfterSignedOutUser,
   RvcPersistentMapCreated,
   RvcLoadHistoryData,
   GordiasLoadMapList;
   /**
    * Switch tables map these by name, so renames must be mirrored there.
    */
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
}
