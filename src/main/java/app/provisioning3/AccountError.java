/*
 * Three account failure kinds, plus shorter alias fields that point at the same constants.
 */
package app.provisioning3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum AccountError {
   DUPLICATE_ACCOUNT,
   DEACTIVATED_ACCOUNT,
   SIGN_OUT_FROM_ALL_DEVICES;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   /** The errors under the short names some callers give them. */
   public static final AccountError DUPLICATE = DUPLICATE_ACCOUNT;
   /**
    * The aliases are the same objects, so DEACTIVATED == DEACTIVATED_ACCOUNT holds and values()
    * still lists three entries.
    */
   public static final AccountError DEACTIVATED = DEACTIVATED_ACCOUNT;
   public static final AccountError SIGN_OUT_ALL = SIGN_OUT_FROM_ALL_DEVICES;

   AccountError() {}
}
