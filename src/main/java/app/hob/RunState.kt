package app.hob

/**
 * The run state of a hob, as its status text and power icon read it: off, running or paused,
 * and the two states of its first cloud connection after onboarding (still waiting for it, or
 * timed out).
 */
enum class RunState {
    OFF,
    RUNNING,
    PAUSED,
    WAITING_FOR_CONNECTION_AFTER_ONBOARDING,
    CONNECTION_TIMEOUT_AFTER_ONBOARDING,
}
