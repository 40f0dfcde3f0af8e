/*
 * Onboarding command holding the alljoyn WifiScanResult, written with its full name because it
 * shares its simple name with this class.
 */
package app.onboarding.action

data class WifiScanResult(
    val result: app.provisioning.alljoyn.WifiScanResult,
) : OnboardingCommand()
