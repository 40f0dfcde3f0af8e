/*
 * Setup task whose only value is one appliance id string.
 */
package app.setup2

data class RegisterApplianceAfterCloudAgentEnrolled(
    val applianceId: String
): SetupTask()
