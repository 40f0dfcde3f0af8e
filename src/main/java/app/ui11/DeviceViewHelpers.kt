/*
 * Compose helpers for an appliance screen, plus small parsing and list utilities. installationView
 * hosts a TriangleSurfaceView inside AndroidView and passes a shared reference to that view into
 * the pointer-input handler. expandedDeviceList looks up the appliance matching a feed item. Only
 * when that appliance is a HoodModel does it start its effects and compose turnOffDialog, which
 * reads its visibility and busy flag from the view model's state. The remaining functions are
 * standalone: pointer-position extraction, JSON-to-Application parsing with wrapped errors, and
 * list helpers.
 */
@file:JvmName("DeviceViewHelpers")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import app.api.Keys
import app.appliance.model.Appliance
import app.brightness.HoodModel
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.localize
import app.appliance.nav2.DismissAction
import app.dispatch.HoodState
import app.dispatch.HoodViewModel
import app.effects.ActiveStateEffect
import app.effects.ListItemEffect
import app.feed12.FeedItem
import androidx.compose.ui.geometry.Offset as FloatPoint
import app.render.CircleOverlayRenderer
import app.render.TriangleRenderer
import app.render.TriangleSurfaceView
import com.datadog.android.rum.model.ErrorEvent.Application
import app.screens2.AlertDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

@Composable
fun installationView(modifier: Modifier = Modifier) {
    // The renderer is remembered so that every composition hands the same instance to the view
    // factory.
    val triangleRenderer = remember { mutableStateOf(TriangleRenderer()) }
    // A new ref is made on each composition and starts empty, so the pointer handler sees no view
    // until AndroidView's update callback stores it.
    val androidViewRef = Ref.ObjectRef<TriangleSurfaceView?>()
    androidViewRef.element = remember<TriangleSurfaceView?> { null }
    val datadogLogger: DatadogLogger = koinInject()
    // Keying pointerInput on Unit keeps the first handler coroutine running across recompositions
    // instead of restarting it.
    val pointerInputModifier = modifier.pointerInput(Unit, CircleOverlayRenderer(datadogLogger, androidViewRef, null))
    AndroidView<TriangleSurfaceView>(
        factory = { context ->
            val triangleView = TriangleSurfaceView(triangleRenderer.value, context)
            triangleView
        },
        modifier = pointerInputModifier,
        update = { view -> androidViewRef.element = view }
    )
}

@Composable
fun expandedDeviceList(
    existingDevices: List<Appliance>?,
    listItem: FeedItem,
    onExpandedView: () -> Unit
) {
    // The feed item is passed as a Koin parameter, so the view model is built for this specific
    // item.
    val viewModel: HoodViewModel = koinViewModel(parameters = { parametersOf(listItem) })
    val viewModelState = viewModel.state.collectAsState().value
    // A null list or no appliance whose id equals the item's pncId leaves this null, and nothing
    // further is composed.
    val clickedDeviceModel = existingDevices?.firstOrNull { it.getId() == listItem.pncId }
    val hoodModel = clickedDeviceModel as? HoodModel
    if (hoodModel != null) {
        val isActive = hoodModel.isActive()
        // This effect is keyed only on isActive, so it restarts whenever the hood switches between
        // active and inactive.
        LaunchedEffect(isActive, ActiveStateEffect(hoodModel, viewModelState, viewModel, onExpandedView, null))
        // This second effect restarts whenever a different feed item is passed in.
        LaunchedEffect(listItem, ListItemEffect(listItem, hoodModel, viewModel, onExpandedView, null))
        turnOffDialog(hoodModel.defaultNameLabelKey, viewModel, viewModelState)
    }
}

@Composable
fun turnOffDialog(defaultNameLabelKey: String, viewModel: HoodViewModel, hoodState: HoodState) {
    // The resolver comes straight from the global Koin container, so Koin must already be started
    // when this composes.
    val labelResolver = GlobalContext.get().get<LabelResolver>()
    val dialogVisible = hoodState.isTurnOffDialogVisible
    val title = labelResolver.getFormattedString(Keys.keyOf("Dialog_TurnOffAppliance_Header"), defaultNameLabelKey)
    val body = localize(Keys.keyOf("Dialog_SwitchInstallation_Body"))
    val cancelButton = localize(Keys.keyOf("Cancel_Button"))
    val confirmButton = localize(Keys.keyOf("TurnOff_Button"))
    // Both actions are remembered per view model, so recomposition reuses them until the view
    // model changes.
    val onDismiss = remember(viewModel) { DismissAction(viewModel, 2) }
    val onConfirm = remember(viewModel) { DismissAction(viewModel, 3) }
    AlertDialog(dialogVisible, title, body, hoodState.isTurningOff, cancelButton, { onDismiss.invoke() }, confirmButton, { onConfirm.invoke() })
}

// Position of the first pointer change, or (0, 0) when there is none.
internal fun PointerEvent?.computeScaleOrZero(): FloatPoint {
    val changes = this?.changes
    val change = changes?.firstOrNull()
    val position = change?.position
    val x = position?.x ?: 0f
    val y = position?.y ?: 0f
    return FloatPoint(x, y)
}

/**
 * A missing "id" makes get return null, so asString throws NullPointerException. Each caught
 * exception type is rethrown as JsonParseException with the cause attached.
 */
internal fun parseApplication(json: JsonObject): Application =
    try { Application(json.get("id").asString) }
    catch (e: IllegalStateException) { throw JsonParseException("Unable to parse json into type Application", e) }
    catch (e: NumberFormatException) { throw JsonParseException("Unable to parse json into type Application", e) }
    catch (e: NullPointerException) { throw JsonParseException("Unable to parse json into type Application", e) }

/**
 * Compares against lastIndex, which is -1 for an empty list, so on an empty list only index -1
 * returns true.
 */
internal fun <T> List<T>.isLastIndex2(index: Int): Boolean {
    return index == lastIndex
}

/**
 * Always returns a new list of the same size. For example, [1, 2, 3] with replacement 0 and
 * predicate it == 2 gives [1, 0, 3].
 */
internal fun List<Any?>.replaceIf(replacement: Any?, predicate: (Any?) -> Boolean): ArrayList<Any?> {
    return ArrayList(map { if (predicate(it)) replacement else it })
}
