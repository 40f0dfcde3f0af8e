package resultcallbacks

import app.permission.PermissionRequester

/**
 * The result callbacks of the activity-result launchers, merged by the original build; [kind]
 * selects the callback, [target] is what it reports to.
 */
class ResultCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    /** A callback of a [kind] that reports to nothing. */
    constructor(kind: Int) : this(kind, null)

    override fun invoke(result: Any?) {
        when (kind) {
            // The progress of a command that nobody shows (the purifier settings): told true when
            // the command starts and false when it ends, it does nothing with either.
            18 -> Unit
            // The permission request's answer: the requester's granted state takes it.
            25 -> {
                val requester = target as PermissionRequester
                @Suppress("UNCHECKED_CAST")
                (requester.granted as androidx.compose.runtime.MutableState<Any?>).value = result == true
            }
        }
    }
}
