package app.render

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.connectivity2.DatadogLogger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The touch handler of the installation view: each touch of the surface asks the view held by
 * [viewRef] to draw again, and its position is logged (at debug level) through [logger].
 */
class CircleOverlayRenderer(
    private val logger: DatadogLogger,
    private val viewRef: Ref.ObjectRef<TriangleSurfaceView?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val position = event.changes.firstOrNull()?.position ?: continue
                logger.logDebug("Installation view touched at ${position.x}, ${position.y}")
                viewRef.element?.requestRender()
            }
        }
    }
}
