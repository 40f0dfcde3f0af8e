package app.dispatch4

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.actions7.StateViewModel
import app.coldstorage4.ApplianceController
import app.coldstorage4.MiddleDrawerDialog
import app.coldstorage4.MiddleDrawerViewModel
import app.comments.TaskAction
import app.fridge.control2.HowToChangeFridgeFilterViewState
import app.fridge.holidaytask.TaskViewModel
import app.map.Color2
import app.map3.RoomMapEditorA
import app.productdetails.ContentType
import app.productdetails.ProductDetailsViewModel
import app.setup.SecondApplianceFound
import app.snackbar.SnackbarController
import app.ui.components2.ButtonData
import app.viewmapper.ProgramGroup
import appliance.config.GeometryOps
import kotlinx.serialization.builtins.serializer

// What SwitchThunk's kinds read of the tree's classes, under the names they use.

/** Kind 0: the snackbar host whose shown snackbar the collector follows. */
internal val SnackbarController.state: SnackbarHostState get() = snackbarHostState

/** The snackbar shown now (a snapshot read, so snapshotFlow emits again when it changes). */
internal fun SnackbarHostState.current(): SnackbarData? = currentSnackbarData

/** Kind 1: the appliances found, as the step lists them. */
internal val SecondApplianceFound.appliances: List<Any> get() = pageModels

/** Kind 4: the filter change instructions, one item a step. */
internal val HowToChangeFridgeFilterViewState.items: List<String> get() = instructionsList

/** Kind 5: the button's action. */
internal val ButtonData.onClick: () -> Unit get() = action

/** Kind 7: the middle drawer's dialog is cancelled: it goes and nothing is sent. */
internal fun ApplianceController.dismiss() {
    val dialog = (this as? MiddleDrawerViewModel)?.dialogState ?: return
    dialog.value = dialog.value.copy(needsProcessing = false, isVisible = false)
}

/** Kind 8: the middle drawer's dialog as it stands, and the state that holds it. */
internal fun MiddleDrawerViewModel.currentDialog(): MiddleDrawerDialog = launchRequest()
internal val MiddleDrawerViewModel.dialog: MutableState<MiddleDrawerDialog> get() = dialogState

/** Kind 9: the room editor's geometry helper and the room data it draws. */
internal val RoomMapEditorA.geometryOps: GeometryOps get() = renderer
internal val RoomMapEditorA.mapState: Color2 get() = roomData

/** Kind 13: an action on the holiday task editor. */
internal fun TaskViewModel.onAction(action: TaskAction) = dispatch(action)

/** Kind 19: the program groups the view model holds. */
internal val StateViewModel.groups: MutableState<*> get() = dataState

/** The programs of a group. */
internal val ProgramGroup.programs: List<Any?> get() = items

/** Kind 27: opens the product page of [type] (the repair page for ContentType.Repair). */
internal fun ProductDetailsViewModel.select(type: ContentType, qrCodeToken: String?) = openUrl(type, qrCodeToken)

/**
 * Kind 26: the elements of a polymorphic serializer's descriptor (kotlinx.serialization's own
 * shape: the type name, then the value as a contextual descriptor of the base class).
 */
internal fun polymorphicElements(
    polymorphic: kotlinx.serialization.PolymorphicSerializer<*>,
): kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.() -> Unit = {
    element("type", kotlin.String.serializer().descriptor)
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    element(
        "value",
        kotlinx.serialization.descriptors.buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<${polymorphic.baseClass.simpleName}>",
            kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL,
        ),
    )
}

/**
 * The else kind: a descriptor's hash as kotlinx.serialization computes it (its name, its type
 * parameters, then its elements' names and kinds).
 */
internal fun descriptorHashCode(
    descriptor: kotlinx.serialization.descriptors.SerialDescriptor,
    typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor> = emptyArray(),
): Int {
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParameters.contentHashCode()
    val elements = (0 until descriptor.elementsCount).map { descriptor.getElementDescriptor(it) }
    val namesHash = elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
    val kindHash = elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
    result = 31 * result + namesHash
    result = 31 * result + kindHash
    return result
}

/** The store's state as it stands (ActionDispatcher kinds 8 and 13 call it as a function). */
internal fun app.viewmodel2.FlowViewModel.currentState() = getState()

/** ActionDispatcher kind 9: the oven hero's cavities, by position. */
internal val app.help.OvenExpandedHeroViewState.cavities: Map<appliance.oven.CavityPosition, app.help.OvenCavityHeroViewState>
    get() = cavityStates

/** The action of a cavity's hero button (none: null). */
internal val app.help.OvenCavityHeroViewState.action: app.help.HelpAction? get() = buttonType

/** Runs the alarm turn-off of the cavity. */
internal suspend fun app.appliance21.TurnOffCoroutine.run() = invoke()

/** Sends the request of the cavity's hero action. */
internal suspend fun app.appliance21.EmitRequestCoroutine.run() = invoke()
