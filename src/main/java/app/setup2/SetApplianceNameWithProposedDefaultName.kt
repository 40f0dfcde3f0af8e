/*
 * Setup task whose only value is a proposed name string.
 */
package app.setup2

data class SetApplianceNameWithProposedDefaultName(
    val proposedName: String
): SetupTask()
