/*
 * Two constants, chosen by whether one or several permissions are missing, each hold a fixed text
 * key that is built once from a string key and returned by getLabel.
 */
package app.provisioning4;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;

public enum NextPermissionLabel {
   NEXT_WITH_ONE_MISSING_PERMISSION(Keys.keyOf("ReaderLabel_GantPermission1")),
   NEXT_WITH_MISSING_PERMISSIONS(Keys.keyOf("ReaderLabel_GantPermissions"));

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final TextKey label;

   NextPermissionLabel(TextKey label) {
      this.label = label;
   }

   public final TextKey getLabel() {
      return this.label;
   }
}
