/*
 * Shared text helper plus a fixed two-entry appliance list.
 */
package app.cache

import app.appliance.model.ApplianceName

object TextUtils2 {
  /**
   * Each angle bracket becomes a comma, so "<a>" gives ",a,".
   */
  fun replaceAngleBrackets(text: String): String =
    text
      .replace(oldChar = '>', newChar = ',')
      .replace(oldChar = '<', newChar = ',')

  val applianceTypes =
    listOf(
      ApplianceName.FRIDGE,
      ApplianceName.HOBS,
    )
}
