/*
 * Three process states: NOTSET, FOREGROUND and BACKGROUND.
 */
package app.provisioning3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ProcessState {
   NOTSET,
   FOREGROUND,
   BACKGROUND;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   ProcessState() {}
}
