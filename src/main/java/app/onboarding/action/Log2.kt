/*
 * Onboarding event with a nullable message; its toString prints Log(message=...).
 */
package app.onboarding.action

data class Log2(val message: String?) : OnboardingEvent() {
    override fun toString(): String = "Log(message=$message)"
}
