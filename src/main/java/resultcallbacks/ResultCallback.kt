package resultcallbacks

import app.permission.PermissionRequester

/**
 * The result callbacks of the activity-result launchers, merged by the original build; [kind]
 * selects the callback, [target] is what it reports to.
 */
class ResultCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // The permission request's answer: the requester's granted state takes it.
            25 -> {
                val requester = target as PermissionRequester
                @Suppress("UNCHECKED_CAST")
                (requester.granted as androidx.compose.runtime.MutableState<Any?>).value = result == true
            }
        }
    }
}
