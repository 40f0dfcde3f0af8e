/*
 * Holds the Compose screens for map creation and remote power control, plus a few standalone
 * helpers. MapCreationDialog reads the current app state from the dispatcher's config holder and
 * draws a full panel with a bottom bar. It also shows an alert whose visibility depends on one
 * shared boolean state. RemoteToggleButton picks a turn-on or turn-off button from the appliance's
 * power state. The rest are pure helpers: a class-finder extension and index checks that build
 * messages through lenientFormat.
 */
@file:JvmName("MapCreationScreens")
package app.ui10

import app.actions2.ActionViewModel
import app.dalvolia.VacuumStatusHelper
import app.api.Keys
import app.button.ButtonStyle
import app.ui10.mapCreationBottomBar as IndexedDispatchAction
import buttons.ButtonBar2 as ButtonBar
import app.connectivity2.ResourceStrings
import app.connectivity2.getString
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as ClassData
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as ClassResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as JvmMetadataVersion
import app.ui10.MapCreationAlertDialog as AlertDialog
import app.settings.actions.SetWebShopAction
import app.ui5.FullPanel
import app.ui10.mapDialogAction as ScreenContentLambda
import wellbeing.EnableState
import wellbeing.RunState2
import wellbeing.WellbeingDehumidifier
import cleaning.ApplianceWrapper
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable as Cmp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.context.GlobalContext

@Cmp
fun MapCreationDialog(
    actionViewModel: ActionViewModel,
    applianceId: String,
    exploreEnabled: Boolean,
    startEnabled: Boolean,
    onExploreCommand: () -> Unit,
    onStartCleaningCommand: () -> Unit,
    onClose: () -> Unit,
) {
    val configHolder = actionViewModel.dispatcher.configHolder
    // Collecting the config holder as state makes the dialog recompose whenever the app state
    // changes.
    val appState = configHolder.asStateFlow().collectAsState()

    // The dialog draws nothing when the id is missing from the core state map or maps to something
    // other than an ApplianceWrapper.
    val appliance = appState.value.coreState.coreState[applianceId] ?: return
    if (appliance !is ApplianceWrapper) {
        return
    }

    val resourceStrings = ResourceStrings

    // This one flag links the content and the alert: the content receives it as primaryEnabled,
    // and the alert is shown while it is true.
    val beforeSpotTextShown = remember { mutableStateOf(false) }
    val vacuumStatusHelper = GlobalContext.get().get<VacuumStatusHelper>()

    FullPanel(
        onClose = { onClose() },
        closeValue = HighPowerMode,
        content = {
            MapCreationContent(
                appliance = appliance,
                onPrimaryAction = onExploreCommand,
                primaryButton = onClose,
                primaryActionEnabled = exploreEnabled,
                secondaryAction = onStartCleaningCommand,
                primaryEnabled = beforeSpotTextShown
            )
        },
        bottomBar = remember(resourceStrings, startEnabled, vacuumStatusHelper) {
            // The bottom bar is rebuilt only when the strings, the start flag or the status helper
            // change.
            IndexedDispatchAction(resourceStrings, startEnabled, vacuumStatusHelper, 6)
        },
    )

    // All three texts are looked up by key on every recomposition. Both alert actions are
    // remembered once and hold the same flag that controls visibility.
    AlertDialog(
        show = beforeSpotTextShown.value,
        title = getString(Keys.textKey("BeforeSpot_Charger")),
        text = getString(Keys.textKey("CreateMap_NotInCharger_Body")),
        primaryAction = getString(Keys.textKey("Ok_Button")),
        secondaryAction = remember { ScreenContentLambda(16, beforeSpotTextShown) },
        primaryEnabled = remember { ScreenContentLambda(17, beforeSpotTextShown) }
    )
}

@Cmp
fun RemoteToggleButton(
    connectivity: WellbeingDehumidifier,
    actionViewModel: ActionViewModel,
) {
    // The button is enabled only while powerInteractionState is Enabled. Any other state disables
    // it in both branches.
    val isConnected = connectivity.powerInteractionState == EnableState.Enabled
    val isLoading = remember { mutableStateOf(false) }
    val currentState = connectivity.power
    // Off and DelayedStart both count as not running, so they show the turn-on button. Every other
    // power state shows turn-off.
    if (currentState == RunState2.Off || currentState == RunState2.DelayedStart) {
        val modifier = Modifier.testTag("StickyContainerContent turn on button")
        // Both branches share the isLoading state, so the spinner state carries over when the
        // button switches between on and off.
        ButtonBar(
            modifier = modifier,
            textKey = getString(Keys.textKey("Remote_TurnOn")),
            buttonStyle = ButtonStyle.EMPHASIS,
            isLoading = isLoading.value,
            buttonDisabled = isConnected.not(),
            onClick = remember(actionViewModel, connectivity, isLoading) {
                SetWebShopAction(actionViewModel, connectivity, isLoading, 0)
            }
        )
    } else {
        val modifier = Modifier.testTag("StickyContainerContent turn off button")
        ButtonBar(
            modifier = modifier,
            textKey = getString(Keys.textKey("Remote_TurnOff")),
            buttonStyle = ButtonStyle.EMPHASIS,
            isLoading = isLoading.value,
            buttonDisabled = isConnected.not(),
            onClick = remember(actionViewModel, connectivity, isLoading) {
                SetWebShopAction(actionViewModel, connectivity, isLoading, 1)
            }
        )
    }
}

fun ClassResolver.findKotlinClassData(
    classId: ClassId,
    jvmMetadataVersion: JvmMetadataVersion
): ClassData? {
    // Returns null when find returns null. A non-null classData is cast to the binary-class type,
    // so a value of any other type throws ClassCastException.
    return find(classId, jvmMetadataVersion)?.classData as ClassData?
}

/**
 * The valid range is 0 until size. Example: index 3 with size 3 fails with "index (3) must be less
 * than size (3)". A non-negative index with a negative size throws IllegalArgumentException
 * instead of IndexOutOfBoundsException.
 */
private fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                lenientFormat("%s (%s) must not be negative", "index", index)
            }
        )
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Passes only when 0 <= start <= end <= size. The message blames start first, then end, and
    // only then their order. Example: start 2, end 1, size 5 gives "end index (1) must not be less
    // than start index (2)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                checkPositionIndex(start, "start index", size)
            } else if (end < 0 || end > size) {
                checkPositionIndex(end, "end index", size)
            } else {
                lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            }
        )
    }
}

/**
 * Returns the message rather than throwing, so callers wrap it in their own exception. The one
 * exception is a negative size, which throws here. Example: index -1 described as "start index"
 * gives "start index (-1) must not be negative".
 */
fun checkPositionIndex(index: Int, desc: String, size: Int): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}
