/*
 * Builds Compose pieces for settings screens: plain button, section and time rows that take
 * explicit parameters, two favorites sections driven by a ShortcutEditViewModel, a time selector
 * and an anti-crease dialog model. Both favorites sections compose only when the view model's
 * permission checker supports its current appliance. Each starts remembered coroutine objects
 * through LaunchedEffect and hands the collected state to Content inside a ButtonBar, passing 0 or
 * 1 as the last argument. TimeSelector shows either a localized empty label or the formatted time
 * and opens its picker through a remembered TimePickerOptions. The overload that takes a Composer
 * and a defaults mask resolves the defaulted arguments and then calls it.
 */
package app.ui10

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.collectAsState
import app.appliance.ui3.TimePickerOptions
import app.appliance.model.Appliance
import app.device.TimeFormatter
import app.favorite.Favorite
import app.favorites.OnDismissAction
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import app.localization.StringUtils
import components.AppButton
import app.screens2.observeEvents
import app.ui11.AppText
import theme.AppTheme
import shortcut2.ShortcutEditViewModel
import ui.rename.ApplyEditCoroutine
import kotlinx.coroutines.CoroutineScope
import ui.rename.ConfirmEditCoroutine
import ui.rename.ResetStateCoroutine
import anticrease.AntiCreaseDialogModel
import buttons.ButtonBar
import app.buttonbar.ButtonParams
import app.buttonbar.ButtonTheme
import app.listitem.ItemTitle
import listitem.ListItemTrailing as ItemTrailing
import org.koin.compose.koinInject

/**
 * Holds no state of its own; every member reads its data from its arguments, the view model or
 * ResourceStrings.
 */
object SettingsScreens {

    /**
     * A button row as ComposeCallBridge (kind 5) calls it: the [text] button (filled for the emphasis [variant],
     * outlined else, read aloud as [contentDescription]) runs [onClick] while [isEnabled].
     */
    @Composable
    @JvmStatic
    fun ActionButtonRow(
        modifier: Modifier,
        isEnabled: Boolean,
        variant: app.button.ButtonVariant,
        text: String,
        contentDescription: String,
        onClick: () -> Unit,
    ) {
        // The spoken description is attached to the caller's modifier, so it applies to whichever
        // of the two buttons is chosen.
        val described = modifier.semantics { this.contentDescription = contentDescription }
        // Only EMPHASIS gets the filled button; every other variant falls through to the outlined
        // one.
        if (variant == app.button.ButtonVariant.EMPHASIS) androidx.compose.material3.Button(onClick = onClick, modifier = described, enabled = isEnabled) { androidx.compose.material3.Text(text) }
        else androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = described, enabled = isEnabled) { androidx.compose.material3.Text(text) }
    }

    /**
     * The favorites section as ComposeCallBridge (kind 12) calls it: its [title] and [body], and the [buttonText]
     * button, which runs [onClick] while [isEnabled].
     */
    @Composable
    @JvmStatic
    fun FavoritesSection(
        modifier: Modifier,
        title: String,
        body: String,
        buttonText: String,
        isEnabled: Boolean,
        onClick: () -> Unit,
    ) {
        // Title, body and button stack vertically in that order; the caller's modifier goes to the
        // column, not to the button.
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.material3.Text(title)
            androidx.compose.material3.Text(body)
            androidx.compose.material3.Button(onClick = onClick, enabled = isEnabled) { androidx.compose.material3.Text(buttonText) }
        }
    }

    /**
     * A time setting's row as DispatchLambda (branch 11) calls it: its [label] and [time], and a minute down and
     * up, each handing the new time to [onTimeChanged] while [isEnabled].
     */
    @Composable
    @JvmStatic
    fun TimeSettingRow(
        modifier: Modifier,
        time: app.time.codec.TimeValue,
        label: String,
        isEnabled: Boolean,
        labels: LabelResolver,
        formatter: app.device.TimeFormatter,
        onTimeChanged: (Any?) -> Unit,
    ) {
        // Laid out left to right as label, minus button, current time and plus button.
        androidx.compose.foundation.layout.Row(modifier) {
            androidx.compose.material3.Text(label)
            // The row never changes the time itself; it hands a new TimeValue one minute earlier
            // to the caller, e.g. 10:00 becomes 09:59, and shows whatever time is passed back in.
            androidx.compose.material3.TextButton(onClick = { onTimeChanged(app.time.codec.TimeValue(time.localTime.minusMinutes(1))) }, enabled = isEnabled) { androidx.compose.material3.Text("−") }
            androidx.compose.material3.Text(time.localTime.toString())
            // Same as the minus button but one minute later, e.g. 09:59 back to 10:00.
            androidx.compose.material3.TextButton(onClick = { onTimeChanged(app.time.codec.TimeValue(time.localTime.plusMinutes(1))) }, enabled = isEnabled) { androidx.compose.material3.Text("+") }
        }
    }

    /**
     * Shows the favorites editing area for the view model's current appliance, or only an empty
     * full-size column when the permission checker does not support it; isLoading goes to Content
     * as its second argument and 0 as its last.
     */
    @Composable
    fun FavoritesSection(
        viewModel: ShortcutEditViewModel,
        isLoading: Boolean,
        selectedFavorite: Favorite?,
        favorites: List<Favorite>
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Read on every recomposition and passed straight to the checker, which decides
            // whether anything below is composed.
            val currentAppliance = viewModel.currentAppliance()

            val effectiveFilter = viewModel.shortcutPermissionChecker

            if (effectiveFilter.isSupported(currentAppliance)) {
                // A new coroutine object is built only when the view model, the list or the
                // selection changes.
                val onSave = remember(viewModel, favorites, selectedFavorite) {
                    ApplyEditCoroutine(viewModel, favorites, selectedFavorite, null)
                }
                // The key is Unit, so the block launches once while this branch stays in
                // composition; a newer object from remember above is not relaunched.
                LaunchedEffect(Unit, onSave as suspend CoroutineScope.() -> Unit)

                // collectAsState subscribes to the view model's state, so each new state value
                // recomposes this section.
                val state = viewModel.state.collectAsState().value

                // The bar's background comes from the current theme; Content receives the state,
                // the loading flag and 0.
                ButtonBar(
                    params = ButtonParams(
                        theme = ButtonTheme(AppTheme.current.background)
                    ),
                    content = { Content(state, isLoading, viewModel, 0) }
                )
            }
        }
    }

    /**
     * Extends the favorites section with the current view mode's title and description, routes
     * view-model events to showSnackbar and reacts to each new state through a reset coroutine;
     * isEnabled and 1 go to Content. Nothing is composed for an unsupported appliance.
     */
    @Composable
    fun FavoritesSectionWithSnackbar(
        viewModel: ShortcutEditViewModel,
        isEnabled: Boolean,
        showSnackbar: suspend (String) -> Unit,
        selectedFavorite: Favorite?,
        favorites: List<Favorite>,
        shouldSave: Function1<Boolean, Unit>
    ) {
        val currentAppliance: Appliance? = viewModel.currentAppliance()
        val checker = viewModel.shortcutPermissionChecker

        val isSupported = checker.isSupported(currentAppliance)

        if (isSupported) {
            val state = viewModel.state.collectAsState().value
            val onSaveCallback = remember(viewModel, favorites, selectedFavorite) {
                ConfirmEditCoroutine(viewModel, favorites, selectedFavorite, null)
            }
            // Keyed on Unit, so the confirm coroutine launches once while this branch is composed.
            LaunchedEffect(Unit, onSaveCallback as suspend CoroutineScope.() -> Unit)

            // Remembered on showSnackbar, so observeEvents gets the same wrapper across
            // recompositions unless the caller passes a new lambda.
            val onShowEventDismiss = remember(showSnackbar) { OnDismissAction(showSnackbar) }
            observeEvents(viewModel, onShowEventDismiss)

            // State is one of the keys, so each new state value yields a new reset object.
            val onSaveSuccessCallback = remember(shouldSave, state, viewModel) {
                ResetStateCoroutine(shouldSave, state, viewModel, null)
            }
            // Keyed on state, so the effect cancels and relaunches with the fresh object every
            // time the state changes.
            LaunchedEffect(state, onSaveSuccessCallback as suspend CoroutineScope.() -> Unit)

            Column(modifier = Modifier.fillMaxSize()) {
                // The title button has an empty onClick and only displays the view mode's title.
                AppButton(
                    modifier = Modifier.fillMaxSize(),
                    text = state.viewMode.content.title,
                    onClick = {}
                )

                AppText(
                    modifier = Modifier.padding(
                        start = AppTheme.dimensions.paddingStart,
                        bottom = AppTheme.dimensions.paddingBottom
                    ),
                    text = state.viewMode.content.description,
                    style = AppTheme.typography.body,
                    color = AppTheme.current.textSecondary
                )

                // isEnabled takes the place that FavoritesSection gives to isLoading.
                ButtonBar(
                    params = ButtonParams(
                        theme = ButtonTheme(AppTheme.current.background)
                    ),
                    content = { Content(state, isEnabled, viewModel, 1) }
                )
            }
        }
    }

    /**
     * Shows a labelled time row whose value is the formatted timeString, or a localized empty text
     * when timeString is empty, and opens a picker through TimePickerOptions on click. isEditable
     * false disables the row and dialogHandler fills the trailing slot.
     */
    @Composable
    fun TimeSelector(
        modifier: Modifier = Modifier,
        timeString: String,
        title: String,
        isEditable: Boolean = true,
        formatter: TimeFormatter = koinInject(),
        onTimeSet: Function1<String, Unit>,
        dialogHandler: ItemTrailing? = null,
        showSnackbar: Boolean = true,
        showSeconds: Boolean = false
    ) {
        val context = LocalContext.current
        // Read from the system setting on each composition and used as a key below, so switching
        // between 12- and 24-hour mode builds a new picker callback.
        val is24Hour = DateFormat.is24HourFormat(context)

        // This check decides the label, so an empty string never reaches formatTime.
        val isSelectedTimeEmpty = StringUtils.isEmpty(timeString)
        val titleLocal = if (isSelectedTimeEmpty) {
            ResourceStrings.getString2(Keys.keyOf("TimeSelector_Empty"))
        } else {
            formatter.formatTime(timeString)
        }

        // Rebuilt only when one of these five inputs changes; modifier, title and showSeconds are
        // not keys because TimePickerOptions does not take them.
        val callback = remember(context, timeString, is24Hour, showSnackbar, onTimeSet) {
            TimePickerOptions(
                context,
                timeString,
                is24Hour,
                showSnackbar,
                onTimeSet
            )
        }

        // The fixed test tag is appended to whatever modifier the caller passed.
        TimePickerDialog2(
            modifier = modifier.testTag("TimePicker tag for isolated test"),
            disabled = !isEditable,
            label = title,
            value = ItemTitle(titleLocal),
            trailing = dialogHandler,
            showSeconds = showSeconds,
            onClick = callback
        )
    }

    /**
     * Builds the anti-crease dialog text. The title is the header string, and the message is the
     * variable line, with antiCreaseValue filled in by languageService, then a blank line and the
     * description. The two button texts are fixed and preselection is off; every key except the
     * variable line is resolved through ResourceStrings.
     */
    fun createAntiCreaseDialog(languageService: LabelResolver, antiCreaseValue: String): AntiCreaseDialogModel {
        return AntiCreaseDialogModel(
            title = ResourceStrings.getString2(Keys.keyOf("ExtraAnticrease_Header")),
            message = languageService.getFormattedString(
                Keys.keyOf("ExtraAnticrease_Variable"),
                antiCreaseValue
            ) + " \n\n" + ResourceStrings.getString2(Keys.keyOf("AddAnticrease_Desc")),
            primaryButtonText = ResourceStrings.getString2(Keys.keyOf("AddAntiCrease_CTA")),
            secondaryButtonText = ResourceStrings.getString2(Keys.keyOf("CTA_NotNow")),
            allowPreselectCrease = false
        )
    }

    /**
     * [TimeSelector] in the compiled form that its restart lambda (app/feed/nav/ContentLambda.java,
     * variant 2) calls: its arguments in the caller's order, the time selector's callback (no
     * dialog handler of the list item's kind), the composer, its changed flags and the defaults
     * mask (bit 0: no modifier, bit 3: editable, bit 4: the injected formatter, bit 7: snackbar
     * shown, bit 8: no seconds).
     */
    @JvmStatic
    fun TimeSelector(
        modifier: Modifier?,
        timeString: String,
        title: String,
        isEditable: Boolean,
        formatter: TimeFormatter?,
        onTimeSet: Function1<String, Unit>,
        @Suppress("UNUSED_PARAMETER") callback: timeselector.TimeSelectorCallback?,
        showSnackbar: Boolean,
        showSeconds: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The delegation below runs under the given composer and changed flags.
        app.navigation9.composeInto(composer, changed) {
            // The formatter is injected when bit 4 (value 16) is set or none was passed, so a null
            // formatter is never handed on.
            val shownFormatter = if (defaults and 16 != 0 || formatter == null) org.koin.compose.koinInject<TimeFormatter>() else formatter
            // For example, defaults 17 sets bits 0 and 4, giving a plain Modifier and the injected
            // formatter while isEditable, showSnackbar and showSeconds keep the passed values.
            // Defaults 392 (8 + 128 + 256) forces editable, snackbar on and seconds off.
            // dialogHandler is always null here.
            TimeSelector(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                timeString = timeString,
                title = title,
                isEditable = if (defaults and 8 != 0) true else isEditable,
                formatter = shownFormatter,
                onTimeSet = onTimeSet,
                dialogHandler = null,
                showSnackbar = if (defaults and 128 != 0) true else showSnackbar,
                showSeconds = if (defaults and 256 != 0) false else showSeconds,
            )
        }
    }
}
