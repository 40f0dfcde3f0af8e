package app.onboarding.action

/**
 * OnboardingCommand in the shape app.firmware.OtaUpdateHandler builds it: an
 * onboarding error of [errorCode] at step [step], named [reason], with its [message].
 */
data class OnboardingCommand2(val errorCode: String, val step: Int, val reason: String, val message: String?) : OnboardingCommand()
