package app.auth.network;

import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
   GET,
   POST,
   PUT,
   PATCH,
   DELETE;

   /**
    * Entries list built once from values().
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   HttpMethod() {}
}
