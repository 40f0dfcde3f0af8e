package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.bridge.BridgeMode
import app.components.TokenImage
import app.hob.ZoneLocation
import app.mapping2.HobOverlayResolver
import i9.HobZoneStatus

/**
 * The zone overlay of a hob with the standard layout, drawn 200 dp high with [padding] dp on each
 * side: each side's back zone (where the hob has one) above its front zone, each image's alpha
 * given by [isOverlayVisible] for whether that zone is active.
 */
@Composable
fun HobZoneOverlay(
    padding: Float,
    state: HobZoneStatus,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = padding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        HobSideOverlay(state.leftType, state.hasBackLeft, state.backLeftActive, state.frontLeftActive,
            ZoneLocation.BACK_LEFT, ZoneLocation.FRONT_LEFT, overlayResolver, isOverlayVisible)
        HobSideOverlay(state.rightType, state.hasBackRight, state.backRightActive, state.frontRightActive,
            ZoneLocation.BACK_RIGHT, ZoneLocation.FRONT_RIGHT, overlayResolver, isOverlayVisible)
    }
}

/**
 * The zone overlay of the PENGUIN hob: the standard layout's two sides with the centre zone
 * between them (drawn only where the resolver names an image for it).
 */
@Composable
fun PenguinHobZoneOverlay(
    padding: Float,
    state: HobZoneStatus,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = padding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HobSideOverlay(state.leftType, state.hasBackLeft, state.backLeftActive, state.frontLeftActive,
            ZoneLocation.BACK_LEFT, ZoneLocation.FRONT_LEFT, overlayResolver, isOverlayVisible)
        val centerImage = overlayResolver.overlayNameFor(state.leftType, ZoneLocation.CENTER)
        if (centerImage.isNotEmpty()) {
            TokenImage(centerImage, modifier = Modifier.alpha(isOverlayVisible(state.centerActive)))
        }
        HobSideOverlay(state.rightType, state.hasBackRight, state.backRightActive, state.frontRightActive,
            ZoneLocation.BACK_RIGHT, ZoneLocation.FRONT_RIGHT, overlayResolver, isOverlayVisible)
    }
}

/** One side of a hob overlay: the back zone (where there is one) above the front zone. */
@Composable
private fun HobSideOverlay(
    type: BridgeMode,
    hasBack: Boolean,
    backActive: Boolean,
    frontActive: Boolean,
    back: ZoneLocation,
    front: ZoneLocation,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float,
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        val backImage = overlayResolver.overlayNameFor(type, back)
        if (hasBack && backImage.isNotEmpty()) {
            TokenImage(backImage, modifier = Modifier.alpha(isOverlayVisible(backActive)))
        }
        val frontImage = overlayResolver.overlayNameFor(type, front)
        if (frontImage.isNotEmpty()) {
            TokenImage(frontImage, modifier = Modifier.alpha(isOverlayVisible(frontActive)))
        }
    }
}
