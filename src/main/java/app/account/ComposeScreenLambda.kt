/*
 * Draws one of several Compose screens or screen parts from a single Function2 object. invoke
 * receives the Composer and an int of change bits, and the when over id picks the branch that
 * draws. Each secondary constructor packs its screen's arguments into the same five generic slots
 * (state, viewModel, holder, extra, enabled) and fixes the id, so each branch casts those slots
 * back to the types its constructor stored; if id and slot types disagree, the cast throws
 * ClassCastException during composition. Ids 8, 9 and 10 are handed to private render methods, and
 * id 11 and any other unmatched id reach the else branch. Layout nodes are emitted directly with
 * startReusableNode, Updater and endNode, and remembered callbacks are rebuilt only when one of
 * their inputs changes.
 */
package app.account

import androidx.compose.ui.platform.testTag

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.text.KeyboardActionScope

import androidx.compose.foundation.text.KeyboardActions

import androidx.compose.foundation.layout.BoxScopeInstance

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.foundation.layout.ColumnScopeInstance

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding

import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import adapters.ComposeBridge
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

import accountui.InitialNameFactory
import accountui.NameSubmitAction
import actions.ConfirmAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.text.TextKeys
import app.button.ButtonStyle
import appliances.ApplianceContext
import branding.BrandLogo
import bullets.BulletItem
import app.care.actions.CareViewModel
import widgets.BackControls
import components.BrandRules
import components.BulletLists
import components.DebugSettings
import components.DelayedStartPicker
import components.DescriptionBuilder
import components.InsetModifiers
import common.Spacers
import components.Toggles
import content.ContentItem
import app.widgets.Buttons
import resources.Drawables
import designsystem.Illustrations
import designsystem.Loaders
import designsystem.Resources
import app.ui11.Scrolling
import designsystem.StepLists
import designsystem.Texts
import androidx.compose.foundation.layout.RowScopeInstance
import handlers.DownloadClick
import handlers.ToggleChange
import headers.StepHeader
import icons.DrawableIcon
import inputs.ValueChangeHandler
import insets.Edge as Side
import installation.InstallationState
import installation.InstallationViewModel
import keyboard.DoneAction
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import app.rowcontent.TextValue
import app.screens2.dp
import app.ui11.toULong
import formatting.LinkOpener
import localization.Localization
import localization.Localizer
import androidx.navigation.NavController as Navigator
import onboarding.FinishAction
import pickers.OptionSelected
import programs.ProgramState
import programs.ProgramViewModel
import provisioning.ApplianceNameStep
import provisioning.ApplianceTypeStep
import provisioning.BackNavigation
import provisioning.BrandStep
import app.setup.ConnectionStatus
import provisioning.DeviceStep
import provisioning.LabeledStep
import provisioning.NamedStep
import provisioning.ProvisioningStep2 as ProvisioningStep
import provisioning.WifiConnectionStep
import releasenotes.ReleaseNotes
import resources.ApplianceTexts
import screens.ItemScreen
import selection.Options
import settings.AutoUpdateSettings
import shared.LabelVisibility
import shared.RemoteModeLabels
import sources.DataSource
import app.care.debugmenu.AppState
import store.Store
import theme.AppTheme as Theme
import timer.DelayedStartSettings
import timer.RemainingTime
import update.UpdateState
import update.UpdateViewModel
import widgets.Animations
import widgets.Dropdowns
import widgets.Headers
import widgets.Labels
import widgets.ListRows
import widgets.PagerIndicators
import widgets.SavedState
import widgets.TextFields
import androidx.compose.runtime.MutableState
import zones.Zone

/**
 * Composable content for several screens; [id] selects which one is drawn.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ComposeScreenLambda(
    val id: Int,
    val state: Any?,
    val viewModel: Any?,
    val holder: Any?,
    val extra: Any?,
    val enabled: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the installation-confirmation screen, id 11, which no when case names, so it is drawn
     * by the else branch of invoke. Slots: state holds the view model, viewModel the
     * InstallationState, holder the option list, extra the selected option and enabled the
     * confirmed flag. The localizer is dropped. Because state and viewModel are crossed relative
     * to their names, a change to this constructor must keep the casts in the else branch in step.
     */
    constructor(
        installationViewModel: InstallationViewModel,
        confirmed: Boolean,
        installationState: InstallationState,
        localizer: Localizer,
        options: List<*>,
        selectedOption: String
    ) : this(11, installationViewModel, installationState, options, selectedOption, confirmed)

    /**
     * Builds the release-notes screen, id 0. Slots: state holds the nullable ReleaseNotes,
     * viewModel the auto-update MutableState, holder the AutoUpdateSettings, extra the BooleanRef
     * that records a user toggle, and enabled showWarning. enabled decides whether the one-hour
     * warning row is drawn. The localizer is not kept.
     */
    constructor(
        localizer: Localizer,
        releaseNotes: ReleaseNotes?,
        showWarning: Boolean,
        autoUpdate: MutableState<*>,
        settings: AutoUpdateSettings,
        userChanged: Ref.BooleanRef
    ) : this(0, releaseNotes, autoUpdate, settings, userChanged, showWarning)

    /**
     * Screen 3 (download button). !enabled is passed to the button in the slot where screens 4 and
     * 9 pass their "not applied" and "invalid" flags. The localizer is not stored.
     */
    constructor(
        localizer: Localizer,
        enabled: Boolean,
        linkOpener: LinkOpener,
        progress: MutableState<*>,
        updateViewModel: UpdateViewModel,
        updateState: MutableState<*>
    ) : this(3, linkOpener, progress, updateViewModel, updateState, enabled)

    /**
     * Builds the apply-program button, id 4. state holds the ProgramState, viewModel the
     * ProgramViewModel, holder the program id, extra the nullable value and enabled confirm. All
     * four of the last four are keys of the remembered ConfirmAction, so a change to any of them
     * gives a new click action.
     */
    constructor(
        programState: ProgramState,
        programViewModel: ProgramViewModel,
        programId: String,
        value: Int?,
        confirm: Boolean
    ) : this(4, programState, programViewModel, programId, value, confirm)

    /**
     * Builds the provisioning-step layout, id 7. Note the order: the appliance context goes to
     * extra and compact goes to enabled, the reverse of the parameter order. In invoke, enabled
     * false adds weighted spacers around the content. This flag is separate from step.isCompact(),
     * which picks box height and logo.
     */
    constructor(
        step: ProvisioningStep,
        localizer: Localizer,
        store: Store,
        compact: Boolean,
        appliance: ApplianceContext
    ) : this(7, step, localizer, store, appliance, compact)

    /**
     * Builds the delayed-start picker, id 1. state holds the label, viewModel the remaining-time
     * MutableState, holder the settings, extra the change callback and enabled readOnly. The
     * picker receives !readOnly, so readOnly true passes false.
     */
    constructor(
        label: String,
        settings: DelayedStartSettings,
        onChange: Function1<*, *>,
        readOnly: Boolean,
        remaining: MutableState<*>
    ) : this(1, label, remaining, settings, onChange, readOnly)

    /**
     * Builds the pager's confirm row, id 8, handled by renderConfirmButton. state holds the
     * PagerState, viewModel the page list, holder the remote-start callback, extra the done
     * callback and enabled remoteStart. The localizer is not kept.
     */
    constructor(
        pagerState: androidx.compose.foundation.pager.PagerState,
        pages: ArrayList<*>,
        remoteStart: Boolean,
        localizer: Localizer,
        onRemoteStart: Function0<*>,
        onDone: Function0<*>
    ) : this(8, pagerState, pages, onRemoteStart, onDone, remoteStart)

    /**
     * Builds the zone detail rows, id 6. state holds the Zone, and viewModel, holder and extra
     * hold the click callbacks for the room type, name and remote mode rows in that order. enabled
     * (expanded) shows the room type and remote mode rows and is also passed to the name row.
     */
    constructor(
        expanded: Boolean,
        localizer: Localizer,
        zone: Zone,
        onRoomType: Function0<*>,
        onName: Function0<*>,
        onRemoteMode: Function0<*>
    ) : this(6, zone, onRoomType, onName, onRemoteMode, expanded)

    /**
     * Builds the account name screen, id 9, handled by renderAccountNameContent. state holds the
     * BackNavigation, viewModel the app-state MutableState, holder the Store, extra the onNext
     * callback and enabled showNavigation. The localizer is not kept.
     */
    constructor(
        showNavigation: Boolean,
        navigation: BackNavigation,
        appState: MutableState<*>,
        localizer: Localizer,
        store: Store,
        onNext: Function0<*>
    ) : this(9, navigation, appState, store, onNext, showNavigation)

    /**
     * Draws id 8: a full-width-less confirm button shown only on the last pager page, then the
     * page indicator, which is drawn on every page. The label and click action depend on the
     * remoteStart flag. The click action is kept across recompositions and rebuilt only when the
     * flag or one of the two callbacks changes.
     */
    private fun renderConfirmButton(p1: Any?, p2: Any?): Any? {
        // invoke passes its first argument through unchanged, so p1 must be the Composer of the
        // running composition; any other value throws ClassCastException here.
        val composer = p1 as androidx.compose.runtime.Composer
        // Like every branch here, drawing is skipped when the low two bits of p2 equal 2 and
        // composer.skipping is true; otherwise the content is drawn.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            // The content emitted in the previous pass stays in place; neither the button nor the
            // indicator is re-run.
            composer.skipToGroupEnd()
        } else {
            // This group wraps the conditional button so that the slot layout stays the same on
            // pages with and without the button. The endReplaceGroup after the if must stay
            // outside it so that the two calls pair on every page.
            composer.startReplaceGroup(2035677556)
            val pagerState = state as androidx.compose.foundation.pager.PagerState
            // lastIndex is size minus one. With 3 pages the button appears only when currentPage
            // is 2. With an empty list lastIndex is -1, which currentPage never equals, so only
            // the indicator is drawn.
            if (pagerState.currentPage == (viewModel as ArrayList<*>).lastIndex) {
                val remoteStart = enabled
                // With remoteStart true the button reads as the remote-start action, otherwise as
                // done. The same flag is passed to FinishAction below, so label and behaviour stay
                // in step.
                val key = if (remoteStart) TextKeys.of("Remote_Start") else TextKeys.of("Done_Button")
                val style = ButtonStyle.EMPHASIS
                val label = Localization.text(key)
                // The inner group holds the remembered click action alone, apart from the button's
                // own slots.
                composer.startReplaceGroup(2035689570)
                // Kotlin's infix or evaluates both sides, unlike ||. Every changed call therefore
                // runs in every pass and reads its slot in the same order. Short-circuiting would
                // leave later slots unread and move the slot positions.
                val remoteChanged = composer.changed(remoteStart)
                val onRemoteStart = holder as Function0<*>
                val changed = remoteChanged or composer.changed(onRemoteStart)
                val onDone = extra as Function0<*>
                val anyChanged = changed or composer.changed(onDone)
                var onClick = composer.rememberedValue()
                // androidx.compose.runtime.Composer.Empty marks an empty slot on first composition, so the action is created at
                // least once even when nothing changed.
                if (anyChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                    // Built fresh only when an input changed or on the first pass, then stored in
                    // the slot so later passes reuse the same instance and the button sees a
                    // stable lambda.
                    onClick = FinishAction(remoteStart, onRemoteStart, onDone, 5)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                // The remembered action goes to the button, while the modifier slot is null.
                Buttons.button(null, label, null, false, style, null, false, false, clickAction, composer, 24576, 237)
            }
            composer.endReplaceGroup()
            // Drawn after the page group closes, so the indicator is composed on every page
            // whether or not the button appeared.
            PagerIndicators.indicator(pagerState, null, 0.0F, 0.0F, 0.0F, composer, 0, 30)
        }
        return Unit
    }

    /**
     * Draws id 9: a full-size centred column that holds the optional back control and an inner
     * start-aligned column with the header, the name field and the Next button. The name is kept
     * in saved state and checked on every pass; the check decides whether the button is marked
     * invalid. Both the keyboard done action and the button click are remembered lambdas keyed on
     * the same store, name state and onNext.
     */
    private fun renderAccountNameContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The Modifier companion serves as the empty starting chain for the modifiers built
            // below.
            val modifier = androidx.compose.ui.Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            val centerHorizontally = Alignment.CenterHorizontally
            val top = Arrangement.Top
            // Top arrangement with centred children for the outer column.
            val columnPolicy = ComposeBridge.columnMeasurePolicy(top, centerHorizontally, composer, 48)
            // Key hash, composition locals and the materialized modifier are read before
            // startReusableNode, so they belong to this node's position in the parent and not to
            // the node being opened.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(fillMaxSize)
            val nodeFactory = ComposeUiNode.Constructor
            // On the first pass the node is created from ComposeUiNode.Constructor; on later
            // passes the node at this position is reused and only its properties below are
            // updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies the setter only when inserting or when the value differs from
            // the one stored last time, so an unchanged measure policy costs no node update.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the stored value differs from
            // composer.compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is applied last, after the policy, locals and key hash are set on the
            // node.
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // Reading value inside composition ties this pass to that MutableState, so a new
            // AppState makes the content recompose and fetch nameForm again.
            val nameForm = ((viewModel as MutableState<*>).value as AppState).account.nameForm
            // An empty inputs array is passed to rememberSaved, so no input here can reset the
            // saved name; the initializer below supplies the first value.
            val inputs = arrayOf<Any?>()
            composer.startReplaceGroup(-1007792240)
            val formChanged = composer.changedInstance(nameForm)
            var initializer = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The initializer is rebuilt when a different nameForm instance arrives, and on the
            // first pass.
            if (formChanged || initializer === empty) {
                initializer = InitialNameFactory(12, nameForm)
                composer.updateRememberedValue(initializer)
            }
            val initialName = initializer as Function0<*>
            composer.endReplaceGroup()
            // The returned state holds the current name as a String; the casts to String below
            // depend on that.
            val name = SavedState.rememberSaved(inputs, null, null, initialName, composer, 0, 6) as MutableState<*>
            val fieldType = FieldType.USER_NAME
            // The validator returns null for an accepted name and an error otherwise. Example: for
            // a name the validator rejects, valid is false, so invalid is true when passed to the
            // Next button below. The check runs on every pass, so it follows each edit.
            val valid = fieldType.validator().invoke(name.value as String) == null
            composer.startReplaceGroup(-1007785469)
            // The same flag controls the back control here and the header's back navigation below.
            val showNavigation = enabled
            if (showNavigation) {
                // The control receives the stored BackNavigation, while the header below gets
                // BackNavigation.DEFAULT.
                BackControls.backControl(androidx.compose.foundation.layout.a_2.m(modifier, 0), state as BackNavigation, composer, 6, 0)
            }
            composer.endReplaceGroup()
            // The inner column aligns children at the start edge and fills the same size as the
            // outer one; it closes with the first of the two endNode calls at the end.
            val innerPolicy = ComposeBridge.columnMeasurePolicy(top, Alignment.Start, composer, 0)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
            // The header gets BackNavigation.DEFAULT only while navigation is shown and null
            // otherwise.
            Headers.topBarHeader(
                null, Localization.text(TextKeys.of("AccountManagement_Name_Header")), "TopBar Header", null, null,
                if (showNavigation) BackNavigation.DEFAULT else null, composer, 384, 25
            )
            // Full width, top spacing from the theme, and a test tag for UI tests to find the
            // field.
            val inputModifier = modifier.fillMaxWidth(1.0F).padding(top = Theme.current.dimens.spacingLarge.dp).testTag("CreateAccountNameView name input")
            val value = name.value as String
            val hint = Localization.text(TextKeys.of("Username_Hint"))
            val labelVisibility = LabelVisibility.Visible
            val placeholder = atd.aa.a_2.k("AccountManagement_Name_Placeholder", composer, -1312016430)
            val store = holder as Store
            composer.startReplaceGroup(-1312014127)
            // The keyboard done action depends on the store, the name state and onNext; the or
            // chain evaluates all three changed calls on every pass.
            val storeChanged = composer.changedInstance(store) or composer.changed(name)
            val onNext = extra as Function0<*>
            val changed = storeChanged or composer.changed(onNext)
            var onDone = composer.rememberedValue()
            if (changed || onDone === empty) {
                // Holds the store, onNext and the name state, so the action reads the name when it
                // fires, not when it was created.
                onDone = DoneAction(store, onNext, name, 17)
                composer.updateRememberedValue(onDone)
            }
            val doneHandler = onDone as Function1<*, *>
            composer.endReplaceGroup()
            // The remembered handler is cast to a receiver lambda on KeyboardActionScope for the
            // onDone slot.
            val keyboardActions = KeyboardActions(onDone = doneHandler as KeyboardActionScope.() -> Unit)
            composer.startReplaceGroup(-1312012301)
            val nameChanged = composer.changed(name)
            var onValueChange = composer.rememberedValue()
            if (nameChanged || onValueChange === empty) {
                // Holds the name state and is rebuilt only when a different state object arrives.
                onValueChange = ValueChangeHandler(23, name)
                composer.updateRememberedValue(onValueChange)
            }
            val valueHandler = onValueChange as Function1<*, *>
            composer.endReplaceGroup()
            // The current text, placeholder, hint, keyboard actions, field type, label visibility
            // and change handler go to the shared input field.
            TextFields.input(
                inputModifier, value, placeholder, hint, true, null, false, false, false, null, null, false, 1,
                keyboardActions, false, fieldType, labelVisibility, null, null, valueHandler, composer, 24576, 1769856,
                413664
            )
            // Top spacing plus a horizontal alignment element centres the button within the inner
            // start-aligned column; the test tag lets UI tests find it.
            val buttonModifier = modifier.padding(top = Theme.current.dimens.spacingMedium.dp).then(HorizontalAlignElement(centerHorizontally)).testTag("CreateAccountNameView next button")
            val label = Localization.text(TextKeys.of("Next_Button"))
            // The button's loading state follows the form, while invalid follows the validation
            // above.
            val loading = nameForm.isLoading
            val invalid = !valid
            val style = ButtonStyle.EMPHASIS
            composer.startReplaceGroup(-1311994006)
            // Same three keys as the done action. The click action is a separate NameSubmitAction,
            // so the button and the keyboard key can differ.
            val submitChanged = composer.changedInstance(store) or composer.changed(name) or composer.changed(onNext)
            var onClick = composer.rememberedValue()
            if (submitChanged || onClick === empty) {
                onClick = NameSubmitAction(store, onNext, name, 10)
                composer.updateRememberedValue(onClick)
            }
            val clickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            Buttons.button(buttonModifier, label, null, false, style, null, loading, invalid, clickAction, composer, 24576, 44)
            // Two endNode calls close the inner and then the outer column, matching the two
            // startReusableNode calls; dropping either would leave a node open.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }

    /**
     * Draws id 10: the optional back control, a header whose info line is formatted with the
     * holder string, and a column with one centred Send Code button. state holds the
     * BackNavigation, viewModel the Localizer, holder the string, extra the click lambda and
     * enabled whether navigation is shown.
     */
    private fun renderVerifyEmailContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group keeps the slot layout steady whether or not the back control is emitted.
            composer.startReplaceGroup(178844444)
            val modifier = androidx.compose.ui.Modifier
            val navigation = state as BackNavigation
            val showNavigation = enabled
            if (showNavigation) {
                BackControls.backControl(androidx.compose.foundation.layout.a_2.m(modifier, 0), navigation, composer, 6, 0)
            }
            composer.endReplaceGroup()
            val headerKey = TextKeys.of("ConfirmEmail_Header")
            val localizer = viewModel as Localizer
            // Unlike id 9, the header gets the stored navigation object when navigation is shown,
            // and null otherwise.
            Headers.topBarHeader(
                null, Localization.text(headerKey), "TopBar Header",
                localizer.format(TextKeys.of("SignIn_OneTimeCode_Info"), holder as String), null,
                if (!showNavigation) null else navigation, composer, 384, 17
            )
            // The column only wraps the button; the header above sits outside it.
            val fullWidth = modifier.fillMaxWidth(1.0F)
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(fullWidth)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            // extra is passed straight through as the click lambda, with no remembered wrapper, so
            // the button sees whatever lambda the caller stored.
            Buttons.button(
                modifier.padding(top = Theme.current.dimens.spacingXLarge.dp).testTag("tagVerifyEmailNextButton"),
                Localization.text(TextKeys.of("SendCode_Button")), null, false, ButtonStyle.EMPHASIS, null, false, false,
                extra as () -> Unit, composer, 24576, 236
            )
            // Closes the button column opened above; there is no node for the header or back
            // control to close.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Casts nothing itself. It copies the slots into locals and dispatches on id; each branch
     * returns Unit. Ids 0 to 7 draw inline, 8 to 10 use the private methods, and anything else,
     * including the installation screen's 11, draws the installation layout.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val empty = androidx.compose.runtime.Composer.Empty
        val flag = enabled
        val result = Unit
        val extra = this.extra
        val holder = this.holder
        val viewModel = this.viewModel
        val state = this.state
        // An id with no case falls into else and casts the slots as installation types, so any
        // other unmatched id fails there with ClassCastException.
        return when (id) {
            // Release notes: a column spaced by the theme's large spacing holding the title,
            // optional bullets, optional note, optional warning row and optional toggle. After
            // drawing, it copies the stored setting into the toggle state until the user has
            // flipped the toggle.
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column fills the available size, and its children start at the left
                    // edge.
                    val fillMaxSize = Modifier.fillMaxSize()
                    val start = Alignment.Start
                    val columnPolicy =
                        ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Theme.current.dimens.spacingLarge.dp), start, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(fillMaxSize)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The title uses the theme's title typography and the primary text colour.
                    val title = Localization.text(TextKeys.of("WhatsNew_Title"))
                    val titleStyle = Theme.current.typography.title
                    ComposeBridge.Text(
                        title, null, Theme.colors(composer).textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    composer.startReplaceGroup(-2105246690)
                    // Null release notes draw only the title and, when flag is true, the warning;
                    // every other block below checks for null.
                    val releaseNotes = state as ReleaseNotes?
                    if (releaseNotes?.items != null) {
                        // Each note becomes one bullet that shows its text and the same dot
                        // drawable.
                        val bullets = releaseNotes.items.map { note ->
                            val dotIcon = Drawables.idOf("list_dot")
                            BulletItem(note.text, DrawableIcon(dotIcon, null))
                        }
                        BulletLists.bulletList(bullets, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2105229537)
                    // The note about optional updates appears only when the release is marked
                    // optional.
                    if (releaseNotes != null && releaseNotes.optional) {
                        val optionalText = Localization.text(TextKeys.of("OTA_Consequences_Optional"))
                        val bodyStyle = Theme.current.typography.body
                        ComposeBridge.Text(
                            optionalText, null, Theme.colors(composer).textSecondary.value.toLong(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2105217857)
                    // flag here is the showWarning argument of the id 0 constructor.
                    if (flag) {
                        val spacing = Arrangement.spacedBy(Theme.current.dimens.spacingSmall.dp)
                        val rowBase = androidx.compose.ui.Modifier
                        // The row spaces the icon and text with the theme's small spacing and
                        // aligns them at the top; the icon's top padding nudges it toward the
                        // first text line.
                        val rowPolicy = ComposeBridge.rowMeasurePolicy(spacing, Alignment.Top, composer, 0)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(rowBase)
                        val rowFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, rowSetKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                        val iconModifier = rowBase.padding(top = Theme.current.dimens.spacingTiny.dp)
                        // The icon painter comes from a fixed resource id and is tinted with the
                        // secondary text colour.
                        ComposeBridge.Icon(
                            Resources.painter(2131166229, composer, 0), null, iconModifier,
                            Theme.colors(composer).textSecondary.value.toLong(), composer, 48, 0
                        )
                        val warningText = Localization.text(TextKeys.of("OTA_Consequences_Unusable_OneHour"))
                        val bodyStyle = Theme.current.typography.body
                        ComposeBridge.Text(
                            warningText, null, Theme.colors(composer).textSecondary.value.toLong(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
                        )
                        // Closes the warning row only; it is inside the if, so it pairs with the
                        // startReusableNode of the same block.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2105192644)
                    // The BooleanRef is shared with ToggleChange and outlives recompositions,
                    // which lets the check below see whether the user has flipped the switch.
                    val userChanged = extra as Ref.BooleanRef
                    @Suppress("UNCHECKED_CAST")
                    val autoUpdate = viewModel as MutableState<Boolean>
                    // The switch is drawn only when the notes ask for it, but the sync below runs
                    // either way.
                    if (releaseNotes != null && releaseNotes.showsToggle) {
                        val checked = autoUpdate.value
                        val toggleColor = Theme.colors(composer).accent
                        Toggles.switchRow(
                            checked, Color(toggleColor.toULong()), ToggleChange(10, userChanged, autoUpdate), composer, 0, 0
                        )
                    }
                    composer.endReplaceGroup()
                    val settings = holder as AutoUpdateSettings
                    // The settings push their value into the toggle only while the user has not
                    // changed it. Example: settings true, state false, user flag false, so the
                    // state becomes true; on the next pass the two match and nothing is written.
                    // Once the flag is true, later setting changes no longer overwrite the user's
                    // choice.
                    if (settings.autoUpdate != autoUpdate.value && !userChanged.element) {
                        autoUpdate.value = settings.autoUpdate
                        userChanged.element = false
                    }
                    // Closes the outer column; the warning row already closed its own node.
                    composer.endNode()
                }
                result
            }
            // Delayed start: works out whether any delay is set and the remaining minutes, then
            // hands both to the picker together with the label, the change callback and !readOnly.
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = holder as DelayedStartSettings
                    val startDelay = settings.startDelay
                    val hasDelay: Boolean
                    // hasDelay is true when either delay is non-null and non-zero. Example:
                    // startDelay null, endDelay 30 gives true; 0 and null gives false; the end
                    // delay is checked only when the start delay is null or 0.
                    if (startDelay != null && startDelay == 0L || startDelay == null) {
                        val endDelay = settings.endDelay
                        if (endDelay != null && endDelay == 0L || endDelay == null) {
                            hasDelay = false
                        } else {
                            hasDelay = true
                        }
                    } else {
                        hasDelay = true
                    }
                    // Read through the MutableState, so this branch recomposes as the remaining
                    // time changes.
                    val remaining = (viewModel as MutableState<*>).value as RemainingTime?
                    val minutes: Long
                    if (remaining != null) {
                        // toLong with MINUTES drops the remainder, so 90 seconds yields 1 and
                        // anything under a minute yields 0, the same as no remaining time.
                        minutes = remaining.duration.toLong(DurationUnit.MINUTES)
                    } else {
                        minutes = 0L
                    }
                    DelayedStartPicker.picker(
                        state as String, hasDelay, minutes, extra as Function1<*, *>, !flag, composer, 0, 0
                    )
                }
                result
            }
            // Content item: everything is passed to ItemScreen.content, and enabled goes first. No
            // group or node is opened here.
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = state as ContentItem
                    ItemScreen.content(
                        enabled, item, viewModel as DataSource, null, holder as Function2<*, *, *>,
                        extra as Function2<*, *, *>, composer, 0, 8
                    )
                }
                result
            }
            // Download button: nothing is emitted unless the update state asks for a download.
            // Then a button is drawn whose loading state follows downloading and whose click
            // action is remembered against the link opener, the progress state and the view model.
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val updateState = extra as MutableState<*>
                    // The update state is read through its MutableState, so toggling showDownload
                    // recomposes this branch and adds or removes the button.
                    if ((updateState.value as UpdateState).showDownload) {
                        val label = Localization.text(TextKeys.of("Download_CTA"))
                        val downloading = (updateState.value as UpdateState).downloading
                        val style = ButtonStyle.EMPHASIS
                        // The group is opened inside the if, so it exists only while the button
                        // does and pairs with the endReplaceGroup before the button call.
                        composer.startReplaceGroup(594479848)
                        val linkOpener = state as LinkOpener
                        val openerChanged = composer.changedInstance(linkOpener)
                        val progress = viewModel as MutableState<*>
                        val changed = openerChanged or composer.changed(progress)
                        val updateViewModel = holder as UpdateViewModel
                        val anyChanged = changed or composer.changedInstance(updateViewModel)
                        var onClick = composer.rememberedValue()
                        if (anyChanged || onClick === empty) {
                            // Created on the first pass or when any of the three inputs changes;
                            // otherwise the stored instance is reused.
                            onClick = DownloadClick(linkOpener, progress, updateViewModel, 20)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        Buttons.button(
                            null, label, null, false, style, null, downloading, !enabled, clickAction, composer, 24576, 45
                        )
                    }
                }
                result
            }
            // Apply program: one tagged button labelled with the program's name. It shows loading
            // from the program state and passes !applied in the slot where other buttons pass an
            // invalid flag.
            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier = modifier.testTag("Apply Program")
                    val programState = state as ProgramState
                    val label = programState.program.name
                    val notApplied = !programState.applied
                    val style = ButtonStyle.EMPHASIS
                    composer.startReplaceGroup(266131667)
                    val programViewModel = viewModel as ProgramViewModel
                    val viewModelChanged = composer.changedInstance(programViewModel)
                    val programId = holder as String
                    val idChanged = viewModelChanged or composer.changed(programId)
                    val value = extra as Int?
                    val changed = idChanged or composer.changed(value) or composer.changed(flag)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        // Receives the view model, program id, value and flag; the remembered
                        // instance is what the button invokes.
                        onClick = ConfirmAction(programViewModel, programId, value, flag)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    Buttons.button(
                        taggedModifier, label, null, false, style, null, programState.loading, notApplied, clickAction,
                        composer, 24582, 44
                    )
                }
                result
            }
            // Care interstitial: one tagged confirm button. flag chooses between two label keys
            // and is also handed to the click action, so label and action change together.
            5 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier =
                        modifier.testTag("CareInterstitialWelcomeView Confirm Button")
                    val localizer = state as Localizer
                    // The label key depends on flag; both keys go through the same helper with the
                    // stored Localizer.
                    val label = if (flag) y0.KeyTexts.a(localizer, "TryIt_CTA") else y0.KeyTexts.a(localizer, "Ok_Button")
                    val style = ButtonStyle.EMPHASIS
                    composer.startReplaceGroup(-2140325291)
                    val navigator = viewModel as Navigator
                    // Navigator, flag, care view model and source string all key the remembered
                    // action.
                    val navigatorChanged = composer.changedInstance(navigator) or composer.changed(flag)
                    val careViewModel = holder as CareViewModel
                    val viewModelChanged = navigatorChanged or composer.changed(careViewModel)
                    val source = extra as String
                    val changed = viewModelChanged or composer.changed(source)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        // Holds the navigator, flag, view model and source; rebuilt only when one
                        // of them changes.
                        onClick = ConfirmAction(navigator, flag, careViewModel, source)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    Buttons.button(
                        taggedModifier, label, null, false, style, null, false, false, clickAction, composer, 24582, 236
                    )
                }
                result
            }
            // Zone details: up to three value rows. The room type and remote mode rows appear only
            // when flag is true; the name row is always drawn. Each row calls its own stored
            // callback.
            6 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group wraps only the optional room type row, so its slots stay separate
                    // from the name row below.
                    composer.startReplaceGroup(419249513)
                    val zone = state as Zone
                    if (flag) {
                        val roomTypeLabel = Localization.text(TextKeys.of("Maps_RoomType"))
                        val roomType = zone.roomType
                        // A zone without a room type passes null to Localization.text.
                        val roomTypeValue = Localization.text(roomType?.label())
                        ListRows.valueRow(
                            null, false, roomTypeLabel, TextValue(roomTypeValue), null, null, null, null, null, null,
                            true, null, viewModel as Function0<*>, composer, 0, 6, 3059
                        )
                    }
                    composer.endReplaceGroup()
                    val nameLabel = Localization.text(TextKeys.of("Zone_Name"))
                    val zoneName = zone.name
                    // A zone without a name shows an empty value rather than skipping the row.
                    val nameValue = zoneName ?: ""
                    // enabled goes into the same position where the room type row passes true and
                    // the remote mode row false.
                    ListRows.valueRow(
                        null, false, nameLabel, TextValue(nameValue), null, null, null, null, null, null, enabled, null,
                        holder as Function0<*>, composer, 0, 0, 3059
                    )
                    if (flag) {
                        val remoteModeLabel = Localization.text(TextKeys.of("Remote_Mode_Title"))
                        // The label depends on both the remote mode and the remote state of the
                        // zone.
                        val remoteModeValue = Localization.text(RemoteModeLabels.label(zone.remoteMode, zone.remoteState))
                        ListRows.valueRow(
                            null, false, remoteModeLabel, TextValue(remoteModeValue), null, null, null, null, null,
                            null, false, null, extra as Function0<*>, composer, 0, 0, 4083
                        )
                    }
                }
                result
            }
            // Provisioning step: a scrolling column with the step header and optional weighted
            // spacer, then a row holding a fixed-size box. In the box, either a spinner with a
            // step list or an image is drawn, and an animation column on top of it. Then a
            // trailing spacer, a brand logo or spacer, and bottom spacing. Node opens and closes
            // must stay paired: scroll column, row, box, optional step column, animation column.
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition.
                    val scrollModifier = Scrolling.verticalScroll(
                        Modifier.fillMaxSize(), Scrolling.rememberScroll(composer)
                    )
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(scrollModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    val emptyName = ""
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val columnScope = ColumnScopeInstance
                    val step = state as ProvisioningStep
                    // A step with no title text falls back to its title key localized through
                    // Localization.
                    var headerTitle = step.titleText()
                    val localizer = viewModel as Localizer
                    if (headerTitle == null) {
                        headerTitle = Localization.text(step.title())
                    }
                    // The test tag is the title text itself, so UI tests find the header by the
                    // title shown.
                    val headerModifier = modifier.testTag(headerTitle)
                    val description: String?
                    if (step.description() == null && step.extraDescriptions() == null && step.descriptions() == null) {
                        description = null
                    } else {
                        // The arguments stay empty unless the step type matches below. The type
                        // checks run in order and the first match wins, so a step that satisfies
                        // several checks uses the earliest one.
                        var arguments: List<*> = emptyList<Any?>()
                        // latest() reads the newest AppState held by the store; it is not a
                        // composition state, so a change does not recompose this branch by itself.
                        val appState = (holder as Store).states.latest() as AppState
                        val appliance = appState.appliance
                        val isNameStep = step is ApplianceNameStep
                        val brand = appState.brand
                        // Name step: the appliance profile name, if there is one, is the only
                        // argument.
                        if (isNameStep) {
                            val profile = appliance.details.info.profile
                            val applianceName: String?
                            if (profile != null) {
                                applianceName = profile.name
                            } else {
                                applianceName = null
                            }
                            arguments = listOf(applianceName ?: emptyName)
                        } else if (step is WifiConnectionStep) {
                            // A Wi-Fi step adds arguments only once connected; before that the
                            // description gets no arguments. Network name and key each default to
                            // an empty string when null.
                            if (step.connectionStatus == ConnectionStatus.CONNECTED) {
                                val networkName = step.networkName
                                val first = networkName ?: ""
                                val networkKey = step.networkKey
                                arguments = listOf(first, networkKey ?: "")
                            }
                        } else if (step is BrandStep) {
                            // The brand name is an argument only when BrandRules.showsBrand allows
                            // it for this appliance.
                            if (BrandRules.showsBrand(appliance)) {
                                arguments = listOf(brand.name)
                            }
                        } else if (step is LabeledStep) {
                            arguments = listOf(step.label)
                        } else if (step is NamedStep) {
                            arguments = listOf(step.name)
                        } else if (step is DeviceStep) {
                            val brandName = brand.name
                            // Example: a device step whose deviceName is "Oven" under brand "Acme"
                            // passes ["Oven", "Acme"].
                            arguments = listOf(step.deviceName, brandName)
                        } else if (step is ApplianceTypeStep) {
                            val category = appliance.type.category
                            // The category name must equal "HOOD" exactly; a null category or any
                            // other name leaves the arguments empty.
                            if ((category?.name) == "HOOD") {
                                arguments = listOf(Localization.text(ApplianceTexts.hoodLabel()))
                            }
                        } else {
                            val argument = step.descriptionArgument()
                            // Used only when the argument is present and not empty.
                            if (argument != null && argument.length != 0) {
                                arguments = listOf(step.descriptionArgument())
                            }
                        }
                        val extraDescriptions = step.extraDescriptions()
                        var descriptions = step.descriptions()
                        // A single description is wrapped as a one-item list only when no list
                        // exists; the list wins when both are set.
                        if (descriptions == null) {
                            val single = step.description()
                            if (single != null) {
                                descriptions = listOf(single)
                            } else {
                                descriptions = null
                            }
                        }
                        // Extra descriptions, the description list, the localizer and the
                        // arguments go to DescriptionBuilder, which may return null.
                        val built = DescriptionBuilder.build(extraDescriptions, descriptions, localizer, arguments)
                        // After building, each literal {brand} placeholder becomes the brand name;
                        // the match is case-sensitive, since ignoreCase is false.
                        description = if (built != null) built.replace("{brand}", brand.name, false) else null
                    }
                    StepHeader.header(headerModifier, headerTitle, description, 0, step.headerStyle(), composer, 0, 8)
                    composer.startReplaceGroup(-2067687914)
                    // A weight-1 spacer above the row is added only when flag is false and the
                    // step is not compact, pushing the media down.
                    if (!flag && !step.isCompact()) {
                        ComposeBridge.Spacer(with(ColumnScopeInstance) { modifier.weight(1.0F) }, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The row gets safe-area padding on the start and end sides only.
                    val rowBase = InsetModifiers.safePadding(modifier, listOf(Side.START, Side.END))
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(rowBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    val rowScope = RowScopeInstance
                    composer.startReplaceGroup(-2075199278)
                    // A leading weighted spacer when flag is false. With the trailing spacer,
                    // added when media exists, it centres the box in the row; with flag true the
                    // box sits at the start.
                    if (!flag) {
                        ComposeBridge.Spacer(with(rowScope) { modifier.weight(1.0F, true) }, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The box is 375 dp wide and 280 dp high, or 64 dp for a compact step.
                    val boxWidth = 375f
                    val boxHeight: Int
                    if (step.isCompact()) {
                        boxHeight = 64
                    } else {
                        boxHeight = 280
                    }
                    val boxBase = modifier.size(boxWidth.dp, boxHeight.toFloat().dp)
                    // Children are placed at the top start unless they set their own alignment;
                    // false means the box does not pass its minimum size to them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(boxBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    val boxScope = BoxScopeInstance
                    val showsSteps = step.showsStepList()
                    val centerHorizontally = Alignment.CenterHorizontally
                    val center = Alignment.Center
                    // Step-list layout: the spinner sits above the localized step names in a
                    // centred column inside the box; the group keys differ per branch so a switch
                    // replaces the content.
                    if (showsSteps) {
                        composer.startReplaceGroup(369046417)
                        val stepsBase = with(boxScope) { modifier.fillMaxWidth(1.0F).align(center) }
                        val stepsPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
                        val stepsKeyHash = composer.compoundKeyHash
                        val stepsLocals = composer.currentCompositionLocalMap
                        val stepsModifier = composer.materialize(stepsBase)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(stepsPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(stepsLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != stepsKeyHash) {
                            composer.updateRememberedValue(stepsKeyHash)
                            composer.apply(stepsKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(stepsModifier, setModifier)
                        Loaders.spinner(null, 0L, composer, 0, 3)
                        val steps = step.steps()
                        composer.startReplaceGroup(-2021115593)
                        if (steps != null) {
                            // Each step key is localized before the list is drawn; a null list
                            // shows only the spinner.
                            StepLists.stepList(steps.map { Localization.text(it) }, composer, 0)
                        }
                        // These three calls end the step column and the group opened at
                        // T(369046417) together.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Image layout: the primary image URL is used when present, otherwise the
                        // plain one; with neither, the box stays empty here.
                        composer.startReplaceGroup(369722279)
                        val primaryImageUrl = step.primaryImageUrl()
                        val imageUrl = primaryImageUrl ?: step.imageUrl()
                        if (imageUrl != null) {
                            // The description for the image is localized with the stored
                            // Localizer, not the Localization object used elsewhere.
                            val imageDescription = localizer.text(step.imageDescription())
                            StepLists.stepImage(
                                imageUrl,
                                with(boxScope) { modifier.align(center) }.fillMaxWidth(1.0F).testTag("Provisioning instructions image"),
                                imageDescription, step.imageContentScale(), composer, 0
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    // This second column is drawn after the step list or image in the same box, so
                    // it is stacked on top of them.
                    val animationBase = with(boxScope) { modifier.fillMaxWidth(1.0F).align(center) }
                    val animationPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
                    val animationKeyHash = composer.compoundKeyHash
                    val animationLocals = composer.currentCompositionLocalMap
                    val animationColumnModifier = composer.materialize(animationBase)
                    val animationFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(animationFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(animationPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(animationLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val animationSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != animationKeyHash) {
                        composer.updateRememberedValue(animationKeyHash)
                        composer.apply(animationKeyHash, animationSetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(animationColumnModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-2021073491)
                    // The animation is drawn when any of the animation URL, image asset or
                    // animation asset is present.
                    if (step.animationUrl() != null || step.imageAsset() != null || step.animationAsset() != null) {
                        val imageAsset = step.imageAsset()
                        val animationUrl = step.animationUrl()
                        val animationAsset = step.animationAsset()
                        val animationFallback = step.animationFallback()
                        // With the debug setting the animation loops for Int.MAX_VALUE iterations;
                        // otherwise the count is 0 unless the Wi-Fi rule below gives 1.
                        val defaultIterations = if (DebugSettings.current().loopAnimations) Int.MAX_VALUE else 0
                        val wifiStep: WifiConnectionStep?
                        if (step is WifiConnectionStep) {
                            wifiStep = step
                        } else {
                            wifiStep = null
                        }
                        val status: ConnectionStatus?
                        if (wifiStep != null) {
                            status = wifiStep.connectionStatus
                        } else {
                            status = null
                        }
                        // Play once after the connection attempt has finished
                        val iterations =
                            if (status != null && status != ConnectionStatus.CONNECTING) 1 else defaultIterations
                        val animationDescription = localizer.text(step.animationDescription())
                        Animations.animationOrImage(
                            iterations,
                            (if (step.hasFixedAnimationSize()) {
                                    modifier.width(Theme.current.dimens.animationSize.dp)
                                } else {
                                    modifier
                                }).testTag("tagLottieAnimationOrImage"),
                            animationAsset, animationUrl, animationFallback, imageAsset, animationDescription, null,
                            composer, 0, 128
                        )
                    }
                    composer.endReplaceGroup()
                    // Close the animation column first and then the box, the reverse of their
                    // opening order.
                    composer.endNode()
                    composer.endNode()
                    composer.startReplaceGroup(-2075093959)
                    // A trailing weighted spacer follows when any image or animation source
                    // exists, pairing with the leading spacer above to centre the box.
                    if (step.imageUrl() != null || step.primaryImageUrl() != null || step.imageAsset() != null ||
                        step.animationUrl() != null || step.animationAsset() != null
                    ) {
                        ComposeBridge.Spacer(with(rowScope) { modifier.weight(1.0F, true) }, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the row; the scroll column stays open for the logo and bottom
                    // spacing.
                    composer.endNode()
                    // A compact step places the brand logo with weight 6 at the start; other steps
                    // get a weight-1 spacer in its place.
                    if (step.isCompact()) {
                        composer.startReplaceGroup(330171762)
                        // The logo comes from the ApplianceContext stored in extra.
                        BrandLogo.logo(
                            0, with(columnScope) { modifier.weight(6.0F).align(start) }, (extra as ApplianceContext).branding.logo,
                            composer
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(330424939)
                        ComposeBridge.Spacer(with(ColumnScopeInstance) { modifier.weight(1.0F) }, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Bottom spacing from the theme, then the scroll column is closed.
                    Spacers.verticalSpace(Theme.current.dimens.spacingBottom, composer, 0)
                    composer.endNode()
                }
                result
            }
            // Ids 8, 9 and 10 move to private methods, which repeat the same skip check.
            8 -> renderConfirmButton(p1, p2)
            9 -> renderAccountNameContent(p1, p2)
            10 -> renderVerifyEmailContent(p1, p2)
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.verticalSpace(Theme.current.dimens.spacingTop, composer, 0)
                    val base = androidx.compose.ui.Modifier
                    val fullWidth = base.fillMaxWidth(1.0F)
                    // The caption fills the width and is at least 280 dp high.
                    val captionModifier = fullWidth.heightIn(min = 280.dp)
                    val installationViewModel = state as InstallationViewModel
                    // title() returns a function that is applied to the current input to give the
                    // caption; currentState() is called twice and both results are cast to
                    // InstallationState.
                    Labels.caption(
                        (installationViewModel.currentState() as InstallationState).type.title()
                            .invoke((installationViewModel.currentState() as InstallationState).input) as String,
                        "", captionModifier, null, 0L, null, null, composer, 48, 120
                    )
                    // This InstallationState comes from the constructor and may differ from the
                    // view model's currentState() read for the caption.
                    val installationState = viewModel as InstallationState
                    val illustration = installationState.illustration
                    // The illustration needs both the confirmed flag and a non-null illustration;
                    // otherwise a section-height spacer takes its place. The two groups have
                    // different keys, so a switch replaces one with the other.
                    if (flag && illustration != null) {
                        composer.startReplaceGroup(-275981395)
                        Illustrations.illustration(illustration, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-275897292)
                        Spacers.verticalSpace(Theme.current.dimens.spacingSection, composer, 0)
                        composer.endReplaceGroup()
                    }
                    Texts.styledText(
                        base.padding(top = Theme.current.dimens.spacingMedium.dp).padding(horizontal = Theme.current.dimens.paddingHorizontal.dp)
                            .fillMaxWidth(1.0F),
                        Localization.text(TextKeys.of("ConfirmInstallation_Header")), null,
                        Theme.current.typography.title, Theme.colors(composer).textPrimary, 0, 0.0F, 0.0, 0, 0, 0.0F,
                        0.0, composer, 0, 0, 4068
                    )
                    val dropdownModifier = base.padding(top = Theme.current.dimens.spacingMedium.dp).padding(horizontal = Theme.current.dimens.paddingHorizontalWide.dp)
                    // The options list is wrapped in Options for the dropdown.
                    val options = holder as List<*>
                    val optionSet = Options(options)
                    composer.startReplaceGroup(-1394345787)
                    // The select handler depends on the options list and the view model instance;
                    // it is rebuilt when either changes.
                    val changed = composer.changedInstance(options) or composer.changedInstance(installationViewModel)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === empty) {
                        onSelect = OptionSelected(9, options, installationViewModel)
                        composer.updateRememberedValue(onSelect)
                    }
                    val selectHandler = onSelect as Function1<*, *>
                    composer.endReplaceGroup()
                    // The selected option string from extra is shown as the current choice, and
                    // the remembered handler gets new selections.
                    Dropdowns.selectionField(
                        dropdownModifier, false, false, null, optionSet, extra as String, selectHandler, composer,
                        32768, 14
                    )
                    // The description text comes from the localized description key of the stored
                    // InstallationState's type, in secondary body text.
                    Texts.styledText(
                        base.padding(top = Theme.current.dimens.spacingMedium.dp).padding(horizontal = Theme.current.dimens.paddingHorizontal.dp)
                            .fillMaxWidth(1.0F),
                        Localization.text(installationState.type.description()), null,
                        Theme.current.typography.body, Theme.colors(composer).textSecondary, 0, 0.0F, 0.0, 0, 0, 0.0F,
                        0.0, composer, 0, 0, 4068
                    )
                }
                result
            }
        }
    }
}
