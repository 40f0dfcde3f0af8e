package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewModelScope
import app.appliance.viewmodel.BaseEventViewModel
import app.hob.HobZoneStatus
import app.hob.ZoneLocation
import app.mapping2.HobOverlayResolver
import app.onboarding.ScreenState2
import app.shell.ShellWrapperBase
import app.ui11.applyAlpha
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.WeakHashMap

/*
 * The hob's shell screen and zone overlays (HobComposables.kt): the screen state that the shell's
 * view model holds, the screen scaffold it is drawn in, and the right-hand zones' overlays.
 */

private val hobScreenStates = WeakHashMap<ShellWrapperBase, StateFlow<ScreenState2.MapsScreen>>()

/**
 * The hob shell's screen, as its view model's screen state ([BaseEventViewModel.eventDataStore])
 * describes it; one flow per view model, alive while its scope is.
 */
val ShellWrapperBase.screenState: StateFlow<ScreenState2.MapsScreen>
    get() = synchronized(hobScreenStates) {
        hobScreenStates.getOrPut(this) {
            eventDataStore
                .map { ScreenState2.MapsScreen.of(it) }
                .stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState2.MapsScreen.of(eventDataStore.value))
        }
    }

/** The hob's screens with a top navigation bar, in the call form HobComposables.kt uses. */
object HobMapScreens {
    /** The [screenState]'s bar around [content], its buttons going to [viewModel]. */
    @Composable
    fun ScreenWithTopNavBar(
        screenState: ScreenState2.MapsScreen,
        viewModel: BaseEventViewModel,
        content: @Composable () -> Unit,
    ) {
        app.ui11.ScreenWithTopNavBar(screenState.topNav, viewModel, content)
    }
}

/** How a hob's zones are laid out: whether its overlay has a fan zone (drawn while it runs). */
class HobZoneMode(private val fanZone: Boolean) {
    fun hasFan(): Boolean = fanZone
}

/** The layout of [HobZoneStatus]'s zones: a fan zone while the fan is active. */
val HobZoneStatus.mode: HobZoneMode
    get() = HobZoneMode(fanActive)

/**
 * The back-right and front-right zones' overlays of the hob, placed at the top corners of the
 * layout (towards the end where the hob has a fan zone in the middle, else towards the start).
 * The status reports no activity of the right-hand zones, so they are drawn as inactive
 * ([isOverlayVisible] of false).
 */
@Composable
fun ConstraintLayoutScope.ArrowIndicatorContent(
    status: HobZoneStatus,
    overlayResolver: HobOverlayResolver,
    isOverlayVisible: (Boolean) -> Float,
    withFan: Boolean,
) {
    val (backRef, frontRef) = createRefs()
    IconTextContent(
        overlayResolver.overlayNameFor(status.hobType, ZoneLocation.BACK_RIGHT),
        "",
        Modifier
            .constrainAs(backRef) {
                top.linkTo(parent.top)
                if (withFan) end.linkTo(parent.end) else start.linkTo(parent.start)
            }
            .applyAlpha(isOverlayVisible(false)),
    )
    IconTextContent(
        overlayResolver.overlayNameFor(status.hobType, ZoneLocation.FRONT_RIGHT),
        "",
        Modifier
            .constrainAs(frontRef) {
                top.linkTo(backRef.bottom)
                if (withFan) end.linkTo(parent.end) else start.linkTo(parent.start)
            }
            .applyAlpha(isOverlayVisible(false)),
    )
}
