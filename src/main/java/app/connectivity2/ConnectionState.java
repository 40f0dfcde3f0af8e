/*
 * Lists four connection states; entries is built from values() by TextHelpers.enumEntries at class
 * load.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ConnectionState {
   Unknown,
   InternetUnavailable,
   InternetOKCloudCrucialUnavailable,
   InternetOKCloudOK;
   private static final EnumEntries entries = TextHelpers.enumEntries(values());
}
