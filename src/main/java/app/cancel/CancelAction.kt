package app.cancel

/**
 * What a one-time cancel step runs: [action] (a Runnable) when set; otherwise [handle] (an
 * app.tasks.TaskHandle) is stopped and [originalAction] (a Runnable) runs.
 */
class CancelAction(
    val action: Any? = null,
    val handle: Any? = null,
    val originalAction: Any? = null,
)
