/*
 * Appliance state for a failed connection that also serves as a setup listener.
 */
package app.setup2

public data class ApplianceConnectionFailed(
  public val applianceIdentifier: String,
) : ApplianceState2(), SetupListener
