/*
 * Composables for the hob screen, plus byte-order helpers. showHobScreen reads the maps screen
 * state from the shell wrapper and passes its pages into a screen with a top navigation bar.
 * showHobZone passes its pager settings on to HobZoneContent with the orientation fixed to
 * horizontal. drawHobOverlay stacks the zone overlay icons, each faded by the isOverlayVisible
 * callback, and then calls drawHobZoneLayout for the arrow indicators. The remaining functions
 * read and write 32- and 64-bit integers in a byte array at an offset, in big- or little-endian
 * order.
 */
package app.ui10

import app.hob.HobZoneStatus
import app.mapping2.HobOverlayResolver
import app.onboarding.ScreenState2 as ScreenState
import app.shell.ShellWrapperBase
import app.spaces.ui.SpaceScreenContent2 as SpaceScreenContent
import theme.AppTheme
import app.ui10.HobMapScreens as MapScreens
import app.ui11.applyAlpha
import app.hob.ZoneLocation
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun showHobScreen(shellWrapper: ShellWrapperBase) {
    // Delegating with `by` to collectAsState makes this composable recompose whenever the wrapper
    // publishes a new screen state.
    val screenState: ScreenState.MapsScreen by shellWrapper.screenState.collectAsState()
    val pages = screenState.pages
    // The content is passed as a lambda, so SpaceScreenContent is composed wherever the
    // top-nav-bar screen chooses to place it.
    MapScreens.ScreenWithTopNavBar(
        screenState,
        shellWrapper,
        { SpaceScreenContent(pages) }
    )
}

/**
 * The default fling behaviour and nested scroll connection are both built from the same `state`,
 * so callers who pass a different pager state should also pass matching values for these.
 */
@Composable
fun showHobZone(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    snapPosition: SnapPosition = SnapPosition.Start,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // The arguments are positional and in a different order from this function's own parameters,
    // so their order must match HobZoneContent's parameter list.
    HobZoneContent(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        Orientation.Horizontal,
        flingBehavior,
        userScrollEnabled,
        beyondViewportPageCount,
        pageSpacing,
        pageSize,
        pageNestedScrollConnection,
        key,
        verticalAlignment,
        snapPosition,
        pageContent
    )
}

@Composable
public fun drawHobOverlay(
    width: Dp,
    hobZoneStatus: HobZoneStatus,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float,
) {
    // The overlay area has a fixed height of 200dp and takes its width from the caller.
    Column(
        modifier = Modifier
            .size(width, 200.dp)
            .padding(horizontal = AppTheme.dimens.outerPadding, vertical = AppTheme.dimens.outerPadding),

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(vertical = AppTheme.dimens.innerPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each overlay's alpha comes from isOverlayVisible for its zone
            if (hobZoneStatus.hasBackLeft) {
                // The back-left icon is drawn only when the status reports that zone; the offsets
                // of 2dp and -2dp move the two icons in the row toward each other.
                IconTextContent(
                    overlayResolver.overlayNameFor(hobZoneStatus.hobType, ZoneLocation.BACK_LEFT),
                    "",
                    Modifier.offset(x = 2.dp).applyAlpha(isOverlayVisible(hobZoneStatus.backLeftActive))
                )
            }
            IconTextContent(
                overlayResolver.overlayNameFor(hobZoneStatus.hobType, ZoneLocation.FRONT_LEFT),
                "",
                Modifier.offset(x = (-2).dp).applyAlpha(isOverlayVisible(hobZoneStatus.frontLeftActive))
            )
        }
        // This check and the next one are opposites, so one of the fan overlay or the centre
        // overlay is drawn, each shifted 20dp down.
        if (hobZoneStatus.mode.hasFan()) {
            IconTextContent(
                "hob_peacock_overlay_fan",
                "",
                Modifier.offset(x = 4.dp, y = 20.dp).applyAlpha(isOverlayVisible(hobZoneStatus.fanActive))
            )
        }
        if (!hobZoneStatus.mode.hasFan()) {
            IconTextContent(
                "hob_peacock_overlay_center_50",
                "",
                Modifier.offset(y = 20.dp).applyAlpha(isOverlayVisible(hobZoneStatus.centerActive))
            )
        }
        // The arrow indicators come last in the column, below the overlays.
        drawHobZoneLayout(hobZoneStatus, overlayResolver, isOverlayVisible)
    }
}

@Composable
fun drawHobZoneLayout(
    hobZoneStatus: HobZoneStatus,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float
) {
    // Both branches are identical except for the withFan flag, which follows the mode's hasFan
    // result.
    if (hobZoneStatus.mode.hasFan()) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            ArrowIndicatorContent(hobZoneStatus, overlayResolver, isOverlayVisible, withFan = true)
        }
    } else {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            ArrowIndicatorContent(hobZoneStatus, overlayResolver, isOverlayVisible, withFan = false)
        }
    }
}

/**
 * Reads four bytes with the most significant first. The first byte needs no mask because shifting
 * it left by 24 discards its sign-extended high bits; for example, 0x12 0x34 0x56 0x78 gives
 * 0x12345678. It throws if offset + 3 is past the end of the array.
 */
fun readBigEndianInt(offset: Int, bArr: ByteArray): Int {
        val tmp = bArr[offset].toInt() shl 24
        val i = (bArr[offset + 1].toInt() and 0xff) shl 16
        val i2 = (bArr[offset + 2].toInt() and 0xff) shl 8
        val i3 = bArr[offset + 3].toInt() and 0xff
        val tmp2 = tmp or i or i2 or i3
        return tmp2
}

/**
 * Stores the high byte first; toByte keeps only the low 8 bits, so 0x12345678 becomes 12 34 56 78.
 */
fun writeBigEndianInt(bArr: ByteArray, value: Int, offset: Int) {
    bArr[offset] = (value ushr 24).toByte()

    bArr[offset + 1] = (value ushr 16).toByte()

    bArr[offset + 2] = (value ushr 8).toByte()

    bArr[offset + 3] = value.toByte()
}

/**
 * Stores the same bytes in reverse order, so 0x12345678 becomes 78 56 34 12.
 */
fun writeLittleEndianInt(
    bArr: ByteArray,
    value: Int,
    offset: Int
) {
    bArr[offset] = value.toByte()
    bArr[offset + 1] = (value ushr 8).toByte()
    bArr[offset + 2] = (value ushr 16).toByte()
    bArr[offset + 3] = (value ushr 24).toByte()
}

/**
 * The top byte is left unmasked for the same reason as in readBigEndianInt: shifting it left by 24
 * drops the sign extension.
 */
fun readLittleEndianInt(offset: Int, bArr: ByteArray): Int {
    return (bArr[offset].toInt() and 0xFF) or
            ((bArr[offset + 1].toInt() and 0xFF) shl 8) or
            ((bArr[offset + 2].toInt() and 0xFF) shl 16) or
            ((bArr[offset + 3].toInt()) shl 24)
}

fun readLittleEndianLong(offset: Int, bArr: ByteArray): Long {
    // Masking with 4294967295L stops a negative low half from filling the upper 32 bits; without
    // it, a low half of -1 would turn the whole result into -1L.
    val j = (readLittleEndianInt(offset, bArr).toLong() and 4294967295L)
    return ((readLittleEndianInt(offset + 4, bArr).toLong() and 4294967295L) shl 32) or j
}

/**
 * Writes the upper 32 bits at offset and the lower 32 bits at offset + 4, so eight bytes must fit
 * from offset.
 */
fun writeBigEndianLong(offset: Int, value: Long, bArr: ByteArray) {
    writeBigEndianInt(bArr, (value ushr 32).toInt(), offset)
    writeBigEndianInt(bArr, (value and 4294967295L).toInt(), offset + 4)
}

/**
 * Writes the lower half first, which mirrors readLittleEndianLong so that the two round-trip.
 */
fun writeLittleEndianLong(offset: Int, value: Long, bArr: ByteArray) {
    writeLittleEndianInt(bArr, (value and 4294967295L).toInt(), offset)
    writeLittleEndianInt(bArr, (value ushr 32).toInt(), offset + 4)
}
