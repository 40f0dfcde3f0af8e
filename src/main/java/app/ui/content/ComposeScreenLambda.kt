/*
 * Draws many small Compose UI fragments through one function object. invoke takes a Composer and a
 * changed-bit mask, branches on lambdaIndex, and runs one fragment: a map host, appliance, care,
 * product, routine, chart, feed and survey pieces, provisioning pages, or a filter webshop panel
 * when no index matches. Each fragment casts receiver and state to the types it expects, so
 * whoever builds an instance must pair the index with matching objects or a ClassCastException
 * follows. Most fragments follow one order: a skip check, remembered callbacks keyed on the
 * objects they capture, a layout node that is opened, configured, filled with children and closed,
 * and a Unit result.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.content

import appliance.ApplianceDetails
import automation.GeofenceDirection
import automation.GeofenceTrigger
import automation.RoutineEvent
import automation.TriggerType
import bullets.StepList
import app.ui.content.ButtonBarRenderer as ButtonBar
import app.button.ButtonStyle as ButtonEmphasis
import care.CareState
import careguide.CareGuide
import careguide.CareStep
import chartactions.NoOpAction
import chartformat.LabelFormatter
import charts.ChartKind
import comparison.ComparisonData
import components.ActionButton
import components.FeedList
import components.IconIds
import components.InfoCard
import components.ModelCard
import components.Painters
import components.Paragraph
import components.ProgressSpinner
import components.RoutineRow
import androidx.compose.foundation.verticalScroll
import controls.BulletTexts
import controls.ComparisonChart
import controls.EventText
import controls.Gaps
import controls.InsetModifiers
import controls.ProductHeader
import theme.AppTheme as DesignSystem
import eventactions.EventAction
import eventactions.EventItemAction
import app.events.EventSink
import expiry.ExpiryContent
import feed.FeedState
import feed.FeedViewModel
import feedrefs.FeedItemSelectRef
import filterrefs.FilterWebShopRef
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import groups.GroupSwitch
import groups2.GroupRestart
import headers.ScreenHeader
import inputcounter.CounterMode
import insets.Edge
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.platform.testTag
import layouthelpers.BoxHelpers
import lazylist.ListStateHolder
import listitem.IconSlot
import listitem.RadioSlot
import app.ui.listitem.SubtitleSize
import listitem.SubtitleSlot
import listitem.SwitchSlot
import listitem.TitleSlot
import listitem.TrailingContent
import lists.ListItemsContent
import app.connectivity2.StringResolver
import texts.Texts
import mapfactory.MapNodeFactory
import app.map.CleaningAvoidType as ZoneType
import app.appliance13.ApplianceModel
import namingactions.NameDone
import nodefactory.FactoryAdapter
import platform.KeyboardHandle
import platform.Locals
import product.ProductState
import productimage.ProductImage
import provisioning.ButtonKind
import provisioning.ChoicePage
import provisioning.ConfirmPage
import provisioning.ErrorPage
import provisioning.GoodToKnowPage
import provisioning.InfoPage
import provisioning.InstructionHeaderPage
import provisioning.InstructionPage
import provisioning.ListPage
import provisioning.ModelSelectorPage
import provisioning.NamingPage
import provisioning.ProgressPage
import provisioning.ProvisioningListPage
import provisioning.ProvisioningOption
import provisioning.RetryPage
import provisioning.ToggleOptionPage
import provisioningactions.ErrorAction
import provisioningactions.NameChange
import provisioningactions.NextAction
import provisioningactions.SaveName
import provisioningactions.SemanticsBlock
import routineactions.EditRoutine
import routineactions.RoutineRowData
import runtime.TextLookup
import scrolling.ScrollPosition
import selection.OptionSelect
import semanticshelpers.ResolverSemantics
import sheetactions.SheetAction
import sheet.SheetController
import survey.SubmitStatus
import survey.SurveyState
import app.feedback6.SurveyViewModel
import surveyrefs.SubmitRef
import textinput.KeyboardActionsSpec
import app.text.TextKeys
import tokens.Dimensions
import tokens.TextStyles
import toggles.ToggleChange
import input.InputRule
import webshop.ExpiryDetails
import webshop.FilterWebShopViewModel
import webshop.WebShopViewModel
import webshoprefs.OpenWebShopRef
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable

/**
 * A two-argument function (Composer, changed mask) that picks its body by lambdaIndex and reads
 * its inputs from the two untyped slots receiver and state. The meaning of each slot depends on
 * the index. For example, index 25 expects a StringResolver in receiver and a ProgressPage in
 * state, while index 26 expects a ListStateHolder in receiver and an ArrayList in state. Nothing
 * is checked at construction time: a wrong pairing fails only when invoke casts the slot.
 */
class ComposeScreenLambda(
    val lambdaIndex: Int,
    val receiver: Any?,
    val state: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Lets callers pass the index last. It forwards receiver, state and index unchanged to the
     * primary constructor.
     */
    constructor(resolver: StringResolver?, receiver: Any?, state: Any?, lambdaIndex: Int) :
        this(lambdaIndex, receiver, state)

    /**
     * Fixes the index at 11, so invoke routes to optionList. That method reads the page from
     * receiver and the event sink from state, which is exactly how this constructor fills the two
     * slots.
     */
    constructor(page: ProvisioningListPage?, resolver: StringResolver?, events: EventSink?) :
        this(11, page, events)

    /**
     * Index 27. Renders one list row whose label is the resolved "ExpiresIn_Title" text, whose
     * title slot is the details' expiresText, and whose trailing content is a nested composable
     * built from the same ExpiryDetails.
     */
    private fun expiryRow(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Skips the whole body when the low two bits of the changed mask equal 2 and the composer
        // reports that it may skip; the composer then jumps to the end of the current group. For
        // example, changed = 6 gives 6 and 3 = 2 and skips, while changed = 1 gives 1 and runs the
        // body. Every fragment in this class starts with this check.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val titleKey = TextKeys.of("ExpiresIn_Title")
            val details: ExpiryDetails
            // The also call both casts state and binds the ExpiryDetails to details. This way the
            // ExpiryContent built for the trailing slot receives the same object whose expiresText
            // fills the title. The trailing content is registered through composableLambda under a
            // fixed key with tracking on.
            ListRow.render(null, false, Texts.resolve(titleKey), TitleSlot((state as ExpiryDetails).also { details = it }.expiresText), null, null, null, null,
                TrailingContent(null, androidx.compose.runtime.internal.composableLambda(composer, 123403675, true, ExpiryContent(4, details))), null, false, null, null, composer, 0, 0,
                7923)
        }
        // Every fragment returns Unit whether it skipped or drew, because the function type
        // demands an Any? result.
        return Unit
    }

    /**
     * Index 28. A webshop button whose receiver is the StringResolver, used both for semantics and
     * for the "Button_Webshop" text, and whose state is the WebShopViewModel that the click opens.
     */
    private fun webShopButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            // Each remembered value is read inside its own replace group with a fixed key, so its
            // slot position stays the same between compositions. Each startReplaceGroup must be
            // matched by the endReplaceGroup that follows the remember step.
            composer.startReplaceGroup(-319414404)
            val resolver = receiver as StringResolver
            val resolverChanged = composer.changedInstance(resolver)
            // On first composition rememberedValue returns Composer.Empty, which triggers
            // construction. After that the stored block is rebuilt only when changedInstance
            // reports a different resolver object. The identity check means an equal but distinct
            // resolver still causes a rebuild.
            var semanticsBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (resolverChanged || semanticsBlock === empty) {
                semanticsBlock = ResolverSemantics(resolver, 7)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsAction = semanticsBlock as (Any?) -> Any?
            composer.endReplaceGroup()
            // The first argument to semantics is false, so descendants are not merged into this
            // node; the remembered block supplies the properties.
            val modifier = root.semantics(false, semanticsAction as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            val text = TextLookup.text(resolver, "Button_Webshop")
            val emphasis = ButtonEmphasis.EMPHASIS
            composer.startReplaceGroup(-319400564)
            val viewModel = state as WebShopViewModel
            // changed compares the view model by equality rather than identity, unlike the
            // changedInstance check used for the resolver above.
            val viewModelChanged = composer.changed(viewModel)
            var openShop = composer.rememberedValue()
            if (viewModelChanged || openShop === empty) {
                // OpenWebShopRef binds openWebShop on this view model; its descriptor shows that
                // the call returns a coroutine Job. Because it is remembered, the button receives
                // the same click handler object until the view model changes.
                openShop = OpenWebShopRef(0, viewModel, WebShopViewModel::class.java, "openWebShop", "openWebShop()Lkotlinx/coroutines/Job;", 8, 2)
                composer.updateRememberedValue(openShop)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = openShop as () -> Any?
            composer.endReplaceGroup()
            ActionButton.render(modifier, text, 2131165991, false, emphasis, null, false, false, onClick, composer, 24576, 232)
        }
        return Unit
    }

    /**
     * Index 9. Fills a box, centred, with 16 dp horizontal padding. The box shows one of three
     * states taken from the FeedState held in state: a spinner while loading, an empty view when
     * there are no entries, or the feed list. The receiver must be the FeedViewModel that handles
     * item selection.
     */
    private fun feedContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.Center
            val root = Modifier
            val modifier = root.padding(horizontal = androidx.compose.ui.unit.Dp(16f)).fillMaxSize(1.0f)
            // The cached box policy centres its children and, with false, does not pass minimum
            // constraints on to them.
            val policy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Opens a reusable layout node. A new ComposeUiNode is created when the composer is
            // inserting; otherwise the existing node at this position is reused. The measure
            // policy, composition locals, key hash and modifier are then written to it. endNode
            // must close it after the children are emitted, or the node tree and slot table fall
            // out of step.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is written only when inserting or when it differs from the
            // remembered one. The remembered slot therefore always holds the last applied hash,
            // and ordinary recompositions do not apply it again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // state holds a MutableState rather than the FeedState itself. Reading its value
            // during composition makes this fragment recompose whenever a new FeedState is
            // assigned.
            val feedState = state as MutableState<Any?>
            // Loading is checked first, so a state that is loading and already has entries still
            // shows only the spinner. Emptiness is checked next, and the list is drawn only for a
            // non-empty, non-loading state.
            if ((feedState.value as FeedState).loading) {
                // Each of the three branches uses its own group key. Switching from loading to
                // empty to list therefore replaces the previous content instead of trying to reuse
                // it.
                composer.startReplaceGroup(2126336749)
                ProgressSpinner.render(null, 0L, composer, 0, 3)
                composer.endReplaceGroup()
            } else if ((feedState.value as FeedState).entries.isEmpty()) {
                composer.startReplaceGroup(2126338798)
                EmptyFeedView.render(0, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2126340135)
                val entries = (feedState.value as FeedState).entries
                // An inner group holds the remembered selection callback, so its slot stays
                // separate from the outer list branch group closed after FeedList.
                composer.startReplaceGroup(2126341250)
                val viewModel = receiver as FeedViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var selectItem = composer.rememberedValue()
                if (viewModelChanged || selectItem === Composer.Empty) {
                    // FeedItemSelectRef binds onFeedItemSelected on the view model; its descriptor
                    // shows one feed entry argument and no result. The callback is rebuilt only
                    // when a different view model instance arrives.
                    selectItem = FeedItemSelectRef(1, viewModel, FeedViewModel::class.java, "onFeedItemSelected",
                        "onFeedItemSelected(Lcom/ixretra/oneapp/common/feedv2/model/FeedEntry;)V", 0, 17)
                    composer.updateRememberedValue(selectItem)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                FeedList.render(entries, selectItem as (Any?) -> Any?, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 11. Draws one list row per option of the ProvisioningListPage in receiver. Each row
     * has a resolved description, a body-styled title, an accent-tinted icon chosen by the
     * option's icon kind, and a click that sends the option's position through the EventSink in
     * state.
     */
    private fun optionList(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = receiver as ProvisioningListPage
            val size = page.options.size
            // The size is read once before the loop, while page.options is read again in each
            // iteration. An empty options list draws nothing.
            for (position in 0 until size) {
                val options = page.options
                val description = Texts.resolve((options[position] as ProvisioningOption).description)
                val title = (options[position] as ProvisioningOption).title
                val bodyStyle = (DesignSystem.current.textStyles as TextStyles).body()
                val titleSlot = TitleSlot(title, bodyStyle)
                val iconId = IconIds.iconFor((options[position] as ProvisioningOption).iconKind)
                val tint = DesignSystem.colors(composer).accent()
                // The accent colour is converted through its packed ULong value into a Color for
                // the icon tint.
                val tintColor = Color(tint.toULong())
                val iconSlot = IconSlot(iconId, tintColor)
                // Every row except the last gets a divider. With 3 options, positions 0 and 1 show
                // one (0 < 2, 1 < 2) and position 2 does not.
                val showDivider = position < options.size - 1
                composer.startReplaceGroup(-2139150143)
                val events = state as EventSink
                // The checks are joined with or rather than ||, so all three changed calls run on
                // every pass. Each of them records its value in the slot table, and skipping one
                // would shift the remembered slots that follow.
                val changed = composer.changedInstance(events) or composer.changedInstance(page) or composer.changed(position)
                var selectOption = composer.rememberedValue()
                if (changed || selectOption === Composer.Empty) {
                    // The callback captures events, page and position, so a row's click reports
                    // its own index. Because position is part of the key, each row keeps its own
                    // remembered callback inside the loop.
                    selectOption = OptionSelect(events, page, position, 4)
                    composer.updateRememberedValue(selectOption)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = selectOption as () -> Any?
                composer.endReplaceGroup()
                ListRow.render(null, false, description, titleSlot, null, null, null, null, null, iconSlot, showDivider, null, onClick, composer, 0, 0, 2547)
            }
        }
        return Unit
    }

    /**
     * Index 12. Shows an info card titled and described by the InfoPage in receiver. Dismissing
     * the card runs an action on the SheetController in state.
     */
    private fun infoBanner(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = receiver as InfoPage
            val title = Texts.resolve(page.titleKey)
            val description = Texts.resolve(page.descriptionKey)
            composer.startReplaceGroup(1078652994)
            val sheet = state as SheetController
            // The sheet controller is compared by equality, so the dismiss action is rebuilt only
            // when a controller that is not equal to the previous one arrives.
            val sheetChanged = composer.changed(sheet)
            var dismiss = composer.rememberedValue()
            if (sheetChanged || dismiss === Composer.Empty) {
                dismiss = SheetAction(28, sheet)
                composer.updateRememberedValue(dismiss)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = dismiss as () -> Any?
            composer.endReplaceGroup()
            InfoCard.render(title, description, onDismiss, composer, 0)
        }
        return Unit
    }

    /**
     * Index 13. A two-button bar for the ConfirmPage in receiver. Each button sends its own
     * EventAction code (19 for primary, 20 for secondary) through the EventSink in state, and the
     * primary shows busy while page.primaryBusy holds.
     */
    private fun confirmButtons(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = receiver as ConfirmPage
            val primaryText = Texts.resolve(page.primaryText)
            val secondaryText = Texts.resolve(page.secondaryText)
            // This group stays open across both remembered actions and is closed once, after the
            // secondary action. In between, the secondary check goes through
            // GroupSwitch.changedInstanceInNewGroup with its own key.
            composer.startReplaceGroup(-2143835408)
            val events = state as EventSink
            val eventsChanged = composer.changedInstance(events)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || primaryAction === empty) {
                primaryAction = EventAction(events, 19)
                composer.updateRememberedValue(primaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Any?
            val eventsChangedAgain = GroupSwitch.changedInstanceInNewGroup(composer, false, -2143824604, events)
            // The secondary action is stored in a separate slot from the primary one, so both can
            // be remembered independently, even though both are keyed on the same event sink.
            var secondaryAction = composer.rememberedValue()
            if (eventsChangedAgain || secondaryAction === empty) {
                secondaryAction = EventAction(events, 20)
                composer.updateRememberedValue(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            ButtonBar.render(null, primaryText, null, page.primaryBusy, false, null, onPrimary, secondaryText, null, false, onSecondary, false, composer, 0, 48, 821)
        }
        return Unit
    }

    /**
     * Index 14. A two-button bar for the RetryPage in receiver, sending EventAction codes 22 and
     * 23 through the EventSink in state. Unlike the confirm bar, each action here has its own
     * explicit replace group.
     */
    private fun retryButtons(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = receiver as RetryPage
            val primaryText = Texts.resolve(page.primaryText)
            // The primary action group closes before the secondary text is resolved, so the second
            // group starts from a fresh key.
            composer.startReplaceGroup(1733068167)
            val events = state as EventSink
            val eventsChanged = composer.changedInstance(events)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || primaryAction === empty) {
                primaryAction = EventAction(events, 22)
                composer.updateRememberedValue(primaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Any?
            composer.endReplaceGroup()
            val secondaryText = Texts.resolve(page.secondaryText)
            composer.startReplaceGroup(1733076457)
            val eventsChangedAgain = composer.changedInstance(events)
            var secondaryAction = composer.rememberedValue()
            if (eventsChangedAgain || secondaryAction === empty) {
                secondaryAction = EventAction(events, 23)
                composer.updateRememberedValue(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            ButtonBar.render(null, primaryText, null, false, false, null, onPrimary, secondaryText, null, false, onSecondary, false, composer, 0, 48, 829)
        }
        return Unit
    }

    /**
     * Index 15. A single emphasised next button with a test tag, showing loading while
     * page.loading holds. The state slot is not a sink here but the next callback itself.
     */
    private fun goodToKnowButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.testTag("GoodToKnowScreen next button")
            val page = receiver as GoodToKnowPage
            val text = Texts.resolve(page.nextText)
            val emphasis = ButtonEmphasis.EMPHASIS
            composer.startReplaceGroup(1610531070)
            @Suppress("UNCHECKED_CAST")
            val onNext = state as () -> Any?
            val onNextChanged = composer.changed(onNext)
            // The callback passed in state is wrapped in NextAction and remembered. It is rebuilt
            // only when the incoming function is not equal to the previous one, so a caller that
            // passes a new lambda on every composition also gets a new wrapper each time.
            var nextAction = composer.rememberedValue()
            if (onNextChanged || nextAction === Composer.Empty) {
                nextAction = NextAction(0, onNext)
                composer.updateRememberedValue(nextAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = nextAction as () -> Any?
            composer.endReplaceGroup()
            // page.loading is passed to the button, so the button reflects the page's loading flag
            // while the click handler stays the same.
            ActionButton.render(modifier, text, null, false, emphasis, null, page.loading, false, onClick, composer, 24582, 172)
        }
        return Unit
    }

    /**
     * Index 16. A full-width column with the ModelSelectorPage header followed by a grid of
     * ApplianceModel cards, two per row. The EventSink in state receives the selection through
     * EventItemAction codes 11 (left card) and 12 (right card).
     */
    private fun modelSelector(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The skip bits are kept in a local and the Unit value is reused as the "right card drawn"
        // marker further down.
        val skipFlags = (changedArg as Number).toInt() and 3
        val unit = Unit
        if (skipFlags == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            val listModifier = root.fillMaxWidth(1.0f).testTag("ModelSelectorScreen model list")
            // The column stacks the header and the rows from the top, aligned to the start edge.
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(listModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val page = receiver as ModelSelectorPage
            ScreenHeader.render(null, Texts.resolve(page.title), null, 0, page.headerImage(), composer, 0, 13)
            composer.startReplaceGroup(-12079237)
            // The loop starts at 0 and steps by 2, so 5 models give rows at 0, 2 and 4, and an
            // empty list gives no rows at all.
            val models = page.models
            // Models are laid out two per row.
            for (index in (0 until models.size) step 2) {
                // Max intrinsic height makes the row as tall as its tallest card, so both cards in
                // a row share one height. The row is followed by the theme's item spacing.
                val rowModifier = Modifier.height(IntrinsicSize.Max).padding(bottom = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).itemSpacing()))
                // Cards inside a row are separated by the theme's row spacing.
                val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).rowSpacing())), Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val rowFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, rowSetKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                val rowScope = RowScopeInstance
                val model = models[index] as ApplianceModel
                // A weight of 1 with fill set to true gives each slot of the row an equal share of
                // the width.
                val cardModifier = with(rowScope) { root.weight(1.0f, true) }
                composer.startReplaceGroup(-875508126)
                val events = state as EventSink
                val eventsChanged = composer.changedInstance(events)
                var selectAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (eventsChanged || selectAction === empty) {
                    // The left card's callback uses code 11 and the right card's uses code 12. The
                    // callbacks take an argument, which ModelCard.card supplies when the card is
                    // chosen.
                    selectAction = EventItemAction(events, 11)
                    composer.updateRememberedValue(selectAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelect = selectAction as (Any?) -> Any?
                composer.endReplaceGroup()
                ModelCard.card(cardModifier, model, onSelect, composer, 0)
                // getOrNull returns null past the end, which happens only for the last row when
                // the model count is odd.
                val nextModel = models.getOrNull(index + 1) as ApplianceModel?
                composer.startReplaceGroup(-875494645)
                // shown stays null when there is no right-hand model. It is set to Unit after the
                // second card is drawn, and that value decides whether the filler below is needed.
                val shown: Unit?
                if (nextModel == null) {
                    shown = null
                } else {
                    val nextModifier = with(rowScope) { root.weight(1.0f, true) }
                    composer.startReplaceGroup(795163659)
                    val eventsChangedAgain = composer.changedInstance(events)
                    var nextSelectAction = composer.rememberedValue()
                    if (eventsChangedAgain || nextSelectAction === empty) {
                        nextSelectAction = EventItemAction(events, 12)
                        composer.updateRememberedValue(nextSelectAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelectNext = nextSelectAction as (Any?) -> Any?
                    composer.endReplaceGroup()
                    ModelCard.card(nextModifier, nextModel, onSelectNext, composer, 0)
                    shown = unit
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-875496029)
                // An odd last model gets an empty slot so it keeps half the width.
                if (shown == null) {
                    adapters.ComposeBridge.Spacer(with(rowScope) { root.weight(1.0f, true) }, composer, 0)
                }
                composer.endReplaceGroup()
                // Closes the row node opened in this iteration. The column node is closed once,
                // after the loop and its replace group.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        return unit
    }

    /**
     * Index 17. A full-size naming form: a header, a text field seeded from the NamingPage in
     * receiver, and a save button. The keyboard, the page, the EventSink in state and a local name
     * state are shared by the done, change and save callbacks.
     */
    private fun namingForm(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            val fillModifier = Modifier.fillMaxSize()
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The keyboard handle is read from the Locals.keyboard composition local, so it
            // follows whatever the surrounding tree provides.
            val keyboard = composer.consume(Locals.keyboard) as KeyboardHandle
            composer.startReplaceGroup(-710229236)
            var nameHolder = composer.rememberedValue()
            val empty = Composer.Empty
            val page = receiver as NamingPage
            // The name state is created with no key, from page.initialName, on first composition
            // only. Later changes to the page's initial name do not reset what has been typed.
            if (nameHolder === empty) {
                nameHolder = mutableStateOf(page.initialName, structuralEqualityPolicy())
                composer.updateRememberedValue(nameHolder)
            }
            val name = nameHolder as MutableState<Any?>
            composer.endReplaceGroup()
            ScreenHeader.render(null, Texts.resolve(page.title), null, 0, page.headerImage(), composer, 0, 13)
            // The input is followed by the theme's block spacing before the save button.
            val inputModifier = root.padding(bottom = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).blockSpacing()))
            val value = name.value as String?
            val hint = Texts.resolve(page.hint)
            val label = Texts.resolve(page.label)
            val rule = InputRule.NAMING_24CHARS
            composer.startReplaceGroup(-710207350)
            // or is used so that the keyboard, page and events checks all run and record their
            // slots. Any one of them changing rebuilds the done action.
            val changed = composer.changed(keyboard) or composer.changedInstance(page)
            val events = state as EventSink
            val anyChanged = changed or composer.changedInstance(events)
            var doneAction = composer.rememberedValue()
            if (anyChanged || doneAction === empty) {
                // NameDone captures the keyboard, page, sink and name state, so the keyboard
                // action at the end of input can use all four. It is stored before being assigned
                // to the local, and the result is the same object either way.
                val nameDone = NameDone(keyboard, page, events, name, 15)
                composer.updateRememberedValue(nameDone)
                doneAction = nameDone
            }
            @Suppress("UNCHECKED_CAST")
            val onDone = doneAction as (Any?) -> Any?
            composer.endReplaceGroup()
            // Only the done handler is supplied here; the other keyboard actions are left at the
            // spec's defaults.
            val keyboardActions = KeyboardActionsSpec(onDone, null, 62)
            val counterMode = CounterMode.Visible
            composer.startReplaceGroup(-710195142)
            val eventsChanged = composer.changedInstance(events)
            var changeAction = composer.rememberedValue()
            if (eventsChanged || changeAction === empty) {
                // NameChange is keyed only on the sink. It writes typed text into the same
                // remembered name state whose value feeds the field.
                changeAction = NameChange(events, name, 1)
                composer.updateRememberedValue(changeAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onNameChange = changeAction as (Any?) -> Any?
            composer.endReplaceGroup()
            NameInput.render(inputModifier, value, hint, label, false, null, false, false, false, null, null, false, 0, keyboardActions, false, rule, counterMode, null,
                null, onNameChange, composer, 0, 1769472, 417776)
            val saveModifier = root.testTag("Provisioning name your appliance save button")
            val saveText = Texts.resolve(page.saveText)
            composer.startReplaceGroup(-710178583)
            val saveChanged = composer.changed(keyboard) or composer.changedInstance(events)
            var saveAction = composer.rememberedValue()
            if (saveChanged || saveAction === empty) {
                // SaveName reads the current name state when clicked, so it sends whatever is in
                // the field at that moment and not the value at composition time.
                saveAction = SaveName(keyboard, events, name)
                composer.updateRememberedValue(saveAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSave = saveAction as () -> Any?
            composer.endReplaceGroup()
            // The save button shows busy from page.saveBusy and is locked by page.saveLocked. No
            // secondary button is given.
            ButtonBar.render(saveModifier, saveText, null, page.saveBusy, page.saveLocked, null, onSave, null, null, false, null, false, composer, 6, 0, 4004)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 18. One list row with a title, a small subtitle and a switch. The row reads the
     * ToggleOptionPage from receiver and the checked flag from a MutableState of Boolean in state.
     */
    private fun toggleRow(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page: ToggleOptionPage
            // The also call casts receiver once and binds page, so the subtitle and enabled flag
            // come from the same page as the title.
            val titleSlot = TitleSlot(Texts.resolve((receiver as ToggleOptionPage).also { page = it }.title), (DesignSystem.current.textStyles as TextStyles).body())
            val subtitleSlot = SubtitleSlot(Texts.resolve(page.subtitle), SubtitleSize.SMALL)
            // Reading checkedState.value during composition makes the row recompose when the flag
            // changes.
            val checkedState = state as MutableState<Any?>
            val checked = checkedState.value as Boolean
            val toggleEnabled = page.toggleEnabled
            composer.startReplaceGroup(1574725800)
            var toggleAction = composer.rememberedValue()
            // The toggle handler is remembered with no key, so it keeps writing into the
            // checkedState captured on first composition even if a different state object is
            // passed later.
            if (toggleAction === Composer.Empty) {
                toggleAction = ToggleChange(11, checkedState)
                composer.updateRememberedValue(toggleAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = toggleAction as (Any?) -> Any?
            composer.endReplaceGroup()
            ListRow.render(null, false, null, titleSlot, subtitleSlot, null, null, null, null, SwitchSlot(checked, toggleEnabled, null, onToggle, 12), false,
                null, null, composer, 0, 0, 7655)
        }
        return Unit
    }

    /**
     * Index 19. A two-button bar for the ChoicePage in receiver, sending EventAction codes 26 and
     * 27 through the EventSink in state. Both buttons turn busy together while the page is not
     * ready.
     */
    private fun choiceButtons(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = receiver as ChoicePage
            val primaryText = Texts.resolve(page.primaryText)
            // The primary button always uses the SECONDARY kind.
            val primaryKind = ButtonKind.SECONDARY
            val busy = !page.ready
            val secondaryText = Texts.resolve(page.secondaryText)
            // With a primary text the second button becomes a TEXT button. Without a primary text
            // it takes the same SECONDARY kind as the primary. The check uses the raw
            // page.primaryText, not its resolved form.
            val secondaryKind = if (page.primaryText != null) ButtonKind.TEXT else primaryKind
            composer.startReplaceGroup(-236307430)
            val events = state as EventSink
            val eventsChanged = composer.changedInstance(events)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || primaryAction === empty) {
                primaryAction = EventAction(events, 26)
                composer.updateRememberedValue(primaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Any?
            val eventsChangedAgain = GroupSwitch.changedInstanceInNewGroup(composer, false, -236295297, events)
            var secondaryAction = composer.rememberedValue()
            if (eventsChangedAgain || secondaryAction === empty) {
                secondaryAction = EventAction(events, 27)
                composer.updateRememberedValue(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            // The same busy flag goes to both buttons, so neither can be pressed while the other
            // is busy.
            ButtonBar.render(null, primaryText, primaryKind, busy, false, null, onPrimary, secondaryText, secondaryKind, busy, onSecondary, false, composer, 384, 48, 49)
        }
        return Unit
    }

    /**
     * Index 20. A full-size column with a title header and a lazy list filled from the ListPage in
     * receiver. The lazy list is driven by the ListStateHolder in state.
     */
    private fun listPage(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            val fillModifier = Modifier.fillMaxSize()
            // Children are centred vertically and aligned to the start edge.
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val page = receiver as ListPage
            ScreenHeader.render(null, Texts.resolve(page.title), null, 0, null, composer, 0, 29)
            // The list is padded only by the start and end window insets, so top and bottom insets
            // are left to the enclosing layout.
            val listModifier = InsetModifiers.windowInsets(root, setOf(Edge.START, Edge.END))
            // The list item content is registered through composableLambda under a fixed key with
            // tracking on, and it receives the page to build its rows.
            val content = androidx.compose.runtime.internal.composableLambda(composer, 813077501, true, ListItemsContent(2, page))
            LazyListHost.render(state as ListStateHolder, listModifier, null, 0.0f, content, composer, 24576, 12)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 21. A two-button bar for the InstructionPage in receiver, with a remembered semantics
     * block on the bar. The primary and secondary kinds come from the page, and EventAction codes
     * 28 and 29 go through the EventSink in state.
     */
    private fun instructionButtons(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            composer.startReplaceGroup(-734682178)
            // The semantics block captures nothing from outside, so it is remembered without any
            // key and built once.
            var semanticsBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (semanticsBlock === empty) {
                semanticsBlock = SemanticsBlock(4)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsAction = semanticsBlock as (Any?) -> Any?
            composer.endReplaceGroup()
            val modifier = root.semantics(false, semanticsAction as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            val page = receiver as InstructionPage
            val primaryText = Texts.resolve(page.primaryText())
            // The primary kind comes from a page method, while the secondary kind below is read
            // from a page property.
            val primaryKind = page.primaryKind()
            composer.startReplaceGroup(-734674468)
            val events = state as EventSink
            val eventsChanged = composer.changedInstance(events)
            var primaryAction = composer.rememberedValue()
            if (eventsChanged || primaryAction === empty) {
                primaryAction = EventAction(events, 28)
                composer.updateRememberedValue(primaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Any?
            composer.endReplaceGroup()
            val secondaryText = Texts.resolve(page.secondaryText())
            composer.startReplaceGroup(-734665058)
            val eventsChangedAgain = composer.changedInstance(events)
            var secondaryAction = composer.rememberedValue()
            if (eventsChangedAgain || secondaryAction === empty) {
                secondaryAction = EventAction(events, 29)
                composer.updateRememberedValue(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            ButtonBar.render(modifier, primaryText, primaryKind, false, false, null, onPrimary, secondaryText, page.secondaryKind, false, onSecondary, false, composer, 0, 48, 568)
        }
        return Unit
    }

    /**
     * Index 22. A full-size, vertically scrolling column for the InstructionPage in receiver: a
     * header with bullets, an optional animation or step list, a footer text and a bottom gap. The
     * StringResolver comes from state.
     */
    private fun instructionContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            // The scroll state is remembered starting at offset 0, so a fresh composition always
            // begins at the top.
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(adapters.ComposeBridge.rememberScrollState(0, composer, 0, 1))
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(scrollModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val page = receiver as InstructionPage
            // A non-null title override is shown as is; otherwise the page's title key is
            // resolved.
            val titleOverride = page.titleOverride()
            val resolver = state as StringResolver
            ScreenHeader.render(null, titleOverride ?: Texts.resolve(page.titleKey()), BulletTexts.build(page.bullets(), page.bulletExtras(), resolver, null), 0, page.headerImage(), composer, 0, 9)
            val animation = page.animationName()
            composer.startReplaceGroup(-33076)
            // The 1 dp spacer and the animation appear only when the page names an animation. Its
            // second argument is the text looked up from the page's animation key.
            if (animation != null) {
                adapters.ComposeBridge.Spacer(root.height(androidx.compose.ui.unit.Dp(1.0f)), composer, 0)
                Animation.render(animation, resolver.text(page.animationKey()), root.fillMaxWidth(1.0f), null, 0L, null, null, composer,
                    384, 120)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-21240)
            // The step list is drawn only when there are steps and the animation name is null or
            // empty. A page with both steps and a non-empty animation name therefore shows only
            // the animation.
            if (!(page.steps() as Collection<*>).isEmpty()) {
                val animationName = page.animationName()
                if (animationName.isNullOrEmpty()) {
                    StepList.render(page.steps(), composer, 0)
                }
            }
            composer.endReplaceGroup()
            // The footer text is resolved from the page's footer key and drawn after the optional
            // animation or steps.
            ScreenHeader.body(0, 2, null, Texts.resolve(page.footerKey()), composer)
            adapters.ComposeBridge.Spacer(root.height(androidx.compose.ui.unit.Dp(1.0f)), composer, 0)
            // The bottom gap is 112 without a secondary button text and 184 with one. The two
            // cases use different group keys, so switching between them replaces the gap.
            if (page.secondaryText() == null) {
                composer.startReplaceGroup(-278068)
                Gaps.vertical(112f, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-220532)
                Gaps.vertical(184f, composer, 6)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 23. A full-size column holding only a header for the InstructionHeaderPage. Here the
     * page is in state and the StringResolver in receiver, the reverse of the instruction content
     * fragment.
     */
    private fun instructionHeader(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val page = state as InstructionHeaderPage
            val titleKey = page.titleKey()
            val resolver = receiver as StringResolver
            val title = Texts.resolve(titleKey)
            val bullets = page.bullets()
            // Extras fall back in order: bulletExtras if non-null, else the single extra wrapped
            // in a one-element list, else null. For example, null extras with a single extra "x"
            // give listOf("x").
            var extras = page.bulletExtras()
            if (extras == null) {
                val singleExtra = page.singleExtra()
                if (singleExtra != null) {
                    extras = listOf(singleExtra)
                } else {
                    extras = null
                }
            }
            // The header shows the resolved title, the bullet texts built with the resolver, and
            // the page's header image.
            ScreenHeader.render(null, title, BulletTexts.build(bullets, extras, resolver, null), 0, page.headerImage(), composer, 0, 9)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 24. A two-button bar for the ErrorPage in receiver. The primary is locked while
     * page.primaryLocked holds and the secondary is a TEXT button. ErrorAction codes 3 and 4 go
     * through the EventSink in state.
     */
    private fun errorButtons(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // padding with no arguments adds zero padding, so the bar keeps its natural size.
            val modifier = Modifier.padding()
            val page = receiver as ErrorPage
            val primaryText = Texts.resolve(page.primaryText)
            val primaryLocked = page.primaryLocked
            val secondaryText = Texts.resolve(page.secondaryText)
            val secondaryKind = ButtonKind.TEXT
            composer.startReplaceGroup(-536754300)
            val events = state as EventSink
            val eventsChanged = composer.changedInstance(events)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventsChanged || primaryAction === empty) {
                // ErrorAction is used instead of EventAction, and its codes 3 and 4 are numbered
                // separately from the EventAction codes used by the other bars.
                primaryAction = ErrorAction(events, 3)
                composer.updateRememberedValue(primaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPrimary = primaryAction as () -> Any?
            val eventsChangedAgain = GroupSwitch.changedInstanceInNewGroup(composer, false, -536742298, events)
            var secondaryAction = composer.rememberedValue()
            if (eventsChangedAgain || secondaryAction === empty) {
                secondaryAction = ErrorAction(events, 4)
                composer.updateRememberedValue(secondaryAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            ButtonBar.render(modifier, primaryText, null, false, primaryLocked, null, onPrimary, secondaryText, secondaryKind, false, onSecondary, false, composer, 100663302, 48, 556)
        }
        return Unit
    }

    /**
     * Index 25. A full-size scrolling column with a header, its bullets, and a horizontally
     * centred spinner between two small spacers. The ProgressPage is in state and the
     * StringResolver in receiver.
     */
    private fun progressContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val root = Modifier
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(adapters.ComposeBridge.rememberScrollState(0, composer, 0, 1))
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(scrollModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val columnScope = ColumnScopeInstance
            val page = state as ProgressPage
            val title = page.title
            val resolver = receiver as StringResolver
            // The page's bullets go into the second BulletTexts argument with null as the first,
            // unlike the instruction fragments, which pass both lists.
            ScreenHeader.render(null, Texts.resolve(title), BulletTexts.build(null, page.bullets, resolver, null), 0, page.headerImage(), composer, 0, 9)
            adapters.ComposeBridge.Spacer(root.height(androidx.compose.ui.unit.Dp(3.0f)), composer, 0)
            // Aligning through the column scope centres only the spinner horizontally, leaving the
            // header at the start edge.
            ProgressSpinner.render(columnScope.align(Alignment.CenterHorizontally, root), 0L, composer, 0, 2)
            adapters.ComposeBridge.Spacer(root.height(androidx.compose.ui.unit.Dp(4.0f)), composer, 0)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Index 26. A full-size centred column whose only child is a lazy list. The list's state
     * holder is in receiver and its items, as an ArrayList, are in state.
     */
    private fun itemsColumn(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The items list is cast to ArrayList, so any other list type in state fails here with
            // a ClassCastException.
            val content = androidx.compose.runtime.internal.composableLambda(composer, 1864135017, true, ListItemsContent(3, state as ArrayList<*>))
            LazyListHost.render(receiver as ListStateHolder, null, null, 0.0f, content, composer, 24576, 14)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Entry point for every instance. It reads receiver into first and state into second once,
     * then branches on lambdaIndex. Indices 9 and 11 to 28 delegate to the private fragments,
     * indices 0 to 8 and 10 are drawn inline, and any other index draws the filter webshop panel.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val root = Modifier
        val empty = Composer.Empty
        val unit = Unit
        val second = this.state
        val first = this.receiver
        when (lambdaIndex) {
            0 -> {
                val composer = composerArg as Composer
                // This branch masks with 0xb instead of 3, so bit 3 takes part in the skip test.
                // changed = 2 gives 2 and skips when the composer allows it, while changed = 10
                // gives 10 and runs the body.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two groups are opened here with the older replaceable API, and both are
                    // closed by the two endReplaceGroup calls after endNode, so the start and end
                    // counts must stay equal.
                    composer.startReplaceableGroup(-2039993954)
                    val applier = composer.applier
                    val mapApplier = applier as MapApplier
                    val mapState = first as MapUpdaterState
                    // The map view's accessibility importance is changed only when
                    // mergeDescendants holds true; otherwise it is left as it was.
                    if (mapState.mergeDescendants.value as Boolean) {
                        mapApplier.mapView.setImportantForAccessibility(4)
                    }
                    val density = composer.consume(LocalDensity) as Density
                    val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                    val map = mapApplier.map
                    // The node factory captures the map state, the map, and the current density
                    // and layout direction, so a newly created node starts with the values read
                    // here.
                    val nodeFactory = MapNodeFactory(mapState, map, density, layoutDirection)
                    composer.startReplaceableGroup(1886828752)
                    if (applier !is MapApplier) {
                        Updaters.invalidApplier()
                        throw NullPointerException()
                    }
                    // The map node is created through the factory only when inserting; on
                    // recomposition the existing node is reused and only the setters below run.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(FactoryAdapter(8, nodeFactory))
                    } else {
                        composer.useNode()
                    }
                    // Density and layout direction are pushed to the node on every pass through
                    // the update helper, so changes in the composition locals reach the map.
                    Updaters.update(MapSetters.density, density, composer)
                    Updaters.update(MapSetters.layoutDirection, layoutDirection, composer)
                    val description = mapState.contentDescription.value as String?
                    Updaters.update(MapSetters.contentDescription, description, composer)
                    val locationSource = mapState.locationSource.value
                    // Each map property is written through Updater.set, which calls its setter
                    // only when inserting or when the value differs from the one stored last time.
                    // Unchanged properties therefore cost no map calls. The second argument of
                    // each MapPropertySetter selects which property of the map is set.
                    Updater<ComposeUiNode>(composer).set(locationSource, MapPropertySetter(map, 16))
                    val buildings = mapState.properties().buildings
                    Updater<ComposeUiNode>(composer).set(buildings, MapPropertySetter(map, 17))
                    val indoor = mapState.properties().indoor
                    Updater<ComposeUiNode>(composer).set(indoor, MapPropertySetter(map, 18))
                    val myLocation = mapState.properties().myLocation
                    Updater<ComposeUiNode>(composer).set(myLocation, MapPropertySetter(map, 19))
                    val traffic = mapState.properties().traffic
                    Updater<ComposeUiNode>(composer).set(traffic, MapPropertySetter(map, 20))
                    val cameraBounds = mapState.properties().cameraBounds
                    Updater<ComposeUiNode>(composer).set(cameraBounds, MapPropertySetter(map, 21))
                    val styleOptions = mapState.properties().styleOptions
                    Updater<ComposeUiNode>(composer).set(styleOptions, MapPropertySetter(map, 0))
                    val mapKind = mapState.properties().mapKind
                    Updater<ComposeUiNode>(composer).set(mapKind, MapPropertySetter(map, 1))
                    val maxZoom = mapState.properties().maxZoom
                    Updater<ComposeUiNode>(composer).set(maxZoom, MapPropertySetter(map, 2))
                    val minZoom = mapState.properties().minZoom
                    Updater<ComposeUiNode>(composer).set(minZoom, MapPropertySetter(map, 3))
                    val colorScheme = mapState.colorScheme.value as Int?
                    Updater<ComposeUiNode>(composer).set(colorScheme, MapPropertySetter(map, 4))
                    val contentPadding = mapState.contentPadding.value as androidx.compose.foundation.layout.PaddingValues?
                    Updater<ComposeUiNode>(composer).set(contentPadding, MapPropertySetter(map, 5))
                    val compass = mapState.uiSettings().compass
                    Updater<ComposeUiNode>(composer).set(compass, MapPropertySetter(map, 6))
                    val levelPicker = mapState.uiSettings().levelPicker
                    Updater<ComposeUiNode>(composer).set(levelPicker, MapPropertySetter(map, 7))
                    val toolbar = mapState.uiSettings().toolbar
                    Updater<ComposeUiNode>(composer).set(toolbar, MapPropertySetter(map, 8))
                    val locationButton = mapState.uiSettings().locationButton
                    Updater<ComposeUiNode>(composer).set(locationButton, MapPropertySetter(map, 9))
                    val rotateGestures = mapState.uiSettings().rotateGestures
                    Updater<ComposeUiNode>(composer).set(rotateGestures, MapPropertySetter(map, 10))
                    val scrollGestures = mapState.uiSettings().scrollGestures
                    Updater<ComposeUiNode>(composer).set(scrollGestures, MapPropertySetter(map, 11))
                    val scrollWhileZooming = mapState.uiSettings().scrollWhileZooming
                    Updater<ComposeUiNode>(composer).set(scrollWhileZooming, MapPropertySetter(map, 12))
                    val tiltGestures = mapState.uiSettings().tiltGestures
                    Updater<ComposeUiNode>(composer).set(tiltGestures, MapPropertySetter(map, 13))
                    val zoomControls = mapState.uiSettings().zoomControls
                    Updater<ComposeUiNode>(composer).set(zoomControls, MapPropertySetter(map, 14))
                    val zoomGestures = mapState.uiSettings().zoomGestures
                    Updater<ComposeUiNode>(composer).set(zoomGestures, MapPropertySetter(map, 15))
                    // The camera position is read from the state holder's current value and pushed
                    // to the node; the same holder supplies the value provided to the content
                    // below.
                    val cameraHolder = mapState.cameraPositionState
                    val camera = cameraHolder.value as CameraState?
                    Updaters.update(MapSetters.cameraPosition, camera, composer)
                    // Closes the map node before the two groups opened at the start of this
                    // branch, matching the order in which they were opened.
                    composer.endNode()
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    MapOverlay.render(0, composer)
                    // The overlay is drawn after the map node. Then the caller's content lambda in
                    // state runs with CameraLocal providing the current camera state, so that
                    // content can read it.
                    @Suppress("UNCHECKED_CAST")
                    Updaters.provide(CameraLocal.INSTANCE.provides(cameraHolder.value as CameraState?), second as (Any?, Any?) -> Any?, composer, 8)
                }
                return unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 1. One list row showing the resolved "Appliance_Name" label and the
                    // ApplianceDetails name from receiver. A click runs the callback in state.
                    val modifier = root.testTag("WelveMexView name button")
                    val label = Texts.resolve(TextKeys.of("Appliance_Name"))
                    val name = (first as ApplianceDetails).name
                    @Suppress("UNCHECKED_CAST")
                    ListRow.render(modifier, false, label, TitleSlot(name), null, null, null, null, null, null, false, null,
                        second as () -> Any?, composer, 6, 0, 4082)
                }
                return unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 2. Shows the care guide held in the CareState from receiver: a wrapped
                    // spinner while loading, nothing when there is no guide, or a scrolling column
                    // of step rows otherwise.
                    val careState = first as CareState
                    if (careState.loading) {
                        composer.startReplaceGroup(228840203)
                        ProgressSpinner.render(root.wrapContentSize(), 0L, composer, 6, 2)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(228936055)
                        // The group is opened before the null check and closed in both branches,
                        // so a missing guide still leaves the group balanced.
                        val guide: CareGuide? = careState.guide
                        if (guide == null) {
                            composer.endReplaceGroup()
                        } else {
                            // The column scrolls with the ScrollPosition supplied in state, so the
                            // caller controls and keeps the scroll offset.
                            val modifier = ScrollModifiers.scroll(root.fillMaxWidth(1.0f), second as ScrollPosition)
                            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 54)
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(modifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                            // One row per step, in list order; an empty step list leaves only the
                            // bottom gap.
                            composer.startReplaceGroup(1159881760)
                            @Suppress("UNCHECKED_CAST")
                            for (step in guide.steps as List<CareStep>) {
                                CareStepRow.render(step, composer, 0)
                            }
                            composer.endReplaceGroup()
                            // A bottom gap of 100 follows the steps, inside the column.
                            Gaps.bottom(100f, composer, 6)
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    }
                }
                return unit
            }
            3 -> {
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 3. A full-width column, top-aligned and centred horizontally, holding
                    // a product header built from the ProductImage in receiver and the name and
                    // subtitle of the ProductState in state.
                    val modifier = root.fillMaxWidth(1.0f).wrapContentHeight(Alignment.Top)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val productState = second as ProductState
                    ProductHeader.render(first as ProductImage, false, productState.name, productState.subtitle, false, true, null, null, null, composer, 221232, 448)
                    composer.endNode()
                }
                return unit
            }
            4 -> {
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 4. Two radio rows choosing a zone type: "Map_Everything" selected for
                    // NoCleaning and "Map_Mopping" selected for NoMopping. The current ZoneType is
                    // in receiver and the EventSink in state receives code 15 or 16.
                    val everythingText = Texts.resolve(TextKeys.of("Map_Everything"))
                    val everythingTitle = TitleSlot(everythingText)
                    val noCleaning = ZoneType.NoCleaning
                    val zoneType = first as ZoneType
                    // A row shows its description subtitle only while it is selected. For zoneType
                    // NoMopping, the first row has no subtitle and an empty radio, and the second
                    // row has its subtitle and a filled radio. Any other zone type leaves both
                    // rows unselected.
                    val everythingSubtitle: SubtitleSlot?
                    if (zoneType == noCleaning) {
                        val description = Texts.resolve(TextKeys.of("Map_Everything_Desc"))
                        everythingSubtitle = SubtitleSlot(description)
                    } else {
                        everythingSubtitle = null
                    }
                    val everythingIcon = IconSlot(2131165682, null)
                    val everythingRadio = RadioSlot(null, zoneType == noCleaning, 6)
                    composer.startReplaceGroup(926793214)
                    val events = second as EventSink
                    val eventsChanged = composer.changedInstance(events)
                    var everythingAction = composer.rememberedValue()
                    if (eventsChanged || everythingAction === empty) {
                        everythingAction = EventAction(events, 15)
                        composer.updateRememberedValue(everythingAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onEverything = everythingAction as () -> Any?
                    composer.endReplaceGroup()
                    // Only the first row passes true for its divider, which separates it from the
                    // second row.
                    ListRow.render(null, false, null, everythingTitle, everythingSubtitle, null, null, null, everythingIcon, everythingRadio, true, null, onEverything, composer, 0, 6, 2279)
                    val moppingText = Texts.resolve(TextKeys.of("Map_Mopping"))
                    val moppingTitle = TitleSlot(moppingText)
                    val noMopping = ZoneType.NoMopping
                    val moppingSubtitle: SubtitleSlot?
                    if (zoneType == noMopping) {
                        val description = Texts.resolve(TextKeys.of("Map_Mopping_Desc"))
                        moppingSubtitle = SubtitleSlot(description)
                    } else {
                        moppingSubtitle = null
                    }
                    val moppingIcon = IconSlot(2131165645, null)
                    val moppingRadio = RadioSlot(null, zoneType == noMopping, 6)
                    composer.startReplaceGroup(926817757)
                    val eventsChangedAgain = composer.changedInstance(events)
                    var moppingAction = composer.rememberedValue()
                    if (eventsChangedAgain || moppingAction === empty) {
                        // Code 16 is sent for the mopping row; like the first row, it is rebuilt
                        // only when a different sink instance arrives.
                        moppingAction = EventAction(events, 16)
                        composer.updateRememberedValue(moppingAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onMopping = moppingAction as () -> Any?
                    composer.endReplaceGroup()
                    ListRow.render(null, false, null, moppingTitle, moppingSubtitle, null, null, null, moppingIcon, moppingRadio, false, null, onMopping, composer, 0, 0,
                        3303)
                }
                return unit
            }
            5 -> {
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val modifierRoot = Modifier
                    // Index 5. A routine event card laid out as a row: a type icon, a weighted
                    // text column with title and summary, and a trailing edit icon. The
                    // RoutineEvent is in receiver and the edit callback in state.
                    val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierRoot)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val rowScope = RowScopeInstance
                    // The icon is centred vertically in the row and followed by 12 dp of end
                    // padding.
                    val iconModifier = rowScope.centered(modifierRoot.padding(end = androidx.compose.ui.unit.Dp(12f)))
                    val event = first as RoutineEvent
                    // The icon is chosen by the event type's icon kind and tinted with the
                    // secondary text colour using SrcIn, so only the icon's shape takes the
                    // colour.
                    val painter = Painters.painter(IconIds.iconFor(event.type.iconKind()), composer, 0)
                    val tint = DesignSystem.colors(composer).secondaryText()
                    IconImage.render(iconModifier, 24f, painter, null, ColorFilter.tint(Color(tint.toULong()), BlendMode.SrcIn), composer, 0, 8)
                    val horizontalPadding = 4f
                    // The text column has 4 dp on each side and a weight of 1, so it takes all the
                    // width left between the two icons.
                    val textColumnModifier = with(rowScope) { modifierRoot.padding(start = androidx.compose.ui.unit.Dp(horizontalPadding), end = androidx.compose.ui.unit.Dp(horizontalPadding)).weight(1.0f, true) }
                    val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(textColumnModifier)
                    // The inner column reuses the same node factory and setter references as the
                    // outer row. It is opened and closed inside the row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val nameModifier = modifierRoot.padding(bottom = androidx.compose.ui.unit.Dp(8f)).testTag("RoutineEventCard event name")
                    // A geofence event whose details are a GeofenceTrigger with direction Arrive
                    // uses "Routine_Arrive". A geofence event with any other direction, or with
                    // details of another type, uses "Routine_Leave". Every other trigger type uses
                    // "Routine_Time_Title".
                    val titleKey = when (event.type) {
                        TriggerType.Geofence -> {
                            val details = event.details
                            val geofence = details as? GeofenceTrigger
                            if ((geofence?.direction) == GeofenceDirection.Arrive) TextKeys.of("Routine_Arrive")
                            else TextKeys.of("Routine_Leave")
                        }
                        else -> TextKeys.of("Routine_Time_Title")
                    }
                    EventText.render(nameModifier, Texts.resolve(titleKey), 0, (DesignSystem.current.textStyles as TextStyles).label(), DesignSystem.colors(composer).primaryText(), 2, 0, 1, false, null,
                        false, null, composer, 12779520, 0, 3908)
                    // The second text shows the event summary in body style and the secondary
                    // colour; both texts are passed the same maximum line argument of 2.
                    EventText.render(modifierRoot.testTag("RoutineEventCard event name"), event.summary(), 0,
                        (DesignSystem.current.textStyles as TextStyles).body(), DesignSystem.colors(composer).secondaryText(), 2, 0, 1, false, null, false, null, composer,
                        12779526, 0, 3908)
                    // Closes the text column; the edit icon that follows becomes the row's last
                    // child.
                    composer.endNode()
                    composer.startReplaceGroup(658317460)
                    @Suppress("UNCHECKED_CAST")
                    val onEdit = second as (Any?) -> Any?
                    val changed = composer.changed(onEdit) or composer.changedInstance(event)
                    // The edit action captures the callback and the event, and it is rebuilt when
                    // either changes, so a click reports the event drawn on this card.
                    var editAction = composer.rememberedValue()
                    if (changed || editAction === empty) {
                        editAction = EditRoutine(onEdit, event, 1)
                        composer.updateRememberedValue(editAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = editAction as () -> Any?
                    composer.endReplaceGroup()
                    // The click area is the edit icon itself, centred vertically in the row.
                    val editModifier = rowScope.centered(modifierRoot.clickable(onClick = onClick as () -> Unit))
                    val editPainter = Painters.painter(2131166236, composer, 0)
                    val editTint = DesignSystem.colors(composer).iconColor()
                    IconImage.render(editModifier, 24f, editPainter, null, ColorFilter.tint(Color(editTint.toULong()), BlendMode.SrcIn), composer, 0, 8)
                    // Closes the outer row node opened at the start of this branch.
                    composer.endNode()
                }
                return unit
            }
            6 -> {
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 6. Content of one model card: the Modifier passed in receiver is
                    // filled to full size, and the ApplianceModel in state supplies the image and
                    // the label.
                    val modifier = (first as Modifier).fillMaxSize(1.0f)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // SpaceBetween pushes the image to the top and the label to the bottom of the
                    // card, both centred horizontally.
                    val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.SpaceBetween, centerHorizontally, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val model = second as ApplianceModel
                    ModelCard.image(null, model, composer, 0)
                    ModelCard.label(null, model, composer, 0)
                    composer.endNode()
                }
                return unit
            }
            7 -> {
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierRoot = Modifier
                    // Index 7. A routine section: a full-width padded column, spaced by the
                    // theme's small spacing, with an optional title followed by one row per
                    // RoutineRowData.
                    val modifier = modifierRoot.fillMaxWidth(1.0f).padding(androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).itemSpacing()))
                    val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).smallSpacing())), Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-1688575835)
                    // A null heading in receiver drops the title, so the section starts directly
                    // with its rows.
                    val heading = first as String?
                    if (heading != null) {
                        Paragraph.render(modifierRoot.padding(bottom = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).smallSpacing())), heading, null, (DesignSystem.current.textStyles as TextStyles).title(), DesignSystem.colors(composer).primaryText(), 0,
                            0.0f, 0.0, 0, 2, 0.0f, 0.0, composer, 805306368, 0, 3556)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1688561993)
                    // state must be an ArrayList of RoutineRowData; each element is cast as it is
                    // drawn, so a wrong element type fails at that row.
                    val rows = (second as ArrayList<*>).iterator()
                    while (rows.hasNext()) {
                        RoutineRow.render(rows.next() as RoutineRowData, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return unit
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 8. A comparison block: a title text from the ComparisonData in
                    // receiver, followed by a 256 dp tall feed comparison chart drawn from the
                    // data list in state, with the comparison's highlight.
                    val widthModifier = root.fillMaxWidth(1.0f)
                    val topPadding = (DesignSystem.current.dimensions as Dimensions).itemSpacing()
                    val bottomPadding = (DesignSystem.current.dimensions as Dimensions).itemSpacing()
                    val titleModifier = widthModifier.padding(start = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).startInset()), top = androidx.compose.ui.unit.Dp(topPadding), bottom = androidx.compose.ui.unit.Dp(bottomPadding))
                    val comparison = first as ComparisonData
                    val title = comparison.title
                    val titleStyle = (DesignSystem.current.textStyles as TextStyles).title()
                    adapters.ComposeBridge.Text(title, titleModifier, DesignSystem.colors(composer).primaryText().value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65528)
                    val chartWidthModifier = root.fillMaxWidth(1.0f)
                    // The chart is full width and 256 dp tall, with small horizontal padding and
                    // item-spacing vertical padding applied one after the other.
                    val chartModifier = chartWidthModifier.height(androidx.compose.ui.unit.Dp(256f)).padding(horizontal = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).smallSpacing())).padding(vertical = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).itemSpacing()))
                    val highlight = comparison.highlight
                    val chartKind = ChartKind.FEED_COMPARISON
                    val chartColor = DesignSystem.colors(composer).chartColor()
                    composer.startReplaceGroup(1116380254)
                    // The label formatter captures nothing, so it is remembered once with no key.
                    var formatter = composer.rememberedValue()
                    if (formatter === empty) {
                        formatter = LabelFormatter(6)
                        composer.updateRememberedValue(formatter)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val labelFormatter = formatter as (Any?) -> Any?
                    var noOp = GroupRestart.rememberedInNewGroup(1116381534, composer, false)
                    // The no-op click handler is remembered the same way, through
                    // GroupRestart.rememberedInNewGroup with its own key. The single
                    // endReplaceGroup that follows closes the block.
                    if (noOp === empty) {
                        noOp = NoOpAction(12)
                        composer.updateRememberedValue(noOp)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = noOp as () -> Any?
                    composer.endReplaceGroup()
                    // The chart receives the remembered formatter and the no-op click, so tapping
                    // the chart triggers nothing.
                    ComparisonChart.render(chartModifier, second as ArrayList<*>, highlight, chartKind, -1, chartColor, true, null, labelFormatter, onClick, composer, 907570176, 128)
                }
                return unit
            }
            // Index 9 draws the feed box through feedContent.
            9 -> return feedContent(composerArg, changedArg)
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 10. A survey submit button driven by the SurveyState in receiver and
                    // the SurveyViewModel in state.
                    val survey = first as SurveyState
                    val label = survey.buttonLabel().text
                    // The button is disabled while the survey is not valid and shows loading while
                    // the status is LOADING; these two flags are independent.
                    val disabled = !survey.isValid()
                    val emphasis = ButtonEmphasis.EMPHASIS
                    val loading = survey.status() == SubmitStatus.LOADING
                    composer.startReplaceGroup(-1281766375)
                    val viewModel = second as SurveyViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var submit = composer.rememberedValue()
                    if (viewModelChanged || submit === empty) {
                        // SubmitRef binds onSubmitClick on the view model; its descriptor shows
                        // that the call returns a coroutine Job. It is rebuilt only when a
                        // different view model instance arrives.
                        submit = SubmitRef(0, viewModel, SurveyViewModel::class.java, "onSubmitClick",
                            "onSubmitClick()Lkotlinx/coroutines/Job;", 8, 27)
                        composer.updateRememberedValue(submit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSubmit = submit as () -> Any?
                    composer.endReplaceGroup()
                    ActionButton.render(null, label, null, false, emphasis, null, loading, disabled, onSubmit, composer, 24576, 45)
                }
                return unit
            }
            // Indices 11 to 28 each delegate to one private fragment that reads the same receiver
            // and state slots.
            11 -> return optionList(composerArg, changedArg)
            12 -> return infoBanner(composerArg, changedArg)
            13 -> return confirmButtons(composerArg, changedArg)
            14 -> return retryButtons(composerArg, changedArg)
            15 -> return goodToKnowButton(composerArg, changedArg)
            16 -> return modelSelector(composerArg, changedArg)
            17 -> return namingForm(composerArg, changedArg)
            18 -> return toggleRow(composerArg, changedArg)
            19 -> return choiceButtons(composerArg, changedArg)
            20 -> return listPage(composerArg, changedArg)
            21 -> return instructionButtons(composerArg, changedArg)
            22 -> return instructionContent(composerArg, changedArg)
            23 -> return instructionHeader(composerArg, changedArg)
            24 -> return errorButtons(composerArg, changedArg)
            25 -> return progressContent(composerArg, changedArg)
            26 -> return itemsColumn(composerArg, changedArg)
            27 -> return expiryRow(composerArg, changedArg)
            28 -> return webShopButton(composerArg, changedArg)
            else -> {
                // Fallback for any index outside 0 to 28. A full-width filter webshop panel: an
                // animation, a title paragraph, two body paragraphs, a webshop button and section
                // gaps. The StringResolver is in receiver and the FilterWebShopViewModel in state.
                val composer = composerArg as Composer
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierRoot = Modifier
                    val modifier = modifierRoot.fillMaxWidth(1.0f)
                    val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The animation is given an empty second argument and draws before the title,
                    // at the top of the column.
                    Animation.render("CR_MDR4_AirFilter_Drawer", "", null, null, 0L, null, null, composer, 54, 124)
                    val topGap = (DesignSystem.current.dimensions as Dimensions).topGap()
                    val titleModifier = modifierRoot.padding(start = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPadding()), top = androidx.compose.ui.unit.Dp(topGap), end = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPadding()))
                    val titleKey = TextKeys.of("ProduceKeeper_Title")
                    // The resolver is used only for the button's semantics block, which is rebuilt
                    // when a different resolver instance arrives.
                    val resolver = first as StringResolver
                    Paragraph.render(titleModifier, Texts.resolve(titleKey), null, (DesignSystem.current.textStyles as TextStyles).title(), DesignSystem.colors(composer).primaryText(), 0, 0.0f, 0.0, 0, 0,
                        0.0f, 0.0, composer, 0, 0, 4068)
                    val descriptionGap = (DesignSystem.current.dimensions as Dimensions).textGap()
                    Paragraph.render(modifierRoot.padding(start = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPadding()), top = androidx.compose.ui.unit.Dp(descriptionGap), end = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPadding())), Texts.resolve(TextKeys.of("PureAir_ProduceKeeper_Desc")),
                        null, (DesignSystem.current.textStyles as TextStyles).body(), DesignSystem.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0,
                        4068)
                    val webShopGap = (DesignSystem.current.dimensions as Dimensions).textGap()
                    Paragraph.render(modifierRoot.padding(start = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPadding()), top = androidx.compose.ui.unit.Dp(webShopGap), end = androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).screenPaddingWide())), Texts.resolve(TextKeys.of("No_Filter_PureAir_Webshop")),
                        null, (DesignSystem.current.textStyles as TextStyles).body(), DesignSystem.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0,
                        4068)
                    Gaps.vertical((DesignSystem.current.dimensions as Dimensions).sectionGap(), composer, 0)
                    composer.startReplaceGroup(-1354151308)
                    val resolverChanged = composer.changedInstance(resolver)
                    var semanticsBlock = composer.rememberedValue()
                    if (resolverChanged || semanticsBlock === empty) {
                        semanticsBlock = SemanticsBlock(resolver)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsAction = semanticsBlock as (Any?) -> Any?
                    composer.endReplaceGroup()
                    val semanticsModifier = modifierRoot.semantics(false, semanticsAction as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                    // The button is centred horizontally, with the theme's row spacing
                    // horizontally and block spacing vertically around it.
                    val alignedModifier = BoxHelpers.align(Alignment.CenterHorizontally, semanticsModifier)
                    val blockSpacing = (DesignSystem.current.dimensions as Dimensions).blockSpacing()
                    val buttonModifier = alignedModifier.padding(androidx.compose.ui.unit.Dp((DesignSystem.current.dimensions as Dimensions).rowSpacing()), androidx.compose.ui.unit.Dp(blockSpacing))
                    val emphasis = ButtonEmphasis.EMPHASIS
                    // textInNewGroup receives the group key -1354128468, and the only later
                    // endReplaceGroup in this block comes after the view-model callback.
                    val buttonText = BoxHelpers.textInNewGroup("Button_Webshop", composer, -1354128468)
                    val viewModel = second as FilterWebShopViewModel
                    // The view model is compared by equality before the open-shop callback is
                    // rebuilt.
                    val viewModelChanged = composer.changed(viewModel)
                    var openShop = composer.rememberedValue()
                    if (viewModelChanged || openShop === empty) {
                        // FilterWebShopRef binds openWebShop on this view model; its descriptor
                        // shows no return value, unlike the index 28 button, whose openWebShop
                        // returns a Job.
                        openShop = FilterWebShopRef(0, viewModel, FilterWebShopViewModel::class.java, "openWebShop", "openWebShop()V", 0, 21)
                        composer.updateRememberedValue(openShop)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onOpenShop = openShop as () -> Any?
                    composer.endReplaceGroup()
                    ActionButton.render(buttonModifier, buttonText, 2131165991, false, emphasis, null, false, false, onOpenShop, composer, 24576, 232)
                    // A second section gap after the button closes the panel before the column
                    // node ends.
                    Gaps.vertical((DesignSystem.current.dimensions as Dimensions).sectionGap(), composer, 0)
                    composer.endNode()
                }
                return unit
            }
        }
    }
}
