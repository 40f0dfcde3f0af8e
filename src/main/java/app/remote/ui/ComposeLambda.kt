/*
 * Packs nine one-argument callbacks into one Function1 object. Each public constructor fixes [id]
 * (0 to 8) and spreads its seven arguments over seven untyped slots, often in a different order
 * than its parameters. Invoke casts the slots back for that id and treats p1 by branch: a
 * LazyListScope for ids 0, 1, 2, 3 and 7, a Context for id 4, a TimeEditorState for id 5 and a
 * TextFieldValue for id 6, while id 8 ignores it. Changing a constructor's slot order means
 * changing its branch, or the casts fail at run time.
 */
package app.remote.ui

import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

import Uo.ScanTarget

import android.content.Context
import android.view.View

import d0.ButtonScope

import app.appliance24.ContentModule

import java.util.concurrent.Executors

import wellbeing.ListItemState
import wellbeing.WellbeingRvcMidasHistoryCleaning
import cleaning.Alignment

import app.remote.ui.ComposeScreensCalls as ComposeScreens

import app.remote.ui.PhoneInputCalls as PhoneInputComposables
import app.coroutine.timed.DestinationBridges.ExpandedViewUtils

import app.ui11.TimeItemUi
import app.ui11.ShoppingCartUi
import app.ui11.ResourceUtils
import app.ui11.ComposeUiKt

import app.analytics4.NumberedEventTwo

import androidx.compose.runtime.MutableState
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat

import androidx.navigation.NavController
import kotlin.jvm.functions.Function2
/** Several list, camera and input callbacks in one class; [id] selects the one that [invoke] runs. */
class ComposeLambda private constructor(
    @JvmField val id: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val quinary: Any?,
    @JvmField val senary: Any?,
    @JvmField val septenary: Any?
) : Function1<Any?, Any?> {

    /**
     * Id 4. This is the only constructor whose slot order equals its parameter order.
     */
    constructor(
        scanTarget: ScanTarget,
        onResult: Function2<*, *, *>,
        tertiaryState: MutableState<*>,
        onDetected: Function1<*, *>,
        quinaryState: MutableState<*>,
        resultHandler: Z0.ScanResultHandler,
        septenaryState: MutableState<*>
    ) : this(4, scanTarget, onResult, tertiaryState, onDetected, quinaryState, resultHandler, septenaryState)

    /**
     * Id 7. SecondText goes to the tertiary slot, intState to quaternary, module to quinary,
     * firstText to senary and navController to septenary; branch 7 reads them back with this
     * mapping.
     */
    constructor(
        section: app.appliance24.DeviceSection,
        labels: LabelResolver,
        intState: MutableIntState,
        module: ContentModule,
        navController: NavController,
        firstText: String,
        secondText: String
    ) : this(7, section, labels, secondText, intState, module, firstText, navController)

    /**
     * Id 5. Options lands in tertiary, and the lists go to quaternary, quinary, senary and
     * septenary as second, third, first and fourth. Branch 5 passes them to copyOf as senary,
     * quaternary, quinary, septenary, which restores the order first, second, third, fourth.
     */
    constructor(
        viewModel: app.fan.control.TimeEditorViewModel,
        settings: fr.DoseSettings,
        firstList: List<*>,
        secondList: List<*>,
        thirdList: List<*>,
        fourthList: List<*>,
        options: co.TimePickerOptions
    ) : this(5, viewModel, settings, options, secondList, thirdList, firstList, fourthList)

    /**
     * Id 0. State moves to tertiary and events to quaternary, ahead of itemState, options and
     * navController.
     */
    constructor(
        entries: ArrayList<*>,
        labels: LabelResolver,
        events: app.actions2.ActionViewModel,
        itemState: ListItemState,
        options: List<*>,
        navController: NavController,
        state: MutableState<*>
    ) : this(0, entries, labels, state, events, itemState, options, navController)

    /**
     * Id 1. Source takes the primary slot, numberedEvent tertiary and the item list senary.
     */
    constructor(
        items: List<*>,
        labels: LabelResolver,
        source: alexa.ItemSource,
        itemLabels: J8.ItemLabels,
        numberedEvent: NumberedEventTwo,
        events: app.actions2.ActionViewModel,
        navController: NavController
    ) : this(1, source, labels, numberedEvent, events, itemLabels, items, navController)

    /**
     * Id 3. The focus manager takes the primary slot and the item list the senary slot.
     */
    constructor(
        items: List<*>,
        tertiaryState: MutableState<*>,
        handler: androidx.compose.ui.focus.FocusManager,
        events: app.actions2.ActionViewModel,
        secondaryState: MutableState<*>,
        quinaryState: MutableState<*>,
        septenaryState: MutableState<*>
    ) : this(3, handler, secondaryState, tertiaryState, events, quinaryState, items, septenaryState)

    /**
     * Id 2. The nullable cleaning record goes to the septenary slot, and branch 2 handles it being
     * null.
     */
    constructor(
        viewModel: cleaning.HistoryViewModel,
        visibility: app.dalvolia.FeatureVisibilityResolver,
        actions: Zt.HistoryActions,
        details: Jt.HistoryDetails,
        cleaning: WellbeingRvcMidasHistoryCleaning?,
        state: MutableState<*>,
        labels: LabelResolver
    ) : this(2, viewModel, labels, state, visibility, actions, details, cleaning)

    /**
     * Id 8. The view takes primary and the text state septenary; the invoke argument is ignored
     * for this id.
     */
    constructor(
        inputState: MutableState<*>,
        view: View,
        labels: LabelResolver,
        events: app.actions2.ActionViewModel,
        onChange: Function1<*, *>,
        onDismiss: Function0<*>,
        textState: MutableState<*>
    ) : this(8, view, labels, inputState, events, onChange, onDismiss, textState)

    /**
     * Id 6. The two callbacks move to quaternary and quinary, which pushes tertiaryState ahead of
     * them.
     */
    constructor(
        intState: MutableIntState,
        country: String,
        onValidate: Function1<*, *>,
        onResult: Function1<*, *>,
        tertiaryState: MutableState<*>,
        senaryState: MutableState<*>,
        septenaryState: MutableState<*>
    ) : this(6, intState, country, tertiaryState, onValidate, onResult, senaryState, septenaryState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // p1 must be the LazyListScope that receives the items, and the branch returns
                // Unit.
                val scope = p1 as LazyListScope
                val entries = primary as ArrayList<*>
                // The count is read once, so the number of rows added in this call stays fixed
                // even if the list changes later.
                val size = entries.size
                val contentType = J1.ItemContentType(2, entries)
                val labels = secondary as LabelResolver
                val itemState = quinary as ListItemState
                val options = senary as List<*>
                val navController = septenary as NavController
                val state = tertiary as MutableState<*>
                val events = quaternary as app.actions2.ActionViewModel
                val content = ListItemContent(entries, labels, events, itemState, entries, options, navController, state)
                // Passing null as the key makes the lazy list identify rows by position.
                scope.items(size, null as ((Int) -> Any)?, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            // Adds a header, one row per item, a section header, then a second row per item over
            // the same list with another content type and row composable. For 5 items this adds 1
            // + 5 + 1 + 5 = 12 list entries.
            1 -> {
                val scope = p1 as LazyListScope
                val labels = secondary as LabelResolver
                val header = Gf.LabelItemContent(labels, 1)
                // Lazy items appear in the order they are added, so the header call must stay
                // before the rows.
                scope.item(content = composableLambdaInstance(1091400113, true, header) as @Composable LazyItemScope.() -> Unit)
                val items = senary as List<*>
                val size = items.size
                val contentType = Bu.ListItemContentType(3, items)
                val events = quaternary as app.actions2.ActionViewModel
                val source = primary as alexa.ItemSource
                val itemLabels = quinary as J8.ItemLabels
                val numberedEvent = tertiary as NumberedEventTwo
                val navController = septenary as NavController
                val content = Uc.DeviceItemContent(items, labels, source, itemLabels, numberedEvent, events, navController)
                scope.items(size, null as ((Int) -> Any)?, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                val sectionHeader = Uc.SectionHeaderContent(labels, 0)
                scope.item(content = composableLambdaInstance(-860380632, true, sectionHeader) as @Composable LazyItemScope.() -> Unit)
                val secondSize = items.size
                val secondContentType = Bu.ListItemContentType(4, items)
                val rowContent = Kb.RowItemContent(items, labels, navController, 2)
                scope.items(secondSize, null as ((Int) -> Any)?, secondContentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            // Adds a history header item, one item holding all detail rows, and a trailing item.
            2 -> {
                val scope = p1 as LazyListScope
                val viewModel = primary as cleaning.HistoryViewModel
                val actions = quinary as Zt.HistoryActions
                val state = tertiary as MutableState<*>
                val visibility = quaternary as app.dalvolia.FeatureVisibilityResolver
                val details = senary as Jt.HistoryDetails
                val cleaning = septenary as WellbeingRvcMidasHistoryCleaning?
                val header = Wf.HistoryHeaderContent(viewModel, visibility, actions, details, cleaning, state, 0)
                scope.item(content = composableLambdaInstance(96829040, true, header) as @Composable LazyItemScope.() -> Unit)
                // The program, duration and vacuum rows are always added. When cleaning is null
                // their values are null; the mop and charge rows are optional.
                val rows = buildList {
                    val programKey = cleaning?.program?.labelKey()
                    val programTitle = ResourceStrings.resolve(programKey)
                    val summary = cleaning?.summary()
                    val programRow = Wf.DetailRow(programTitle, summary, 2131165776, null)
                    val durationTitle = ResourceStrings.resolve(B8.Keys.of("Surface_Duration"))
                    val duration = cleaning?.duration()
                    // If startTime() and endTime() return "a" and "b", the text is "a - b". It is
                    // null when there is no cleaning record.
                    val timeRange = if (cleaning != null) "${cleaning.startTime()} - ${cleaning.endTime()}" else null
                    val durationRow = Wf.DetailRow(durationTitle, duration, 2131165784, timeRange)
                    val vacuumTitle = ResourceStrings.resolve(B8.Keys.of("Remote_VacuumMode_Header"))
                    val applianceType = viewModel.applianceType
                    val vacuumKey = cleaning?.vacuumMode?.labelKey(applianceType, null)
                    val vacuumValue = ResourceStrings.resolve(vacuumKey)
                    val vacuumIconName = cleaning?.vacuumMode?.iconName()
                    // There is no icon when cleaning is null or the vacuum mode gives no icon
                    // name.
                    val vacuumIcon = if (vacuumIconName != null) ComposeUiKt.iconRes(vacuumIconName) else null
                    addAll(listOf(programRow, durationRow, Wf.DetailRow(vacuumTitle, vacuumValue, vacuumIcon, null)))
                    // The mop row needs four things: visibility equal to Visible, a mop mode that
                    // is neither NotSet nor Off, a non-null cleaning and mopped set. The null
                    // check also lets the lines below read mopMode and mopped without safe calls.
                    if (app.dalvolia.FeatureVisibilityResolver.visibility(viewModel.features) == wellbeing.ComponentVisibility.Visible
                        && cleaning?.mopMode != Alignment.NotSet
                        && cleaning?.mopMode != Alignment.Off && cleaning != null && cleaning.mopped
                    ) {
                        val mopTitle = ResourceStrings.resolve(B8.Keys.of("History_MopMode_Title"))
                        val mopMode = cleaning.mopMode
                        val mopValue = ResourceStrings.resolve(mopMode.labelKey(applianceType, null))
                        val mopIcon = ComposeUiKt.iconRes(mopMode.iconName())
                        add(Wf.DetailRow(mopTitle, mopValue, mopIcon, null))
                    }
                    // The charge row appears only for a positive count. For a record with
                    // chargeCount 2 whose mop row is skipped, the list holds four rows.
                    if (cleaning != null && cleaning.chargeCount > 0) {
                        val chargeTitle = ResourceStrings.resolve(B8.Keys.of("RVC_Charged_Header"))
                        val chargeValue = cleaning.chargeCount.toString()
                        add(Wf.DetailRow(chargeTitle, chargeValue, 2131165693, null))
                    }
                }
                // All rows go into a single list item, not one item each.
                val rowsContent = Da.DetailRowsContent(15, rows)
                scope.item(content = composableLambdaInstance(1760635417, true, rowsContent) as @Composable LazyItemScope.() -> Unit)
                scope.item(content = Wf.HistoryDetailItems.trailing as @Composable LazyItemScope.() -> Unit)
                Unit
            }
            // Adds one unkeyed item per list element, handing the focus manager, view model and
            // three states to each row.
            3 -> {
                val scope = p1 as LazyListScope
                val items = senary as List<*>
                val size = items.size
                val contentType = Bu.ListItemContentType(8, items)
                val events = quaternary as app.actions2.ActionViewModel
                val septenaryState = septenary as MutableState<*>
                val tertiaryState = tertiary as MutableState<*>
                val handler = primary as androidx.compose.ui.focus.FocusManager
                val secondaryState = secondary as MutableState<*>
                val quinaryState = quinary as MutableState<*>
                val content = ListItemContent(items, items, tertiaryState, handler, events, secondaryState, quinaryState, septenaryState)
                scope.items(size, null as ((Int) -> Any)?, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            // Builds the scanner preview; p1 must be a Context.
            4 -> {
                val scanTarget = primary as ScanTarget
                val onResult = secondary as Function2<*, *, *>
                val tertiaryState = tertiary as MutableState<*>
                val onDetected = quaternary as Function1<*, *>
                val quinaryState = quinary as MutableState<*>
                val resultHandler = senary as Z0.ScanResultHandler
                val septenaryState = septenary as MutableState<*>
                val context = p1 as Context
                // A new single-thread executor is created on every invocation and handed to the
                // listener.
                val service = Executors.newSingleThreadExecutor()
                // The provider future comes from ProcessCameraProvider, which creates it once and
                // then shares it.
                val cameraFuture = ProcessCameraProvider.getInstance(context)
                // The back camera is fixed here. FILL_CENTER makes the preview fill its bounds and
                // crop the overflow.
                val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                val previewView = PreviewView(context)
                previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER)
                // The listener runs on the main executor of the context.
                cameraFuture.addListener(
                    app.dispatch4.CameraProviderListener(
                        cameraFuture, scanTarget, context, cameraSelector, onResult, tertiaryState, previewView,
                        service, onDetected, quinaryState, resultHandler, septenaryState
                    ),
                    ContextCompat.getMainExecutor(context)
                )
                // The view is returned before the provider future completes, so the listener's
                // work happens after the caller already holds this view.
                previewView
            }
            // Rebuilds the time editor state from the dose interval by splitting its seconds into
            // hours and minutes. For example, 5400 seconds gives hour 1 (5400 / 3600) and minute
            // 30 (1800 / 60).
            5 -> {
                val state = p1 as app.fan.control.TimeEditorState
                val cancelKey = B8.Keys.of("Cancel_Button")
                val cancelText = ResourceStrings.resolve(cancelKey)
                val saveKey = B8.Keys.of("Save_Button")
                val saveText = ResourceStrings.resolve(saveKey)
                val settings = secondary as fr.DoseSettings
                val interval = settings.interval
                val value = interval.value
                val seconds = interval.seconds
                // Hours use all the seconds and minutes only the remainder below an hour. So 90000
                // seconds passes 25 to hourOption and 0 to minuteOption.
                val hourOption = TimeItemUi.hourOption(seconds / 3600L)
                val minuteOption = ResourceUtils.minuteOption(settings.interval.seconds % 3600L / 60L)
                val options = tertiary as co.TimePickerOptions
                val hourLabel = hourOption.label
                val minuteLabel = minuteOption.label
                // Returns the copied state instead of Unit, so the caller gets the new state as
                // the result.
                app.fan.control.TimeEditorState.copyOf(
                    state, false, saveText, cancelText, 0, 0, senary as List<*>, quaternary as List<*>,
                    quinary as List<*>, septenary as List<*>, 0, 0, 0,
                    value, seconds, options, hourLabel, minuteLabel, false, 134680
                )
            }
            // When ShoppingCartUi.digitCount of the new text exceeds 15, the edit is dropped and
            // every state stays unchanged.
            6 -> {
                val fieldValue = p1 as TextFieldValue
                val text = fieldValue.annotatedString
                if (ShoppingCartUi.digitCount(text.text) <= 15) {
                    // The upper 32 bits of the packed selection hold its start.
                    val selectionStart = fieldValue.selection.start
                    (primary as MutableIntState).intValue = selectionStart
                    (tertiary as MutableState<Any?>).value = fieldValue
                    (senary as MutableState<Any?>).value = true
                    // Cursor, text and the senary flag are written before validation, so they
                    // change even when validation then fails.
                    val country = secondary as String
                    val onValidate = quaternary as Function1<*, *>
                    val result = PhoneInputComposables.validate(country, text.text, onValidate)
                    (quinary as Function1<Any?, Any?>).invoke(result)
                    // A null result counts as invalid, so septenary becomes false.
                    val valid = result != null && result.valid
                    (septenary as MutableState<Any?>).value = valid
                }
                Unit
            }
            // Adds three fixed items, one keyed item per device, then two trailing items. With 4
            // devices that makes 3 + 4 + 2 = 9 entries.
            7 -> {
                val scope = p1 as LazyListScope
                val labels = secondary as LabelResolver
                val intState = quaternary as MutableIntState
                val header = Aa.HeaderItemContent(22, labels, intState)
                scope.item(content = composableLambdaInstance(-1112514692, true, header) as @Composable LazyItemScope.() -> Unit)
                val labelItem = Gf.LabelItemContent(labels, 4)
                scope.item(content = composableLambdaInstance(-1626737357, true, labelItem) as @Composable LazyItemScope.() -> Unit)
                val title = app.recipedetails.TitleItemContent(labels)
                scope.item(content = composableLambdaInstance(1667174068, true, title) as @Composable LazyItemScope.() -> Unit)
                val section = primary as app.appliance24.DeviceSection
                val keySelector = app.filter3.ItemKeySelector(12)
                val devices = section.devices
                val size = devices.size
                // Unlike the other list branches, this one passes a key function built from the
                // device list.
                val key = ButtonScope(17, keySelector, devices)
                val contentType = Bu.ListItemContentType(17, devices)
                val module = quinary as ContentModule
                val firstText = senary as String
                val secondText = tertiary as String
                val navController = septenary as NavController
                val content = app.settings4.DeviceRowContent(devices, module, navController, firstText, secondText)
                scope.items(size, key as ((Int) -> Any)?, contentType as (Int) -> Any?, composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                scope.item(content = app.recipedetails.DeviceListItems.trailing as @Composable LazyItemScope.() -> Unit)
                scope.item(content = app.recipedetails.DeviceListItems.closing as @Composable LazyItemScope.() -> Unit)
                Unit
            }
            else -> {
                // Throws unless the septenary state currently holds a String. The value is read
                // once and passed on, so later edits to that state don't reach this call.
                val text = (septenary as MutableState<*>).value as String
                val events = quaternary as app.actions2.ActionViewModel
                val onChange = quinary as Function1<*, *>
                val onDismiss = senary as Function0<*>
                ComposeScreens.onDone(tertiary as MutableState<*>, text, primary as View, secondary as LabelResolver, events, onChange, onDismiss)
                Unit
            }
        }
    }
}
