/*
 * Renders one row of a lazy list for two screens, chosen by kind. Kind 0 draws the remote settings
 * page: a mute toggle, a language title, then one radio row per language. Every other kind draws a
 * list of entries as clickable rows. The private constructor holds untyped slots that each public
 * constructor fills in its own order, and invoke casts them back per kind. Click and toggle
 * handlers come from composer.cache, so they are rebuilt only when their keyed inputs change.
 */
package app.remote.ui

import app.actions2.ActionViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.progress.MaterialTheme as ContentColor
import app.screens2.SnackBarHost
import components.languageIcon
import entries.ListEntry
import entryactions.EntryClick
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.listitem.ToggleData
import androidx.navigation.NavController
import remoteactions.RemoteToggleAction
import remotecontrol.RemoteViewModel
import rows.EntryRow
import text.LabelText
import theme.AppTheme
import tokens.Typography
import app.ui11.AppText
import widgets.RadioListItem

/**
 * The slots are shared between kinds. For kind 0, session is the LabelResolver, settings the
 * RemoteViewModel, pageItems the full row list and entries the language entries. For kind 1,
 * session, settings and navigator are MutableStates and pageItems is the FocusManager.
 */
class LazyItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val session: Any?,
    private val viewModel: ActionViewModel,
    private val settings: Any?,
    private val pageItems: Any?,
    private val entries: List<*>,
    private val navigator: Any?,
    private val enabledState: MutableState<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Builds kind 0: mutedState becomes enabledState and languages is indexed by row number.
     */
    constructor(
        languages: ArrayList<*>,
        labelResolver: LabelResolver,
        viewModel: ActionViewModel,
        remoteViewModel: RemoteViewModel,
        rows: ArrayList<*>,
        languageItems: List<*>,
        navigator: NavController,
        mutedState: MutableState<*>,
    ) : this(0, languages, labelResolver, viewModel, remoteViewModel, rows, languageItems, navigator, mutedState)

    /**
     * Builds kind 1: selectedState becomes enabledState, and firstState, secondState and
     * thirdState fill session, settings and navigator in that order.
     */
    constructor(
        entries: List<*>,
        items: List<*>,
        selectedState: MutableState<*>,
        focusManager: FocusManager,
        viewModel: ActionViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) : this(1, items, firstState, viewModel, secondState, focusManager, entries, thirdState, selectedState)

    override fun invoke(
        item: LazyItemScope,
        data: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller passes no change bits for the item scope (mask 6), the composer is asked
        // instead: 4 marks it changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // The same for the row index under mask 0x30: 32 marks it changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(data)) 32 else 16
        }
        // Skipping needs item and index unchanged (2 and 16), bit 128 set and the lowest bit
        // clear, plus a skipping composer. With changed 0 and nothing new, dirty is 18, which
        // fails the test, so the body runs.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // Cast before the row is chosen, so items must hold a Pair at every index, rows 0
                // and 1 included.
                val language = items[data] as Pair<*, *>
                // Every startReplaceGroup below is closed by an endReplaceGroup on the same path;
                // an unmatched call breaks the composer's group structure.
                composer.startReplaceGroup(214788834)
                val labelResolver = session as LabelResolver
                val remoteViewModel = settings as RemoteViewModel
                // Row 0 is the mute switch, row 1 the language title, the rest are languages
                when (data) {
                    0 -> {
                        composer.startReplaceGroup(214768373)
                        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                        val label = ResourceStrings.resolve(Keys.textKey("Remote_MuteRobot"))
                        val description = ResourceStrings.resolve(Keys.textKey("Remote_MuteRobot_Description"))
                        // Cast to Boolean, so mutedState has to hold a Boolean here.
                        val muted = enabledState.value as Boolean
                        composer.startReplaceGroup(1115325563)
                        // Keyed only on the two view model instances, so the toggle action is
                        // reused across recompositions while both stay the same.
                        val onToggle = composer.cache(
                            composer.changedInstance(viewModel) or composer.changedInstance(remoteViewModel)
                        ) {
                            RemoteToggleAction(viewModel, remoteViewModel, enabledState, 1)
                        }
                        composer.endReplaceGroup()
                        val toggle = ToggleData(muted, onToggle)
                        composer.startReplaceGroup(1115335127)
                        val onClick = composer.cache(
                            composer.changedInstance(viewModel) or composer.changedInstance(remoteViewModel)
                        ) {
                            MuteRowClick(viewModel, remoteViewModel, enabledState, 0)
                        }
                        composer.endReplaceGroup()
                        SnackBarHost(
                            modifier, null, ContentColor.OnSurface, false, false, null, null, label, description,
                            null, null, toggle, false, false, 0, false, null, null, onClick, composer, 384, 0, 259706
                        )
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1115342363)
                        AppText(
                            Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                            ResourceStrings.resolve(Keys.textKey("Language_Title")),
                            null,
                            (AppTheme.typography as Typography).sectionTitle,
                            AppTheme.colors(composer).titleColor,
                            0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(216376932)
                        val rows = pageItems as ArrayList<*>
                        // Maps the row index into entries by subtracting the leading rows: with 7
                        // rows and 5 entries, row 2 gives offset 0.
                        val offset = data - (rows.size - entries.size)
                        // The last row gets extra space below it
                        val bottom = if (data + 1 == rows.size) 48.dp else 0.dp
                        val modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = bottom)
                        val icon = languageIcon(offset, entries)
                        val name = language.second as String
                        // A row is selected when its Pair's first value equals the view model's
                        // selectedLanguage.
                        val selected = language.first == remoteViewModel.selectedLanguage
                        val navController = navigator as NavController
                        composer.startReplaceGroup(1115384983)
                        // The click is rebuilt when the language pair differs by equality or any
                        // captured object is a new instance.
                        val invalid = composer.changed(language) or
                            composer.changedInstance(remoteViewModel) or
                            composer.changedInstance(navController) or
                            composer.changedInstance(viewModel) or
                            composer.changedInstance(labelResolver)
                        val onClick = composer.cache(invalid) {
                            LanguageClick(language, remoteViewModel, navController, viewModel, labelResolver)
                        }
                        composer.endReplaceGroup()
                        RadioListItem(
                            null, name, "", false, 0, null, selected, false, false, modifier, icon,
                            ContentColor.OnSurface, onClick, composer, 384, 48, 441
                        )
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
            }
            else -> {
                // Any kind other than 0 lands here, so entries must hold a ListEntry at every
                // index.
                val entry = entries[data] as ListEntry
                composer.startReplaceGroup(-967684500)
                // A missing details or title shows as an empty label.
                val title = entry.details?.title ?: ""
                val label = LabelText(title)
                // Measured against items, not entries: with 4 items, only index 3 counts as last.
                val isNotLast = data != items.lastIndex
                composer.startReplaceGroup(107339388)
                val focusManager = pageItems as FocusManager
                // enabledState is compared by equality and the other captured objects by instance;
                // a change in any of them rebuilds EntryClick.
                val invalid = composer.changedInstance(entry) or
                    composer.changed(enabledState) or
                    composer.changedInstance(focusManager) or
                    composer.changedInstance(viewModel)
                val onClick = composer.cache(invalid) {
                    EntryClick(
                        entry,
                        focusManager,
                        viewModel,
                        session as MutableState<*>,
                        settings as MutableState<*>,
                        navigator as MutableState<*>,
                        enabledState
                    )
                }
                composer.endReplaceGroup()
                EntryRow(
                    null, false, null, label, null, null, null, null, null, null, isNotLast, null, onClick,
                    composer, 0, 0, 3063
                )
                composer.endReplaceGroup()
            }
        }
    }
}
