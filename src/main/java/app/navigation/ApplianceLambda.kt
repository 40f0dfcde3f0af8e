/*
 * Dispatches one of many small Jetpack Compose content blocks from a single Function3 object. The
 * integer kind selects the branch, and payload and extra carry the two values that branch casts
 * and draws. A caller builds the object with a kind and matching values, then invokes it with
 * (scope or item, Composer, changed flags). Every branch casts the second argument to Composer,
 * and most read the third as a change bitmask to decide whether to skip. Branches emit app
 * components, cards wrapping nested composable lambdas, or layout nodes set up through
 * ComposeUiNode setters, and several remember click or layout callbacks keyed on their inputs.
 * Kinds 23 to 27 go to private helpers, kind 18 returns a Modifier, and any unmatched kind wraps
 * content in a row.
 */
package app.navigation

import app.appliance.location.ResultCode as OutdoorAirStatus
import androidx.compose.ui.ExperimentalComposeUiApi
import care.dishwasher.view.CareDishwasherViewMapper
import app.viewmapper.RouteState2 as RouteState
import app.appliance.ui.ChillDrinksViewState
import app.appliance.model.Appliance
import app.appliance5.DishProgramAssistantViewModel
import app.assist.WelveViaCategoriesViewState
import app.assist.ContentController
import app.welvevia.RecentlyUsedDishState
import app.welvevia.WelveViaRecentlyUsedDishesViewState as RecentlyUsedDishesViewState
import app.billing.ui.FunctionRefDispatcher
import app.bottomnav.BottomNavItem
import app.appliance.ui4.ButtonDataContainer2 as ButtonDataContainer
import app.brush.CareAction
import app.button.ButtonStyle
import app.button.ButtonVariant
import app.cache.TextUtils2
import app.care.actions.CareViewModel
import app.care.cycles.CareCycle
import collections.CollectionUtils
import app.colors.ColorScheme
import app.commands.CommandAction
import app.common.model.BottomNavBarLambda
import app.common.model.TitledItem
import app.components.ControlsRow
import app.components.InfoBanner
import app.components.OutdoorValueLabel
import app.components.RecentlyUsedDishItem
import app.screens2.ScreenLayout
import app.components.SearchTextField
import app.components.SettingToggleRow
import common.Spacers.VerticalSpace
import app.composition.ComposableContent
import app.composition.composableLambda
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.country.select.ComposeSectionLambda
import cards.Cards.card as ButtonContainer
import cards.CardStyle as ButtonParams
import cards.CardDefaults as DefaultContainerStyle
import app.destinations.Destination
import app.destinations.SetupStep
import app.device.ApplianceDisconnect
import app.di.lambdas.CardTextData
import app.di.lambdas.FavoriteCardHeadlineData2 as FavoriteCardHeadlineData
import app.lorvevo.ui.DishOptionContent
import app.dispatch6.DispatchLambda
import app.display.mode.PowerModeSetting
import androidx.compose.ui.graphics.RectangleShape as rectangleShape
import app.navigation.CategoryCallback
import app.hood.ui.CategoryListState
import app.hood.ui.ListState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import adapters.ComposeBridge.Box as EmptyBox
import app.layout.RowLayoutScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import adapters.ComposeBridge
import androidx.compose.runtime.Updater
import adapters.ComposeBridge.Text
import androidx.compose.ui.node.ComposeUiNode
import app.ocp.OcpCommandViewModel
import app.outdoor.OutdoorSensorState
import app.power.PowerModeOption
import app.power.PowerModeSelector
import app.program.ProgramDetailsState
import app.program.ProgramDetailsViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.rows.ClickRow
import app.rows.ClickRowItems
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.InternalComposeApi
import app.screens.CareCycleScreen
import app.screens.DescriptionText
import app.screens.RemoteModeSheet
import app.screens.observeState
import app.search.SearchState
import app.settings.SettingToggleState
import app.setup.SetupViewModel
import app.shapes.Shape
import app.shapes.roundedCornerShape
import app.sheets.SettingsSectionContent
import app.state3.OcpApplianceViewState
import app.text.TextAlign
import app.api.textKey
import theme.AppTheme
import app.theme.tokens.Spacing
import tokens.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import app.ui4.ClickHandler
import components.AppButton
import app.ui11.AppText
import app.widgets.CategoryList
import app.widgets.FavoriteCard
import app.widgets.InfoCard
import app.widgets.SetupDestination
import app.widgets.TabSelector
import app.widgets.clipShape
import app.widgets.outlineBorder
import app.widgets.statusIcon
import lorvevo.model.SelectOptionUiModel

/**
 * Each kind fixes the runtime types of payload and extra. A mismatched pair fails with
 * ClassCastException at the cast inside invoke, not at construction. The first invoke argument is
 * read only by kinds 16, 18, 20, 26 and 27, as a row scope, modifier, destination or appliance
 * respectively.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class ApplianceLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind-3 block: payload becomes the sensor state whose unit label is shown, and
     * extra the MutableState whose numeric value is the displayed outdoor reading.
     */
    constructor(
        sensorState: OutdoorSensorState,
        labelResolver: LabelResolver,
        selectedValue: MutableState<*>,
    ) : this(3, sensorState, selectedValue)

    /**
     * Kind 24. Draws the remote-mode sheet with payload as the NavController and extra as a
     * one-argument callback. It returns Unit so invoke can return its result directly.
     */
    private fun renderContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The mask 0x11 keeps the lowest bit and bit 0x10. Only when the result is exactly 16 and
        // the composer allows skipping is the previous output kept. For example, changed = 16
        // masks to 16 and may skip, while changed = 17 masks to 17 and always redraws. The same
        // test recurs in most branches below.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RemoteModeSheet(null, payload as NavController, extra as (Any?) -> Unit, composer, 0, 1)
        }
        return Unit
    }

    private fun renderStatus(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Kind 23. The banner's loading flag and message come from the route state in payload,
            // and its active flag comes from the container in extra.
            val state = payload as RouteState
            val loading = state.loading
            val active = (extra as ButtonDataContainer).active
            val message = state.message
            // The message's icon type is mapped through statusIcon, and its text becomes the
            // banner text.
            InfoBanner(null, loading, active, false, statusIcon(message.iconType), message.text, 0L, composer, 0, 73)
        }
        return Unit
    }

    /**
     * Kind 25. Wraps a settings section in a card padded horizontally by the theme's large
     * spacing. Payload (label resolver) and extra (NavController) are handed to
     * SettingsSectionContent, which becomes the card body through composableLambda.
     */
    private fun renderDetails(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ButtonContainer(
                Modifier.padding(horizontal = Dp((AppTheme.spacing as Spacing).large())),
                ButtonParams(DefaultContainerStyle, null, 6),
                false,
                composableLambda(1598576270, SettingsSectionContent(payload as LabelResolver, extra as NavController, 2), composer),
                composer,
                3072,
                4,
            )
        }
        return Unit
    }

    /**
     * Kind 26. Uses p1 as the appliance and draws the care-cycle screen for the cycle at index
     * payload. It draws only when the appliance state is a CareDishwasherViewMapper with a
     * non-null cycle list. There is no skip test, so it redraws whenever its caller recomposes it.
     */
    private fun renderSelectedItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val appliance = p1 as Appliance
        val composer = p2 as Composer
        val applianceState = appliance.applianceState()
        val careMapper = applianceState as? CareDishwasherViewMapper
        val cycles = careMapper?.cycles()
        if (cycles != null) {
            // A null payload means nothing is selected: no lookup happens and cycle stays null.
            val index = payload as Int?
            val cycle = if (index != null) CollectionUtils.elementOrNull(index, cycles) as CareCycle? else null
            // The replace group is opened only when cycles exist, so appliances without a care
            // mapper emit no group at all.
            composer.startReplaceGroup(838925381)
            if (cycle != null) {
                // index is non-null here because cycle can only have been set when index was
                // non-null.
                CareCycleScreen(extra as NavHostController, index!!, cycle, composer, 0)
            }
            composer.endReplaceGroup()
        }
        return Unit
    }

    /**
     * Kind 27. Draws the command controls for the appliance in p1, with payload as the
     * NavHostController and a remembered CareAction bound to the CareViewModel in extra. There is
     * no skip test.
     */
    private fun renderControls(p1: Any?, p2: Any?, p3: Any?): Any {
        val appliance = p1 as Appliance
        val composer = p2 as Composer
        val commands = appliance.commandState()
        composer.startReplaceGroup(838445926)
        val care = extra as CareViewModel
        val changedCare = composer.changedInstance(care)
        var rememberedLambda = composer.rememberedValue()
        // The action is rebuilt only when a different view-model instance arrives or the slot is
        // still empty on first composition. Otherwise the same lambda object is reused, so
        // ControlsRow receives a stable callback.
        if (changedCare || rememberedLambda === Composer.Empty) {
            rememberedLambda = CareAction(care, 0)
            composer.updateRememberedValue(rememberedLambda)
        }
        val onAction = rememberedLambda as () -> Unit
        composer.endReplaceGroup()
        ControlsRow(payload as NavHostController, commands, null, null, onAction, composer, 0)
        return Unit
    }

    /**
     * Branches on kind. The result is Unit for all kinds except 18, which returns the possibly
     * bordered Modifier; kinds 23 to 27 return their helper's Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for a remembered slot that has never been written. It is
        // compared by identity below to detect first composition.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0: the category title from ListState.titleFor, given the callback in
                    // extra. It uses secondary text color, fills the width, and is padded small at
                    // the start and medium at the bottom.
                    AppText(
                        (Modifier.padding(start = Dp((AppTheme.spacing as Spacing).small()), bottom = Dp((AppTheme.spacing as Spacing).medium()))).fillMaxWidth(1.0f),
                        (payload as ListState).titleFor(extra as CategoryCallback),
                        null,
                        (AppTheme.typography as Typography).bodyMedium(),
                        AppTheme.colors(composer).textSecondary().value.toLong(),
                        0, 0.0f, 0.0, 5, 0, 0.0f, 0.0,
                        composer, 0, 0, 3812,
                    )
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1: the callback given to onGloballyPositioned is remembered and rebuilt
                    // whenever either the list state or the chip list instance changes.
                    composer.startReplaceGroup(161277708)
                    val listState = payload as ListState
                    val changedState = composer.changedInstance(listState)
                    val chips = extra as ArrayList<*>
                    // Non-short-circuit or makes both changedInstance calls run on every pass, so
                    // the composer reads and updates the same number of slots each time.
                    val changedInstance = changedState or composer.changedInstance(chips)
                    var rememberedLambda = composer.rememberedValue()
                    if (changedInstance || rememberedLambda === empty) {
                        rememberedLambda = ChipSelectionHandler(listState, chips)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val onLayout = rememberedLambda as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The expanded flag is read through observeState on each composition, while
                    // the chips come straight from extra.
                    CategoryList(
                        Modifier.onGloballyPositioned(onLayout),
                        (observeState(listState) as CategoryListState).expanded,
                        chips,
                        composer,
                        0,
                        0,
                    )
                }
            }
            2 -> {
                val composer = p2 as Composer
                // Kind 2: no skip test, so text and color are recomputed on every call. The text
                // is payload, padded small at the top and by the screen-edge spacing on both
                // sides.
                val modifier = ((Modifier.fillMaxWidth(1.0f)).padding(top = Dp((AppTheme.spacing as Spacing).small()))).padding(horizontal = Dp((AppTheme.spacing as Spacing).screenEdge()))
                val style = (AppTheme.typography as Typography).titleSmall()
                val status = extra as OutdoorAirStatus
                val color: Long
                // Unavailable states are shown in the error color
                if (status != OutdoorAirStatus.SERVICE_UNAVAILABLE && status != OutdoorAirStatus.NO_OAQ_FOUND) {
                    // Each color branch uses its own replace-group key, so the composer keeps the
                    // two branches' slots apart when the status flips.
                    composer.startReplaceGroup(-134674340)
                    color = AppTheme.colors(composer).textPrimary().value.toLong()
                } else {
                    composer.startReplaceGroup(-134675333)
                    color = AppTheme.colors(composer).textError().value.toLong()
                }
                // One endReplaceGroup closes whichever branch group was opened above.
                composer.endReplaceGroup()
                AppText(modifier, payload as String, null, style, color, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
            }
            3 -> {
                val composer = p2 as Composer
                // Kind 3: a column holding a title row and the outdoor value label, built directly
                // as layout nodes with no skip test. The same plain Modifier is materialized for
                // both nodes.
                val modifier = Modifier
                // Column node
                val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                // The node receives the composition locals in effect at this point through the
                // setter below.
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // A new ComposeUiNode is created only while inserting. On recomposition the
                // existing node is reused and its properties are updated through the setters that
                // follow.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only when inserting or when it
                // differs from the remembered one, so an unchanged hash causes no apply.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                // Title row node
                val rowAlignment = Alignment.CenterVertically
                // Children in this row are start-aligned and centered vertically.
                val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                AppText(
                    null,
                    ResourceStrings.resolve(textKey("Outdoor_Title")),
                    null,
                    (AppTheme.typography as Typography).titleSmall(),
                    AppTheme.colors(composer).textPrimary().value.toLong(),
                    0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                    composer, 0, 0, 4069,
                )
                // An 8 dp dot with rounded corners, padded by extra-small spacing and filled with
                // the primary text color, drawn right after the title.
                EmptyBox(
                    clipShape(
                        (modifier.padding(start = Dp((AppTheme.spacing as Spacing).extraSmall()))).size(Dp(8f)),
                        roundedCornerShape(4),
                    ).background(
                        AppTheme.colors(composer).textPrimary(),
                        rectangleShape,
                    ),
                    composer,
                    0,
                )
                // Closes the title row, so the value label below becomes the column's second
                // child.
                composer.endNode()
                // extra must hold a Number, and its value is truncated to Int (42.7 becomes 42).
                // Reading the MutableState's value here makes this composition follow later
                // changes to it.
                OutdoorValueLabel(
                    ((extra as MutableState<*>).value as Number).toInt(),
                    (payload as OutdoorSensorState).unitLabel(),
                    composer,
                    0,
                )
                // Closes the column node opened first.
                composer.endNode()
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 4: the title, description and checked flag come from the toggle state,
                    // and extra is the callback the row receives for toggling.
                    val toggleState = payload as SettingToggleState
                    val checked = toggleState.checked
                    val onToggle = extra as () -> Unit
                    SettingToggleRow(toggleState.title, toggleState.description, checked, onToggle, composer, 0)
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 5: a default-style card whose body is DishOptionContent for the option
                    // in payload and the assistant view-model in extra.
                    val params = ButtonParams(DefaultContainerStyle, null, 6)
                    val option = payload as SelectOptionUiModel
                    val viewModel = extra as DishProgramAssistantViewModel
                    ButtonContainer(
                        null,
                        params,
                        false,
                        composableLambda(-346533138, DishOptionContent(6, option, viewModel), composer),
                        composer,
                        3072,
                        5,
                    )
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val option = payload as SelectOptionUiModel
                    // Kind 6: a banner with a fixed drawable resource id and the resolved
                    // DishAdvisor_Disabled text. Only its loading flag follows the option in
                    // payload.
                    val icon: Int? = 2131166229
                    val key = textKey("DishAdvisor_Disabled")
                    val header = ResourceStrings.resolve(key)
                    InfoBanner(null, option.loading, false, false, icon, header, 0L, composer, 384, 73)
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 7: a default-style card whose body is a ClickRow given the state in
                    // payload and the disconnect handler in extra.
                    val params = ButtonParams(DefaultContainerStyle, null, 6)
                    val disconnect = extra as ApplianceDisconnect
                    val state = payload as MutableState<*>
                    ButtonContainer(
                        null,
                        params,
                        false,
                        composableLambda(596239067, ClickRow(state, disconnect), composer),
                        composer,
                        3072,
                        5,
                    )
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 8: a card with large bottom spacing wrapping ClickRowItems, built from
                    // the label resolver and the click callback.
                    val modifier = Modifier.padding(bottom = Dp((AppTheme.spacing as Spacing).large()))
                    val params = ButtonParams(DefaultContainerStyle, null, 6)
                    val labelResolver = payload as LabelResolver
                    val onClick = extra as () -> Unit
                    ButtonContainer(
                        modifier,
                        params,
                        false,
                        composableLambda(-922367753, ClickRowItems(labelResolver, onClick, 0), composer),
                        composer,
                        3072,
                        4,
                    )
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 9: one item per category, in list order; an empty list draws nothing.
                    // Each item's test tag appends its id to a fixed prefix, so id 7 gives
                    // Assisted_cooking_category_item7.
                    for (eachItem in (payload as WelveViaCategoriesViewState).categories) {
                        val modifier = Modifier.testTag("Assisted_cooking_category_item" + eachItem.id)
                        composer.startReplaceGroup(1457384128)
                        val controller = extra as ContentController
                        // The click action is rebuilt when either the controller or that item
                        // changes. The replace group inside the loop gives each iteration its own
                        // remembered slot.
                        val changedInstance = composer.changed(controller) or composer.changedInstance(eachItem)
                        var rememberedLambda = composer.rememberedValue()
                        if (changedInstance || rememberedLambda === empty) {
                            rememberedLambda = ClickAction(13, controller, eachItem)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val onClick = rememberedLambda as () -> Unit
                        composer.endReplaceGroup()
                        RecentlyUsedDishItem(modifier, eachItem, onClick, composer, 0)
                    }
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 10: one favorite card per recently used dish, each followed by an
                    // item-gap spacer. So n dishes emit n cards and n spacers, the last spacer
                    // included.
                    for (eachItem in (payload as RecentlyUsedDishesViewState).dishes) {
                        val color = ColorScheme.OnBackground
                        val headline = eachItem.name
                        val subHeadline = TextUtils2.subheadline(headline)
                        // The headline data pairs the dish name with the subheadline TextUtils2
                        // derives from that name.
                        val headlineData = FavoriteCardHeadlineData(headline, 2, null, subHeadline)
                        composer.startReplaceGroup(1926466147)
                        val localState = extra as RecentlyUsedDishState
                        // The click action is keyed on both the shared dish state in extra and the
                        // current dish.
                        val changedInstance = composer.changed(localState) or composer.changedInstance(eachItem)
                        var rememberedLambda = composer.rememberedValue()
                        if (changedInstance || rememberedLambda === empty) {
                            rememberedLambda = ClickAction(16, localState, eachItem)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val onClick = rememberedLambda as () -> Unit
                        composer.endReplaceGroup()
                        FavoriteCard(
                            null, headlineData, eachItem.image, null, false, true, false, true, null, color, onClick,
                            false, null, composer, 818085888, 0, 6489,
                        )
                        VerticalSpace((AppTheme.spacing as Spacing).itemGap(), composer, 0)
                    }
                }
            }
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Kind 11: two sibling full-width rows with space-between arrangement. One
                    // shows the louver mode text; the other holds a send-command button.
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val arrangement = Arrangement.SpaceBetween
                    val alignment = Alignment.Top
                    // Mode row node
                    val rowPolicy = ComposeBridge.rowMeasurePolicy(arrangement, alignment, composer, 6)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash); composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)
                    val textModifier = modifier.padding(bottom = Dp(4f))
                    // payload is a MutableState holding OcpApplianceViewState. Both rows read its
                    // value, so a change to mode or sending recomposes this block.
                    val applianceState = payload as MutableState<*>
                    ScreenLayout(
                        textModifier,
                        "louvers/0/mode: " + (applianceState.value as OcpApplianceViewState).mode,
                        0,
                        (AppTheme.typography as Typography).bodySmall(),
                        AppTheme.colors(composer).textSecondary(),
                        0, 0, 0, false, null, false, null,
                        composer, 0, 0, 4068,
                    )
                    // Closes the mode row before the command row is opened as its sibling.
                    composer.endNode()
                    // Command row node
                    val buttonRowModifier = modifier.fillMaxWidth(1.0f)
                    val buttonRowPolicy = ComposeBridge.rowMeasurePolicy(arrangement, alignment, composer, 6)
                    val buttonRowHash = composer.compoundKeyHash
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val materializedButtonRow = composer.materialize(buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                        composer.updateRememberedValue(buttonRowHash); composer.apply(buttonRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedButtonRow, setModifier)
                    val variant = ButtonVariant.EMPHASIS
                    // The sending flag is forwarded to the button, so the button follows the state
                    // in payload.
                    val sending = (applianceState.value as OcpApplianceViewState).sending
                    composer.startReplaceGroup(1024614267)
                    val commandViewModel = extra as OcpCommandViewModel
                    val changedInstance = composer.changedInstance(commandViewModel)
                    var rememberedLambda = composer.rememberedValue()
                    // The click lambda is rebuilt only for a different command view-model
                    // instance.
                    if (changedInstance || rememberedLambda === empty) {
                        rememberedLambda = CommandAction(9, commandViewModel)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val onClick = rememberedLambda as () -> Unit
                    composer.endReplaceGroup()
                    ButtonBridge.render(null, "Send command", null, false, ButtonStyle.EMPHASIS, null, sending, false, onClick, composer, 24624, 173)
                    composer.endNode()
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(top = Dp((AppTheme.spacing as Spacing).sectionTop()))
                    // Box node
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash); composer.apply(boxHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    val setting = extra as PowerModeSetting
                    PowerModeSelector(payload as (Any?, Any?) -> Unit, setting, composer, 0)
                    composer.endNode()
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 13: the program title and description, followed by either an
                    // empty-state card or the options card.
                    val modifier = Modifier.padding(start = Dp((AppTheme.spacing as Spacing).screenEdge()), bottom = Dp((AppTheme.spacing as Spacing).sectionBottom()))
                    val model = payload as ProgramDetailsState
                    val content = model.program
                    AppText(
                        modifier,
                        content.title,
                        null,
                        (AppTheme.typography as Typography).titleLarge(),
                        AppTheme.colors(composer).textPrimary().value.toLong(),
                        0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                        composer, 0, 0, 4068,
                    )
                    DescriptionText(null, content.description, null, null, composer, 0, 13)
                    // The empty card appears only when there are no options and loading has
                    // finished. With no options but loading still true, the options card is shown
                    // instead. Separate group keys keep the two branches apart.
                    if (model.options.isEmpty() && !model.loading) {
                        composer.startReplaceGroup(523346880)
                        val emptyTitle = content.emptyTitle
                        val emptyText = content.emptyText
                        InfoCard(
                            null,
                            CardTextData(emptyTitle, emptyText, null, null, false, false, null, 0, false, null, null, 4092),
                            null,
                            composer,
                            0,
                            5,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(523714943)
                        val params = ButtonParams(DefaultContainerStyle, null, 6)
                        val viewModel = extra as ProgramDetailsViewModel
                        ButtonContainer(
                            null,
                            params,
                            false,
                            composableLambda(1037019487, ComposeSectionLambda(6, model, viewModel), composer),
                            composer,
                            3072,
                            5,
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 14: payload is a formatter applied to the power mode option in extra.
                    // Its result must be a String, or the cast fails.
                    Text(
                        (payload as (Any?) -> Any?).invoke(extra as PowerModeOption) as String,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 15: the same formatter pattern, applied to a PowerModeSetting.
                    Text(
                        (payload as (Any?) -> Any?).invoke(extra as PowerModeSetting) as String,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }
            16 -> {
                // Kind 16: a bottom navigation bar; p1 is the row scope the items are laid out in.
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the row-scope bits unset, they are filled in here: 4 if the
                // scope changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                // For example, changed = 16 with an unchanged scope becomes 18, and 18 masked by
                // 0x13 stays 18, which allows skipping. A changed scope makes it 20, which masks
                // to 16 and forces drawing.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-120375203)
                    val navController = payload as NavController
                    // The current back stack entry is collected as state starting from null, so
                    // the bar recomposes whenever navigation changes the top entry.
                    val entryState = ComposeBridge.collectAsState(navController.currentBackStackEntryFlow, null, null, composer, 56, 2)
                    composer.endReplaceGroup()
                    val currentEntry = entryState.value as NavBackStackEntry?
                    val currentRoute = currentEntry?.destination?.route
                    for (eachItem in extra as List<TitledItem>) {
                        // An item is selected when its route equals the current route. Before any
                        // entry arrives, currentRoute is null.
                        val selected = currentRoute == eachItem.route
                        val color = AppTheme.colors(composer).accent().value.toLong()
                        val color1 = AppTheme.colors(composer).textPrimary().value.toLong()
                        composer.startReplaceGroup(-705805706)
                        // The click handler is keyed on the nav controller and the item, with one
                        // remembered slot per iteration.
                        val changedInstance = composer.changedInstance(navController) or composer.changedInstance(eachItem)
                        var rememberedLambda = composer.rememberedValue()
                        if (changedInstance || rememberedLambda === empty) {
                            rememberedLambda = ClickHandler(18, navController, eachItem)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val onClick = rememberedLambda as () -> Unit
                        composer.endReplaceGroup()
                        // The same item, selection flag and color pair feed two BottomNavBarLambda
                        // bodies, told apart by their last argument (1 or 2). The flags forward
                        // the scope's change bits (changed and 0xe) combined with fixed flags.
                        BottomNavItem(
                            rowScope,
                            selected,
                            onClick,
                            composableLambda(-14692410, BottomNavBarLambda(eachItem, selected, color, color1, 1), composer),
                            null,
                            false,
                            composableLambda(-1178295799, BottomNavBarLambda(eachItem, selected, color, color1, 2), composer),
                            true,
                            null,
                            color,
                            color1,
                            composer,
                            (changed and 0xe) or 0xd80c00,
                            0,
                        )
                    }
                }
            }
            17 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 17: a default-style card whose body is a section lambda over the
                    // chill-drinks view state and the event callback in extra.
                    val params = ButtonParams(DefaultContainerStyle, null, 6)
                    val viewState = payload as ChillDrinksViewState
                    val onEvent = extra as (Any?) -> Unit
                    ButtonContainer(
                        null,
                        params,
                        false,
                        composableLambda(-734987563, ComposeSectionLambda(26, viewState, onEvent), composer),
                        composer,
                        3072,
                        5,
                    )
                }
            }
            18 -> {
                // Kind 18: returns the modifier from p1, bordered only for the outlined style.
                // LIGHT, DARK and every other style leave it unchanged. Both replace groups are
                // closed before the return.
                var modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(115763621)
                val state = payload as ButtonStyle
                composer.startReplaceGroup(-381070182)
                val border = when (state) {
                    ButtonStyle.LIGHT, ButtonStyle.DARK -> null
                    ButtonStyle.OUTLINED -> AppTheme.borders(composer).outlined()
                    else -> null
                }
                composer.endReplaceGroup()
                if (border != null) {
                    // extra is the shape the border follows. A null result from outlineBorder
                    // keeps the original modifier.
                    val bordered = outlineBorder(modifier, border.width, border.brush, extra as Shape)
                    if (bordered != null) {
                        modifier = bordered
                    }
                }
                composer.endReplaceGroup()
                return modifier
            }
            19 -> {
                val composer = p2 as Composer
                // Kind 19: shows the string at the index held in extra. The index must lie within
                // the list in payload, since ArrayList access outside its bounds throws.
                val index = (extra as IntState).intValue
                val text = (payload as ArrayList<*>)[index] as String
                val modifier = Modifier.padding(top = Dp((AppTheme.spacing as Spacing).textTop()))
                val style = (AppTheme.typography as Typography).labelMedium()
                Text(
                    text, modifier, AppTheme.colors(composer).textSecondary().value.toLong(), 0L, null, null, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65016,
                )
            }
            20 -> {
                // Kind 20: p1 is the destination. Only a SetupStep is drawn; null or any other
                // destination produces nothing.
                val destination = p1 as Destination?
                val composer = p2 as Composer
                if (destination is SetupStep) {
                    SetupDestination(destination, payload as SetupViewModel, extra as () -> Unit, composer, 0)
                }
            }
            21 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 21: a search field with horizontal content padding. It shows the items
                    // and title from the search state and hands the dispatcher from extra to the
                    // field.
                    val modifier = Modifier.padding(horizontal = Dp((AppTheme.spacing as Spacing).contentHorizontal()))
                    val searchState = payload as SearchState
                    val items = searchState.items
                    val dispatcher = extra as FunctionRefDispatcher
                    SearchTextField(
                        modifier, items, null, false, null, searchState.title, true, 0.0f, false, dispatcher, null,
                        composer, 1572864, 0, 1436,
                    )
                }
            }
            22 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 22: a tab selector whose select callback is a DispatchLambda bound to
                    // the selected-index state, rebuilt only when that state object changes.
                    composer.startReplaceGroup(2048502473)
                    val selectedIndex = extra as IntState
                    val changedState = composer.changed(selectedIndex)
                    var rememberedLambda = composer.rememberedValue()
                    if (changedState || rememberedLambda === empty) {
                        rememberedLambda = DispatchLambda(10, selectedIndex)
                        composer.updateRememberedValue(rememberedLambda)
                    }
                    val onSelect = rememberedLambda as (Any?) -> Unit
                    composer.endReplaceGroup()
                    TabSelector(payload as LabelResolver, onSelect, composer, 0)
                }
            }
            // Kinds 23 to 27 run in helpers, and each returns the helper's result at once,
            // bypassing the Unit return at the end.
            23 -> return renderStatus(p1, p2, p3)
            24 -> return renderContent(p1, p2, p3)
            25 -> return renderDetails(p1, p2, p3)
            26 -> return renderSelectedItem(p1, p2, p3)
            27 -> return renderControls(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                // Any other kind: a row that fills the width and wraps its height, with payload's
                // modifier chained after those two.
                val modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().then(payload as Modifier)
                // Row node hosting the content
                val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                (extra as ComposableContent).invoke(composer, 0)
                // Closes the row after the content has emitted its children into it.
                composer.endNode()
            }
        }
        // Shared result for every branch that did not return earlier.
        return Unit
    }
}
