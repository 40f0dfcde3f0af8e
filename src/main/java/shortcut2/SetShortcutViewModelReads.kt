package shortcut2

import app.appliance.model.Appliance
import app.connectivity2.DatadogLogger
import app.editor.ProgramTemplate
import app.flow2.HandlerProvider
import app.flow12.OptionalValue
import app.flow2.ScreenHandler
import app.shortcut.SetShortcutData
import app.solronix.mapping.HandlerSelector
import app.solronix.mapping.ShortcutItemMapper
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import componentvalue.OptionKey
import favorites.LoadFavorites
import presentation.SideEffectEvent

/*
 * The members of SetShortcutViewModel (and of the classes it holds) in the form that its
 * coroutines (LoadFavoritesCoroutine, ResolveFavoriteCoroutine, SaveShortcutCoroutine) read them.
 */

/** Replaces the screen's state with [transform] of it. */
fun SetShortcutViewModel.updateState2(transform: (Any?) -> Any?) {
    updateState(transform)
}

/** The selected appliance, whose shortcut is being set (null when none is selected). */
val SetShortcutViewModel.currentShortcut: Appliance?
    get() = currentShortcut()

/** The logger of the screen (held under the field name applianceMapper). */
val SetShortcutViewModel.datadogLogger: DatadogLogger
    get() = applianceMapper

/** Sends [event] (a snackbar message) to the screen once. */
fun SetShortcutViewModel.sendEvent(event: SideEffectEvent) {
    emitEvent(event)
}

/** A fetch of the appliance's favorites: the list ([value]) or what went wrong ([error]). */
class FavoritesFetch(val value: Any?, val error: Throwable?)

/** Loads the favorites of [appliance]. */
suspend fun LoadFavorites.fetch(appliance: Appliance): FavoritesFetch {
    val result = this.loadFavorites(appliance)
    return FavoritesFetch(result.value(), result.error())
}

/**
 * The program screen handler of [appliance] (see [HandlerProvider.select]), in the form that reads
 * the pending shortcut template.
 */
fun HandlerProvider.get(appliance: Appliance?): ShortcutTemplateSource = ShortcutTemplateSource(select(appliance))

/** A program screen [handler] read for the shortcut template that an option key names. */
class ShortcutTemplateSource(val handler: ScreenHandler) {
    /** The program template of [appliance] that [key] names, as the handler resolves it. */
    suspend fun process(appliance: Appliance, key: OptionKey): ProgramTemplate =
        handler.process(appliance, key) as ProgramTemplate
}

/** The shortcut mapper of [appliance] (see [HandlerSelector.selectHandler]). */
fun HandlerSelector.get(appliance: Appliance?): ShortcutItemMapper = selectHandler(appliance)

/** The label of the shortcut [template] on [appliance] (see [ShortcutItemMapper.shortcutLabel]). */
fun ShortcutItemMapper.label(appliance: Appliance?, template: ProgramTemplate): String = shortcutLabel(appliance, template)

/** Sets the shortcuts that [events] describe, in order (see [SetShortcutUseCase.setShortcuts]). */
suspend operator fun SetShortcutUseCase.invoke(events: List<SetShortcutData>): OptionalValue = setShortcuts(events)
