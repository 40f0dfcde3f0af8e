/*
 * Builds the Compose screen for adding or editing a scheduled appliance task, plus several static
 * helpers kept in the same companion. ManageTaskRoute collects the view model's store state and
 * owns the bottom-sheet, dialog, delete-button and room-selection state. It hands setters for that
 * state down through ManageTaskScaffold and ManageTaskContent, which pick sections by appliance
 * type and task action kind. Store events reset the delete flag, show a snackbar and pop the back
 * stack. The companion also holds buildTree and combineNodes, which fold a list of byte arrays
 * into one node by masked pairwise hashing, plus hashOf and navigateBack. Instances forward every
 * lifecycle callback to the state holder a subclass supplies.
 */
package app.screens2

import app.api.Keys
import analytics.AddTaskScreen
import analytics.EditTaskScreen
import android.content.res.Configuration
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.test.platform.app.InstrumentationRegistry
import app.appliance.model.ApplianceType
import backgrounds.SurfaceBackground
import app.button.ButtonStyle
import cards.CardAppearance
import cards.DefaultCardColors
import cards.TaskCard
import colors.ThemeColor
import common.HintVisibility
import common.RobotVacuum
import components.AppButton as ActionButton
import components.BottomSheetLayout
import app.tracking.screens.ScreenEvent
import components.addApplianceType
import components.addScreenName
import components.withInputSemantics
import dialogs.ManageTaskDialog
import effects.UiEffect
import input.TextLimit
import kotlinx.coroutines.flow.asStateFlow
import localization.Localizer
import navbar.BackButton
import topbar.TitleStyle
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import scaffold.DefaultInsets
import scaffold.Scaffold
import schedule.TaskActionKind
import app.events.ComposeContext
import screen.ComposeStateHolder
import screen.ScreenState
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import state.TaskState
import strings.StringKeys
import task.TaskDetails
import task.toTaskItem
import task.WeekDays
import theme.AppTheme as Tokens
import app.analytics.AnalyticsEvent
import viewmodel.TaskViewModel
import app.ui10.AirPurifierScreens
import app.ui10.ByteArrayUtils
import widgets.ControlCard
import widgets.SnackbarTextField
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import kotlin.math.ceil

import androidx.navigation.NavController
abstract class TaskScreens : ComposeContext {

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun defaultState(): ScreenState? = null

    /**
     * Returns false for every effect unless a subclass overrides it.
     */
    open fun handleEffect(effect: UiEffect): Boolean {
        return false
    }

    companion object {

        /**
         * The task's time section as DispatchLambda (branch 10) calls it, with the task's order tag: the tag's
         * kind of the same name (OCP_TASK for one that names no start or end) in [TimeSection].
         */
        @Composable
        @JvmStatic
        fun TimeSection(
            startTime: String,
            endTime: String,
            isLocked: Boolean,
            applianceType: ApplianceType,
            tag: app.meltezo.TaskOrderTag,
            onStartTimeChanged: (String) -> Unit,
            onEndTimeChanged: (String) -> Unit,
        ) {
            // Matches by enum constant name, so a tag named ECP_START becomes
            // TaskActionKind.ECP_START, while a tag whose name has no matching constant falls back
            // to OCP_TASK instead of throwing.
            val kind = TaskActionKind.entries.firstOrNull { it.name == tag.name } ?: TaskActionKind.OCP_TASK
            TimeSection(startTime, endTime, isLocked, applianceType, kind, onStartTimeChanged, onEndTimeChanged)
        }

        /**
         * Top-level entry for the screen: it owns the UI state shared by the sheet and the
         * scaffold, so both sides read and write the same remembered values through the lambdas
         * passed below.
         */
        @Composable
        @JvmStatic
        fun ManageTaskRoute(navController: NavController, id: String, viewModel: TaskViewModel = koinViewModel()) {
            // Recomposes whenever the store emits a new app state; task, appliance and rooms are
            // all derived from this one snapshot.
            val appState by viewModel.store.state.asStateFlow().collectAsState()
            val taskState = appState.taskState
            val appliances = appState.applianceState.appliances
            val task = taskState.task
            // With no task loaded yet, the id is empty, the lookup has no real appliance to match
            // and applianceType normally stays null, so the scaffold is not shown until the task
            // arrives.
            val applianceId = task?.applianceId ?: ""
            val appliance = appliances.find(applianceId)
            val applianceType = appliance?.type
            // Kept as Any? because the sheet content decides how to interpret it; the scaffold
            // only sets it via setCurrentSheetType before making the sheet visible.
            var currentSheetType by remember { mutableStateOf<Any?>(null) }
            val setCurrentSheetType: (Any?) -> Unit = { currentSheetType = it }
            val rooms = (task?.appliance as? RobotVacuum)?.rooms ?: emptyList()
            var isSheetVisible by remember { mutableStateOf(false) }
            // Starts as the exit dialog; onNavBack forces it back to EXIT_DIALOG each time, so a
            // back press always shows the exit confirmation in the sheet.
            var dialogType by remember { mutableStateOf(ManageTaskDialog.EXIT_DIALOG) }
            var isDeleteEnabled by remember { mutableStateOf(true) }
            val focusManager = LocalFocusManager.current
            var selectedRoom by remember { mutableStateOf<Any?>(null) }
            var selectedRoomSetting by remember { mutableStateOf<Any?>(null) }
            // Stores the room and its setting as a pair so the sheet receives both in the same
            // recomposition.
            val onRvcSelectedRoomChanged: (Any?, Any?) -> Unit = { room, setting ->
                selectedRoom = room
                selectedRoomSetting = setting
            }
            // Dismissing the sheet clears keyboard focus, so a text field behind it does not keep
            // the IME open.
            BottomSheetLayout(
                sheetContent = {
                    ManageTaskSheet(
                        taskState,
                        navController,
                        task,
                        applianceId,
                        setCurrentSheetType,
                        rooms,
                        viewModel,
                        dialogType,
                        isSheetVisible,
                        currentSheetType,
                        selectedRoom,
                        selectedRoomSetting,
                    )
                },
                content = {
                    if (applianceType != null) {
                        // Rendered only once the appliance type is known, because every section
                        // below branches on it.
                        ManageTaskScaffold(
                            taskState = taskState,
                            applianceType = applianceType,
                            navController = navController,
                            id = id,
                            onRvcSelectedRoomChanged = onRvcSelectedRoomChanged,
                            setCurrentSheetType = setCurrentSheetType,
                            setSheetState = { isSheetVisible = it },
                            onNavBack = {
                                dialogType = ManageTaskDialog.EXIT_DIALOG
                                isSheetVisible = true
                            },
                            deleteReady = isDeleteEnabled,
                            setDeleteButtonStatus = { isDeleteEnabled = it },
                            onTaskDeleteAttempt = { viewModel.onTaskDeleteAttempt() },
                        )
                    }
                },
                onDismiss = { focusManager.clearFocus() },
            )
        }

        /**
         * Reads the same Koin view model as the route, so save and delete act on the store the
         * route observes.
         */
        @Composable
        @JvmStatic
        fun ManageTaskScaffold(
            taskState: TaskState,
            applianceType: ApplianceType,
            navController: NavController,
            id: String,
            onRvcSelectedRoomChanged: (Any?, Any?) -> Unit,
            setCurrentSheetType: (Any?) -> Unit,
            setSheetState: (Boolean) -> Unit,
            onNavBack: () -> Unit,
            deleteReady: Boolean,
            setDeleteButtonStatus: (Boolean) -> Unit,
            onTaskDeleteAttempt: () -> Unit,
        ) {
            val viewModel: TaskViewModel = koinViewModel()
            val localizer = koinInject<Localizer>()
            val events = viewModel.store.events
            // An empty id means a new task is being created
            val isNewTask = id.isEmpty()
            val snackbarController = rememberSnackbarController()
            // Local to the scaffold and reset when a store event arrives, so the delete button's
            // spinner stops once the delete outcome is reported.
            var isDeleting by remember { mutableStateOf(false) }
            if (isNewTask) {
                val screenInfo = AddTaskScreen.info
                // The event object is remembered per appliance type, so switching appliance
                // creates a fresh event before the name and type are added and the view is logged.
                val event = remember(applianceType) { AnalyticsEvent(6, "screen_view", null) }
                addScreenName(event, screenInfo.name)
                addApplianceType(event, applianceType)
                ScreenEvent.logScreenView(event)
            } else {
                val screenInfo = EditTaskScreen.info
                val event = remember(applianceType) { AnalyticsEvent(6, "screen_view", null) }
                addScreenName(event, screenInfo.name)
                addApplianceType(event, applianceType)
                ScreenEvent.logScreenView(event)
            }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so the collection restarts only when that owner
            // changes. Each store event, whatever it reports, re-enables delete, shows a snackbar
            // and leaves the screen.
            LaunchedEffect(lifecycleOwner) {
                events.collect { event ->
                    isDeleting = false
                    setDeleteButtonStatus(true)
                    snackbarController.show(localizer, event)
                    navController.popBackStack()
                }
            }
            // The same empty-id rule picks the title: an empty id gives AddTask_Title, any other
            // id EditTask_Title.
            val titleKey = if (isNewTask) StringKeys.key("AddTask_Title") else StringKeys.key("EditTask_Title")
            val title = localizer.translate(titleKey)
            val focusManager = LocalFocusManager.current
            // Tapping anywhere outside a field clears focus and hides the keyboard; imePadding
            // keeps the bottom bar above the keyboard.
            val modifier = Modifier.imePadding().testTag("Manage Task scaffold")
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
            val task = taskState.task
            // Loading is shown both while the store says so and while no task exists, so the
            // content never renders with a null task.
            val isLoading = taskState.isLoading || task == null
            val isSaving = taskState.isSaving
            // Save stays disabled until a task exists, and delete follows the deleteReady flag
            // owned by the route; pressing delete marks the local spinner before calling the
            // route's delete callback.
            Scaffold(
                modifier = modifier,
                isLoading = isLoading,
                titleStyle = TitleStyle.INLINE,
                title = title,
                navigationButton = BackButton(4, onNavBack, "TopNavBar back button"),
                snackbarHost = { AppSnackbarHost(snackbarController) },
                background = SurfaceBackground,
                insets = DefaultInsets,
                bottomBar = {
                    SaveDeleteButtons(
                        isNewTask = isNewTask,
                        isSaveDisabled = task == null,
                        isDeleteDisabled = !deleteReady,
                        onSave = { viewModel.saveTask(taskState) },
                        onDelete = {
                            isDeleting = true
                            onTaskDeleteAttempt()
                        },
                        isSaving = isSaving,
                        isDeleting = isDeleting,
                    )
                },
                content = {
                    if (task != null) {
                        // Field callbacks go straight to the view model; only sheet and room
                        // selection go back up to the route's state.
                        ManageTaskContent(
                            taskDetails = task,
                            navController = navController,
                            applianceType = applianceType,
                            onNameChanged = viewModel::onNameChanged,
                            onStartTimeChanged = viewModel::onStartTimeChanged,
                            onEndTimeChanged = viewModel::onEndTimeChanged,
                            onWeekDaysChanged = viewModel::onWeekDaysChanged,
                            onRvcSelectedRoomChanged = onRvcSelectedRoomChanged,
                            setCurrentSheetType = setCurrentSheetType,
                            setSheetState = setSheetState,
                        )
                    }
                },
            )
        }

        /**
         * Chooses one appliance-specific block; the when order matters because a type matching
         * several checks gets only the first branch.
         */
        @Composable
        @JvmStatic
        fun ApplianceSection(
            applianceType: ApplianceType,
            navController: NavController,
            taskDetails: TaskDetails,
            onRvcSelectedRoomChanged: (Any?, Any?) -> Unit,
            setCurrentSheetType: (Any?) -> Unit,
            setSheetState: (Boolean) -> Unit,
        ) {
            // For example, a type with both item options and paged options shows only ItemsRow,
            // never the pager indicator.
            when {
                applianceType.hasItemOptions() -> ItemsRow(taskDetails)
                applianceType.isRobotVacuum() -> {
                    SignInPanel(taskDetails, navController, onRvcSelectedRoomChanged, setCurrentSheetType, setSheetState)
                }

                // Tumble dryers get no appliance section at all, and this check runs before the
                // paged-options test.
                applianceType == ApplianceType.TumbleDryer -> {}
                applianceType.hasPagedOptions() -> {
                    PagerIndicator(taskDetails, setCurrentSheetType, setSheetState)
                }

                applianceType.isAirPurifier() -> {
                    AirPurifierScreens.showControlPanel(taskDetails.toTaskItem(), setCurrentSheetType, setSheetState)
                }

                else -> {
                    // Unsupported types leave the screen by navigating home; the effect is keyed
                    // on the type, so it fires once per type rather than on every recomposition.
                    LaunchedEffect(applianceType) { navController.navigate("home") }
                }
            }
        }

        /**
         * Lays out the task form top to bottom: name, appliance blocks, time cards, and the
         * weekday selector.
         */
        @Composable
        @JvmStatic
        fun ManageTaskContent(
            taskDetails: TaskDetails,
            navController: NavController,
            applianceType: ApplianceType,
            onNameChanged: (String) -> Unit,
            onStartTimeChanged: (String) -> Unit,
            onEndTimeChanged: (String) -> Unit,
            onWeekDaysChanged: (WeekDays, Any?) -> Unit,
            onRvcSelectedRoomChanged: (Any?, Any?) -> Unit,
            setCurrentSheetType: (Any?) -> Unit,
            setSheetState: (Boolean) -> Unit,
        ) {
            val localizer = koinInject<Localizer>()
            // Seeded from the task only on first composition; later changes to taskDetails.name do
            // not overwrite what the user typed, while each edit is still pushed to the view
            // model.
            var name by remember { mutableStateOf(taskDetails.name) }
            Column(
                modifier = Modifier
                    .padding(
                        start = Tokens.spacing.contentPadding,
                        top = Tokens.spacing.contentPadding,
                        end = Tokens.spacing.contentPadding,
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.Top)
            ) {
                SnackbarTextField(
                    modifier = withInputSemantics(Modifier.testTag("Manage Task Name text input")),
                    value = name,
                    label = localizer.getString(Keys.keyOf("Name_Label")),
                    textColor = ThemeColor.OnSurface,
                    textLimit = TextLimit.NAMING_24CHARS,
                    hintVisibility = HintVisibility.Invisible,
                    onValueChange = { value ->
                        name = value
                        onNameChanged(value)
                    },
                )
                val action = taskDetails.action
                // Tasks whose action is ECP_END hide both appliance blocks and keep only name,
                // time and weekdays.
                if (action.kind != TaskActionKind.ECP_END) {
                    ApplianceSection(
                        applianceType,
                        navController,
                        taskDetails,
                        onRvcSelectedRoomChanged,
                        setCurrentSheetType,
                        setSheetState,
                    )
                    ApplianceActions(applianceType, taskDetails, setCurrentSheetType, setSheetState)
                }
                // The time section gets the action kind too, so the same ECP_START and ECP_END
                // rules decide which time cards appear.
                TimeSection(
                    taskDetails.startTime,
                    taskDetails.endTime,
                    taskDetails.isLocked,
                    applianceType,
                    action.kind,
                    onStartTimeChanged,
                    onEndTimeChanged,
                )
                TextHeadline(
                    modifier = Modifier.padding(top = Tokens.spacing.sectionSpacing),
                    text = localizer.translate(StringKeys.key("AddTask_RunEvery")),
                )
                val weekDays = taskDetails.weekDays
                // Weekdays are editable only while the task is unlocked; a tap passes both the
                // current WeekDays and the tapped day so the view model can compute the new set.
                WeekDaysSelector(
                    Modifier.padding(top = Tokens.spacing.itemSpacing, bottom = Tokens.spacing.bottomSpacing),
                    !taskDetails.isLocked,
                    false,
                    toDayList(weekDays.days),
                    { day -> onWeekDaysChanged(weekDays, day) },
                )
            }
        }

        /**
         * Shows up to two time cards under one headline, both locked together by isLocked.
         */
        @Composable
        @JvmStatic
        fun TimeSection(
            startTime: String,
            endTime: String,
            isLocked: Boolean,
            applianceType: ApplianceType,
            kind: TaskActionKind,
            onStartTimeChanged: (String) -> Unit,
            onEndTimeChanged: (String) -> Unit,
        ) {
            val localizer = koinInject<Localizer>()
            Column(modifier = Modifier.padding(top = Tokens.spacing.sectionSpacing)) {
                TextHeadline(
                    modifier = Modifier
                        .padding(bottom = Tokens.spacing.smallSpacing)
                        .testTag("Manage Task Time headline"),
                    text = localizer.getString(Keys.keyOf("AddTask_StartTime")),
                )
                val cardColors = DefaultCardColors
                // ECP_END drops the start card; for example, an ECP_END task on a non-vacuum shows
                // only the end card.
                if (kind != TaskActionKind.ECP_END) {
                    TaskCard(appearance = CardAppearance(cardColors, null, 6)) {
                        TimePickerRow(localizer, startTime, !isLocked, onStartTimeChanged)
                    }
                }
                // Robot vacuums only have a start time
                if (!applianceType.isRobotVacuum() && kind != TaskActionKind.ECP_START) {
                    TaskCard(
                        modifier = Modifier.padding(top = Tokens.spacing.itemSpacing),
                        appearance = CardAppearance(cardColors, null, 6),
                    ) {
                        TimePickerRow(localizer, endTime, !isLocked, onEndTimeChanged)
                    }
                }
            }
        }

        /**
         * Second appliance block, shown under ApplianceSection; as there, only the first matching
         * branch renders and other types get nothing.
         */
        @Composable
        @JvmStatic
        fun ApplianceActions(
            applianceType: ApplianceType,
            taskDetails: TaskDetails,
            setCurrentSheetType: (Any?) -> Unit,
            setSheetState: (Boolean) -> Unit,
        ) {
            // A type with both mode options and paged options gets ModeSelector only.
            when {
                applianceType.hasModeOptions() -> {
                    ModeSelector(taskDetails, setCurrentSheetType, setSheetState)
                }

                applianceType.hasPagedOptions() -> {
                    OptionPager(taskDetails, setCurrentSheetType, setSheetState)
                }

                applianceType.isAirPurifier() -> {
                    ControlCard(taskDetails)
                }

                else -> {}
            }
        }

        /**
         * Arranges the bottom buttons; new tasks never get a delete button in the row layout.
         */
        @Composable
        @JvmStatic
        fun SaveDeleteButtons(
            isNewTask: Boolean,
            isSaveDisabled: Boolean,
            isDeleteDisabled: Boolean,
            onSave: () -> Unit,
            onDelete: () -> Unit,
            isSaving: Boolean,
            isDeleting: Boolean,
        ) {
            val configuration = LocalConfiguration.current
            val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // For example, a font scale of 1.5 in portrait on an existing task triggers the
            // stacked column; at 1.3 exactly, the row is used.
            val isLargeFont = configuration.fontScale > 1.3f
            val localizer = koinInject<Localizer>()
            // Large fonts in portrait stack the buttons vertically
            if (!isLandscape && isLargeFont && !isNewTask) {
                Column(modifier = Modifier.padding(horizontal = Tokens.spacing.horizontalPadding)) {
                    ActionButton(
                        modifier = Modifier.testTag("Manage Task Save button").wrapContentWidth(),
                        text = localizer.getString(Keys.keyOf("Save_Button")),
                        style = ButtonStyle.EMPHASIS,
                        isLoading = isSaving,
                        enabled = !isSaveDisabled,
                        onClick = onSave,
                    )
                    Spacer(Modifier.padding(vertical = Tokens.spacing.smallSpacing))
                    ActionButton(
                        modifier = Modifier.wrapContentWidth().testTag("Manage Task Delete button"),
                        text = localizer.translate(StringKeys.key("Delete_Button")),
                        style = ButtonStyle.SUBTLE,
                        isLoading = isDeleting,
                        enabled = !isDeleteDisabled,
                        onClick = onDelete,
                    )
                }
            } else {
                // A new task in portrait with a large font also lands here, because the stacked
                // branch requires an existing task.
                Row(modifier = Modifier.padding(horizontal = Tokens.spacing.horizontalPadding)) {
                    // Delete comes first and takes a weighted share of the row, so with Save also
                    // weighted they split the width evenly.
                    if (!isNewTask) {
                        ActionButton(
                            modifier = Modifier.weight(1f, true).testTag("Manage Task Delete button"),
                            text = localizer.getString(Keys.keyOf("Delete_Button")),
                            style = ButtonStyle.SUBTLE,
                            isLoading = isDeleting,
                            enabled = !isDeleteDisabled,
                            onClick = onDelete,
                        )
                        Spacer(Modifier.width(Tokens.spacing.smallSpacing))
                    }
                    val saveKey = StringKeys.key("Save_Button")
                    // Portrait weights Save and then centres its content; landscape for a new task
                    // sizes Save to its text; landscape for an existing task weights it to share
                    // the row with Delete.
                    val saveModifier = Modifier.testTag("Manage Task Save button").then(
                        if (!isLandscape) {
                            Modifier.weight(1f, true).wrapContentWidth()
                        } else if (isNewTask) {
                            Modifier.wrapContentWidth()
                        } else {
                            Modifier.weight(1f, true)
                        }
                    )
                    ActionButton(
                        modifier = saveModifier,
                        text = localizer.translate(saveKey),
                        style = ButtonStyle.EMPHASIS,
                        isLoading = isSaving,
                        enabled = !isSaveDisabled,
                        onClick = onSave,
                    )
                }
            }
        }

        /**
         * Writes the value straight into the given state holder, triggering recomposition of its
         * readers.
         */
        @JvmStatic
        fun updateState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        // Reduces the leaf nodes pairwise, level by level, until a single root node remains
        @JvmStatic
        fun buildTree(wots: s3.g, publicKey: jD.a_2, address: FD.k_2): FD.t_2 {
            // The leaf count comes from the parameter object, not from the key array. Each key
            // array becomes a starting node created with 0 as its first value.
            var length = (wots.a as FD.n_2).d
            val keys = ArrayCopies.copyByteArrays(publicKey.d as Array<ByteArray>)
            val nodes = Array(keys.size) { index -> FD.t_2(0, keys[index]) }
            // The working address copies every field from the given one except f, which starts at
            // 0 and is raised by one after each level, so f counts levels.
            val start = FD.j(0)
            start.c = address.a
            start.b = address.b
            start.e = address.e
            start.f = 0
            start.g = address.g
            start.d = address.d
            var current = FD.k_2(start)
            // Trace for 5 leaves: level 0 hashes pairs 0-1 and 2-3 into slots 0 and 1 and moves
            // leaf 4 to slot 2, leaving 3. Level 1 hashes 0-1 and moves slot 2 to slot 1, leaving
            // 2. Level 2 hashes 0-1, leaving 1.
            while (length > 1) {
                var index = 0
                // Each pair gets its own address whose g field is the pair index within the level,
                // so every combination hashes under a different address. Results overwrite the
                // array in place from the front, which is safe because slot index is never ahead
                // of the pair being read.
                while (index < length / 2) {
                    val next = FD.j(0)
                    next.c = current.a
                    next.b = current.b
                    next.e = current.e
                    next.f = current.f
                    next.g = index
                    next.d = current.d
                    current = FD.k_2(next)
                    val leftIndex = index * 2
                    nodes[index] = combineNodes(wots, nodes[leftIndex], nodes[leftIndex + 1], current)
                    index++
                }
                // An odd node out is carried up unhashed into the slot just after the last pair
                // result.
                if (length % 2 == 1) {
                    nodes[length / 2] = nodes[length - 1]
                }
                // Rounds up so the carried node is counted, for example 5 becomes 3 and 3 becomes
                // 2.
                length = ceil(length / 2.0).toInt()
                // Moves the address to the next level while keeping the other fields of the last
                // address used.
                val next = FD.j(0)
                next.c = current.a
                next.b = current.b
                next.e = current.e
                next.f = current.f + 1
                next.g = current.g
                next.d = current.d
                current = FD.k_2(next)
            }
            // When the count starts at 1 or less, the loop never runs and the first starting node
            // is returned as is.
            return nodes[0]
        }

        /**
         * Pops the back stack, optionally forcing the pop onto the main thread.
         */
        @JvmStatic
        fun navigateBack(navController: NavController, onUiThread: Boolean) {
            if (onUiThread) {
                val task = Runnable { navController.popBackStack() }
                // Already on the main looper, it logs a warning and runs the pop directly instead
                // of posting it.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Log.w("UiThreadStatement", "Already on the UI thread, this method should not be called from the main application thread")
                    task.run()
                } else {
                    // Off the main thread, it runs the pop synchronously on the main thread
                    // through the test instrumentation registry, which must be present or an
                    // IllegalStateException is thrown.
                    val futureTask = FutureTask<Any?>(task, null)
                    val instrumentation = InstrumentationRegistry.getInstrumentation()
                        ?: throw IllegalStateException("No instrumentation registered! Must run under a registering instrumentation.")
                    instrumentation.runOnMainSync(futureTask)
                    try {
                        futureTask.get()
                    } catch (e: ExecutionException) {
                        // get() waits for the task and rethrows whatever the pop threw on the main
                        // thread as its original exception instead of the ExecutionException
                        // wrapper.
                        throw e.cause!!
                    }
                }
            } else {
                navController.popBackStack()
            }
        }

        // Hashes two equally high nodes into their parent, masking each with a bitmask derived from the address
        @JvmStatic
        fun combineNodes(wots: s3.g, left: FD.t_2?, right: FD.t_2?, address: FD.o_2): FD.t_2 {
            // Both nodes are checked before any hashing, and a null one names which side failed in
            // the message.
            if (left == null) {
                throw NullPointerException("left == null")
            }
            if (right == null) {
                throw NullPointerException("right == null")
            }
            // The returned node keeps this same height, so all nodes built by buildTree keep the
            // height of 0 they were created with, and this equality check holds at every level.
            val rightHeight = right.a
            val height = left.a
            if (height != rightHeight) {
                throw IllegalStateException("height of both nodes must be equal")
            }
            // The seed is copied from the parameter object once and reused for all three derived
            // values below.
            val seed = ByteArrayUtils.cloneBytes(wots.r as ByteArray)
            var current = address
            // Only the d field changes across the three steps: 0 for the key, 1 for the left mask,
            // 2 for the right mask. FD.k_2 and FD.h_2 addresses are rebuilt with their other
            // fields copied; any other address type is passed unchanged to all three steps.
            if (current is FD.k_2) {
                val builder = FD.j(0)
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.g = current.g
                builder.d = 0
                current = FD.k_2(builder)
            } else if (current is FD.h_2) {
                val builder = FD.g()
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.d = 0
                current = FD.h_2(builder)
            }
            // Byte form of the address with d set to 0, hashed with the seed to give the key for
            // the final hash.
            val addressBytes = current.a()
            val hashes = wots.d as FD.i_2
            val key = hashes.d(seed, addressBytes)
            // Same rebuild with d set to 1, giving the mask for the left node.
            if (current is FD.k_2) {
                val builder = FD.j(0)
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.g = current.g
                builder.d = 1
                current = FD.k_2(builder)
            } else if (current is FD.h_2) {
                val builder = FD.g()
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.d = 1
                current = FD.h_2(builder)
            }
            // The address is then rebuilt with d set to 2 to derive the right mask.
            val leftMask = hashes.d(seed, current.a())
            if (current is FD.k_2) {
                val builder = FD.j(0)
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.g = current.g
                builder.d = 2
                current = FD.k_2(builder)
            } else if (current is FD.h_2) {
                val builder = FD.g()
                builder.c = current.a
                builder.b = current.b
                builder.e = current.e
                builder.f = current.f
                builder.d = 2
                current = FD.h_2(builder)
            }
            val rightMask = hashes.d(seed, current.a())
            // The input is 2n bytes: left XOR its mask fills the first n, right XOR its mask the
            // second n. For example, with n = 32 the input is 64 bytes and byte 40 is right byte 8
            // XOR right mask byte 8.
            val n = (wots.a as FD.n_2).b
            val size = n * 2
            val input = ByteArray(size)
            for (i in 0 until n) {
                input[i] = (ArrayCopies.copyBytes(left.d)[i].toInt() xor leftMask[i].toInt()).toByte()
            }
            for (i in 0 until n) {
                input[i + n] = (ArrayCopies.copyBytes(right.d)[i].toInt() xor rightMask[i].toInt()).toByte()
            }
            // Key and input lengths are checked against hashes.d only after masking, so n must
            // equal that value for both checks to pass.
            if (key.size != hashes.d) {
                throw IllegalArgumentException("wrong key length")
            }
            if (size != hashes.d * 2) {
                throw IllegalArgumentException("wrong in length")
            }
            // The keyed hash over the masked pair becomes the parent's bytes, created with the
            // left node's height.
            val result = hashes.e(1, key, input)
            return FD.t_2(height, result)
        }

        @JvmStatic
        fun hashOf(value: Any?): Int {
            // Null is treated as hash code 0, and 0 stays 0 through the multiply, rotate-by-15 and
            // multiply, so null and any value whose hashCode is 0 both give 0. Int multiplication
            // wraps on overflow.
            return Integer.rotateLeft((value?.hashCode() ?: 0) * -862048943, 15) * 461845907
        }
    }

    /**
     * Each lifecycle callback asks stateHolder() anew and forwards the same event, so a subclass
     * may return a shared or a fresh holder.
     */
    override fun onStart() { stateHolder().onStart() }

    override fun onStop() { stateHolder().onStop() }

    override fun onDestroy() { stateHolder().onDestroy() }

    override fun onPause() { stateHolder().onPause() }

    override fun onResume() { stateHolder().onResume() }

    /**
     * Supplies the holder that receives every lifecycle callback forwarded above.
     */
    abstract fun stateHolder(): ComposeStateHolder

}
