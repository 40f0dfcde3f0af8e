/*
 * Repeats gesture handling: forEachGesture runs a GestureCollectContinuation for each gesture,
 * reporting positions through one ValueCallback.
 */
package app.render

import androidx.compose.foundation.gestures.forEachGesture
import app.connectivity.ValueCallback
import app.connectivity2.DatadogLogger
import app.map.ActiveItem
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

 class GestureLauncherContinuation(
    private val logger: DatadogLogger,
    private val state: Ref.ObjectRef<ActiveItem?>
) {
    suspend operator fun invoke(gestureScope: PointerInputScope) {
        // Built once before the loop, so every gesture reports to the same callback and ActiveItem
        // reference.
        val scopeValue = ValueCallback(1, `state`)
        gestureScope.forEachGesture(GestureCollectContinuation(logger, scopeValue)::invoke)
    }
}
