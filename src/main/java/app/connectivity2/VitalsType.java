/*
 * Two vitals kinds with no attached string, unlike VitalsSource and VitalsTag.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum VitalsType {
   APP_VITALS,
   PROVISIONING_VITALS;
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
}
