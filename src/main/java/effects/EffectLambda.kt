package effects

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.permission.PermissionRequester

/**
 * The disposable effects merged by the original build; [kind] selects the effect, [first] and
 * [second] are the values it captured.
 */
class EffectLambda(val kind: Int, val first: Any?, val second: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            // The permission requester uses [second] as its launcher while the effect lasts.
            28 -> {
                val requester = first as PermissionRequester
                requester.launcher = second as ActivityResultLauncher<String>
                scope.onDispose { requester.launcher = null }
            }
            else -> scope.onDispose {}
        }
    }
}
