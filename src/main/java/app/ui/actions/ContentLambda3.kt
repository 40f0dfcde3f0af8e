package app.ui.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.content.CameraState
import com.google.maps.android.compose.GoogleMap

/**
 * The map of a place search, by the [kind] its callers give, beside the [ContentLambda] and
 * [ContentLambda2] of other shapes: 11 (the contact information search) shows
 * the map at [cameraState]; [loaded] turns true once the map has loaded, and [target] takes the
 * point the map rests on each time the camera stops moving.
 */
class ContentLambda3(
    private val cameraState: CameraState,
    private val loaded: MutableState<Any?>,
    private val target: MutableState<Any?>,
    val kind: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            else -> {
                LaunchedEffect(cameraState.isMoving) {
                    if (!cameraState.isMoving) target.value = cameraState.position.target
                }
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraState,
                    onMapLoaded = { loaded.value = true },
                )
            }
        }
    }
}
