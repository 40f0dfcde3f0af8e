/*
 * Two vitals sources, each carrying a dotted string that getStringValue returns. For example,
 * PROVISIONING_VITALS gives "provisioning.vitals".
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum VitalsSource {
   ONEAPP_VITALS("oneapp.vitals"),
   PROVISIONING_VITALS("provisioning.vitals");
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
   private final String stringValue;

   private VitalsSource(String stringValue) {
      this.stringValue = stringValue;
   }

   public final String getStringValue() {
      return this.stringValue;
   }
}
