/*
 * Setup step that records a numbered step with its description, time and duration.
 */
package app.setup2

public data class NIUConnectionStep(
  public val step: Int,
  public val stepDescription: String,
  public val time: Long,
  public val duration: Long,
) : SetupStep()
