/*
 * Enumerates three result codes; ENTRIES exposes values() as Kotlin's entries list.
 */
package app.appliance.location;

import kotlin.enums.EnumEntries;

public enum ResultCode {
   SUCCESS,
   SERVICE_UNAVAILABLE,
   NO_OAQ_FOUND;

   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
