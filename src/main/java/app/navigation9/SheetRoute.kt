/*
 * Supplies the composable content for three route kinds. Two of them show a task detail screen
 * built from a TasksState held in uiState; the third shows a routine sheet followed by a save or
 * delete dialog. invoke dispatches on kind, casts the loosely typed fields back to the types its
 * branch needs, and remembers one callback object per composer group. Each callback is rebuilt
 * only when one of its keyed inputs changes. What each field holds depends on the constructor
 * used, so kind and constructor must agree, and each branch opens and closes its groups in a fixed
 * order so remembered slots line up across recompositions.
 */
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
import app.map2.StateSetterLambda2 as StateSetterLambda
import app.taskactions.TaskActionLambda
import app.tasks.TasksState
import app.connectivity2.TrackingDispatcher as EventTracker
import app.wrapper.TaskDetailScreen
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are typed Any? because the two constructors store different types in the same slots:
 * the first puts a RoutineEditor in navController and a String in tracker, the second a NavHostController and
 * an EventTracker. Each branch casts them back, so a kind that does not match its constructor
 * fails with ClassCastException.
 */
class SheetRoute : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Kinds 0 and 1 select the two task detail branches. Every other value, including the 2 set by
     * the first constructor, selects the routine sheet branch.
     */
    val kind: Int
    val navController: Any?
    val actions: Any?
    val scope: Any?
    val tracker: Any?
    val items: Any?
    val handler: Any?
    val snackbarController: SnackbarController
    /**
     * Read as TasksState in kinds 0 and 1 and as RoutineDialogState in the sheet branch. It is
     * also captured by several of the remembered lambdas.
     */
    val uiState: MutableState<*>
    /**
     * Cast to SnackbarHostState in the task branches and to MutableState in the sheet branch,
     * where its value is read as the Boolean handed to SaveDeleteDialog. dismissState follows the
     * same split, and its Boolean goes to RoutineSheet.
     */
    val sheetVisible: Any?
    val dismissState: Any?

    constructor(
        editor: RoutineEditor,
        controller: NavController,
        support: I7.RoutineSupport?,
        title: String,
        onContent: Function2<Any?, Any?, Any?>,
        onEvent: Function1<Any?, Any?>,
        snackbarController: SnackbarController,
        uiState: MutableState<*>,
        sheetVisible: MutableState<*>,
        dismissState: MutableState<*>,
    ) {
        // Always 2, which reaches the else branch of invoke. The other slots receive the editor,
        // controller, support, title and the content and event functions in place of the task
        // fields.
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

    /**
     * Used for the task detail kinds, with kind taken as given. Its two SnackbarHostState values
     * fill the slots that the first constructor fills with MutableState.
     */
    constructor(
        uiState: MutableState<*>,
        snackbarController: SnackbarController,
        navController: NavHostController,
        actions: SheetActions,
        scope: CoroutineScope,
        tracker: EventTracker,
        items: List<*>,
        handler: x7.TaskActionRunner,
        sheetVisible: SnackbarHostState,
        dismissState: SnackbarHostState,
        kind: Int,
    ) {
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

    /**
     * Every branch casts p3 to Composer and returns Unit. Kind 0 ignores p1, p2 and p4; kind 1
     * reads only p2 as a NavBackStackEntry; the sheet branch reads all four.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val composer = p3 as Composer
            val state = uiState
            val selectedTask = (state.value as TasksState).detail.selectedTask
            // With no selected task, nothing is composed and no groups are opened.
            if (selectedTask != null) {
                composer.startReplaceGroup(-7623533)
                val sheetActions = actions as SheetActions
                val actionsChanged = composer.changedInstance(sheetActions)
                var firstRemembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The first two callbacks are keyed only on the SheetActions instance. A different
                // SnackbarHostState in sheetVisible or dismissState does not by itself rebuild
                // them.
                if (actionsChanged || firstRemembered === empty) {
                    firstRemembered = SheetStateLambda(sheetActions, sheetVisible as SnackbarHostState, 14)
                    composer.updateRememberedValue(firstRemembered)
                }
                composer.endReplaceGroup()
                val firstCallback = firstRemembered as Function1<Any?, Any?>
                composer.startReplaceGroup(-7621736)
                val actionsChanged2 = composer.changedInstance(sheetActions)
                var secondRemembered = composer.rememberedValue()
                if (actionsChanged2 || secondRemembered === empty) {
                    secondRemembered = SheetStateLambda(sheetActions, dismissState as SnackbarHostState, 15)
                    composer.updateRememberedValue(secondRemembered)
                }
                composer.endReplaceGroup()
                val secondCallback = secondRemembered as Function1<Any?, Any?>
                composer.startReplaceGroup(-7619803)
                val coroutineScope = scope as CoroutineScope
                val scopeChanged = composer.changedInstance(coroutineScope)
                val eventTracker = tracker as EventTracker
                // Uses or rather than || so that every changedInstance check runs on each pass.
                // The composer compares each checked value with the one stored at that position,
                // so skipping a check would shift the positions. A different selectedTask rebuilds
                // this callback.
                val trackChange = scopeChanged or composer.changedInstance(eventTracker) or composer.changedInstance(selectedTask)
                var thirdRemembered = composer.rememberedValue()
                if (trackChange || thirdRemembered === empty) {
                    thirdRemembered = ScopedActionLambda(coroutineScope, eventTracker, selectedTask, 18)
                    composer.updateRememberedValue(thirdRemembered)
                }
                val thirdCallback = thirdRemembered as Function1<Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-7610200)
                // composer.changed compares the MutableState holder itself, not its value. A new
                // TasksState placed in the same holder therefore does not rebuild this callback on
                // its own.
                val stateChanged = composer.changedInstance(coroutineScope) or composer.changed(state)
                val nav = navController as NavHostController
                val navChanged = stateChanged or composer.changedInstance(nav)
                val routes = items
                val routesChanged = navChanged or composer.changedInstance(routes)
                val snackbar = snackbarController
                val snackbarChanged = routesChanged or composer.changedInstance(snackbar)
                var fourthRemembered = composer.rememberedValue()
                if (snackbarChanged || fourthRemembered === empty) {
                    // The last argument is 0 here and 1 in the correlation branch; the other
                    // captured values are the same in both branches.
                    fourthRemembered = RouteActionLambda(coroutineScope, nav, routes as List<*>, snackbar, state, 0)
                    composer.updateRememberedValue(fourthRemembered)
                }
                val fourthCallback = fourthRemembered as Function1<Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-7593623)
                val scopeChanged2 = composer.changedInstance(coroutineScope)
                val itemHandler = handler as x7.TaskActionRunner
                val handlerChanged = scopeChanged2 or composer.changedInstance(itemHandler) or composer.changedInstance(eventTracker)
                var fifthRemembered = composer.rememberedValue()
                if (handlerChanged || fifthRemembered === empty) {
                    fifthRemembered = ScopedActionLambda(coroutineScope, itemHandler, eventTracker, 19)
                    composer.updateRememberedValue(fifthRemembered)
                }
                val fifthCallback = fifthRemembered as Function1<Any?, Any?>
                composer.endReplaceGroup()
                // settings is read from uiState again at call time rather than from a local, so it
                // reflects the state value in this composition.
                TaskDetailScreen(snackbar, nav, selectedTask, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (state.value as TasksState).detail.settings, composer, 0)
            }
            Unit
        }
        1 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val correlationId = backStackEntry.a()?.getString("correlationId") ?: ""
            // A blank or missing correlationId composes nothing, and the empty default counts as
            // blank.
            if (!correlationId.isBlank()) {
                val state = uiState
                // Recent tasks and tasks are searched as one list. For example, an id found once
                // in recentTasks and once in tasks gives null and no screen.
                val taskGroups = (state.value as TasksState).detail.taskGroups
                // Only a task whose correlation id matches exactly once is shown
                val task = (taskGroups.recentTasks + taskGroups.tasks).singleOrNull { candidate ->
                    !candidate.metadata.correlationId.isBlank() && candidate.metadata.correlationId == correlationId
                }
                if (task != null) {
                    composer.startReplaceGroup(-7563053)
                    val sheetActions = actions as SheetActions
                    val actionsChanged = composer.changedInstance(sheetActions)
                    var firstRemembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (actionsChanged || firstRemembered === empty) {
                        firstRemembered = SheetStateLambda(sheetActions, sheetVisible as SnackbarHostState, 16)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    composer.endReplaceGroup()
                    val firstCallback = firstRemembered as Function1<Any?, Any?>
                    composer.startReplaceGroup(-7561128)
                    val actionsChanged2 = composer.changedInstance(sheetActions)
                    var secondRemembered = composer.rememberedValue()
                    if (actionsChanged2 || secondRemembered === empty) {
                        secondRemembered = SheetStateLambda(sheetActions, dismissState as SnackbarHostState, 17)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    composer.endReplaceGroup()
                    val secondCallback = secondRemembered as Function1<Any?, Any?>
                    composer.startReplaceGroup(-7559049)
                    val coroutineScope = scope as CoroutineScope
                    val scopeChanged = composer.changedInstance(coroutineScope)
                    val eventTracker = tracker as EventTracker
                    // Unlike kind 0, this third callback is not keyed on the task, because the
                    // LaunchLambda captures only the scope and the tracker.
                    val trackChange = scopeChanged or composer.changedInstance(eventTracker)
                    var thirdRemembered = composer.rememberedValue()
                    if (trackChange || thirdRemembered === empty) {
                        thirdRemembered = LaunchLambda(11, coroutineScope, eventTracker)
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    val thirdCallback = thirdRemembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-7548710)
                    val stateChanged = composer.changedInstance(coroutineScope) or composer.changed(state)
                    val nav = navController as NavHostController
                    val navChanged = stateChanged or composer.changedInstance(nav)
                    val routes = items
                    val routesChanged = navChanged or composer.changedInstance(routes)
                    val snackbar = snackbarController
                    val snackbarChanged = routesChanged or composer.changedInstance(snackbar)
                    var fourthRemembered = composer.rememberedValue()
                    if (snackbarChanged || fourthRemembered === empty) {
                        fourthRemembered = RouteActionLambda(coroutineScope, nav, routes as List<*>, snackbar, state, 1)
                        composer.updateRememberedValue(fourthRemembered)
                    }
                    val fourthCallback = fourthRemembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-7530455)
                    // The fifth callback captures the matched task, so a different match rebuilds
                    // it, as does a change of scope, handler or tracker.
                    val taskChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(task)
                    val itemHandler = handler as x7.TaskActionRunner
                    val handlerChanged = taskChanged or composer.changedInstance(itemHandler) or composer.changedInstance(eventTracker)
                    var fifthRemembered = composer.rememberedValue()
                    if (handlerChanged || fifthRemembered === empty) {
                        val taskAction = TaskActionLambda(coroutineScope, task, itemHandler, eventTracker, 8)
                        composer.updateRememberedValue(taskAction)
                        fifthRemembered = taskAction
                    }
                    val fifthCallback = fifthRemembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    TaskDetailScreen(snackbar, nav, task, firstCallback, secondCallback, thirdCallback, fourthCallback, fifthCallback, (state.value as TasksState).detail.settings, composer, 0)
                }
            }
            Unit
        }
        else -> {
            // p1 is the sheet setter, p2 the visibility flag and p4 the incoming change flags.
            // Each cast throws if the value has another type.
            val setSheetState = p1 as Function1<Any?, Any?>
            val visible = p2 as Boolean
            val composer = p3 as Composer
            val changedFlags = (p4 as Number).toInt()
            // If the bits in mask 6 are clear, 4 or 2 is added from composer.changedInstance(setSheetState).
            // Example: flags 0 and i true give 4.
            val dirty = if ((changedFlags and 6) == 0) {
                (if (composer.changedInstance(setSheetState)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // Same for mask 0x30, adding 32 or 16 from composer.changed(visible). Example: flags 0 with
            // both checks true give 4 or 32 = 36.
            val dirtyFlags = if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(visible)) 32 else 16) else dirty
            // When the masked bits equal 146 and composer.skipping is true, only composer.skipToGroupEnd() is called
            // and nothing below runs.
            if ((dirtyFlags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-372408709)
                // The two masked tests pick up the changed bits set above. Example: dirtyFlags 36
                // gives 36 and 0x70 = 32, so the toggle is rebuilt even when the editor and
                // controller are the same instances.
                val inputsChanged = ((dirtyFlags and 0x70) == 32) or ((dirtyFlags and 0xe) == 4) or composer.changedInstance(navController as RoutineEditor)
                val controller = actions as NavController
                val controllerChanged = inputsChanged or composer.changedInstance(controller)
                var toggleRemembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (controllerChanged || toggleRemembered === empty) {
                    // The toggle captures visible and setSheetState from this call, along with the
                    // editor, the controller and both states.
                    val toggle = SheetToggleLambda(visible, setSheetState, navController as RoutineEditor, actions as NavController, uiState, sheetVisible as MutableState<*>, 1)
                    composer.updateRememberedValue(toggle)
                    toggleRemembered = toggle
                }
                val onToggle = toggleRemembered as Function0<Any?>
                composer.endReplaceGroup()
                // A null support is replaced by I7.RoutineSupport.Unsupported before it reaches
                // the sheet.
                val support = scope as I7.RoutineSupport?
                val supportValue = support ?: I7.RoutineSupport.Unsupported
                val dismissFlag = dismissState as MutableState<*>
                // The dismiss flag's value is read during composition, so a change to it
                // recomposes this content.
                val dismissVisible = dismissFlag.value as Boolean
                composer.startReplaceGroup(-372381561)
                var setterRemembered = composer.rememberedValue()
                // These setter, reset and dismiss lambdas have no keys: each is built once, when
                // the stored value is Composer.Empty, and then kept even if the captured states change.
                if (setterRemembered === empty) {
                    setterRemembered = StateSetterLambda(21, dismissFlag)
                    composer.updateRememberedValue(setterRemembered)
                }
                val onDismissChange = setterRemembered as Function1<Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-372379326)
                var resetRemembered = composer.rememberedValue()
                val state = uiState
                val sheetFlag = sheetVisible as MutableState<*>
                if (resetRemembered === empty) {
                    resetRemembered = ResetStateLambda(state, sheetFlag, 3)
                    composer.updateRememberedValue(resetRemembered)
                }
                val onReset = resetRemembered as Function0<Any?>
                composer.endReplaceGroup()
                val title = tracker as String
                // The flags keep only bits 1 to 3 of dirtyFlags, moved up to bits 19 to 21, and
                // add fixed bits. Example: dirtyFlags 36 shifted left by 18 is 0x900000. Masking
                // with 0x380000 leaves 0x100000, and the or gives 0x30136000.
                RoutineSheet(
                    navController as RoutineEditor, supportValue, actions as NavController, title, items as Function2<Any?, Any?, Any?>, handler as Function1<Any?, Any?>, setSheetState, onToggle, dismissVisible, onDismissChange,
                    onReset, composer, ((dirtyFlags shl 18) and 0x380000) or 0x30036000, 6,
                )
                // showDialog and dialogState are read after RoutineSheet, from sheetVisible and
                // uiState, and are passed to SaveDeleteDialog.
                val showDialog = sheetFlag.value as Boolean
                val dialogState = state.value as RoutineDialogState
                composer.startReplaceGroup(-372370297)
                var confirmRemembered = composer.rememberedValue()
                // The confirm and cancel callbacks have no keys either. They differ only in the 0
                // or 1 passed to DismissLambda, and both use the same sheet flag.
                if (confirmRemembered === empty) {
                    confirmRemembered = DismissLambda(0, sheetFlag)
                    composer.updateRememberedValue(confirmRemembered)
                }
                val onConfirm = confirmRemembered as Function0<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-372368377)
                var cancelRemembered = composer.rememberedValue()
                if (cancelRemembered === empty) {
                    cancelRemembered = DismissLambda(1, sheetFlag)
                    composer.updateRememberedValue(cancelRemembered)
                }
                val onCancel = cancelRemembered as Function0<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-372366658)
                // The save callback is keyed only on the controller and the snackbar, although it
                // also captures sheetVisible, uiState and dismissState. Those fields are val, so
                // they stay the same objects for the life of this SheetRoute.
                val saveControllerChanged = composer.changedInstance(controller)
                val snackbar = snackbarController
                val saveChanged = saveControllerChanged or composer.changedInstance(snackbar)
                var saveRemembered = composer.rememberedValue()
                if (saveChanged || saveRemembered === empty) {
                    val save = RoutineSaveLambda(actions as NavController, snackbar, sheetVisible as MutableState<*>, uiState, dismissState as MutableState<*>, 1)
                    composer.updateRememberedValue(save)
                    saveRemembered = save
                }
                val onSave = saveRemembered as Function0<Any?>
                composer.endReplaceGroup()
                // SaveDeleteDialog is composed after RoutineSheet on every pass that is not
                // skipped, whether showDialog is true or false, because the Boolean is passed in
                // rather than checked here.
                SaveDeleteDialog(showDialog, dialogState, onConfirm, onCancel, onSave, composer, 3456)
            }
            Unit
        }
    }
}
