/*
 * Two platforms, each carrying a string label in the private value field, which has no getter
 * here.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum PlatformType {
   ANDROID("android"),
   IOS("iOS");
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
   private final String value;

   private PlatformType(String value) {
      this.value = value;
   }
}
