/*
 * Runs trigger only while the shared isTriggered state is false. The flag is set first, so later
 * runs skip the trigger even if it throws.
 */
package app.progress

import androidx.compose.runtime.MutableState

class OnceInvokeCoroutine(
    val trigger: (suspend () -> Unit),
    val isTriggered: MutableState<Boolean>
) {
    suspend fun run() {
        if (!isTriggered.value) {
            isTriggered.value = true
            trigger()
        }
    }
}
