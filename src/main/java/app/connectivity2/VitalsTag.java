/*
 * Two vitals tags, each with a hyphenated string from getStringValue. These differ from
 * VitalsSource's dotted strings even where the constant names match.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum VitalsTag {
   APP_VITALS("app-vitals"),
   PROVISIONING_VITALS("provisioning-vitals");
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
   private final String stringValue;

   private VitalsTag(String stringValue) {
      this.stringValue = stringValue;
   }

   public final String getStringValue() {
      return this.stringValue;
   }
}
