package app.provisioning3

/**
 * The process states that the setup reacts to, under the names app.setup2.ApplianceSetupCoroutine
 * gives them: the app started (came to the foreground) or paused (went to the background).
 */
object LifecycleState {
    val Started: ProcessState = ProcessState.FOREGROUND
    val Paused: ProcessState = ProcessState.BACKGROUND
}
