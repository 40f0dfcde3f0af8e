package app.selection

import app.connectivity.ConnectivityTrigger

/**
 * Click of a setting row: hands [setting] to [trigger]. [replace] is passed on as the creating lambda
 * gives it; [kind] is that lambda's number (2: voice setting row).
 */
class SelectAction(
    private val trigger: ConnectivityTrigger,
    private val setting: Any?,
    private val replace: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        trigger.onTrigger(setting)
    }
}
