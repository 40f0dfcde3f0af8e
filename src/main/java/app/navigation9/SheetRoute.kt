package app.navigation9

import app.callbacks.SheetStateLambda
import app.di.definitions.RoutineSheet
import app.di.definitions.SaveDeleteDialog
import app.dialog.ResetStateLambda
import app.editing.RoutineEditor
import app.events.ScopedActionLambda
import app.launch.LaunchLambda
import app.routines.RoutineDialogState
import app.routines.RoutineSaveLambda
import app.sheet.DismissLambda
import app.sheet.SheetToggleLambda
import app.sheets.SheetActions
import app.snackbar.SnackbarController
import app.map2.StateSetterLambda
import app.taskactions.TaskActionLambda
import app.tasks.TasksState
import app.tracking.EventTracker
import app.wrapper.TaskDetailScreen

/**
 * The fields are typed Any? because the two constructors store different types in the same slots:
 * the first puts a RoutineEditor in navController and a String in tracker, the second a S2.J_2 and
 * an EventTracker. Each branch casts them back, so a kind that does not match its constructor
 * fails with ClassCastException.
 */
class SheetRoute : DA.p_2 {
    val kind: Int
    val navController: Any?
    val actions: Any?
    val scope: Any?
    val tracker: Any?
    val items: Any?
    val handler: Any?
    val snackbarController: SnackbarController
    val uiState: y0.W_2
    val sheetVisible: Any?
    val dismissState: Any?

    constructor(
        editor: RoutineEditor,
        controller: S2.w_2,
        support: I7.q_2?,
        title: String,
        onContent: DA.n_2,
        onEvent: DA.k_2,
        snackbarController: SnackbarController,
        uiState: y0.W_2,
        sheetVisible: y0.W_2,
        dismissState: y0.W_2,
    ) {
        // This constructor always sets kind 2, so it only reaches the last branch.
        kind = 2
        this.navController = editor
        this.actions = controller
        this.scope = support
        this.tracker = title
        this.items = onContent
        this.handler = onEvent
        this.snackbarController = snackbarController
        this.uiState = uiState
        this.sheetVisible = sheetVisible
        this.dismissState = dismissState
    }

    constructor(
        uiState: y0.W_2,
        snackbarController: SnackbarController,
        navController: S2.J_2,
        actions: SheetActions,
        scope: J8.e_2,
        tracker: EventTracker,
        items: List<*>,
        handler: x7.i0_2,
        sheetVisible: t0.r2_2,
        dismissState: t0.r2_2,
        kind: Int,
    ) {
        // Meant for kind 0 or 1; any other kind sends these values to the last branch, whose casts
        // expect the other constructor's types.
        this.kind = kind
        this.uiState = uiState
        this.snackbarController = snackbarController
        this.navController = navController
        this.actions = actions
        this.scope = scope
        this.tracker = tracker
        this.items = items
        this.handler = handler
        this.sheetVisible = sheetVisible
        this.dismissState = dismissState
    }

    override fun j(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val composer = p3 as y0.p_2
            val state = uiState
            // When no task is selected nothing is rendered.
            val selectedTask = (state.value as TasksState).detail.selectedTask
            if (selectedTask != null) {
                composer.T(-7623533)
                val sheetActions = actions as SheetActions
                val actionsChanged = composer.i(sheetActions)
                var firstRemembered = composer.J()
                val empty = y0.l_2.a
                if (actionsChanged || firstRemembered === empty) {
                    firstRemembered = SheetStateLambda(sheetActions, sheetVisible as t0.r2_2, 14)
                    composer.d0(firstRemembered)
                }
                composer.q(false)
                val firstCallback = firstRemembered as DA.k_2
                composer.T(-7621736)
                val actionsChanged2 = composer.i(sheetActions)
                var secondRemembered = composer.J()
                if (actionsChanged2 || secondRemembered === empty) {
                    secondRemembered = SheetStateLambda(sheetActions, dismissState as t0.r2_2, 15)
                    composer.d0(secondRemembered)
                }
                composer.q(false)
                val secondCallback = secondRemembered as DA.k_2
                composer.T(-7619803)
                val coroutineScope = scope as J8.e_2
                val scopeChanged = composer.i(coroutineScope)
                val eventTracker = tracker as EventTracker
                // The third callback is rebuilt when the scope, the tracker or the selected task
                // changes, so it never keeps an earlier task.
                val trackChange = scopeChanged or composer.i(eventTracker) or composer.i(selectedTask)
                var thirdRemembered = composer.J()
                if (trackChange || thirdRemembered === empty) {
                    thirdRemembered = ScopedActionLambda(coroutineScope, eventTracker, selectedTask, 18)
                    composer.d0(thirdRemembered)
                }
                val thirdCallback = thirdRemembered as DA.k_2
                composer.q(false)
                composer.T(-7610200)
                // The fourth callback depends on scope, state, nav controller, routes and snackbar
                // controller; a change in any one rebuilds it.
                val stateChanged = composer.i(coroutineScope) or composer.g(state)
                val nav = navController as S2.J_2
                val navChanged = stateChanged or composer.i(nav)
                val routes = items
                val routesChanged = navChanged or composer.i(routes)
                val snackbar = snackbarController
                val snackbarChanged = routesChanged or composer.i(snackbar)
                var fourthRemembered = composer.J()
                if (snackbarChanged || fourthRemembered === empty) {
                    fourthRemembered = RouteActionLambda(coroutineScope, nav, routes as List<*>, snackbar, state, 0)
                    composer.d0(fourthRemembered)
                }
                val fourthCallback = fourthRemembered as DA.k_2
                composer.q(false)
                composer.T(-7593623)
                val scopeChanged2 = composer.i(coroutineScope)
                val itemHandler = handler as x7.i0_2
                val handlerChanged = scopeChanged2 or composer.i(itemHandler) or composer.i(eventTracker)
                var fifthRemembered = composer.J()
                if (handlerChanged || fifthRemembered === empty) {
                    fifthRemembered = ScopedActionLambda(coroutineScope, itemHandler, eventTracker, 19)
                    composer.d0(fifthRemembered)
                }
                val fifthCallback = fifthRemembered as DA.k_2
                composer.q(false)
                TaskDetailScreen(snackbar, nav, selectedTask, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (state.value as TasksState).detail.settings, composer, 0)
            }
            Unit
        }
        1 -> {
            val backStackEntry = p2 as S2.n_2
            val composer = p3 as y0.p_2
            val correlationId = backStackEntry.a()?.getString("correlationId") ?: ""
            // A blank correlation id renders nothing.
            if (!correlationId.isBlank()) {
                val state = uiState
                val taskGroups = (state.value as TasksState).detail.taskGroups
                // Only a task whose correlation id matches exactly once is shown
                val task = (taskGroups.recentTasks + taskGroups.tasks).singleOrNull { candidate ->
                    !candidate.metadata.correlationId.isBlank() && candidate.metadata.correlationId == correlationId
                }
                // Zero matches or more than one match both give null here, and then nothing is
                // shown.
                if (task != null) {
                    composer.T(-7563053)
                    val sheetActions = actions as SheetActions
                    val actionsChanged = composer.i(sheetActions)
                    var firstRemembered = composer.J()
                    val empty = y0.l_2.a
                    if (actionsChanged || firstRemembered === empty) {
                        firstRemembered = SheetStateLambda(sheetActions, sheetVisible as t0.r2_2, 16)
                        composer.d0(firstRemembered)
                    }
                    composer.q(false)
                    val firstCallback = firstRemembered as DA.k_2
                    composer.T(-7561128)
                    val actionsChanged2 = composer.i(sheetActions)
                    var secondRemembered = composer.J()
                    if (actionsChanged2 || secondRemembered === empty) {
                        secondRemembered = SheetStateLambda(sheetActions, dismissState as t0.r2_2, 17)
                        composer.d0(secondRemembered)
                    }
                    composer.q(false)
                    val secondCallback = secondRemembered as DA.k_2
                    composer.T(-7559049)
                    val coroutineScope = scope as J8.e_2
                    val scopeChanged = composer.i(coroutineScope)
                    val eventTracker = tracker as EventTracker
                    val trackChange = scopeChanged or composer.i(eventTracker)
                    var thirdRemembered = composer.J()
                    if (trackChange || thirdRemembered === empty) {
                        thirdRemembered = LaunchLambda(11, coroutineScope, eventTracker)
                        composer.d0(thirdRemembered)
                    }
                    val thirdCallback = thirdRemembered as DA.k_2
                    composer.q(false)
                    composer.T(-7548710)
                    val stateChanged = composer.i(coroutineScope) or composer.g(state)
                    val nav = navController as S2.J_2
                    val navChanged = stateChanged or composer.i(nav)
                    val routes = items
                    val routesChanged = navChanged or composer.i(routes)
                    val snackbar = snackbarController
                    val snackbarChanged = routesChanged or composer.i(snackbar)
                    var fourthRemembered = composer.J()
                    if (snackbarChanged || fourthRemembered === empty) {
                        fourthRemembered = RouteActionLambda(coroutineScope, nav, routes as List<*>, snackbar, state, 1)
                        composer.d0(fourthRemembered)
                    }
                    val fourthCallback = fourthRemembered as DA.k_2
                    composer.q(false)
                    composer.T(-7530455)
                    // The task is part of the key, so the fifth callback is rebuilt whenever a
                    // different task is matched.
                    val taskChanged = composer.i(coroutineScope) or composer.i(task)
                    val itemHandler = handler as x7.i0_2
                    val handlerChanged = taskChanged or composer.i(itemHandler) or composer.i(eventTracker)
                    var fifthRemembered = composer.J()
                    if (handlerChanged || fifthRemembered === empty) {
                        val taskAction = TaskActionLambda(coroutineScope, task, itemHandler, eventTracker, 8)
                        composer.d0(taskAction)
                        fifthRemembered = taskAction
                    }
                    val fifthCallback = fifthRemembered as DA.k_2
                    composer.q(false)
                    TaskDetailScreen(snackbar, nav, task, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (state.value as TasksState).detail.settings, composer, 0)
                }
            }
            Unit
        }
        else -> {
            // Only this branch reads p1 and p4: p1 is the sheet-state setter, p2 the visibility
            // flag and p4 a number of change flags.
            val setSheetState = p1 as DA.k_2
            val visible = p2 as Boolean
            val composer = p3 as y0.p_2
            val changedFlags = (p4 as Number).toInt()
            // If the bits in mask 6 are clear, 4 or 2 is added from composer.i(setSheetState).
            // Example: flags 0 and i true give 4.
            val dirty = if ((changedFlags and 6) == 0) {
                (if (composer.i(setSheetState)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // Same for mask 0x30, adding 32 or 16 from composer.h(visible). Example: flags 0 with
            // both checks true give 4 or 32 = 36.
            val dirtyFlags = if ((changedFlags and 0x30) == 0) dirty or (if (composer.h(visible)) 32 else 16) else dirty
            // When the masked bits equal 146 and composer.A() is true, only composer.N() is called
            // and nothing below runs.
            if ((dirtyFlags and 0x93) == 146 && composer.A()) {
                composer.N()
            } else {
                composer.T(-372408709)
                // The toggle is rebuilt if visible or setSheetState changed by the flags, or the
                // editor or the controller changed.
                val inputsChanged = ((dirtyFlags and 0x70) == 32) or ((dirtyFlags and 0xe) == 4) or composer.i(navController as RoutineEditor)
                val controller = actions as S2.w_2
                val controllerChanged = inputsChanged or composer.i(controller)
                var toggleRemembered = composer.J()
                val empty = y0.l_2.a
                if (controllerChanged || toggleRemembered === empty) {
                    val toggle = SheetToggleLambda(visible, setSheetState, navController as RoutineEditor, actions as S2.w_2, uiState, sheetVisible as y0.W_2, 1)
                    composer.d0(toggle)
                    toggleRemembered = toggle
                }
                val onToggle = toggleRemembered as DA.a_2
                composer.q(false)
                val support = scope as I7.q_2?
                val supportValue = support ?: I7.q_2.Unsupported
                val dismissFlag = dismissState as y0.W_2
                val dismissVisible = dismissFlag.value as Boolean
                composer.T(-372381561)
                var setterRemembered = composer.J()
                // These setter, reset and dismiss lambdas have no keys: each is built once, when
                // the stored value is y0.l_2.a, and then kept even if the captured states change.
                if (setterRemembered === empty) {
                    setterRemembered = StateSetterLambda(21, dismissFlag)
                    composer.d0(setterRemembered)
                }
                val onDismissChange = setterRemembered as DA.k_2
                composer.q(false)
                composer.T(-372379326)
                var resetRemembered = composer.J()
                val state = uiState
                val sheetFlag = sheetVisible as y0.W_2
                if (resetRemembered === empty) {
                    resetRemembered = ResetStateLambda(state, sheetFlag, 3)
                    composer.d0(resetRemembered)
                }
                val onReset = resetRemembered as DA.a_2
                composer.q(false)
                val title = tracker as String
                // The flags argument moves bits of dirtyFlags up by 18 and keeps mask 0x380000.
                // Example: dirtyFlags 36 gives 0x900000 and 0x380000 = 0x100000, then or
                // 0x30036000 = 0x30136000.
                RoutineSheet(
                    navController as RoutineEditor, supportValue, actions as S2.w_2, title, items as DA.n_2, handler as DA.k_2, setSheetState, onToggle, dismissVisible, onDismissChange,
                    onReset, composer, ((dirtyFlags shl 18) and 0x380000) or 0x30036000, 6,
                )
                // Here uiState.value is cast to RoutineDialogState, while branches 0 and 1 cast it
                // to TasksState, so each constructor must be given the matching state holder.
                val showDialog = sheetFlag.value as Boolean
                val dialogState = state.value as RoutineDialogState
                composer.T(-372370297)
                var confirmRemembered = composer.J()
                if (confirmRemembered === empty) {
                    confirmRemembered = DismissLambda(0, sheetFlag)
                    composer.d0(confirmRemembered)
                }
                val onConfirm = confirmRemembered as DA.a_2
                composer.q(false)
                composer.T(-372368377)
                var cancelRemembered = composer.J()
                if (cancelRemembered === empty) {
                    cancelRemembered = DismissLambda(1, sheetFlag)
                    composer.d0(cancelRemembered)
                }
                val onCancel = cancelRemembered as DA.a_2
                composer.q(false)
                composer.T(-372366658)
                val saveControllerChanged = composer.i(controller)
                val snackbar = snackbarController
                val saveChanged = saveControllerChanged or composer.i(snackbar)
                var saveRemembered = composer.J()
                if (saveChanged || saveRemembered === empty) {
                    // The save callback is rebuilt only when the controller or the snackbar
                    // controller changes; the captured states are not part of its key.
                    val save = RoutineSaveLambda(actions as S2.w_2, snackbar, sheetVisible as y0.W_2, uiState, dismissState as y0.W_2, 1)
                    composer.d0(save)
                    saveRemembered = save
                }
                val onSave = saveRemembered as DA.a_2
                composer.q(false)
                SaveDeleteDialog(showDialog, dialogState, onConfirm, onCancel, onSave, composer, 3456)
            }
            Unit
        }
    }
}
