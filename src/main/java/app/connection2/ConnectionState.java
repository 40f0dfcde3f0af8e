/*
 * Lists the five states a connection can be in. It also keeps an EnumEntries view of them, built
 * once when the class loads.
 */
package app.connection2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
   NONE,
   CONNECTING,
   SUCCESS,
   ERROR,
   WAITING_FOR_DISCONNECTION;

   private static final EnumEntries entries;

   static {
      ConnectionState[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
