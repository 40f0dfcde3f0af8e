/*
 * Setup action carrying the loaded yellow-screen contents; the list may be null.
 */
package app.setup2

public data class GetYellowScreenContentsDone(
  public val screenContents: List<AlMainInfo>?,
) : SetupAction()
