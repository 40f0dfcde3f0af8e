/*
 * Builds the composable content for five navigation destinations. invoke takes a back stack entry
 * and a Composer, picks a branch by kind, reads route arguments or appState, and passes them to
 * one screen. Four branches get a view model through ViewModelResolver, using an owner from
 * CavityPhase.resolve, extras from CreationExtrasFactory and the factory from ViewModelFactories.
 * Every branch wraps onAction in an ActionHandlerReference that is remembered in the composer.
 * Start and end group calls must stay paired and in the same order on each composition, because
 * remembered values are read back from the composer's current position.
 */
package app.navigation9

import app.snackbar.SnackbarController as ActionHandler
import app.di.ViewModelFactories
import app.di.definitions.ApplianceMapper
import app.di.definitions.CareAdvisorEventScreen
import app.di.definitions.CavityPhase
import app.di.definitions.CreationExtrasFactory
import app.di.definitions.SaveFavoriteScreen
import app.di.definitions.ShortcutListScreen
import app.di.definitions.ViewModelResolver
import app.editor.EditorMode
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.map2.SetAppProgramScreen
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.ShortcutEditViewModel
import app.wrapper.ScopeHolder
import app.wrapper.SettingsShortcutScreen
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Holds the navigation controller, the action handler and the shared FavoriteEditViewModel for
 * every branch. kind picks the branch in invoke: 0 to 3 each have their own screen, and any other
 * value, such as 4, runs the shortcut list branch.
 */
class ApplianceRoute(
    val graph: NavHostController,
    val onAction: ActionHandler,
    val appState: FavoriteEditViewModel,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes the same values with the view model and handler swapped in the parameter order, and
     * forwards them to the primary constructor.
     */
    constructor(graph: NavHostController, appState: FavoriteEditViewModel, onAction: ActionHandler, kind: Int) : this(graph, onAction, appState, kind)

    /**
     * Fixes kind to 2, so a route built this way always runs the branch that reads the current
     * favorite from appState.
     */
    constructor(appState: FavoriteEditViewModel, graph: NavHostController, onAction: ActionHandler) : this(graph, onAction, appState, 2)

    /**
     * Every branch casts p2 to NavBackStackEntry and p3 to Composer, which throws ClassCastException on other
     * types; p1 and p4 are never read, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val entry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            // Without an applianceId string nothing is composed and the branch returns Unit. An
            // empty string still counts as present, because only null is checked.
            if (entry.a()?.getString("applianceId") != null) {
                composer.startReplaceGroup(1246108281)
                val navGraph = graph
                // The view model is scoped to the parent entry of this destination
                val viewModelStoreOwner = CavityPhase.resolve(entry, navGraph, composer)
                // Both groups opened here are closed by the two endReplaceGroup calls after
                // resolveViewModel. Adding or removing only one side would leave the composer's
                // groups unbalanced.
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = CreationExtrasFactory.creationExtras(viewModelStoreOwner)
                val factory = ViewModelFactories.current(composer)
                // Only the class, the owner's store, the extras and the factory are passed; the
                // other arguments are null. The result is cast to ShortcutEditViewModel next, so
                // an instance of another type throws ClassCastException.
                val result = ViewModelResolver.resolveViewModel(ShortcutEditViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, factory, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = result as ShortcutEditViewModel
                composer.startReplaceGroup(-6500520)
                val handler = onAction
                val handlerChanged = composer.changedInstance(handler)
                var remembered = composer.rememberedValue()
                // The handler wrapper is rebuilt only when composer.changedInstance(handler) is true or the
                // stored value is Composer.Empty; otherwise the same instance is reused across calls.
                if (handlerChanged || remembered === Composer.Empty) {
                    remembered = ActionHandlerReference(handler, 6)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceGroup()
                SettingsShortcutScreen(navGraph, viewModel, remembered as Function2<Any?, Any?, Any?>, appState, composer, 0)
            }
            Unit
        }
        1 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            // Missing arguments fall back to defaults: eventName becomes an empty string and
            // isCareAdvisorSuggestion becomes "false".
            val str = backStackEntry.a()?.getString("eventName") ?: ""
            val raw = backStackEntry.a()?.getString("isCareAdvisorSuggestion") ?: "false"
            // parseBoolean gives true only for "true" in any letter case. For example, "yes", "1"
            // and the default "false" all give false.
            val isSuggestion = java.lang.Boolean.parseBoolean(raw)
            composer.startReplaceGroup(-835846215)
            val handler = onAction
            val trackChange = composer.changedInstance(handler)
            var trackChange2 = composer.rememberedValue()
            if (trackChange || trackChange2 === Composer.Empty) {
                trackChange2 = ActionHandlerReference(handler, 7)
                composer.updateRememberedValue(trackChange2)
            }
            composer.endReplaceGroup()
            val nav = graph
            // Unlike branch 0, this screen gets no view model. The event name, the flag, the
            // remembered handler and appState are passed to it directly.
            CareAdvisorEventScreen(nav, str, isSuggestion, trackChange2 as Function2<Any?, Any?, Any?>, appState, composer, 0)
            Unit
        }
        2 -> {
            val entry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            // The favorite comes from appState's current state rather than from route arguments.
            // currentState must return a ListItemSpec, or the cast throws.
            val currentState = (ScopeHolder.currentState(appState) as ListItemSpec).items
            val currentFavorite = ApplianceMapper.toFavorite(currentState)
            // When toFavorite returns null, no groups and no screen are composed, so the groups
            // below exist only while a favorite exists.
            if (currentFavorite != null) {
                composer.startReplaceGroup(1246108281)
                val viewModelStoreOwner = CavityPhase.resolve(entry, graph, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = CreationExtrasFactory.creationExtras(viewModelStoreOwner)
                val factory = ViewModelFactories.current(composer)
                val result = ViewModelResolver.resolveViewModel(SaveFavoriteViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, factory, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = result as SaveFavoriteViewModel
                composer.startReplaceGroup(-6453768)
                val handler = onAction
                val handlerChanged = composer.changedInstance(handler)
                var remembered = composer.rememberedValue()
                if (handlerChanged || remembered === Composer.Empty) {
                    remembered = ActionHandlerReference(handler, 8)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceGroup()
                SaveFavoriteScreen(viewModel, currentFavorite, remembered as Function2<Any?, Any?, Any?>, composer, 0)
            }
            Unit
        }
        3 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            // shortcutView defaults to an empty string. EditorMode.valueOf below throws
            // IllegalArgumentException for any name that matches no constant, the empty one
            // included, so this route needs that argument.
            val shortcutView = backStackEntry.a()?.getString("shortcutView") ?: ""
            composer.startReplaceGroup(1246108281)
            val viewModelStoreOwner = CavityPhase.resolve(backStackEntry, graph, composer)
            composer.startReplaceableGroup(-1614864554)
            val creationExtras = CreationExtrasFactory.creationExtras(viewModelStoreOwner)
            val factory = ViewModelFactories.current(composer)
            val result = ViewModelResolver.resolveViewModel(SetAppProgramViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, factory, null)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val viewModel = result as SetAppProgramViewModel
            // The selected favorite is read from appState on each composition and passed to the
            // screen together with the parsed mode.
            val selectedFavorite = appState.getSelectedFavorite()
            val mode = EditorMode.valueOf(shortcutView)
            composer.startReplaceGroup(-835803847)
            val handler = onAction
            val handlerChanged = composer.changedInstance(handler)
            var remembered = composer.rememberedValue()
            if (handlerChanged || remembered === Composer.Empty) {
                remembered = ActionHandlerReference(handler, 9)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceGroup()
            SetAppProgramScreen(viewModel, graph, selectedFavorite, mode, remembered as Function2<Any?, Any?, Any?>, composer, 0)
            Unit
        }
        else -> {
            // Reached for every kind other than 0 to 3. It resolves the same ShortcutEditViewModel
            // class as branch 0, and also passes the items from appState's current state and the
            // selected favorite.
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val shortcutView = backStackEntry.a()?.getString("shortcutView") ?: ""
            composer.startReplaceGroup(1246108281)
            val viewModelStoreOwner = CavityPhase.resolve(backStackEntry, graph, composer)
            composer.startReplaceableGroup(-1614864554)
            val creationExtras = CreationExtrasFactory.creationExtras(viewModelStoreOwner)
            val factory = ViewModelFactories.current(composer)
            val result = ViewModelResolver.resolveViewModel(ShortcutEditViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, factory, null)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val viewModel = result as ShortcutEditViewModel
            val state = appState
            val items = (ScopeHolder.currentState(state) as ListItemSpec).items
            val selectedFavorite = state.getSelectedFavorite()
            // Parsed as in branch 3, with the same requirement that shortcutView names an
            // EditorMode constant.
            val mode = EditorMode.valueOf(shortcutView)
            composer.startReplaceGroup(-835776071)
            val handler = onAction
            val handlerChanged = composer.changedInstance(handler)
            var remembered = composer.rememberedValue()
            if (handlerChanged || remembered === Composer.Empty) {
                remembered = ActionHandlerReference(handler, 10)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceGroup()
            ShortcutListScreen(viewModel, selectedFavorite, items, graph, mode, remembered as Function2<Any?, Any?, Any?>, composer, 0)
            Unit
        }
    }
}
