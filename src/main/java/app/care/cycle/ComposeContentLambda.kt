/*
 * Renders one of about thirty Compose UI fragments, picked by an integer kind: a primary button, a
 * list of rows, a text line, a column with a progress gauge, or a themed wrapper. Screens invoke
 * it as a composable lambda with a Composer and a changed bitmask. invoke switches on kind and
 * casts data and extra to the types that branch expects, so a mismatched pair throws
 * ClassCastException. Kinds 22 to 28 are handled by private render methods, and any other kind
 * falls through to the location row. Most branches cache their click handler in the composer's
 * slot table inside a replaceable group and then pass it to the shared widgets in Buttons,
 * ListItems or Texts.
 */
package app.care.cycle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.boost2.BoostState
import app.boost2.ModeViewModel
import app.button.ButtonStyle
import app.callbacks.ArgAction
import app.catalog.CatalogCategory
import app.catalog.CatalogEntry
import app.catalog.CatalogSection
import app.appliance.ui.ChillDrinksViewState
import app.appliance.ui.ScannerViewModelBase
import app.feed.ui.ItemClickAction2 as ItemClickAction
import app.clicks.ListItemAction
import app.clicks.NavigateAction
import app.coldstorage.TempLevel
import app.coldstorage.TempLevelSwitchMap
import app.connectivity.ConnectivityTrigger
import app.consumers.ValueCallback
import delayedstart.DelayStartViewModel
import app.design.AppDimensions
import tokens.AppTypography
import app.design.ThemeConfig
import app.events.SelectIndexAction
import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.favoriteedit.FavoriteEventUiModel2
import app.favorites.FavoritesAction
import app.callback.AssistedFoodProbeViewModel
import app.callback.AssistedFoodProbeViewState
import app.foodprobe.IndexAction
import app.oven.viewmodel.AssistedFoodProbeRunningViewState
import app.gauge.GaugeSize
import app.gauge.ProgressGauge
import app.gestures.ModifierCallback
import app.handlers.PairAction
import app.householdinvite.InviteViewModel
import app.householdmodel.HouseholdInvite
import app.householdmodel.HouseholdMemberDetails
import app.householdmodel.HouseholdMembers
import app.householdstate.HouseholdMemberDetailsState
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.icons.PanelIcons
import app.ui5.InsetsProvider
import app.labels.ValueLabel
import app.linkedmodel.DeeplinkUrl
import app.galbevel.LinkServicesAction
import app.listeners.StateAction
import app.listitem.BadgeContent
import app.listitem.DescriptionPart
import app.listitem.ItemDescription
import app.listitem.ItemDescriptionList
import app.listitem.ItemTitle
import app.listitem.ItemToggleState
import app.listitem.TextSize
import app.listitems.ChillDrinksContent
import app.listitems.ListItems
import app.location.LocationState
import app.members.InviteAction
import app.display.mode.PowerModeSetting
import app.navigation.events.ProgramSelectionViewModel
import app.navigation.events.ProgramSelectionViewState
import app.screen.ScreenViewModel
import app.screens.DelayStartContent
import app.screens.FoodProbeContent
import app.screens.HouseholdInviteContent
import app.screens.HouseholdMembersContent
import app.screens.GalbeVelContent
import app.screens.MemberDetails
import app.screens.ShortcutScreens
import app.screens.WarrantyModifiers
import app.screenstate.ScreenUiState
import app.selection.SelectAction
import app.appliance.settings.SettingItem
import shortcut2.ShortcutEditViewModel
import app.editor.ShortcutUiModel
import app.shortcuts.ApplyAction
import app.shortcuts.FavoriteSelectionHandler
import app.shortcuts.ShortcutApplyHandler
import app.shortcuts.ShortcutDisplayModel
import app.shortcuts.ShortcutListState
import app.connectivity2.ResourceStrings
import app.strings.Strings
import app.text.TextKeys
import theme.AppTheme
import app.theme.ThemedContent
import app.uistate.UiState
import app.device.UnitConverter
import app.navigation12.VoiceSetting2 as VoiceSetting
import warranty.ExtendedWarrantyViewModel
import app.warranty.WarrantyData
import app.warranty.WarrantyInfo
import app.warranty.WarrantyState2 as WarrantyState
import app.widgets.BoostControls
import app.widgets.Buttons
import app.widgets.SettingsSummary
import app.widgets.Texts

/**
 * Compose content lambda shared by several screens. The [kind] selects the content
 * that is rendered; [data] and [extra] are the values captured from the creating method.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val extra: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Takes the same values as the primary constructor in a different argument order and discards
     * strings, so the resource strings it receives never reach any branch through this
     * constructor.
     */
    constructor(strings: ResourceStrings, data: Any?, extra: Any?, kind: Int) : this(kind, data, extra)

    /**
     * Fixes kind at 29, which no numbered branch of invoke matches, so the instance always renders
     * the location row in the else branch, with the location as data and the trigger as extra.
     */
    constructor(location: LocationState?, strings: ResourceStrings, trigger: ConnectivityTrigger) : this(29, location, trigger)

    /**
     * Fixes kind at 7 and swaps the arguments so that data is the screen and extra is the state,
     * matching the casts in branch 7.
     */
    constructor(state: MutableState<*>, screen: HouseholdMemberDetailsScreen) : this(7, screen, state)

    /**
     * Each path begins with the same skip test: when the low two bits of changed equal 2 and the
     * composer reports skipping, skipToGroupEnd keeps the earlier output and nothing below runs.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Empty Modifier that each branch extends into its own chain, so a modifier built in one
        // branch never carries over to another.
        val modifier = Modifier
        // Sentinel that rememberedValue returns while the current slot holds nothing yet, which is
        // how each branch detects its first composition and builds its handler.
        val composerEmpty = Composer.Empty
        // Local alias for extra; the private render methods read extra directly instead.
        val value = extra

        // Kinds 0 to 21 are written inline, 22 to 28 delegate to private methods, and every other
        // value reaches else; the meaning of data and extra changes per branch and is sometimes
        // reversed, for example view model in data for kind 0 but in extra for kind 1.
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the MutableState's value during composition subscribes this lambda
                    // to it, so a new ScreenUiState recomposes the button with the new text.
                    val buttonText = ((value as MutableState<*>).value as ScreenUiState).buttonText
                    val primaryPillButton = ButtonStyle.EMPHASIS
                    // The group key and the rememberedValue/updateRememberedValue calls inside it
                    // must run in the same order on every composition, because the remembered
                    // handler is found by its position in the slot table.
                    composer.startReplaceableGroup(10786999)
                    val viewModel = data as ScreenViewModel
                    // changedInstance compares by identity, so a new view model instance replaces
                    // the cached ArgAction while the same instance keeps it.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick == composerEmpty) {
                        // The ArgAction is later cast to a no-argument function, so it has to
                        // implement that type or the cast throws.
                        onClick = ArgAction(12, viewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()

                    // The handler passes as the ninth argument; the trailing integers are passed
                    // through unchanged to the widget.
                    Buttons.primaryButton(
                        null,
                        buttonText,
                        null,
                        false,
                        primaryPillButton,
                        null,
                        false,
                        false,
                        onClick as () -> Unit,
                        composer,
                        24576,
                        237,
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Vertical padding comes from the theme's medium spacing, cast to
                    // AppDimensions, so the theme must provide that dimensions type.
                    val paddedModifier =
                        modifier.padding(
                            vertical = (AppTheme.styles.dimensions as AppDimensions).mediumSpacing(),
                        )

                    val primaryPillButton = ButtonStyle.EMPHASIS
                    val text = Strings.getString(TextKeys.of("Save_Button"))
                    val state = data as ProgramSelectionViewState
                    val isLoading = state.isLoading
                    // The save button is enabled when something changed or nothing has been saved
                    // yet; for example isChanged=false with isSaved=true gives false and disables
                    // it, while isSaved=false enables it whatever isChanged is.
                    val enabled = state.isChanged || !state.isSaved
                    composer.startReplaceableGroup(1587371013)
                    // Here the view model is in extra and the view state in data, the reverse of
                    // kind 0.
                    val viewModel = value as ProgramSelectionViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onSave = composer.rememberedValue()
                    if (viewModelChanged || onSave == composerEmpty) {
                        // Caching the bound reference keeps the same function instance across
                        // recompositions, so the button sees a stable onClick unless the view
                        // model itself changes.
                        onSave = viewModel::onSaveButtonClicked
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceableGroup()

                    // isLoading and enabled both come from the ProgramSelectionViewState in data,
                    // so a new state object is needed for the button to change.
                    Buttons.primaryButton(
                        paddedModifier,
                        text,
                        null,
                        false,
                        primaryPillButton,
                        null,
                        isLoading,
                        enabled,
                        onSave as () -> Unit,
                        composer,
                        24576,
                        44,
                    )
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One row per option; an empty options list emits no rows.
                    val options = (data as AssistedFoodProbeViewState).options
                    options.forEachIndexed { index, option ->
                        val title = ItemTitle(option)
                        // Every row but the last draws a divider: with three options, indices 0
                        // and 1 get one and index 2 does not.
                        val hasDivider = index != options.lastIndex
                        // The group is opened once per loop iteration, so each row gets its own
                        // slot position for its cached handler.
                        composer.startReplaceableGroup(-64695102)
                        val onSelect = value as Function1<*, *>
                        // Both the callback and the row index are keys, so reordering rows or
                        // swapping the callback rebuilds the IndexAction for that row.
                        val inputsChanged = composer.changed(onSelect) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick == composerEmpty) {
                            // The IndexAction carries the row index and the callback from extra;
                            // this branch passes 0 as its middle argument, renderTargetTempList
                            // passes 1.
                            onClick = IndexAction(index, 0, onSelect)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()

                        ListItems.listItem(
                            null,
                            false,
                            null,
                            title,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            hasDivider,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            0,
                            3063,
                        )
                    }
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button label comes from a fixed text key resolved through Strings, not
                    // from the view state.
                    val key = TextKeys.of("GetStarted_Button")
                    val text = Strings.getString(key)
                    val primaryPillButton = ButtonStyle.EMPHASIS
                    composer.startReplaceableGroup(1908996650)
                    val viewModel = value as AssistedFoodProbeViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onHideIntro = composer.rememberedValue()
                    if (viewModelChanged || onHideIntro == composerEmpty) {
                        // The bound hideIntro reference is cached under the view model's identity,
                        // like the other view model buttons.
                        onHideIntro = viewModel::hideIntro
                        composer.updateRememberedValue(onHideIntro)
                    }
                    composer.endReplaceableGroup()

                    Buttons.primaryButton(
                        null,
                        text,
                        null,
                        false,
                        primaryPillButton,
                        null,
                        false,
                        false,
                        onHideIntro as () -> Unit,
                        composer,
                        24576,
                        237,
                    )
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((data as ShortcutUiModel).isButtonVisible) {
                    // The test tag lets UI tests find this button by the fixed string "Apply
                    // Program".
                    val taggedModifier = modifier.testTag("Apply Program")
                    // The button is enabled exactly when the model does not mark it disabled.
                    val enabled = !data.isButtonDisabled
                    val primaryPillButton = ButtonStyle.EMPHASIS
                    composer.startReplaceableGroup(850221414)
                    val handler = value as ShortcutApplyHandler
                    val handlerChanged = composer.changedInstance(handler)
                    var onApply = composer.rememberedValue()
                    if (handlerChanged || onApply == composerEmpty) {
                        // The cached ApplyAction wraps the handler from extra and is rebuilt only
                        // when a different handler instance arrives.
                        onApply = ApplyAction(handler, 2)
                        composer.updateRememberedValue(onApply)
                    }
                    composer.endReplaceableGroup()

                    Buttons.primaryButton(
                        taggedModifier,
                        data.buttonTitle,
                        null,
                        false,
                        primaryPillButton,
                        null,
                        false,
                        enabled,
                        onApply as () -> Unit,
                        composer,
                        24582,
                        108,
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Hands both values straight to ShortcutScreens.details, with the edit view
                    // model from data and the display model from extra, and caches nothing here.
                    val displayModel = value as ShortcutDisplayModel
                    ShortcutScreens
                        .details(
                            data as ShortcutEditViewModel,
                            displayModel,
                            composer,
                            0,
                        )
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One row per favorite; each element is cast to Favorite, so any other element
                    // type throws.
                    val favorites = (data as ShortcutListState).favorites
                    favorites.forEachIndexed { index, item ->
                        val favorite = item as Favorite
                        // The row title is the favorite's name.
                        val title = ItemTitle(favorite.name)
                        val handler = value as FavoriteSelectionHandler
                        val settings = favorite.applianceSettings
                        // Each appliance setting is cast to SettingItem and turned into its label,
                        // and the labels are joined by SettingsSummary into a single description
                        // line.
                        val labels = settings.map { setting -> (setting as SettingItem).label() }
                        val description = ItemDescription(SettingsSummary.join(labels))
                        // Only a selected favorite shows its settings description and selection
                        // badge; unselected rows show just the title.
                        val shownDescription = if (favorite.isSelected) description else null
                        // The tint is rebuilt from the theme's selected-icon color value on each
                        // composition.
                        val tint = androidx.compose.ui.graphics.Color(AppTheme.colors(composer).selectedIconColor().value)
                        val icon = BadgeContent(2131165756, tint)
                        val shownIcon = if (favorite.isSelected) icon else null
                        // Same rule as lastIndex: with four favorites, indices 0 to 2 draw a
                        // divider and index 3 does not.
                        val hasDivider = index != favorites.size - 1
                        composer.startReplaceableGroup(-890363269)
                        // The handler and the row index are the keys, so a new handler or a
                        // changed index rebuilds that row's SelectIndexAction.
                        val inputsChanged = composer.changedInstance(handler) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick == composerEmpty) {
                            onClick = SelectIndexAction(handler, index, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()

                        ListItems.listItem(
                            null,
                            false,
                            null,
                            title,
                            shownDescription,
                            null,
                            null,
                            null,
                            null,
                            shownIcon,
                            hasDivider,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            0,
                            2535,
                        )
                    }
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the state's latest value; reading it here subscribes this lambda to
                    // changes in that MutableState.
                    val latest = ((value as MutableState<*>).value as HouseholdMemberDetailsState).latest
                    // The safe cast yields null for any other state type, and then nothing is
                    // emitted.
                    val details = latest as? HouseholdMemberDetails
                    if (details != null) {
                        composer.startReplaceableGroup(-1043104241)
                        val householdMemberDetailsScreen = data as HouseholdMemberDetailsScreen
                        val screenChanged = composer.changedInstance(householdMemberDetailsScreen)
                        var onRemoveMember = composer.rememberedValue()
                        if (screenChanged || onRemoveMember == composerEmpty) {
                            // Caches the screen's onRemoveMember bound reference so MemberDetails
                            // receives a stable callback while the screen instance is unchanged.
                            onRemoveMember = householdMemberDetailsScreen::onRemoveMember
                            composer.updateRememberedValue(onRemoveMember)
                        }
                        composer.endReplaceableGroup()

                        MemberDetails.content(details, onRemoveMember as Function1<*, *>, composer, 0)
                    }
                }
            }

            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Content appears only while the UI state is HouseholdMembers; any other state
                    // emits nothing.
                    val latest = data as UiState
                    if (latest is HouseholdMembers) {
                        // Three separate groups each cache one bound reference of the same screen,
                        // so all three callbacks are rebuilt together when the screen instance
                        // changes.
                        composer.startReplaceableGroup(202178669)
                        val householdPrototypeScreen = value as HouseholdPrototypeScreen
                        val joinScreenChanged = composer.changedInstance(householdPrototypeScreen)
                        var onShowJoinRequest = composer.rememberedValue()
                        if (joinScreenChanged || onShowJoinRequest == composerEmpty) {
                            onShowJoinRequest = householdPrototypeScreen::onShowJoinRequest
                            composer.updateRememberedValue(onShowJoinRequest)
                        }
                        composer.endReplaceableGroup()
                        val joinRequestAction = onShowJoinRequest as Function1<*, *>

                        composer.startReplaceableGroup(202180975)
                        val detailsScreenChanged = composer.changedInstance(householdPrototypeScreen)
                        var onShowMemberDetails = composer.rememberedValue()
                        if (detailsScreenChanged || onShowMemberDetails == composerEmpty) {
                            onShowMemberDetails = householdPrototypeScreen::onShowMemberDetails
                            composer.updateRememberedValue(onShowMemberDetails)
                        }
                        composer.endReplaceableGroup()
                        val memberDetailsAction = onShowMemberDetails as Function1<*, *>

                        composer.startReplaceableGroup(202183079)
                        val addScreenChanged = composer.changedInstance(householdPrototypeScreen)
                        var onAddMember = composer.rememberedValue()
                        if (addScreenChanged || onAddMember == composerEmpty) {
                            onAddMember = householdPrototypeScreen::onAddMember
                            composer.updateRememberedValue(onAddMember)
                        }
                        composer.endReplaceableGroup()
                        // The add-member callback is cast to a no-argument function, while the
                        // other two are one-argument functions.
                        val addMemberAction = onAddMember as () -> Unit

                        HouseholdMembersContent.content(
                            latest,
                            joinRequestAction,
                            memberDetailsAction,
                            addMemberAction,
                            composer,
                            0,
                        )
                    }
                }
            }

            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column layout node, emitted inline.
                    val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // The compound key hash and local map are read before the node is started, so
                    // they describe this lambda's position, not the new node.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves composed modifier elements against this composer before
                    // the result is set on the node.
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused, so its properties are set again below through the
                    // Updater.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insertion or when it differs from the
                    // remembered value, which avoids rewriting the node on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val paddedModifier =
                        modifier.padding(
                            horizontal = (AppTheme.styles.dimensions as AppDimensions).largeSpacing(),
                        )
                    // The description is a formatted string whose single argument is the probe's
                    // target temperature.
                    val descriptionKey = TextKeys.of("CalleTec_TargetReached_Description")
                    val probeState = value as AssistedFoodProbeRunningViewState
                    val formatArgs = arrayOf(probeState.targetTemperature)
                    // In this branch data holds the ResourceStrings and extra holds the running
                    // probe state.
                    val strings = data as ResourceStrings
                    Texts.text(
                        paddedModifier,
                        strings.formatString(descriptionKey, *formatArgs),
                        null,
                        (AppTheme.styles.typography as AppTypography).bodyStyle(),
                        AppTheme.colors(composer).bodyTextColor(),
                        0,
                        0.0F,
                        0.0,
                        5,
                        0,
                        0.0F,
                        0.0,
                        composer,
                        0,
                        0,
                        3812,
                    )

                    // fillMaxWidth followed by wrapContentWidth(CenterHorizontally) gives the
                    // gauge the full row and centers it at its own width; the small top spacing
                    // separates it from the text.
                    val gaugeModifier =
                        modifier
                            .fillMaxWidth(1.0F)
                            .wrapContentWidth(androidx.compose.ui.Alignment.CenterHorizontally)
                            .wrapContentHeight(androidx.compose.ui.Alignment.CenterVertically)
                            .padding(top = (AppTheme.styles.dimensions as AppDimensions).smallSpacing())
                    val gaugeSize = GaugeSize.BIG
                    // Value, maximum and label come from the running probe state; the gauge size
                    // is fixed at BIG.
                    ProgressGauge.render(
                        gaugeModifier,
                        probeState.gaugeValue,
                        probeState.gaugeMax,
                        gaugeSize,
                        0,
                        0,
                        false,
                        true,
                        probeState.gaugeLabel,
                        composer,
                        12585984,
                    )
                    // Unlike the other handlers, this ValueCallback has no keys, so it is created
                    // on the first composition and reused unchanged afterwards.
                    composer.startReplaceableGroup(96291938)
                    var valueCallback = composer.rememberedValue()
                    if (valueCallback == composerEmpty) {
                        valueCallback = ValueCallback(18)
                        composer.updateRememberedValue(valueCallback)
                    }
                    composer.endReplaceableGroup()

                    // Action content is emitted inside the column before endNode, so it belongs to
                    // the same layout node as the text and gauge.
                    FoodProbeContent
                        .actions(
                            probeState,
                            strings,
                            valueCallback as Function1<*, *>,
                            composer,
                            384,
                        )
                    // Closes the node opened by startReusableNode; every child emitted above
                    // belongs to this column.
                    composer.endNode()
                }
            }

            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders a single catalog entry, not a list.
                    val entry = data as CatalogEntry

                    val title = ItemTitle(entry.title)
                    // The description has two small-text lines, subtitle first and details second,
                    // each built with a null second argument.
                    val lines = listOf(DescriptionPart(entry.subtitle, null), DescriptionPart(entry.details, null))
                    val description =
                        ItemDescriptionList(
                            lines,
                            TextSize.SMALL,
                        )
                    composer.startReplaceableGroup(-954856287)
                    val onOpen = value as Function1<*, *>
                    // The callback is compared by equality and the entry by identity, so a new
                    // entry object rebuilds the action even if its contents are equal.
                    val inputsChanged = composer.changed(onOpen) or composer.changedInstance(entry)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick == composerEmpty) {
                        onClick =
                            ListItemAction(
                                onOpen,
                                entry,
                                0,
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()

                    // This row never draws a divider, because the eleventh argument is false.
                    ListItems.listItem(
                        null,
                        false,
                        null,
                        title,
                        description,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        onClick as () -> Unit,
                        composer,
                        32768,
                        0,
                        4071,
                    )
                }
            }

            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val section = data as CatalogSection
                    // One row per category in the section; elements are cast to CatalogCategory.
                    section.items.forEachIndexed { index, item ->
                        val category = item as CatalogCategory
                        // Each row opens two groups in a fixed order, first the semantics callback
                        // and then the click action, and that order must stay the same across
                        // compositions.
                        composer.startReplaceableGroup(1319705756)
                        val categoryChanged = composer.changedInstance(category)
                        val onSelect = value as Function1<*, *>
                        val callbackInputsChanged = categoryChanged or composer.changed(onSelect)
                        var modifierCallback = composer.rememberedValue()
                        // The ModifierCallback is rebuilt when the category instance or the
                        // callback changes.
                        if (callbackInputsChanged || modifierCallback == composerEmpty) {
                            modifierCallback =
                                ModifierCallback(
                                    21,
                                    category,
                                    onSelect,
                                )
                            composer.updateRememberedValue(modifierCallback)
                        }
                        composer.endReplaceableGroup()

                        // clearAndSetSemantics drops the semantics of the row's children and uses
                        // only what the cached callback sets, so accessibility sees one node per
                        // row.
                        val itemModifier = modifier.clearAndSetSemantics(modifierCallback as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                        val title = ItemTitle(category.name)
                        val count = category.count
                        // isEmpty is true only for a count of zero and is passed as the second
                        // listItem argument; countText is the plain decimal count, such as "5" for
                        // 5.
                        val isEmpty = count == 0
                        val countText = count.toString()
                        // As in the other lists, only the last category omits the divider.
                        val hasDivider = index != section.items.lastIndex
                        composer.startReplaceableGroup(1319723046)
                        val clickInputsChanged = composer.changed(onSelect) or composer.changedInstance(category)
                        var onClick = composer.rememberedValue()
                        // The click action wraps the same callback and category as the semantics
                        // callback, built separately under its own group key.
                        if (clickInputsChanged || onClick == composerEmpty) {
                            onClick =
                                ItemClickAction(
                                    onSelect,
                                    category,
                                    1,
                                )
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()

                        ListItems.listItem(
                            itemModifier,
                            isEmpty,
                            null,
                            title,
                            null,
                            countText,
                            null,
                            null,
                            null,
                            null,
                            hasDivider,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            0,
                            3028,
                        )
                    }
                }
            }

            12 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val latest = data as UiState
                    // Only a DeeplinkUrl state emits content; the LinkServicesAction in extra is
                    // passed through without caching.
                    if (latest is DeeplinkUrl) {
                        GalbeVelContent
                            .content(latest, value as LinkServicesAction, composer, 0)
                    }
                }
            }

            13 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val deeplinkUrl = data as DeeplinkUrl

                    // One row per link, titled with the link itself; no links means no rows.
                    deeplinkUrl.links.forEachIndexed { index, link ->
                        val title = ItemTitle(link)
                        val hasDivider = index != deeplinkUrl.links.lastIndex
                        composer.startReplaceableGroup(1987733671)
                        val action = value as LinkServicesAction
                        // The link is compared by value, so an equal link at the same position
                        // keeps its cached PairAction.
                        val inputsChanged = composer.changedInstance(action) or composer.changed(link)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick == composerEmpty) {
                            onClick =
                                PairAction(
                                    10,
                                    action,
                                    link,
                                )
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()

                        ListItems.listItem(
                            null,
                            false,
                            null,
                            title,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            hasDivider,
                            null,
                            onClick as () -> Unit,
                            composer,
                            0,
                            0,
                            3063,
                        )
                    }
                }
            }

            14 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the delay-start view model from data and the strings from extra to
                    // DelayStartContent, with nothing cached here.
                    val strings = value as ResourceStrings
                    DelayStartContent
                        .content(
                            data as DelayStartViewModel,
                            strings,
                            composer,
                            0,
                        )
                }
            }

            15 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val latest = data as UiState
                    // Only a HouseholdInvite state emits content.
                    if (latest is HouseholdInvite) {
                        composer.startReplaceableGroup(2110718281)
                        val viewModel = value as InviteViewModel
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onInviteAction = composer.rememberedValue()
                        if (viewModelChanged || onInviteAction == composerEmpty) {
                            // The cached InviteAction is cast to a three-argument function for
                            // HouseholdInviteContent.
                            onInviteAction = InviteAction(2, viewModel)
                            composer.updateRememberedValue(onInviteAction)
                        }
                        composer.endReplaceableGroup()

                        HouseholdInviteContent
                            .content(
                                latest,
                                onInviteAction as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
                                composer,
                                0,
                            )
                    }
                }
            }

            16 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null invite emits nothing; unlike kind 15, the callback here comes
                    // straight from extra and is not cached.
                    val invite = data as HouseholdInvite?
                    if (invite != null) {
                        HouseholdInviteContent.content(invite, value as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer, 0)
                    }
                }
            }

            17 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val setting = data as VoiceSetting
                    // The row title is the localized label of the setting's option.
                    val text = Strings.getString(setting.option.labelKey())
                    val title = ItemTitle(text)
                    composer.startReplaceableGroup(21853543)
                    val trigger = value as ConnectivityTrigger
                    // The trigger and the setting are both identity keys, so a new setting object
                    // rebuilds the SelectAction.
                    val inputsChanged = composer.changedInstance(trigger) or composer.changedInstance(setting)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick == composerEmpty) {
                        onClick = SelectAction(trigger, setting, false, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()

                    ListItems.listItem(
                        null,
                        false,
                        null,
                        title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        0,
                        4087,
                    )
                }
            }

            18 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // data is a function applied to the InsetsProvider in extra, and its result
                    // must be a String or the cast throws.
                    val text = (data as Function1<Any?, Any?>).invoke(value as InsetsProvider) as String
                    adapters.ComposeBridge.Text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }

            19 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same pattern as kind 18, but the function in data is applied to a
                    // PowerModeSetting.
                    val text = (data as Function1<Any?, Any?>).invoke(value as PowerModeSetting) as String
                    adapters.ComposeBridge.Text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                }
            }

            20 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val favoriteUiModel = (data as FavoriteEventUiModel2).uiModel

                    val buttonTitle = favoriteUiModel.buttonTitle

                    // The test tag is a fixed string that lets tests locate the next button.
                    val taggedModifier = modifier.testTag("FavoritesView Favourites Screen Next Button")
                    val primaryPillButton = ButtonStyle.EMPHASIS
                    // The next button is enabled exactly when the UI model does not mark it
                    // disabled.
                    val enabled = !favoriteUiModel.isNextDisabled
                    composer.startReplaceableGroup(-1957830491)
                    val viewModel = value as FavoriteEditViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onNext = composer.rememberedValue()
                    if (viewModelChanged || onNext == composerEmpty) {
                        // FavoritesAction is cached under the identity of the
                        // FavoriteEditViewModel in extra.
                        onNext = FavoritesAction(viewModel, 4)
                        composer.updateRememberedValue(onNext)
                    }
                    composer.endReplaceableGroup()

                    Buttons.primaryButton(
                        taggedModifier,
                        buttonTitle,
                        null,
                        false,
                        primaryPillButton,
                        null,
                        false,
                        enabled,
                        onNext as () -> Unit,
                        composer,
                        24582,
                        108,
                    )
                }
            }

            21 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is held only as a readable State; it is read twice below, once for
                    // the type check and once for the text.
                    val state: State<*> = value as MutableState<*>

                    // The button appears only while the warranty in the state is WarrantyData; any
                    // other warranty value emits nothing.
                    if ((state.value as WarrantyState).warranty is WarrantyData) {
                        val buttonModifier =
                            WarrantyModifiers
                                .buttonModifier(composer)

                        val buttonText =
                            (state.value as WarrantyState).buttonText

                        val primaryPillButton = ButtonStyle.EMPHASIS
                        composer.startReplaceableGroup(1713381215)
                        // Here the view model comes from data and the state from extra.
                        val viewModel = data as ExtendedWarrantyViewModel
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onOpenLandingPage = composer.rememberedValue()
                        if (viewModelChanged || onOpenLandingPage == composerEmpty) {
                            // Caches the bound reference that opens the landing page URL, rebuilt
                            // only for a new view model instance.
                            onOpenLandingPage = viewModel::openExtendedWarrantyLandingPageUrl
                            composer.updateRememberedValue(onOpenLandingPage)
                        }
                        composer.endReplaceableGroup()

                        Buttons.primaryButton(
                            buttonModifier,
                            buttonText,
                            null,
                            false,
                            primaryPillButton,
                            null,
                            false,
                            false,
                            onOpenLandingPage as () -> Unit,
                            composer,
                            24576,
                            236,
                        )
                    }
                }
            }

            22 -> {
                this.renderInfoCard(composer, changed)
            }

            23 -> {
                this.renderStopBoostButton(composer, changed)
            }

            24 -> {
                this.renderPanel(composer, changed)
            }

            25 -> {
                this.renderDrinkSelector(composer, changed)
            }

            26 -> {
                this.renderTargetTempList(composer, changed)
            }

            27 -> {
                this.renderTitleText(composer, changed)
            }

            28 -> {
                this.renderThemedContent(composer, changed)
            }

            else -> {
                // Fallback for every kind outside 0 to 28, including the 29 set by the location
                // constructor; data may be null here.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val locationState = data as LocationState?
                    val title = ItemTitle(locationState?.location?.name ?: "")
                    // This is the only branch that passes a header string, as the third listItem
                    // argument.
                    val header = Strings.getString(TextKeys.of("Location_Header"))
                    val icon = BadgeContent(2131165959, null)
                    composer.startReplaceableGroup(-1524223467)
                    val trigger = value as ConnectivityTrigger
                    val triggerChanged = composer.changedInstance(trigger)
                    var onClick = composer.rememberedValue()
                    // The NavigateAction is rebuilt only when a different trigger instance
                    // arrives.
                    if (triggerChanged || onClick == composerEmpty) {
                        onClick = NavigateAction(trigger, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()

                    ListItems.listItem(
                        null,
                        false,
                        header,
                        title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        icon,
                        false,
                        null,
                        onClick as () -> Unit,
                        composer,
                        0,
                        0,
                        3571,
                    )
                }
            }
        }
    }

    private fun renderInfoCard(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // data is the WarrantyInfo shown on the card and extra is the callback that receives
            // it on click.
            val item = data as WarrantyInfo
            val titleStyle = (AppTheme.styles.typography as AppTypography).titleStyle()
            // The title uses the theme's title style and the description uses large text, which
            // sets this card apart from ordinary rows.
            val title = ItemTitle(item.title, titleStyle)
            val description = ItemDescription(item.description, TextSize.LARGE)
            // The icon tint is rebuilt from the theme's info-icon color on each composition.
            val tint = androidx.compose.ui.graphics.Color(AppTheme.colors(composer).infoIconColor().value)
            val icon = BadgeContent(2131165767, tint)
            composer.startReplaceableGroup(1422974366)
            val onOpen = extra as Function1<*, *>
            // The callback is compared by equality and the item by identity; either change
            // rebuilds the PairAction.
            val inputsChanged = composer.changed(onOpen) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick == Composer.Empty) {
                onClick = PairAction(16, onOpen, item)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()

            ListItems
                .listItem(
                    null,
                    false,
                    null,
                    title,
                    description,
                    null,
                    null,
                    null,
                    null,
                    icon,
                    false,
                    null,
                    onClick as () -> Unit,
                    composer,
                    0,
                    0,
                    3559,
                )
        }
    }

    private fun renderStopBoostButton(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the boost state's isActive flag is read from data.
            val item = data as BoostState
            // The stop label is passed as a text key, not a resolved string, so BoostControls
            // resolves it.
            val label = TextKeys.of("Remote_Stop")
            composer.startReplaceableGroup(1405981169)
            val viewModel = extra as ModeViewModel
            // composer.changed compares the view model by equality, whereas the other view model
            // branches use changedInstance for identity.
            val viewModelChanged = composer.changed(viewModel)
            var onStop = composer.rememberedValue()
            if (viewModelChanged || onStop == Composer.Empty) {
                onStop = viewModel::stopBoostMode
                composer.updateRememberedValue(onStop)
            }
            composer.endReplaceableGroup()

            BoostControls.stopButton(
                false,
                item.isActive,
                label,
                onStop as () -> Unit,
                composer,
                6,
                0,
            )
        }
    }

    private fun renderPanel(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1126121550)
            // data is the dismiss callback and extra is the MutableState, and both become keys for
            // the cached StateAction.
            val onDismiss = data as Function1<*, *>
            val dismissChanged = composer.changed(onDismiss)
            val panelState = extra as MutableState<*>
            val inputsChanged = dismissChanged or composer.changed(panelState)
            var onClick = composer.rememberedValue()
            if (inputsChanged || onClick == Composer.Empty) {
                // The StateAction holds both the callback and the state, so clicking can act on
                // the panel state as well as call the callback.
                onClick = StateAction(onDismiss, panelState, 4)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()

            PanelButton
                .d(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PanelIcons.icon,
                    composer,
                    805306368,
                    510,
                )
        }
    }

    private fun renderDrinkSelector(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = data as ChillDrinksViewState
            // The two branches open groups with different keys, so switching between running and
            // not running replaces the content instead of reusing the other branch's slots.
            if (item.isRunning) {
                composer.startReplaceableGroup(-1916208464)
                ChillDrinksContent.running(item, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1916129104)

                // Two nested groups cache the size and temperature bound references of the same
                // view model, in a fixed order that later compositions must repeat.
                composer.startReplaceableGroup(-1862921967)
                val viewModel = extra as ScannerViewModelBase
                val sizeViewModelChanged = composer.changed(viewModel)
                var onSizeChange = composer.rememberedValue()
                if (sizeViewModelChanged || onSizeChange == Composer.Empty) {
                    onSizeChange = viewModel::changeSelectedDrinkSize
                    composer.updateRememberedValue(onSizeChange)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-1862919240)
                val temperatureViewModelChanged = composer.changed(viewModel)
                var onTemperatureChange = composer.rememberedValue()
                if (temperatureViewModelChanged || onTemperatureChange == Composer.Empty) {
                    onTemperatureChange = viewModel::changeSelectedDrinkTemperature
                    composer.updateRememberedValue(onTemperatureChange)
                }
                composer.endReplaceableGroup()

                // The selector receives the view state plus both cached change handlers.
                ChillDrinksContent
                    .selector(
                        item,
                        onSizeChange as Function1<*, *>,
                        onTemperatureChange as Function1<*, *>,
                        composer,
                        0,
                    )

                composer.endReplaceableGroup()
            }
        }
    }

    private fun renderTargetTempList(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = data as ChillDrinksViewState
            // One row per temperature level; elements are cast to TempLevel.
            val levels = item.drinkTemperaturesList
            levels.forEachIndexed { index, entry ->
                val level = entry as TempLevel
                // Exactly one row is checked when the selected index is within range; for example
                // a selected index of 1 with three levels checks row 1 only, and an index outside
                // the range checks none.
                val toggleIsChecked =
                    item.selectedTemperatureListIndex == index

                // Strings and the unit converter come from the global dependency container.
                val rootScope = org.koin.java.KoinJavaComponent.getKoin().scopeRegistry.rootScope
                // Strings and the converter are fetched from the root scope for each row, not once
                // per composition.
                val headerStrings = rootScope.get<ResourceStrings>(ResourceStrings::class, null, null)
                val converter = org.koin.java.KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<UnitConverter>(UnitConverter::class, null, null)
                // The level's ordinal is looked up in this map, and the resulting value picks both
                // the header and the body key below.
                val switchMap = TempLevelSwitchMap.map

                // A map value of 1, 2 or 3 picks one of three header keys; any other value,
                // including a missing entry, throws NoWhenBranchMatchedException.
                val headerKey =
                    when (switchMap[level.ordinal]) {
                        1 -> TextKeys.of("ChillDrinks_TargetTemp_13_Header")
                        2 -> TextKeys.of("ChillDrinks_TargetTemp_10_Header")
                        3 -> TextKeys.of("ChillDrinks_TargetTemp_06_Header")
                        else -> throw kotlin.NoWhenBranchMatchedException()
                    }
                // The header's format argument is the level's temperature after conversion by
                // UnitConverter, turned into a string.
                val header =
                    headerStrings.formatString(
                        headerKey,
                        converter.toDisplayTemperature(level.temperature).toString(),
                    )

                val title = ItemTitle(header)

                val bodyStrings = org.koin.java.KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<ResourceStrings>(ResourceStrings::class, null, null)
                // Uses the same map value as the header, so a row's header and body always come
                // from the same pair of keys.
                val bodyKey =
                    when (switchMap[level.ordinal]) {
                        1 -> TextKeys.of("ChillDrinks_TargetTemp_13_Body")
                        2 -> TextKeys.of("ChillDrinks_TargetTemp_10_Body")
                        3 -> TextKeys.of("ChillDrinks_TargetTemp_06_Body")
                        else -> throw kotlin.NoWhenBranchMatchedException()
                    }
                // The body text is resolved through Strings rather than the scope lookup just
                // above.
                val body = Strings.getString(bodyKey)
                val description = ItemDescription(body)
                // Only the checked row shows its body text; unchecked rows show just the header.
                val shownDescription = if (toggleIsChecked) description else null
                val hasDivider = index != levels.lastIndex
                // The toggle reflects the same checked flag, which is also passed as the second
                // listItem argument.
                val toggle = ItemToggleState(null, toggleIsChecked, 6)
                composer.startReplaceableGroup(-1333100485)
                val onSelect = extra as Function1<*, *>
                // The callback from extra and the row index key the cached IndexAction, which
                // passes 1 as its middle argument here.
                val inputsChanged = composer.changed(onSelect) or composer.changed(index)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick == Composer.Empty) {
                    onClick = IndexAction(index, 1, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()

                ListItems.listItem(
                    null,
                    toggleIsChecked,
                    null,
                    title,
                    shownDescription,
                    null,
                    null,
                    null,
                    null,
                    toggle,
                    hasDivider,
                    null,
                    onClick as () -> Unit,
                    composer,
                    0,
                    0,
                    2535,
                )
            }
        }
    }

    private fun renderTitleText(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The text is the label's value, a space, then the string in extra; for example a
            // value of 5 with extra "min" gives "5 min".
            val labelValue = (data as ValueLabel).value
            Texts
                .text(
                    null,
                    "$labelValue ${extra as String}",
                    null,
                    (AppTheme.styles.typography as AppTypography)
                        .bodyStyle(),
                    AppTheme.colors(composer).bodyTextColor(),
                    0,
                    0.0F,
                    0.0,
                    6,
                    0,
                    0.0F,
                    0.0,
                    composer,
                    0,
                    0,
                    3813,
                )
        }
    }

    private fun renderThemedContent(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Provides the ThemeConfig from data to LocalThemeConfig for everything composed
            // inside.
            adapters.ComposeBridge
                .CompositionLocalProvider(
                    AppTheme
                        .LocalThemeConfig
                        .provides(data as ThemeConfig),
                    androidx.compose.runtime.internal.composableLambda(composer, 1402911867, true, ThemedContent(extra as androidx.compose.runtime.internal.ComposableLambda, 0)) as Function2<Composer, Int, Unit>,
                    composer,
                    56,
                )
        }
    }
}
