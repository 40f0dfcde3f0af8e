/*
 * Lists seven connection outcomes, from SUCCESS through MANUAL_CONNECTION, with entries built by
 * TextHelpers.
 */
package app.connectivity;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ConnectionResult {
  SUCCESS,
  ERROR,
  NO_DATA_CONNECTION,
  MOBILE_DATA_TURNED_OFF,
  NETWORK_IS_NULL,
  UNKNOWN_HOST,
  MANUAL_CONNECTION;

  private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
}
