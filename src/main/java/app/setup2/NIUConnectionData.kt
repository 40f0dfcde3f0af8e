/*
 * Setup step that holds an NIU type together with its connection type string.
 */
package app.setup2

import app.niu.NiuType

public data class NIUConnectionData(
  public val niuType: NiuType,
  public val connectionType: String,
) : SetupStep()
