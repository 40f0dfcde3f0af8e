/*
 * Renders many small Compose UI bodies from one function object. Each instance holds three untyped
 * captured values and a kind number, and invoke(composer, changed) picks the body for that kind,
 * casts the captured values to the types that body expects, and emits rows, buttons, cards or
 * layout nodes. Click handlers and semantics blocks are cached in the composition's remember slots
 * and rebuilt only when the values they capture change. Layout containers are emitted by hand as
 * reusable nodes, so each node start must be paired with an end in the same order. A captured
 * value of the wrong type for the chosen kind fails with ClassCastException at its cast.
 */
package app.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.materialize
import adapters.ComposeBridge
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.about.AboutEntry
import app.about.ui.AboutActions
import account.model.IdentityProvider
import account.model.UserIdentity as LinkedIdentity
import app.account2.AccountState as UserProfile
import app.account.ui.AccountContent
import app.api.Keys
import app.api.TextKey
import app.appliance.actions.ControllerAction
import app.actions2.ActionViewModel as ApplianceController
import app.appliance.edit.EditNameState
import app.appliance.model.Appliance
import app.websocket.ApplianceListState
import app.actions2.ActionViewModel
import app.navigation.ActionDispatcher2 as ContentCallback
import app.assist.ActionDispatcher
import app.welvevia.intro.WelveViaIntroViewState
import app.assist.refs.BoundReference
import app.nortevio.WelveViaLoadSettingsViewModel as WelveViaViewModel
import app.nortevio.WelveViaLoadSettingsViewState as LoadSettingsViewState
import app.country.CountryInfo
import app.dehumidifier.DeviceOption
import app.dehumidifier.DrainSetBuilder
import app.feed.ui.StableButtonsPageState as BaseState
import app.feed.ui.StateSetter
import app.help.HelpViewModel
import app.intro.actions.CheckoutAction
import app.connectivity2.LabelResolver
import localization.Localizer
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingState
import app.onboarding.OnboardingStep
import app.profile.units.NavigateAction
import app.units.UnitOptions
import app.progress.ProgressActions
import app.progress.ProgressState
import app.remote.ApplianceRemoval
import app.remote.actions.EntryAction
import app.remote.actions.MuteClickAction
import app.remote.actions.MuteToggleAction
import app.remote.actions.OptionClickAction
import app.remote.actions.PagerContent
import app.remote.config.TimerConfig
import app.onboarding.OnboardingState as SetupState
import app.setup.SetupViewModel
import app.setup.actions.SetupAction
import app.care.lowertemperature.LowerTemperatureViewModel
import app.care.lowertemperature.LowerTemperatureViewState
import app.temperature.actions.TemperatureAction
import app.timer.TimerActions
import app.timer.TimerState
import app.timer.ui.TimerCallback
import app.ui.actions.ActionLambda2 as ActionLambda
import app.ui.actions.LocalizedSemantics
import app.button.ButtonSize
import app.button.ButtonStyle
import cards.CardStyle
import app.ui.cards.CardTone
import cards.Cards
import app.ui.click.AccessoryBuilder
import app.ui10.ContentRendererBridge as ContentRendererKt
import app.ui.composables.DialogComposables
import app.ui.composables.PagerViews
import app.navigation.SectionHeaderBridge as SectionHeaders
import app.ui.composables.SwitchComposables
import app.ui.composables.TextFields
import app.ui.composables.TokenImages
import app.ui11.AppText
import app.navigation.ButtonBridge as ButtonComposables
import app.ui.core.HourOption
import app.ui.core.IconNames
import app.ui11.ImageComposables
import app.ui11.ImageResources
import app.ui.core.MinuteOption
import app.navigation.ScrollBridge as ScrollModifiers
import app.ui.core.SettingEntry
import app.ui.dialog.DialogButton
import app.icons.AppIcons
import lambdas.ClickLambda
import app.ui.list.ListAccessory
import app.ui.list.ListIcon
import app.ui.list.ListSlot
import app.ui.list.ListSubtitle
import app.ui.list.ListSwitch
import app.listitem.ItemTitle as ListTitle
import app.ui.listitem.SubtitleSize
import app.ui.screens.LoadingViews
import app.ui.screens.ProgressViews
import common.Spacers
import app.ui.screens.SwitchRows
import app.ui.screens.TimerRows
import app.ui.screens.TimerViews
import app.ui.screens.ToggleRows
import app.ui.semantics.SemanticsBlock
import app.ui.semantics.SemanticsDescription
import theme.AppTheme
import tokens.AppTypography
import tokens.Dimens
import input.InputRule
import appliance.config.ValidationResult
import app.weather.OutdoorDataState
import app.wellbeing.format.FilterFormatter
import app.wellbeing.model.FilterDetails
import app.wellbeing.model.FilterStatus
import app.wellbeing.model.SwitchSetting
import app.wellbeing.model.TimerSetting
import app.wellbeing.model.ToggleSetting
import wellbeing.OnOffState
import app.wellbeing.reducer.OptionHandler
import app.wellbeing.reducer.OptionItem
import app.wellbeing.reducer.OptionList
import app.about.ui.AboutActions as AboutActionsType
import checkout.CheckoutViewModel
import checkout.ViewState
import java.util.Locale
import kotlin.reflect.KFunction
import wellbeing.WellbeingDehumidifier
import androidx.navigation.NavController
import app.navigation.build

/**
 * Composable content bodies; [kind] selects which body is rendered with the captured values.
 */
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class ScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the rename body (kind 27) from an EditNameState. The localizer is not stored. The
     * controller is an ActionViewModel under another name and is kept whole, so editApplianceName
     * later swaps it for its dispatcher before building the save callback.
     */
    constructor(appliance: Appliance, localizer: Localizer, state: EditNameState, controller: ApplianceController) :
        this(appliance, state, controller, 27)

    /**
     * Kind 27 as the rename screen builds it: the saving flag is the appliance list's loading
     * flag, and the save goes to the view model's store (an UpdateApplianceName action).
     */
    constructor(appliance: Appliance, localizer: LabelResolver, state: ApplianceListState, viewModel: ActionViewModel) :
        this(appliance, state, viewModel.dispatcher, 27)

    /**
     * Takes a localizer ahead of the usual arguments but drops it, and passes the three values and
     * the kind through unchanged. A body that needs a localizer must therefore receive it as
     * first, second or third.
     */
    constructor(localizer: Localizer, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(first, second, third, kind)

    /**
     * Kind 12 lists countries from a State holding Pair entries: a String key first and a
     * CountryInfo second. Each row is marked with a trailing accent icon when its key matches the
     * selected key in second, case-insensitively, and a click calls the callback in third through
     * a cached ContentAction.
     */
    private fun countryList(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // When the changed flags in p2 say nothing changed and the composer permits skipping, the
        // whole body is skipped and skipToGroupEnd is the only call. Every body in this class
        // opens with this same test.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading countries.value during composition subscribes this scope to the State, so a
            // new list recomposes all rows.
            val countries = first as State<*>
            (countries.value as List<*>).forEachIndexed { index, item ->
                var selectedIcon: ListIcon? = null
                val entry = item as Pair<*, *>
                // The selected key is read again for each item; a null or non-String value fails
                // the cast on the first row.
                val selected = second as String
                val locale = Locale.ROOT
                // Both sides are upper-cased with Locale.ROOT, so the match ignores case without
                // depending on the device language. For example, selected "se" and key "SE" both
                // become "SE" and that row is marked.
                val selectedUpper = selected.uppercase(locale)
                val nameUpper = (entry.first as String).uppercase(locale)
                val isSelected = nameUpper == selectedUpper
                val country = entry.second as CountryInfo
                // The label joins name and code. For example, name Sweden and code SE give "Sweden
                // (SE)".
                val label = "${country.name} (${country.code})"
                val title = ListTitle(label)
                // The replace group wraps the conditional theme lookup, so selected and unselected
                // rows keep the same slot layout around it. Only a selected row gets the trailing
                // icon; the others pass null.
                composer.startReplaceGroup(1924239238)
                if (isSelected) {
                    val icons = AppIcons
                    val tint = AppTheme.colors(composer).accent()
                    selectedIcon = ListIcon(2131165756, tint)
                }
                composer.endReplaceGroup()
                // Every row except the last draws a divider. For a three-item list, indexes 0 and
                // 1 show it and index 2 does not.
                val showDivider = index != (countries.value as List<*>).lastIndex
                composer.startReplaceGroup(-2007141641)
                val onSelect = third as Function1<*, *>
                // The click handler is rebuilt only when the callback changes by equality or the
                // entry changes by identity. On first composition the slot holds Composer.Empty,
                // which also forces creation.
                val invalid = composer.changed(onSelect) or composer.changedInstance(entry)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ContentAction(9, onSelect, entry)
                    composer.updateRememberedValue(onClick)
                }
                val action = onClick as () -> Unit
                composer.endReplaceGroup()
                // The title, the optional selected icon, the divider flag and the cached click
                // handler fill their slots; the other row slots are left null or false.
                ContentRendererKt.renderRow(
                    null, false, null, title, null, null, null, null, null, selectedIcon, showDivider, null, action,
                    composer, 0, 0, 2551
                )
            }
        }
        return Unit
    }

    /**
     * Kind 13 shows the linked-accounts body text and, below it, a padded card whose content is
     * AccountContent. That content receives the Google identity, the localizer from first and the
     * NavController from third.
     */
    private fun linkedAccounts(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val headerKey = Keys.textKey("LinkedAccounts_Body")
            val localizer = first as Localizer
            AppText.render(
                null, LabelResolver.getString(headerKey), null, (AppTheme.tokens.typography as AppTypography).body(),
                0L, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4085
            )
            // identities may be null; the safe call then yields null, as does a list with no
            // GOOGLE entry, and AccountContent receives null in both cases. Only the first
            // matching identity is used.
            val identities = (second as UserProfile).identities
            val googleIdentity: LinkedIdentity? = identities?.firstOrNull {
                (it as LinkedIdentity).provider == IdentityProvider.GOOGLE
            } as LinkedIdentity?
            val cardStyle = CardStyle(CardTone.DEFAULT, null, 6)
            // The card content is wrapped by composableLambda under a fixed key, so the composer
            // tracks and restarts it as its own group.
            Cards.card(
                Modifier.padding(top = (AppTheme.tokens.dimens as Dimens).contentPadding()),
                cardStyle, false,
                composableLambda(composer, 1872340689, true, AccountContent(googleIdentity, localizer, third as NavController, 7)),
                composer, 3072, 4
            )
        }
        return Unit
    }

    /**
     * Kind 15 lays out two equal-width buttons in a padded row: a subtle decline button and an
     * emphasised try button. Both are driven by the CheckoutViewModel in second and the
     * MutableState of ViewState in third.
     */
    private fun introButtons(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val rowModifier = baseModifier.padding(horizontal = (AppTheme.tokens.dimens as Dimens).contentPadding())
            // The row is emitted by hand in this order: measure policy, node creation or reuse,
            // node properties, children, and finally endNode. Dropping or reordering endNode would
            // leave the node open and unbalance the tree.
            val measurePolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // inserting is true on first composition, when a new node is created; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the stored hash differs, so it
            // is not applied again on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            // weight(1f, fill = true) in the row scope gives each button the same share of the
            // width left after the spacer.
            val declineModifier = with(rowScope) { baseModifier.weight(1.0f, true) }
            val declineStyle = ButtonStyle.SUBTLE
            val declineKey = Keys.textKey("NoThanks_CTA")
            val declineText = LabelResolver.getString(declineKey)
            // Each read of state.value is a snapshot read, so publishing a new ViewState
            // recomposes this row.
            val state: State<*> = third as MutableState<*>
            // Each button shows its own loading flag and is disabled by the other button's flag.
            // Primary loading spins the try button and disables decline; secondary loading does
            // the reverse. While either request runs, the other button cannot start a second one.
            val declineLoading = (state.value as ViewState).isSecondaryLoading
            val declineDisabled = (state.value as ViewState).isPrimaryLoading
            composer.startReplaceGroup(127387500)
            val viewModel = second as CheckoutViewModel
            val changedModel = composer.changedInstance(viewModel)
            var onDecline = composer.rememberedValue()
            val empty = Composer.Empty
            // The decline handler is cached per view model instance; a different instance builds a
            // new CheckoutAction.
            if (changedModel || onDecline === empty) {
                onDecline = CheckoutAction(viewModel, 1)
                composer.updateRememberedValue(onDecline)
            }
            val declineAction = onDecline as () -> Unit
            composer.endReplaceGroup()
            ButtonComposables.render(
                declineModifier, declineText, null, false, declineStyle, null, declineLoading, declineDisabled,
                declineAction, composer, 24576, 44
            )
            // A spacer of the rowGap width separates the two weighted buttons.
            Spacers.horizontal((AppTheme.tokens.dimens as Dimens).rowGap(), composer, 0)
            val tryModifier = with(rowScope) { baseModifier.weight(1.0f, true) }
            val tryStyle = ButtonStyle.EMPHASIS
            val tryText = LabelResolver.getString(Keys.textKey("TryIt_CTA"))
            val tryLoading = (state.value as ViewState).isPrimaryLoading
            val tryDisabled = (state.value as ViewState).isSecondaryLoading
            // The try handler is cached in its own group, so the two remembered handlers occupy
            // separate slots and never overwrite each other.
            composer.startReplaceGroup(127403051)
            val changedAgain = composer.changedInstance(viewModel)
            var onTry = composer.rememberedValue()
            if (changedAgain || onTry === empty) {
                onTry = CheckoutAction(viewModel, 2)
                composer.updateRememberedValue(onTry)
            }
            val tryAction = onTry as () -> Unit
            composer.endReplaceGroup()
            ButtonComposables.render(
                tryModifier, tryText, null, false, tryStyle, null, tryLoading, tryDisabled, tryAction,
                composer, 24576, 44
            )
            // Closes the row node opened before the buttons; both buttons and the spacer are its
            // children.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Kind 16 renders one list row with a leading accent icon, a title from the TextKey in first,
     * and a trailing accessory that navigates to the target string in third through the
     * HelpViewModel in second.
     */
    private fun helpRow(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icons = AppIcons
            val tint = AppTheme.colors(composer).accent()
            val icon = ListIcon(2131166465, tint)
            val text = LabelResolver.getString(first as TextKey)
            val title = ListTitle(text)
            composer.startReplaceGroup(1574039768)
            val viewModel = second as HelpViewModel
            val changedModel = composer.changedInstance(viewModel)
            val target = third as String
            // The navigate action is rebuilt when the view model instance changes or the target
            // string changes by equality.
            val invalid = changedModel or composer.changed(target)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = NavigateAction(viewModel, target, 1)
                composer.updateRememberedValue(onClick)
            }
            // The accessory builder also closes the replace group opened above.
            ContentRendererKt.renderRow(
                null, false, null, title, null, null, null, null, icon,
                AccessoryBuilder.build(composer, false, onClick as () -> Unit), false, null, null,
                composer, 0, 0, 7415
            )
        }
        return Unit
    }

    /**
     * Kind 18 hands the label in first and the change callback in third to TimerRows.timerRow. It
     * passes only whether the TimerSetting in second holds a value.
     */
    private fun timerRow(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val setting = second as TimerSetting
            val start = setting.startValue
            val hasValue: Boolean
            // hasValue is true when either startValue or endValue is non-null and non-zero. For
            // example, start 0 with end null gives false, start null with end 600 gives true, and
            // start 90 gives true without the end being read.
            if (start != null && start == 0L || start == null) {
                val end = setting.endValue
                if (end != null && end == 0L || end == null) {
                    hasValue = false
                } else {
                    hasValue = true
                }
            } else {
                hasValue = true
            }
            val onChange = third as Function1<*, *>
            TimerRows.timerRow(first as String, hasValue, 0L, onChange, false, composer, 384, 16)
        }
        return Unit
    }

    /**
     * Kind 19 shows a column of two buttons, change and keep, for the LowerTemperatureViewState in
     * second and its view model in third. The buttons are spaced by itemSpacing and the column is
     * padded at the bottom.
     */
    private fun temperatureButtons(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnModifier = Modifier.padding(bottom = (AppTheme.tokens.dimens as Dimens).bottomSpacing())
            val startArrangement = Arrangement.Start
            val measurePolicy = ComposeBridge.columnMeasurePolicy(
                Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).itemSpacing()), Alignment.Start, composer, 0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // This column follows the same manual node sequence as the other containers here:
            // policy, node, properties, children, then endNode.
            val materialized = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val changeStyle = ButtonStyle.EMPHASIS
            val changeKey = Keys.textKey("ChangeTo30C_CTA")
            val changeText = LabelResolver.getString(changeKey)
            val state = second as LowerTemperatureViewState
            // The two loading flags cross over. The change button spins on isLoading and is
            // disabled by isLoadingPreviousCommand; the keep button spins on
            // isLoadingPreviousCommand and is disabled by isLoading. Either pending command
            // therefore blocks the other button.
            val keepLoading = state.isLoadingPreviousCommand
            composer.startReplaceGroup(833230971)
            val viewModel = third as LowerTemperatureViewModel
            val changedModel = composer.changedInstance(viewModel)
            var onChange = composer.rememberedValue()
            val empty = Composer.Empty
            if (changedModel || onChange === empty) {
                // TemperatureAction with 1 and TemperatureAction with 2 are cached in separate
                // groups, each rebuilt only when the view model instance changes.
                onChange = TemperatureAction(viewModel, 1)
                composer.updateRememberedValue(onChange)
            }
            val changeAction = onChange as () -> Unit
            composer.endReplaceGroup()
            ButtonComposables.render(
                null, changeText, null, false, changeStyle, null, state.isLoading, keepLoading, changeAction,
                composer, 24576, 45
            )
            val keepStyle = ButtonStyle.SUBTLE
            val keepText = LabelResolver.getString(Keys.textKey("Keep40C_CTA"))
            composer.startReplaceGroup(833243101)
            val changedAgain = composer.changedInstance(viewModel)
            var onKeep = composer.rememberedValue()
            if (changedAgain || onKeep === empty) {
                onKeep = TemperatureAction(viewModel, 2)
                composer.updateRememberedValue(onKeep)
            }
            val keepAction = onKeep as () -> Unit
            composer.endReplaceGroup()
            ButtonComposables.render(
                null, keepText, null, false, keepStyle, null, state.isLoadingPreviousCommand, state.isLoading,
                keepAction, composer, 24576, 45
            )
            // Closes the column after both buttons.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Kind 20 emits one clickable row per OptionItem in the OptionList from first. Each row is
     * wired to an OptionClickAction built from its index, the NavController in second and the
     * OptionHandler in third.
     */
    private fun optionList(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val options = (first as OptionList).options
            val lastIndex = options.lastIndex
            // lastIndex is -1 for an empty list, so nothing is emitted. Otherwise the loop starts
            // at 0 and breaks right after the row at lastIndex, visiting each index once.
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    val option = options[index] as OptionItem
                    composer.startReplaceGroup(-1675146002)
                    // The index is one of the cache keys, so an item that moves to another
                    // position gets a rebuilt handler.
                    val changedIndex = composer.changed(index)
                    val navController = second as NavController
                    val changedNav = changedIndex or composer.changedInstance(navController)
                    val handler = third as OptionHandler
                    val invalid = changedNav or composer.changedInstance(handler)
                    var onClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || onClick === empty) {
                        onClick = OptionClickAction(index, navController, handler, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val baseModifier = Modifier
                    composer.startReplaceGroup(-1675130006)
                    // The semantics block depends on both the option and the resolved action and
                    // is rebuilt when either changes. It is cached after the action so it can
                    // capture it.
                    val invalidSemantics = composer.changedInstance(option) or composer.changed(action)
                    var semantics = composer.rememberedValue()
                    if (invalidSemantics || semantics === empty) {
                        semantics = SemanticsBlock(17, option, action)
                        composer.updateRememberedValue(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    composer.endReplaceGroup()
                    // clearAndSetSemantics drops the semantics of the row's children and exposes
                    // only this block, so accessibility services see one node per option.
                    val rowModifier = baseModifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
                    val title = ListTitle(option.title)
                    val showDivider = index != options.lastIndex
                    composer.startReplaceGroup(-1675112566)
                    val changedAction = composer.changed(action)
                    var rowClick = composer.rememberedValue()
                    if (changedAction || rowClick === empty) {
                        // The row click wraps the same action in a ClickLambda cached per action,
                        // so the row click and the semantics block share one action instance.
                        rowClick = ClickLambda(8, action)
                        composer.updateRememberedValue(rowClick)
                    }
                    val rowAction = rowClick as () -> Unit
                    composer.endReplaceGroup()
                    ContentRendererKt.renderRow(
                        rowModifier, false, null, title, null, null, null, null, null, null, showDivider, null,
                        rowAction, composer, 0, 0, 3062
                    )
                    // The break comes after the row is rendered, so the last item is still drawn,
                    // without a divider.
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
        }
        return Unit
    }

    /**
     * Kind 21 builds a full-width, vertically scrolling column holding a centred inner column. The
     * inner column shows the drain tank image, a headline and instruction text, all read from
     * DrainSetBuilder.build(machine, machineKey), where first is the builder, second the machine
     * and third the key.
     */
    private fun drainTankInfo(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // The scroll state is remembered through the composer, so the scroll position survives
            // recomposition.
            val scrollModifier = ScrollModifiers.scroll(
                baseModifier.fillMaxWidth(1.0f), ScrollModifiers.rememberState(composer)
            )
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(scrollModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val fillModifier: Modifier = Modifier.fillMaxSize()
            val topPadded = fillModifier.padding(top = 24.dp)
            val horizontalPadding = 16.dp
            val headerModifier = topPadded.padding(horizontal = horizontalPadding)
            // The inner column centres its children vertically and horizontally, over fillMaxSize
            // with 24 dp top padding and 16 dp side padding.
            val innerPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocals)
            // The inner node reuses the factory and property setters taken for the outer node;
            // only its policy, locals, key hash and modifier differ.
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
            val machineKey = third as String
            val builder = first as DrainSetBuilder
            val machine = second as WellbeingDehumidifier
            TokenImages.tokenImage(
                builder.build(machine, machineKey).drainTankImageToken, "", null, null, 0L, null, null,
                composer, 48, 124
            )
            val titleModifier = baseModifier.fillMaxWidth(1.0f).padding(top = 40.dp)
            val textPadding = 8.dp
            val headerTextModifier = titleModifier.padding(horizontal = textPadding)
                .testTag("DehumidifierDrainWaterTankInfoView header")
            // build is called once for the image, again for the header and once more for the body,
            // with the same three inputs each time, so each text is read from a freshly built set.
            val headerSet = builder.build(machine, machineKey)
            val headerStyle = (AppTheme.tokens.typography as AppTypography).headline()
            val headerColor = AppTheme.colors(composer).onSurface().value.toLong()
            AppText.render(
                headerTextModifier, headerSet.drainBucketHeaderText, null, headerStyle, headerColor, 0, 0.0f, 0.0,
                0, 0, 0.0f, 0.0, composer, 0, 0, 4068
            )
            // The body reuses the 16 dp value as its top padding and the 8 dp value as its side
            // padding, and carries its own test tag.
            val bodyModifier = baseModifier.fillMaxWidth(1.0f)
                .padding(top = horizontalPadding)
                .padding(horizontal = textPadding)
                .testTag("DehumidifierDrainWaterTankInfoView text")
            val bodySet = builder.build(machine, machineKey)
            val bodyStyle = (AppTheme.tokens.typography as AppTypography).bodySecondary()
            val bodyColor = AppTheme.colors(composer).onSurfaceVariant().value.toLong()
            AppText.render(
                bodyModifier, bodySet.drainBucketInstructionsText, null, bodyStyle, bodyColor, 0, 0.0f, 0.0,
                0, 0, 0.0f, 0.0, composer, 0, 0, 4068
            )
            // The inner column closes first and the outer scrolling column second, mirroring the
            // two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }

    /**
     * Kind 22 renders the get-started button. It is loading and disabled together while the
     * WelveViaIntroViewState in second reports progress.
     */
    private fun getStartedButton(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val buttonModifier = Modifier.testTag("Assisted cooking get started button")
            val key = Keys.textKey("GetStarted_Button")
            val text = LabelResolver.getString(key)
            val progress = (second as WelveViaIntroViewState).progress
            val style = ButtonStyle.EMPHASIS
            composer.startReplaceGroup(1727475139)
            val dispatcher = third as ActionDispatcher
            // The dispatcher is compared with changed, which tests equality rather than identity
            // as most handlers here do, so an equal new dispatcher keeps the cached reference.
            val changedDispatcher = composer.changed(dispatcher)
            var reference = composer.rememberedValue()
            if (changedDispatcher || reference === Composer.Empty) {
                // The BoundReference names onGetStartedButtonClick on this dispatcher. It is built
                // once per dispatcher and then cast to a no-argument click handler for the button.
                reference = BoundReference(
                    0, dispatcher, ActionDispatcher::class.java, "onGetStartedButtonClick",
                    "onGetStartedButtonClick()V", 0, 4
                )
                composer.updateRememberedValue(reference)
            }
            val onClick = reference as KFunction<*>
            composer.endReplaceGroup()
            ButtonComposables.render(
                buttonModifier, text, null, false, style, null, progress, progress, onClick as () -> Unit,
                composer, 24582, 44
            )
        }
        return Unit
    }

    /**
     * Kind 23 renders a loading view fed from the MutableState of LoadSettingsViewState in third.
     * It passes the loading flag, an optional error text, the allowRetry flag and a retry bound to
     * loadNavigationStepsList on the view model in second.
     */
    private fun navigationSteps(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state: State<*> = third as MutableState<*>
            val isLoading = (state.value as LoadSettingsViewState).isLoading
            val errorKey = (state.value as LoadSettingsViewState).errorMessageKey
            val errorText: String?
            if (errorKey != null) {
                errorText = LabelResolver.getString(errorKey)
            } else {
                errorText = null
            }
            val allowRetry = (state.value as LoadSettingsViewState).allowRetry
            composer.startReplaceGroup(1962206703)
            val viewModel = second as WelveViaViewModel
            val changedModel = composer.changedInstance(viewModel)
            var reference = composer.rememberedValue()
            // The retry reference is cached per view model instance and rebuilt only when a
            // different instance arrives.
            if (changedModel || reference === Composer.Empty) {
                reference = BoundReference(
                    0, viewModel, WelveViaViewModel::class.java, "loadNavigationStepsList",
                    "loadNavigationStepsList()V", 0, 5
                )
                composer.updateRememberedValue(reference)
            }
            val retry = reference as KFunction<*>
            composer.endReplaceGroup()
            LoadingViews.loadingState(null, null, isLoading, errorText, allowRetry, retry as () -> Unit, composer, 0, 3)
        }
        return Unit
    }

    /**
     * Kind 24 renders the ionizer row, with title and description from fixed text keys and a
     * trailing switch. The switch is on exactly when the ApplianceRemoval in first reports power
     * equal to OnOffState.On.
     */
    private fun ionizerRow(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = ListTitle(LabelResolver.getString(Keys.textKey("Remote_Ionizer")))
            val subtitle = ListSubtitle(LabelResolver.getString(Keys.textKey("Remote_Ionizer_Description")))
            val ionizer = first as ApplianceRemoval
            val on = OnOffState.On
            val isOn = ionizer.power == on
            composer.startReplaceGroup(-263367288)
            val controller = second as ApplianceController
            val changedController = composer.changedInstance(controller)
            val config = third as TimerConfig
            // The toggle callback captures both the controller and the TimerConfig, so it is
            // rebuilt if either instance changes.
            val invalid = changedController or composer.changedInstance(config)
            var onToggle = composer.rememberedValue()
            if (invalid || onToggle === Composer.Empty) {
                onToggle = ActionLambda(controller, config, 10)
                composer.updateRememberedValue(onToggle)
            }
            val toggle = onToggle as Function1<*, *>
            composer.endReplaceGroup()
            ContentRendererKt.renderRow(
                null, false, null, title, subtitle, null, null, null, null, ListSwitch(isOn, false, null, toggle, 14),
                false, null, null, composer, 0, 0, 7655
            )
        }
        return Unit
    }

    /**
     * Kind 25 builds a scrolling column. It holds a row of two labelled switches that edit the
     * StableButtonsPageState in third, followed by dialog buttons built from the DialogButton
     * values in first and second.
     */
    private fun demoButtons(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val top = Arrangement.Top
            val baseModifier = Modifier
            val scrollModifier = ScrollModifiers.scroll(baseModifier, ScrollModifiers.rememberState(composer))
            val measurePolicy = ComposeBridge.columnMeasurePolicy(top, Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(scrollModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val padding = 16.dp
            val rowModifier = baseModifier.padding(padding)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val rowScope = RowScopeInstance
            val enableModifier = with(rowScope) { baseModifier.weight(1.0f, true) }
            // Each state.value read below is a snapshot read, so switching either flag recomposes
            // this body with the new values.
            val state = third as MutableState<*>
            val enabled = (state.value as BaseState).showButtonsAsEnabled
            composer.startReplaceGroup(681175029)
            var onEnableChange = composer.rememberedValue()
            val empty = Composer.Empty
            // The setter is remembered without keys. It is made once on first composition and
            // keeps the MutableState it saw then, even if a later call passes another state.
            if (onEnableChange === empty) {
                onEnableChange = StateSetter(2, state as MutableState<Any?>)
                composer.updateRememberedValue(onEnableChange)
            }
            val enableAction = onEnableChange as Function1<*, *>
            composer.endReplaceGroup()
            // Each switch reads one flag and writes through its own StateSetter: 2 for the enable
            // flag and 3 for the one-button flag. Both switches take equal width in the row.
            SwitchComposables.renderSwitch(enableModifier, enabled, "enable", enableAction, composer, 3456)
            val oneButtonModifier = with(rowScope) { baseModifier.weight(1.0f, true) }
            val oneButton = (state.value as BaseState).showOneButton
            composer.startReplaceGroup(681180910)
            var onOneButtonChange = composer.rememberedValue()
            if (onOneButtonChange === empty) {
                onOneButtonChange = StateSetter(3, state as MutableState<Any?>)
                composer.updateRememberedValue(onOneButtonChange)
            }
            val oneButtonAction = onOneButtonChange as Function1<*, *>
            composer.endReplaceGroup()
            SwitchComposables.renderSwitch(oneButtonModifier, oneButton, "One button", oneButtonAction, composer, 3456)
            // Closes the switch row before the dialog buttons, which sit directly in the outer
            // column.
            composer.endNode()
            val buttonsModifier = with(ColumnScopeInstance) { baseModifier.weight(1.0f) }
            // When showOneButton is set, the first DialogButton is passed as null so only the
            // second is given to renderButtons. weight(1f) lets the buttons take the column height
            // left after the switch row.
            DialogComposables.renderButtons(
                buttonsModifier.padding(padding),
                if ((state.value as BaseState).showOneButton) null else first as DialogButton,
                second as DialogButton, composer, 0
            )
            // Closes the outer scrolling column.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Kind 26 renders a small ghost icon-only button. first is the incoming Modifier, second is
     * the localizer used for its semantics, and third is the click handler, passed through
     * uncached.
     */
    private fun iconButton(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(172081288)
            val localizer = second as Localizer
            val changedLocalizer = composer.changedInstance(localizer)
            var semantics = composer.rememberedValue()
            if (changedLocalizer || semantics === Composer.Empty) {
                // LocalizedSemantics is rebuilt only when the localizer instance changes. Applied
                // with clearAndSetSemantics, it replaces whatever semantics the button itself
                // would expose.
                semantics = LocalizedSemantics(localizer, 1)
                composer.updateRememberedValue(semantics)
            }
            val properties = semantics as Function1<*, *>
            composer.endReplaceGroup()
            val buttonModifier = (first as Modifier).clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
            val icons = AppIcons
            // No text is passed, only the icon resource. Loading and disabled are both false, so
            // the button is always clickable.
            ButtonComposables.render(
                buttonModifier, null, 2131165854, false, ButtonStyle.GHOST, ButtonSize.SMALL, false, false,
                third as () -> Unit, composer, 221184, 202
            )
        }
        return Unit
    }

    /**
     * Kind 27 builds a padded column with a name field and a save button for the Appliance in
     * first. The field edits a remembered MutableState of the name, validated by
     * InputRule.NAMING_24CHARS; the save callback receives the controller, the appliance and that
     * state.
     */
    private fun editApplianceName(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val columnModifier = baseModifier.padding(horizontal = (AppTheme.tokens.dimens as Dimens).contentPadding())
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(1667756521)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            val appliance = first as Appliance
            // The name state is remembered without keys. It is seeded from appliance.name once,
            // and later changes to the appliance do not reset what the user typed.
            if (remembered === empty) {
                remembered = mutableStateOf(appliance.name, structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            val nameState = remembered as MutableState<*>
            composer.endReplaceGroup()
            val rule = InputRule.NAMING_24CHARS
            // The validator runs on every recomposition of this body, and a null result counts as
            // valid. For example, with name "Kitchen", typing "Kitchen " trims back to "Kitchen"
            // and keeps save disabled, while "Kitchen 2" with no error enables it.
            val result = rule.validator().invoke(nameState.value as String) as ValidationResult?
            // Saving is allowed only for a valid name that differs from the current one.
            val canSave = (result == null || !result.isError) &&
                (nameState.value as String).trim() != appliance.name
            val fieldModifier = baseModifier.padding(top = (AppTheme.tokens.dimens as Dimens).fieldSpacing())
                .testTag("EditApplianceNameView name input")
            val label = LabelResolver.getString(Keys.textKey("Appliance_Name"))
            val value = nameState.value as String
            composer.startReplaceGroup(1667777355)
            var onValueChange = composer.rememberedValue()
            if (onValueChange === empty) {
                // The value setter is remembered without keys; it stays bound to nameState, which
                // comes from the same remembered slot on every pass.
                onValueChange = StateSetter(10, nameState as MutableState<Any?>)
                composer.updateRememberedValue(onValueChange)
            }
            val valueChange = onValueChange as Function1<*, *>
            composer.endReplaceGroup()
            TextFields.textField(
                fieldModifier, value, label, null, false, null, false, false, false, null, false, 0, null, false, null,
                rule, null, null, valueChange, composer, 0, 100859904, 229368
            )
            // The save button is centred horizontally in the column through
            // HorizontalAlignElement, below buttonSpacing of top padding.
            val buttonTop = baseModifier.padding(top = (AppTheme.tokens.dimens as Dimens).buttonSpacing())
            val centered = Alignment.CenterHorizontally
            val buttonModifier = buttonTop.then(HorizontalAlignElement(centered))
                .testTag("EditApplianceNameView save button")
            val saveText = LabelResolver.getString(Keys.textKey("SaveChanges_Button"))
            // second is an EditNameState from the first constructor or an ApplianceListState from
            // the second. isSaving is used for the former and isLoading for the latter; any other
            // type fails the second cast.
            val saving = (second as? EditNameState)?.isSaving ?: (second as ApplianceListState).isLoading
            val style = ButtonStyle.EMPHASIS
            val disabled = !canSave
            composer.startReplaceGroup(1667794193)
            // When third is an ActionViewModel, as from the first constructor, its dispatcher
            // becomes the save target. Otherwise third is used as given, which from the second
            // constructor is already the dispatcher.
            val controller = (third as? ActionViewModel)?.dispatcher ?: third
            val invalid = composer.changedInstance(controller) or composer.changedInstance(appliance)
            var onSave = composer.rememberedValue()
            // The save callback is keyed on the controller and appliance instances. nameState
            // needs no key because it is the same remembered object every time.
            if (invalid || onSave === empty) {
                onSave = ContentCallback(controller, appliance, nameState, 14)
                composer.updateRememberedValue(onSave)
            }
            val saveAction = onSave as () -> Unit
            composer.endReplaceGroup()
            ButtonComposables.render(
                buttonModifier, saveText, null, false, style, null, saving, disabled, saveAction,
                composer, 24576, 44
            )
            composer.endNode()
        }
        return Unit
    }

    /**
     * Kind 28 renders a DeviceOption row with its caption and name, an accessory slot taken from
     * third, and semantics from a SemanticsBlock built over the option and the localizer in
     * second.
     */
    private fun deviceOptionRow(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            composer.startReplaceGroup(-1876409644)
            val option = first as DeviceOption
            val changedOption = composer.changedInstance(option)
            val localizer = second as Localizer
            val invalid = changedOption or composer.changedInstance(localizer)
            var semantics = composer.rememberedValue()
            // The semantics block is rebuilt when either the option or the localizer instance
            // changes, then replaces the row's own semantics.
            if (invalid || semantics === Composer.Empty) {
                semantics = SemanticsBlock(25, option, localizer)
                composer.updateRememberedValue(semantics)
            }
            val properties = semantics as Function1<*, *>
            composer.endReplaceGroup()
            val rowModifier = baseModifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
            // A missing option name becomes an empty title rather than failing.
            val title = ListTitle(option.name ?: "")
            ContentRendererKt.renderRow(
                rowModifier, false, option.caption, title, null, null, null, null, third as ListSlot, null, false,
                null, null, composer, 0, 0, 7922
            )
        }
        return Unit
    }

    /**
     * The composer calls this with the Composer as p1 and the changed flags as p2. It routes on
     * kind, running short bodies inline and longer ones through the private methods, and always
     * returns Unit. Any kind outside 0 to 28 falls through to the named device option row.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        val empty = Composer.Empty
        when (kind) {
            // Kind 0 is the onboarding step button: a padded large emphasis button labelled by the
            // OnboardingStep in first, loading while the OnboardingState in third is loading, and
            // never disabled.
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = modifier.padding(
                        horizontal = (AppTheme.tokens.dimens as Dimens).screenPadding()
                    )
                    val style = ButtonStyle.EMPHASIS
                    val size = ButtonSize.LARGE
                    val state = (third as MutableState<*>).value as OnboardingState
                    composer.startReplaceGroup(-1149171069)
                    val loading = state.isLoading
                    composer.endReplaceGroup()
                    val step = first as OnboardingStep
                    composer.startReplaceGroup(1375193068)
                    val changedStep = composer.changedInstance(step)
                    val callbacks = second as OnboardingCallbacks
                    // The click is keyed on the step's identity and the callbacks' equality, and
                    // is built as ContentAction 0 over both.
                    val invalid = changedStep or composer.changed(callbacks)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ContentAction(0, step, callbacks)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    ButtonComposables.render(
                        buttonModifier, step.buttonLabel, null, false, style, size, loading, false, action,
                        composer, 221184, 140
                    )
                }
                return Unit
            }
            // Kind 1 is the progress screen: the content always, then the footer only while
            // showFooter is true. Both receive the localizer from first.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localizer = first as Localizer
                    val state = second as ProgressState
                    ProgressViews.content(localizer, state, third as ProgressActions, composer, 0)
                    // The footer follows the content in the same parent, so it is emitted or
                    // dropped on each recomposition as showFooter changes.
                    if (state.showFooter) {
                        ProgressViews.footer(localizer, composer, 0)
                    }
                }
                return Unit
            }
            // Kind 2 is the outdoor data prompt: a centred column with a tinted icon, a title,
            // body text in the secondary colour and a small subtle share-location button.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = Modifier
                    val columnModifier = baseModifier.padding((AppTheme.tokens.dimens as Dimens).itemSpacing())
                    val centered = Alignment.CenterHorizontally
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, centered, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val icons = AppIcons
                    // The icon is drawn with an onSurface tint filter and a width taken from the
                    // iconSize token, converted to dp.
                    val painter = ComposeBridge.painterResource(2131166453, composer, 0)
                    val tint = AppTheme.colors(composer).onSurface()
                    val colorFilter = ColorFilter.tint(tint)
                    ComposeBridge.Image(
                        painter, "",
                        baseModifier.width((AppTheme.tokens.dimens as Dimens).iconSize().dp),
                        null, null, 0.0f, colorFilter, composer, 48, 56
                    )
                    val headerModifier = baseModifier.padding(
                        top = (AppTheme.tokens.dimens as Dimens).contentPadding()
                    )
                    val headerKey = Keys.textKey("AddOutdoorData_GraphView_Header")
                    AppText.render(
                        headerModifier, LabelResolver.getString(headerKey), null,
                        (AppTheme.tokens.typography as AppTypography).title(), 0L, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                        composer, 0, 0, 4084
                    )
                    AppText.render(
                        baseModifier.padding(top = (AppTheme.tokens.dimens as Dimens).textSpacing()),
                        LabelResolver.getString(Keys.textKey("AddOutdoorData_GraphView_Body")), null,
                        (AppTheme.tokens.typography as AppTypography).body(),
                        AppTheme.colors(composer).onSurfaceVariant().value.toLong(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                        composer, 0, 0, 3812
                    )
                    val style = ButtonStyle.SUBTLE
                    val buttonModifier = baseModifier.padding(
                        top = (AppTheme.tokens.dimens as Dimens).contentPadding()
                    )
                    val size = ButtonSize.SMALL
                    val text = LabelResolver.getString(Keys.textKey("ShareLocation_Button"))
                    // The share button shows loading while the OutdoorDataState in second is
                    // sharing and is never disabled. Its action is ControllerAction 2 on the
                    // controller in third, rebuilt per controller instance.
                    val sharing = (second as OutdoorDataState).isSharing
                    composer.startReplaceGroup(-1981824574)
                    val controller = third as ApplianceController
                    val changedController = composer.changedInstance(controller)
                    var onClick = composer.rememberedValue()
                    if (changedController || onClick === empty) {
                        onClick = ControllerAction(controller, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    ButtonComposables.render(
                        buttonModifier, text, null, false, style, size, sharing, false, action,
                        composer, 221184, 140
                    )
                    // Closes the column after the share button.
                    composer.endNode()
                }
                return Unit
            }
            // Kind 3 is the timer: the running view while timerState.isRunning, otherwise an hour
            // and minute picker. The two branches use different replace groups, so switching
            // between them replaces the subtree.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val timerState = first as TimerState
                    var minuteOptions: List<*> = emptyList<Any?>()
                    val hourLabels = timerState.hourLabels
                    // Missing label lists become empty lists. At this point minuteOptions still
                    // holds the empty list, so a null hourLabels yields no hour labels rather than
                    // minute labels.
                    val hourOptions = if (hourLabels == null) minuteOptions else hourLabels
                    val minuteLabels = timerState.minuteLabels
                    if (minuteLabels != null) {
                        minuteOptions = minuteLabels
                    }
                    val localizer = second as Localizer
                    if (timerState.isRunning) {
                        composer.startReplaceGroup(642873137)
                        TimerViews.running(timerState, localizer, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(642990720)
                        val hourValues = timerState.hourValues
                        // The picker needs both value lists; if either is null, the not-running
                        // branch emits nothing inside its group.
                        if (hourValues != null) {
                            val minuteValues = timerState.minuteValues
                            if (minuteValues != null) {
                                val seconds = timerState.durationSeconds
                                var hourText = timerState.hourText
                                if (hourText == null) {
                                    // A missing hour text is derived from the duration. For
                                    // example, 5400 seconds gives 5400 / 3600 = 1 hour.
                                    hourText = HourOption.of(seconds / 3600L).label
                                }
                                var minuteText = timerState.minuteText
                                if (minuteText == null) {
                                    // A missing minute text takes the remainder of the hour. For
                                    // example, 5400 % 3600 = 1800, and 1800 / 60 = 30 minutes.
                                    minuteText = MinuteOption.of(seconds % 3600L / 60L).label
                                }
                                composer.startReplaceGroup(2098976790)
                                val actions = third as TimerActions
                                val changedActions = composer.changedInstance(actions)
                                var onHourChange = composer.rememberedValue()
                                if (changedActions || onHourChange === empty) {
                                    // The hour and minute callbacks are TimerCallback 0 and 1 over
                                    // the same TimerActions. Each is cached in its own group and
                                    // rebuilt when the actions instance changes.
                                    onHourChange = TimerCallback(actions, 0)
                                    composer.updateRememberedValue(onHourChange)
                                }
                                val hourChange = onHourChange as Function2<*, *, *>
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(2098981944)
                                val changedAgain = composer.changedInstance(actions)
                                var onMinuteChange = composer.rememberedValue()
                                if (changedAgain || onMinuteChange === empty) {
                                    onMinuteChange = TimerCallback(actions, 1)
                                    composer.updateRememberedValue(onMinuteChange)
                                }
                                val minuteChange = onMinuteChange as Function2<*, *, *>
                                composer.endReplaceGroup()
                                TimerViews.picker(
                                    hourValues, minuteValues, hourOptions, minuteOptions, hourText, minuteText,
                                    localizer, hourChange, minuteChange, composer, 0
                                )
                            }
                        }
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            // Kind 4 is the setting pager: a column with a pager filling the remaining height and
            // a centred page indicator below it. Both share the PagerState in first.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val columnScope = ColumnScopeInstance
                    // weight(1f) in the column scope makes the pager take all height the indicator
                    // does not use.
                    val pagerModifier = with(columnScope) { modifier.weight(1.0f) }
                    val verticalAlignment = Alignment.Top
                    val entry = third as SettingEntry
                    val navController = second as NavController
                    // Page content comes from PagerContent built over the NavController and the
                    // SettingEntry, wrapped under a fixed key so it recomposes as its own group.
                    val content = composableLambda(composer, 846913005, true, PagerContent(0, navController, entry))
                    val pagerState = first as PagerState
                    PagerViews.pager(pagerState, pagerModifier, verticalAlignment, 0.0f, content, composer, 24960, 8)
                    // The indicator reads the same PagerState as the pager, so it follows the
                    // pager's current page.
                    PagerViews.indicator(
                        pagerState,
                        with(columnScope) { modifier.align(Alignment.CenterHorizontally) }
                            .padding(top = (AppTheme.tokens.dimens as Dimens).textSpacing()),
                        0.0f, 0.0f, 0.0f, composer, 0, 28
                    )
                    composer.endNode()
                }
                return Unit
            }
            // Kind 5 is a setting entry: one row that navigates through EntryAction 0. When the
            // entry has a secondary option, a second row follows, using EntryAction 1 and the
            // secondary title.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as SettingEntry
                    val label = entry.title()
                    val style = (AppTheme.tokens.typography as AppTypography).body()
                    val title = ListTitle(label, style)
                    val hasSecondary = entry.hasSecondaryOption()
                    composer.startReplaceGroup(739724470)
                    val navController = second as NavController
                    // The primary action is rebuilt when the NavController or entry instance
                    // changes or when the route string changes by equality; the secondary action
                    // uses the same three keys.
                    val changedEntry = composer.changedInstance(navController) or composer.changedInstance(entry)
                    val route = third as String
                    val invalid = changedEntry or composer.changed(route)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = EntryAction(navController, entry, route, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The first row draws its divider only when a secondary row follows it; the
                    // secondary row never draws one.
                    ContentRendererKt.renderRow(
                        null, false, null, title, null, null, null, null, null, null, hasSecondary, null, action,
                        composer, 0, 0, 3063
                    )
                    if (entry.hasSecondaryOption()) {
                        val secondaryLabel = entry.secondaryTitle()
                        val secondaryStyle = (AppTheme.tokens.typography as AppTypography).body()
                        val secondaryTitle = ListTitle(secondaryLabel, secondaryStyle)
                        composer.startReplaceGroup(739732918)
                        val invalidSecondary = composer.changedInstance(navController) or
                            composer.changedInstance(entry) or composer.changed(route)
                        var onSecondaryClick = composer.rememberedValue()
                        if (invalidSecondary || onSecondaryClick === empty) {
                            onSecondaryClick = EntryAction(navController, entry, route, 1)
                            composer.updateRememberedValue(onSecondaryClick)
                        }
                        val secondaryAction = onSecondaryClick as () -> Unit
                        composer.endReplaceGroup()
                        ContentRendererKt.renderRow(
                            null, false, null, secondaryTitle, null, null, null, null, null, null, false, null,
                            secondaryAction, composer, 0, 0, 4087
                        )
                    }
                }
                return Unit
            }
            // Kind 6 is a filter row for a SettingEntry that must be FilterDetails or
            // FilterStatus; any other type throws NoWhenBranchMatchedException. Details rows show
            // their own caption, text from titleKey and a fixed icon. Status rows show the
            // localized remaining-filter caption, text from the FilterFormatter in third and a
            // composable slot built from ContentSlot.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = first as SettingEntry
                    val isDetails = entry is FilterDetails
                    val localizer = second as Localizer
                    val caption: String
                    if (isDetails) {
                        caption = (entry as FilterDetails).caption
                    } else {
                        if (entry !is FilterStatus) {
                            throw NoWhenBranchMatchedException()
                        }
                        caption = localizer.getString(Keys.keyOf("AirDimension_FilterRemaining"))
                    }
                    val text: String
                    if (isDetails) {
                        val key = (entry as FilterDetails).titleKey()
                        text = LabelResolver.getString(key)
                    } else {
                        if (entry !is FilterStatus) {
                            throw NoWhenBranchMatchedException()
                        }
                        text = (third as FilterFormatter).format(entry, false)
                    }
                    val style = (AppTheme.tokens.typography as AppTypography).body()
                    val title = ListTitle(text, style)
                    composer.startReplaceGroup(-278782930)
                    val accessory: ListAccessory
                    if (isDetails) {
                        val icons = AppIcons
                        accessory = ListIcon(2131166057, null)
                    } else {
                        if (entry !is FilterStatus) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The status slot is a composable lambda under a fixed key. It is built
                        // inside the replace group that also covers the details icon, so each
                        // branch keeps its own slot layout.
                        val slot = composableLambda(composer, 721450351, true, ContentSlot(4, entry))
                        accessory = ListSlot(null, slot)
                    }
                    composer.endReplaceGroup()
                    ContentRendererKt.renderRow(
                        null, false, caption, title, null, null, null, null, accessory, null, false, null, null,
                        composer, 0, 0, 7923
                    )
                }
                return Unit
            }
            // Kind 7 is the mute row: title and small subtitle from fixed keys, a switch
            // reflecting the Boolean MutableState in third, and a row click. The switch and the
            // row click both act through the controller in first for the appliance id in second.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleText = LabelResolver.getString(Keys.textKey("Remote_MuteRobot"))
                    val style = (AppTheme.tokens.typography as AppTypography).body()
                    val title = ListTitle(titleText, style)
                    val subtitleText = LabelResolver.getString(Keys.textKey("MuteSounds_Remote"))
                    val subtitleSize = SubtitleSize.SMALL
                    val subtitle = ListSubtitle(subtitleText, subtitleSize)
                    val mutedState = third as MutableState<*>
                    val muted = mutedState.value as Boolean
                    composer.startReplaceGroup(-225825476)
                    val controller = first as ApplianceController
                    val changedController = composer.changedInstance(controller)
                    val applianceId = second as String
                    val invalid = changedController or composer.changed(applianceId)
                    var onToggle = composer.rememberedValue()
                    // The toggle is MuteToggleAction 0 and the row click MuteClickAction 1. Both
                    // capture mutedState and are rebuilt when the controller instance or the id
                    // changes, but not when a different state object is passed.
                    if (invalid || onToggle === empty) {
                        onToggle = MuteToggleAction(controller, applianceId, mutedState, 0)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggle = onToggle as Function1<*, *>
                    composer.endReplaceGroup()
                    val switch = ListSwitch(muted, false, null, toggle, 14)
                    composer.startReplaceGroup(-225820042)
                    val invalidClick = composer.changedInstance(controller) or composer.changed(applianceId)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        onClick = MuteClickAction(controller, applianceId, mutedState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    ContentRendererKt.renderRow(
                        null, false, null, title, subtitle, null, null, null, null, switch, false, null, action,
                        composer, 0, 0, 3559
                    )
                }
                return Unit
            }
            // Kind 8 is the setup next button: a large emphasis button with side padding, loading
            // while the OnboardingState in third is loading, clicking through SetupAction 2 on the
            // SetupViewModel in second.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = Modifier.padding(
                        start = (AppTheme.tokens.dimens as Dimens).contentPadding(),
                        end = (AppTheme.tokens.dimens as Dimens).contentPadding()
                    )
                    val style = ButtonStyle.EMPHASIS
                    val size = ButtonSize.LARGE
                    val key = Keys.textKey("Next_Button")
                    val text = LabelResolver.getString(key)
                    val loading = ((third as MutableState<*>).value as SetupState).isLoading
                    composer.startReplaceGroup(310390264)
                    val viewModel = second as SetupViewModel
                    val changedModel = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changedModel || onClick === empty) {
                        onClick = SetupAction(viewModel, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    ButtonComposables.render(
                        buttonModifier, text, null, false, style, size, loading, false, action,
                        composer, 221184, 140
                    )
                }
                return Unit
            }
            // Kind 9 is the units profile screen: an outer column spaced by sectionSpacing with
            // five sections, in order area, temperature, distance, weight and volume. Each section
            // is its own column spaced by headerSpacing, holding a header and a card whose content
            // is UnitOptions over the localizer, the profile and the controller, indexed 0 to 4 in
            // that order.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val startArrangement = Arrangement.Start
                    val sectionArrangement = Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).sectionSpacing())
                    val start = Alignment.Start
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(sectionArrangement, start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)

                    // Each section repeats the same node sequence. Its endNode must come before
                    // the next section starts, so the sections are siblings in the outer column
                    // rather than nested.
                    val areaPolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).headerSpacing()), start, composer, 0
                    )
                    val areaKeyHash = composer.compoundKeyHash
                    val areaLocalMap = composer.currentCompositionLocalMap
                    val areaMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(areaPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(areaLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != areaKeyHash) {
                        composer.updateRememberedValue(areaKeyHash)
                        composer.apply(areaKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(areaMaterialized, setModifier)
                    val areaKey = Keys.textKey("Profile_Units_Area_Header")
                    val localizer = first as Localizer
                    SectionHeaders.render(null, LabelResolver.getString(areaKey), null, null, composer, 0, 13)
                    val tone = CardTone.DEFAULT
                    // Every card uses the DEFAULT tone; the later sections build a new CardStyle
                    // with the same arguments.
                    val cardStyle = CardStyle(tone, null, 6)
                    val controller = third as ApplianceController
                    val profile = second as UserProfile
                    // The card content is a composable lambda under its own fixed key, so each
                    // section's options recompose as a separate group.
                    Cards.card(
                        null, cardStyle, false,
                        composableLambda(composer, 1059106524, true, UnitOptions(localizer, profile, controller, 0)),
                        composer, 3072, 5
                    )
                    composer.endNode()

                    val temperaturePolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).headerSpacing()), start, composer, 0
                    )
                    val temperatureKeyHash = composer.compoundKeyHash
                    val temperatureLocalMap = composer.currentCompositionLocalMap
                    val temperatureMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(temperaturePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(temperatureLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != temperatureKeyHash) {
                        composer.updateRememberedValue(temperatureKeyHash)
                        composer.apply(temperatureKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(temperatureMaterialized, setModifier)
                    SectionHeaders.render(
                        null, LabelResolver.getString(Keys.textKey("Profile_Units_Temperature_Header")), null, null,
                        composer, 0, 13
                    )
                    Cards.card(
                        null, CardStyle(tone, null, 6), false,
                        composableLambda(composer, 1834964883, true, UnitOptions(localizer, profile, controller, 1)),
                        composer, 3072, 5
                    )
                    composer.endNode()

                    val distancePolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).headerSpacing()), start, composer, 0
                    )
                    val distanceKeyHash = composer.compoundKeyHash
                    val distanceLocalMap = composer.currentCompositionLocalMap
                    val distanceMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(distancePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(distanceLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != distanceKeyHash) {
                        composer.updateRememberedValue(distanceKeyHash)
                        composer.apply(distanceKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(distanceMaterialized, setModifier)
                    SectionHeaders.render(
                        null, LabelResolver.getString(Keys.textKey("Profile_Units_Distance_Header")), null, null,
                        composer, 0, 13
                    )
                    Cards.card(
                        null, CardStyle(tone, null, 6), false,
                        composableLambda(composer, 1913085972, true, UnitOptions(localizer, profile, controller, 2)),
                        composer, 3072, 5
                    )
                    composer.endNode()

                    val weightPolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).headerSpacing()), start, composer, 0
                    )
                    val weightKeyHash = composer.compoundKeyHash
                    val weightLocalMap = composer.currentCompositionLocalMap
                    val weightMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(weightPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(weightLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != weightKeyHash) {
                        composer.updateRememberedValue(weightKeyHash)
                        composer.apply(weightKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(weightMaterialized, setModifier)
                    SectionHeaders.render(
                        null, LabelResolver.getString(Keys.textKey("Profile_Unit_Weight")), null, null,
                        composer, 0, 13
                    )
                    Cards.card(
                        null, CardStyle(tone, null, 6), false,
                        composableLambda(composer, 1991207061, true, UnitOptions(localizer, profile, controller, 3)),
                        composer, 3072, 5
                    )
                    composer.endNode()

                    val volumePolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy((AppTheme.tokens.dimens as Dimens).headerSpacing()), start, composer, 0
                    )
                    val volumeKeyHash = composer.compoundKeyHash
                    val volumeLocalMap = composer.currentCompositionLocalMap
                    val volumeMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(volumePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(volumeLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != volumeKeyHash) {
                        composer.updateRememberedValue(volumeKeyHash)
                        composer.apply(volumeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(volumeMaterialized, setModifier)
                    SectionHeaders.render(
                        null, LabelResolver.getString(Keys.textKey("Profile_Unit_Volume_Header")), null, null,
                        composer, 0, 13
                    )
                    Cards.card(
                        null, CardStyle(tone, null, 6), false,
                        composableLambda(composer, 2069328150, true, UnitOptions(localizer, profile, controller, 4)),
                        composer, 3072, 5
                    )
                    composer.endNode()
                    // The two final calls close the volume section and then the outer column.
                    composer.endNode()
                }
                return Unit
            }
            // Kind 10 is the about list: one row per AboutEntry from first. Each row has semantics
            // from a SemanticsBlock over the Context in second and the entry, a fixed trailing
            // icon, and a click through ContentAction 7 on the AboutActions in third.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entries = first as List<AboutEntry>
                    for (entry in entries) {
                        composer.startReplaceGroup(2124566423)
                        val context = second as Context
                        // The semantics block is rebuilt when either the context or the entry
                        // instance changes, then replaces the row's own semantics.
                        val invalid = composer.changedInstance(context) or composer.changedInstance(entry)
                        var semantics = composer.rememberedValue()
                        if (invalid || semantics === empty) {
                            semantics = SemanticsBlock(14, context, entry)
                            composer.updateRememberedValue(semantics)
                        }
                        val properties = semantics as Function1<*, *>
                        composer.endReplaceGroup()
                        val rowModifier = modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
                        val label = entry.title
                        val title = ListTitle(label)
                        val icons = AppIcons
                        val icon = ListIcon(2131165658, null)
                        // The divider test compares by equality with entries.last(), so any entry
                        // equal to the last one also loses its divider. For an empty list the loop
                        // body never runs and last() is not called.
                        val showDivider = entry != entries.last()
                        composer.startReplaceGroup(2124585035)
                        val actions = third as AboutActionsType
                        val invalidClick = composer.changedInstance(actions) or composer.changedInstance(entry)
                        var onClick = composer.rememberedValue()
                        if (invalidClick || onClick === empty) {
                            onClick = ContentAction(7, actions, entry)
                            composer.updateRememberedValue(onClick)
                        }
                        val action = onClick as () -> Unit
                        composer.endReplaceGroup()
                        ContentRendererKt.renderRow(
                            rowModifier, false, null, title, null, null, null, null, null, icon, showDivider, null,
                            action, composer, 0, 0, 2550
                        )
                    }
                }
                return Unit
            }
            // Kind 11 is the contact save button: loading while the profile in first is saving,
            // disabled while the Boolean MutableState in third is false, and clicking the handler
            // in second directly without caching.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = modifier.testTag("EditContactInformation save changes button")
                    val text = LabelResolver.getString(Keys.textKey("Save_Button"))
                    val saving = (first as UserProfile).isSaving
                    val disabled = !((third as MutableState<*>).value as Boolean)
                    ButtonComposables.render(
                        buttonModifier, text, null, false, ButtonStyle.EMPHASIS, null, saving, disabled,
                        second as () -> Unit, composer, 24582, 44
                    )
                }
                return Unit
            }
            12 -> return countryList(p1, p2)
            13 -> return linkedAccounts(p1, p2)
            // Kind 14 is a switch setting row: the label from first, the on state from the
            // SwitchSetting in second, and the change callback from third.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isOn = (second as SwitchSetting).state.isOn()
                    SwitchRows.switchRow(first as String, isOn, third as Function1<*, *>, composer, 0)
                }
                return Unit
            }
            15 -> return introButtons(p1, p2)
            16 -> return helpRow(p1, p2)
            // Kind 17 is a toggle setting row built the same way as kind 14, but from a
            // ToggleSetting and through ToggleRows.
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isOn = (second as ToggleSetting).isOn()
                    val onChange = third as Function1<*, *>
                    ToggleRows.toggleRow(first as String, isOn, onChange, composer, 0)
                }
                return Unit
            }
            18 -> return timerRow(p1, p2)
            19 -> return temperatureButtons(p1, p2)
            20 -> return optionList(p1, p2)
            21 -> return drainTankInfo(p1, p2)
            22 -> return getStartedButton(p1, p2)
            23 -> return navigationSteps(p1, p2)
            24 -> return ionizerRow(p1, p2)
            25 -> return demoButtons(p1, p2)
            26 -> return iconButton(p1, p2)
            27 -> return editApplianceName(p1, p2)
            28 -> return deviceOptionRow(p1, p2)
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1876362135)
                    val option = first as DeviceOption
                    val changedOption = composer.changedInstance(option)
                    val name = second as String
                    val changedName = changedOption or composer.changed(name)
                    val localizer = third as Localizer
                    val invalid = changedName or composer.changedInstance(localizer)
                    var semantics = composer.rememberedValue()
                    if (invalid || semantics === empty) {
                        // The semantics description captures the option, the name and the
                        // localizer, and is rebuilt when any of them changes.
                        semantics = SemanticsDescription(option, name, localizer, 7)
                        composer.updateRememberedValue(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    composer.endReplaceGroup()
                    val rowModifier = modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
                    // Upper-casing with Locale.ROOT keeps the result independent of device
                    // language. For example, "eco mode" always becomes "ECO MODE".
                    val upperName = name.uppercase(Locale.ROOT)
                    val title = ListTitle(upperName)
                    val iconName = option.iconName
                    val icon: ListIcon?
                    if (iconName != null) {
                        val resId = IconNames.resolve(iconName)
                        icon = ListIcon(resId, null)
                    } else {
                        icon = null
                    }
                    ContentRendererKt.renderRow(
                        rowModifier, false, option.detail, title, null, null, null, null, icon, null, false, null,
                        null, composer, 0, 0, 7922
                    )
                }
                return Unit
            }
        }
    }
}
