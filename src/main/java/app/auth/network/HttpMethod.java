package app.auth.network;

import app.ui10.w4_2;

public enum HttpMethod {
   GET,
   POST,
   PUT,
   PATCH,
   DELETE;

   /**
    * Entries list built once from values().
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = w4_2.c(values());

   HttpMethod() {}
}
