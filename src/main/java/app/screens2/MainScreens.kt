/*
 * Decides what the main screen shows from collected view-model state, and adds index-range checks
 * that throw with descriptive messages. MainView paints an empty full-size background, then
 * collects the repository state and draws at most one of: a loading animation, the offline screen,
 * a service error or the home content, checked in that order. PassesSheet finds a task item's map
 * and floor, falls back to a default repetition, and shows an options sheet whose choice goes to
 * MainViewModel. checkFromToIndex builds its start and end messages through outOfBoundsMessage.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.animations.Animations
import app.api.Keys
import systembarstyles.DefaultSystemBarsStyle as DefaultSystemBarStyle
import app.cleaning.CleaningIntensity
import cleaning.CleaningRepetitionResolver
import app.cleaning.CleaningRoute
import app.cleaning.PassesOption
import app.cleaning.SuctionPower
import app.cleaning.WaterFlow
import app.components.HomeContent
import app.components.LoadingAnimation
import app.components.StateScreen
import app.status.AppStatus as ErrorType
import app.main.MainViewModel
import cleaning.CleaningRepetition2 as CleaningRepetition
import cleaning.CleaningMap
import app.repetition.PassCount
import app.task3.RvcGeneralTaskProperties
import sheetstyle.SheetHeight
import shared.SystemBarStyles as SystemBars
import app.task.TaskItem
import theme.AppTheme
import app.ui10.ErrorStateView
import app.ui10.passesModeFor
import app.content.ContentViewModel as WrapperViewModel
import app.sync4.DialogHost
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel

@Composable
fun ContentWrapper(
    viewModel: WrapperViewModel,
) {
    // collectAsState recomposes on each emission, so the dialog below is read again from the
    // latest state every time.
    val uiState = viewModel.uiState.collectAsState()
    val dialog = uiState.value.dialog
    StateScreen(uiState.value, viewModel, content = { DialogHost(dialog) })
}

@Composable
fun MainView(
    viewModel: MainViewModel = koinViewModel(),
) {
    // The system bar style is applied on every composition, before the background is drawn.
    SystemBars.ApplyStyle(DefaultSystemBarStyle)
    // Full-size background column without content
    Column(
        modifier = Modifier
            .testTag("MainView")
            .background(AppTheme.colors.background, RectangleShape)
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {}
    // The repository flow is collected through a read-only view; EmptyCoroutineContext adds
    // nothing to the composition's own context.
    val uiState by viewModel.repository.state.asStateFlow().collectAsState(EmptyCoroutineContext)
    val connection = uiState.status.connection
    // Order matters: loading is checked before offline, so a connection that is loading and
    // offline shows only the animation. Each early return leaves just the background column under
    // the chosen view.
    if (connection.isLoading) {
        LoadingAnimation(Animations.loading.asset)
        return
    }
    if (connection.isOffline) {
        OfflineScreen()
        return
    }
    if (uiState.status.services.isUnavailable) {
        ErrorStateView(ErrorType.SERVICE_UNAVAILABLE)
        return
    }
    // Reached only when the connection is neither loading nor offline and services are available.
    HomeContent(null)
}

@Composable
fun PassesSheet(
    mapId: Int?,
    floorId: Int?,
    taskItem: TaskItem?,
    setCurrentSheetType: (Any?) -> Unit,
) {
    // A task entity of another type becomes null here, so the map and floor lookups below end in
    // the default repetition.
    val properties = taskItem?.taskEntity as? RvcGeneralTaskProperties
    val map = properties?.maps?.filterIsInstance<CleaningMap>()?.firstOrNull { it.id == mapId }
    // Used when mapId or floorId is null or matches nothing: id 0, empty name, every setting
    // NotSet, PassCount.Once and false, so the sheet then preselects a single pass.
    val floor = map?.floors?.firstOrNull { it.id == floorId } ?: CleaningRepetition(
        0,
        "",
        SuctionPower.NotSet,
        WaterFlow.NotSet,
        PassCount.Once,
        CleaningRoute.NotSet,
        CleaningIntensity.NotSet,
        false,
    )
    // A null task item or an appliance that is not a CleaningRepetitionResolver ends the function
    // with no sheet drawn.
    val appliance = taskItem?.appliance as? CleaningRepetitionResolver ?: return
    val passesMode = passesModeFor(appliance, taskItem)
    val viewModel = koinViewModel<MainViewModel>()
    val title = Keys.byName("Passes_Title")
    val options = passesMode.options()
    val selectedPasses = PassesOption.from(floor.passCount)
    // onSelect passes the resolved floor, which may be the default one, together with the raw
    // mapId.
    OptionsSheet(
        title = title,
        options = options,
        selected = selectedPasses,
        height = SheetHeight.FULL,
        onDismiss = { setCurrentSheetType(null) },
        onSelect = { option -> viewModel.onPassesSelected(mapId, taskItem, floor, option) },
    )
}

/**
 * Valid indices are 0 until size. For index 3 and size 3 the message is "index (3) must be less
 * than size (3)". A negative size with a non-negative index fails the require with
 * IllegalArgumentException. A negative index is reported without checking size.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        if (index >= 0) {
            require(size >= 0) { "negative size: $size" }
            throw IndexOutOfBoundsException("index ($index) must be less than size ($size)")
        } else {
            throw IndexOutOfBoundsException("index ($index) must not be negative")
        }
    }
}

/**
 * Accepts 0 <= startIndex <= endIndex <= size, so an empty range such as start 2, end 2 passes.
 * With start 2, end 1, size 5 both bounds are in range and the order message is used.
 */
fun checkFromToIndex(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
        throw IndexOutOfBoundsException(
            if (startIndex < 0 || startIndex > size) {
                // The start index is blamed first. Only when it is in range is the end index
                // checked.
                outOfBoundsMessage(index = startIndex, desc = "start index", size = size)
            } else if (endIndex < 0 || endIndex > size) {
                outOfBoundsMessage(index = endIndex, desc = "end index", size = size)
            } else {
                "end index ($endIndex) must not be less than start index ($startIndex)"
            }
        )
    }
}

/**
 * For a non-negative index and a negative size, this throws IllegalArgumentException instead of
 * returning, so the caller's IndexOutOfBoundsException is never built.
 */
fun outOfBoundsMessage(
    index: Int,
    desc: String,
    size: Int,
): String {
    return when {
        index < 0 -> "$desc ($index) must not be negative"
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> "$desc ($index) must not be greater than size ($size)"
    }
}
