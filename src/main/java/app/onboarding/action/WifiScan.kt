package app.onboarding.action

import app.provisioning.alljoyn.AJWifiScanRequest

/**
 * Onboarding command wrapping one AJWifiScanRequest, compared and copied as data.
 */
data class WifiScan(
    val request: AJWifiScanRequest,
) : OnboardingCommand()
