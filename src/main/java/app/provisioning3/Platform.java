/*
 * Three platform values: NOTSET, IOS and ANDROID.
 */
package app.provisioning3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum Platform {
   NOTSET,
   IOS,
   ANDROID;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   Platform() {}
}
