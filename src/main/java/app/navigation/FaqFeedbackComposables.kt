/*
 * Supplies the bodies of many composable slots through one Function3 type. These include lazy list
 * items, AnimatedVisibility content, BoxWithConstraints content and a per-appliance renderer,
 * covering FAQ cards, a feedback comment form, a map with a marker, a next-step button, article
 * feedback, appliance rows and tiles, capability sections and a toggle card. Each constructor
 * stores its captured values in four untyped fields plus a kind, and invoke casts those fields to
 * whatever the branch chosen by kind expects. Callback lambdas are cached in the composer's
 * remembered slots and rebuilt when their keys change. Inside each branch, every startReusableNode
 * must be closed by endNode and every startReplaceGroup by endReplaceGroup, in nesting order.
 */
package app.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import adapters.ComposeBridge
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import app.api.Keys
import app.appliance.ability.CapabilitySection
import app.appliance.ui4.ApplianceActionHandler
import app.appliance.capability.StatusCapability
import app.appliance.click.ApplianceClickLambda
import app.appliance.data.ApplianceSnapshot
import app.appliance.items.ApplianceListItem
import app.appliance.list.ApplianceRows
import app.appliance.model.Appliance
import app.appliance.sections.CapabilitySections
import app.appliance.select.ApplianceSelectLambda
import app.compose.ComposerSteps
import app.composables.SettingsComposablesItem
import app.button.ButtonSize
import app.button.ButtonStyle
import app.widgets.Buttons
import cards.CardStyle as CardAppearance
import cards.CardDefaults
import cards.Cards
import app.design.input.TextInputs
import app.theme.tokens.Spacing
import theme.AppTheme
import app.faq.article.FaqArticle
import app.faq.article.FaqArticleViewModel
import app.faq.article.FeedbackAnswerLambda
import app.faq.content.ArticleContentLambda
import app.faq.model.FaqEntry
import app.faq.model.FaqTopic
import app.faq.ui.FaqScreenActions
import app.faq.ui.FaqScreenState
import app.feedback.FeedbackActionLambda
import app.feedback.question.HelpfulQuestion
import app.feedback.subject.FeedbackSubject
import app.viewmodel2.FlowViewModel
import app.flow.state.FlowState
import app.input.InputLambda
import app.localization.LocalizedNavigator
import app.localization.TextContext
import texts.Texts
import app.location.SelectedLocation
import app.state.StateLambda
import app.steps.NextStepAction
import app.text.TextSegment
import app.tiles.TileOptions
import app.toggle.ToggleSection
import app.widgets.ApplianceTiles
import app.widgets.IconTitles
import kotlin.jvm.internal.Intrinsics
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableSharedFlow

// Composable lambda bodies; [kind] selects which one runs.
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
class FaqFeedbackComposables(
    @JvmField val state: Any?,
    @JvmField val context: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 10 matches no numbered branch of invoke, so these instances render through the final
     * else branch. That branch reads the expanded flag from state, the toggle callback from
     * viewModel and the topic from callbacks, while context keeps the text context.
     */
    constructor(context: TextContext?, expanded: Boolean?, onToggle: Function2<*, *, *>?, topic: FaqTopic?) :
            this(expanded, context, onToggle, topic, 10)

    /**
     * Stores the same fields as the primary constructor but takes the first two arguments in the
     * opposite order, so the text context lands in context and the second argument in state.
     */
    constructor(context: TextContext?, state: Any?, viewModel: Any?, callbacks: Any?, kind: Int) :
            this(state, context, viewModel, callbacks, kind)

    // The leading text context is not stored.
    constructor(
        textContext: TextContext?,
        state: Any?,
        context: Any?,
        viewModel: MutableState<*>?,
        callbacks: MutableState<*>?,
        kind: Int
    ) : this(state, context, viewModel, callbacks, kind)

    /**
     * Builds the map instance for kind 3, with the camera state in state. invoke reads the three
     * MutableState holders as the map UI settings (viewModel), the my-location flag (context) and
     * the selected location (callbacks).
     */
    constructor(cameraState: com.google.maps.android.compose.CameraPositionState?, viewModel: MutableState<*>?, context: MutableState<*>?, callbacks: MutableState<*>?) :
            this(cameraState, context, viewModel, callbacks, 3)

    /**
     * Receives a receiver scope (or an Appliance for kind 8), the Composer and an Int of change
     * flags. The fields are cast to the types the chosen branch needs, so an instance built with
     * mismatched values throws ClassCastException when invoked. Every branch returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = Modifier
        // Composer.Empty marks a remembered slot that has never been written, and each cached
        // lambda below is built when its slot still holds this marker.
        val emptyMarker = Composer.Empty
        val unit = Unit
        when (kind) {
            // FAQ screen item: a single card whose content is ScreenContentLambda, given the
            // screen state, text context, state holder and actions.
            0 -> {
                val item = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                // Throws if the item scope is null; the scope itself is not used afterwards in
                // this branch.
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                when {
                    (intValue and 0x11) == 16 && composer.skipping -> {
                        // Reached when the masked flags equal 16 and the composer reports
                        // skipping; nothing is emitted and the previous output stays.
                        composer.skipToGroupEnd()
                    }
                    else -> {
                        val cardAppearance = CardAppearance(CardDefaults, null, 6)
                        val stateHolder = viewModel as MutableState<*>
                        val actions = callbacks as FaqScreenActions
                        val screenState = state as FaqScreenState
                        val textContext = context as TextContext
                        Cards.card(null, cardAppearance, false, composableLambda(composer, -330734275, true, ScreenContentLambda(screenState, textContext, stateHolder, actions, 0)), composer, 3072, 5)
                    }
                }
                return unit
            }
            // Comment form: a full-width column holding a text input bound to the String state in
            // viewModel and a submit button below it.
            1 -> {
                val scope = o1 as AnimatedContentScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // The change flags are converted but unused, so this body has no skip check and
                // runs in full every time it is invoked.
                Intrinsics.checkNotNullParameter(scope, "\$this\$AnimatedVisibility")
                // The column is offset from the content above by the theme's section spacing, read
                // from AppTheme.current each time the body runs.
                val columnModifier = (modifier.fillMaxWidth(1.0f)).padding(top = Dp((AppTheme.current.spacing as Spacing).sectionSpacing()))
                val horizontal = Alignment.CenterHorizontally
                val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Opens the column's layout node: a new node is created while inserting, and the
                // existing one is reused otherwise. Every child emitted before endNode becomes a
                // child of this column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written to the node only on insertion or when it
                // differs from the remembered value, so an unchanged hash causes no node update on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val text = Texts.text(Keys.textKey("FAQ_Feedback_Hint"))
                val w = viewModel as MutableState<*>
                val value = w.value as String
                val fullWidth = modifier.fillMaxWidth(1.0f)
                // Fixed 128 dp height with content spacing below; the test tag lets UI tests
                // locate the input.
                val inputModifier = fullWidth.height(128.dp).padding(bottom = Dp((AppTheme.current.spacing as Spacing).contentSpacing()))
                    .testTag("FaqCommentSection comment section text input")
                composer.startReplaceGroup(607350890)
                // The filter callback has no keys, so it is built once for this position and then
                // reused for the rest of the composition.
                var filterLambda = composer.rememberedValue()
                if (filterLambda == emptyMarker) {
                    filterLambda = InputLambda(5)
                    composer.updateRememberedValue(filterLambda)
                }
                val onFilter = filterLambda as Function1<*, *>
                // The value-change callback is built only when ComposerSteps.nextRemembered
                // returns Composer.Empty. It is not keyed on w, so it keeps the state holder it
                // was first created with.
                var changeLambda = ComposerSteps.nextRemembered(607333043, composer, false)
                if (changeLambda == emptyMarker) {
                    changeLambda = StateLambda(25, w)
                    composer.updateRememberedValue(changeLambda)
                }
                val onValueChange = changeLambda as Function1<*, *>
                composer.endReplaceGroup()
                TextInputs.textInput(inputModifier, text, value, true, false, 520, null, onFilter, onValueChange, composer, 113470464, 64)
                val submitText = Texts.text(Keys.textKey("Submit_Button"))
                val size = ButtonSize.LARGE
                // Submit is disabled for an empty comment or one over 560 characters. Length 0
                // gives true, 300 gives false and 561 gives true.
                val disabled = ((w.value as String).length <= 0) || ((w.value as String).length > 560)
                val w1 = callbacks as MutableState<*>
                // A separate Boolean state from callbacks supplies the button's enabled argument,
                // independent of the length check above.
                val enabled = (w1.value as Boolean)
                val style = ButtonStyle.EMPHASIS
                val buttonModifier = modifier.padding(bottom = Dp((AppTheme.current.spacing as Spacing).contentSpacing()))
                    .testTag("FaqCommentSection comment submit button")
                composer.startReplaceGroup(607373725)
                val n = state as Function2<*, *, *>
                // The submit callback is rebuilt when the function in state changes by equality or
                // the feedback subject changes by identity, and is reused otherwise. It captures
                // both MutableState holders rather than their current values.
                val changed = composer.changed(n)
                val subject = context as FeedbackSubject
                val invalid = changed or composer.changedInstance(subject)
                var submitLambda = composer.rememberedValue()
                if (invalid || submitLambda == emptyMarker) {
                    submitLambda = FeedbackActionLambda(n, subject, w1, w, 6)
                    composer.updateRememberedValue(submitLambda)
                }
                val onSubmit = submitLambda as () -> Unit
                composer.endReplaceGroup()
                Buttons.button(buttonModifier, submitText, null, false, style, size, enabled, disabled, onSubmit, composer, 221184, 12)
                // Closes the column node opened by startReusableNode, after the last child.
                composer.endNode()
                return unit
            }
            // FAQ entry list: one card per entry in state, each rendered by
            // SettingsComposablesItem with the entry, its text segments, the flow view model, the
            // nav controller and the label from callbacks.
            2 -> {
                val item = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                when {
                    (intValue and 0x11) == 16 && composer.skipping -> {
                        composer.skipToGroupEnd()
                    }
                    else -> {
                        val iterator = (state as Iterable<*>).iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as FaqEntry
                            val builder = mutableListOf<TextSegment>()
                            // Heading and body are always the first two segments, in that order.
                            val segments = arrayOf(TextSegment(entry.heading(), null), TextSegment(entry.body(), null))
                            builder.addAll(listOf(*segments) as Collection<TextSegment>)
                            // The footnote is appended only when non-empty, so an entry with an
                            // empty footnote yields two segments and one with footnote text yields
                            // three.
                            if (entry.footnote().length > 0) {
                                val footnote = entry.footnote()
                                builder.add(TextSegment(footnote, null))
                            }
                            // toList hands the card a separate read-only list instead of the
                            // mutable builder.
                            val segmentList = builder.toList()
                            // Each card is followed by the theme's item spacing below it.
                            val itemModifier = Modifier.padding(bottom = Dp((AppTheme.current.spacing as Spacing).itemSpacing()))
                            val cardAppearance = CardAppearance(CardDefaults, null, 6)
                            val label = callbacks as String
                            val flowViewModel = context as FlowViewModel
                            val navController = viewModel as NavController
                            Cards.card(itemModifier, cardAppearance, false, composableLambda(composer, -58221538, true, SettingsComposablesItem(entry, segmentList, flowViewModel, navController, label, 20)), composer, 3072, 4)
                        }
                    }
                }
                return unit
            }
            // Map view: a Box whose first child is the GoogleMap and whose optional second child
            // is a marker icon. Box draws later children over earlier ones, so the marker sits on
            // top of the map.
            3 -> {
                val scope = o1 as AnimatedContentScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$AnimatedVisibility")
                // Box policy with top-start alignment, so children without their own alignment are
                // placed at the top-left corner.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                // Both the map UI settings and the my-location flag are read from their states on
                // every run, so new values reach the map properties when this body runs again.
                val value = (viewModel as MutableState<*>).value as com.google.maps.android.compose.MapUiSettings
                val booleanValue = (context as MutableState<*>).value as Boolean
                val mapSettings = com.google.maps.android.compose.MapProperties(isMyLocationEnabled = booleanValue)
                ComposeBridge.GoogleMap(
                    null, false, state as com.google.maps.android.compose.CameraPositionState, null, null, mapSettings, null, value, null, null, null, null,
                    null, null, null, null, null, null, composer, 0, 0, 261979
                )
                composer.startReplaceGroup(1206115992)
                // The marker is emitted only while the selected location is non-null. The replace
                // group keeps the slot layout consistent whether or not the icon is present.
                if ((callbacks as MutableState<*>).value as SelectedLocation? != null) {
                    // Centred in the box through the box scope's align, 48 dp wide, with "Marker"
                    // as its content description.
                    ComposeBridge.Icon(
                        ComposeBridge.painterResource(2131166301, composer, 0), "Marker",
                        with(boxScope) { modifier.width(Dp(48f)).align(Alignment.Center) }, 0L, composer, 48, 8
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                return unit
            }
            // Next-step button in a full-width column, spaced from the content above by the
            // theme's item spacing.
            4 -> {
                val scope = o1 as AnimatedContentScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$AnimatedVisibility")
                val horizontal = Alignment.CenterHorizontally
                val columnModifier = (Modifier.padding(top = Dp((AppTheme.current.spacing as Spacing).itemSpacing()))).fillMaxWidth(1.0f)
                val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val text = Texts.text(Keys.textKey("Next_Button"))
                // The button is disabled when the Boolean in viewModel is false and enabled when
                // it is true.
                val disabled = !((viewModel as MutableState<*>).value as Boolean)
                val style = ButtonStyle.EMPHASIS
                composer.startReplaceGroup(1206207304)
                val flowViewModel = state as FlowViewModel
                // The next-step action is rebuilt when the flow view model or nav controller
                // instance changes; it captures the selection state holder from callbacks.
                val changed = composer.changedInstance(flowViewModel)
                val navController = context as NavController
                val invalid = changed or composer.changedInstance(navController)
                var nextLambda = composer.rememberedValue()
                if (invalid || nextLambda == emptyMarker) {
                    val selection = callbacks as MutableState<*>
                    nextLambda = NextStepAction(navController, selection, flowViewModel)
                    composer.updateRememberedValue(nextLambda)
                }
                val onNext = nextLambda as () -> Unit
                composer.endReplaceGroup()
                Buttons.button(null, text, null, false, style, null, false, disabled, onNext, composer, 24576, 109)
                composer.endNode()
                return unit
            }
            // BoxWithConstraints content, the only branch here that folds the scope's own change
            // status into the flags before deciding to skip.
            5 -> {
                val scope = o1 as BoxWithConstraintsScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$BoxWithConstraints")
                // When the scope bits are unset, composer.changed(scope) adds 4 if the scope
                // changed and 2 if not. With incoming flags 16 and an unchanged scope this gives
                // 18, and 18 masked with 0x13 stays 18, so a skipping composer skips. A changed
                // scope gives 20, which masks to 16 and recomposes.
                val condition = if ((intValue and 6) == 0) {
                    intValue or (if (composer.changed(scope)) 4 else 2)
                } else {
                    intValue
                }
                when {
                    (condition and 0x13) == 18 && composer.skipping -> {
                        composer.skipToGroupEnd()
                    }
                    else -> {
                        // Provides null for LocalOverscrollConfiguration to everything inside. The
                        // inner SettingsComposablesItem also receives the constraints scope along
                        // with the scroll state, flow view model, flow state and text context.
                        val providedValue = LocalOverscrollConfiguration provides null
                        val textContext = context as TextContext
                        val sheetState = state as ScrollState
                        val flowViewModel = viewModel as FlowViewModel
                        val flowState = callbacks as FlowState
                        ComposeBridge.CompositionLocalProvider(providedValue, composableLambda(composer, -991851775, true, SettingsComposablesItem(sheetState, flowViewModel, flowState, scope, textContext, 28)) as Function2<Composer, Int, Unit>, composer, 56)
                    }
                }
                return unit
            }
            // Article item: a card with the article content, an icon title showing the article
            // title, and then a helpful question whose answers go through the article view model.
            6 -> {
                val item = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                when {
                    (intValue and 0x11) == 16 && composer.skipping -> {
                        composer.skipToGroupEnd()
                    }
                    else -> {
                        val itemModifier = Modifier.padding(top = Dp((AppTheme.current.spacing as Spacing).itemSpacing()))
                        val cardAppearance = CardAppearance(CardDefaults, null, 6)
                        val article = state as FaqArticle
                        val textContext = context as TextContext
                        Cards.card(itemModifier, cardAppearance, false, composableLambda(composer, 1665140466, true, ArticleContentLambda(16, textContext, article)), composer, 3072, 4)
                        IconTitles.iconTitle(null, true, false, false, 2131166229, article.title, 0L, composer, 3504, 65)
                        val articleViewModel = viewModel as FaqArticleViewModel
                        val subject = articleViewModel.feedbackSubject()
                        val question = Keys.textKey("Feedback_Helpful_Question")
                        composer.startReplaceGroup(2024899604)
                        // Two separately remembered lambdas, one per answer, are each keyed on the
                        // view model by equality (changed) rather than identity. They differ only
                        // in the index 0 or 1 given to FeedbackAnswerLambda.
                        val firstChanged = composer.changed(articleViewModel)
                        var firstLambda = composer.rememberedValue()
                        if (firstChanged || firstLambda == emptyMarker) {
                            firstLambda = FeedbackAnswerLambda(articleViewModel, 0)
                            composer.updateRememberedValue(firstLambda)
                        }
                        val firstAnswer = firstLambda as Function2<*, *, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(2024903636)
                        val secondChanged = composer.changed(articleViewModel)
                        var secondLambda = composer.rememberedValue()
                        if (secondChanged || secondLambda == emptyMarker) {
                            secondLambda = FeedbackAnswerLambda(articleViewModel, 1)
                            composer.updateRememberedValue(secondLambda)
                        }
                        val secondAnswer = secondLambda as Function2<*, *, *>
                        composer.endReplaceGroup()
                        // callbacks must be a MutableSharedFlow, which is passed straight to
                        // helpfulQuestion along with the subject from the view model.
                        HelpfulQuestion.helpfulQuestion(false, subject, callbacks as MutableSharedFlow<Any?>, question, firstAnswer, secondAnswer, composer, 0, 1)
                    }
                }
                return unit
            }
            // Appliance row item, indented on both sides by the theme's content spacing.
            7 -> {
                val item = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(item, "\$this\$item")
                when {
                    (intValue and 0x11) == 16 && composer.skipping -> {
                        composer.skipToGroupEnd()
                    }
                    else -> {
                        val rowModifier = modifier.padding(horizontal = Dp((AppTheme.current.spacing as Spacing).contentSpacing()))
                        composer.startReplaceGroup(-683929010)
                        val navigator = context as LocalizedNavigator
                        val navigatorChanged = composer.changedInstance(navigator)
                        val appliance = viewModel as Appliance
                        val applianceChanged = navigatorChanged or composer.changedInstance(appliance)
                        val navController = callbacks as NavController
                        // The click callback is rebuilt when the navigator, appliance or nav
                        // controller changes by identity. The checks are joined with a
                        // non-short-circuit or, so all three are evaluated and recorded in the
                        // composer on every run.
                        val invalid = applianceChanged or composer.changedInstance(navController)
                        var clickLambda = composer.rememberedValue()
                        if (invalid || clickLambda == emptyMarker) {
                            clickLambda = ApplianceClickLambda(navigator, appliance, navController, 14)
                            composer.updateRememberedValue(clickLambda)
                        }
                        val onClick = clickLambda as Function0<*>
                        composer.endReplaceGroup()
                        // The row data is state itself, cast to ApplianceListItem.
                        ApplianceRows.applianceRow(rowModifier, state as ApplianceListItem, onClick, composer, 0)
                    }
                }
                return unit
            }
            // Per-appliance tile; unlike the other branches, o1 is the Appliance rather than a
            // scope.
            8 -> {
                val appliance = o1 as Appliance
                val composer = o2 as Composer
                (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(appliance, "appliance")
                val capability = appliance.capability()
                // Only appliances whose capability is a StatusCapability render. For any other
                // capability, including null, nothing is emitted and no replace group is opened.
                val statusCapability = if (capability is StatusCapability) capability else null
                if (statusCapability != null) {
                    val info = appliance.info()
                    // The status comes from applying the capability to the snapshot held in
                    // viewModel.
                    val status = statusCapability.statusFor(viewModel as ApplianceSnapshot)
                    composer.startReplaceGroup(1308416996)
                    val handler = state as ApplianceActionHandler
                    // The select callback is rebuilt whenever the handler or appliance instance
                    // differs from the last run.
                    val invalid = composer.changedInstance(handler) or composer.changedInstance(appliance)
                    var selectLambda = composer.rememberedValue()
                    if (invalid || selectLambda == emptyMarker) {
                        selectLambda = ApplianceSelectLambda(handler, appliance, 0)
                        composer.updateRememberedValue(selectLambda)
                    }
                    val onSelect = selectLambda as Function1<*, *>
                    composer.endReplaceGroup()
                    // context is cast to NavHostController here, a narrower type than the
                    // NavController used in other branches.
                    ApplianceTiles.applianceTile(handler, context as NavHostController, info, status, null, onSelect, callbacks as TileOptions, false, composer, 0, 144)
                }
                return unit
            }
            // Capability section in a full-width column whose children are start-aligned and
            // spaced by the theme's item spacing.
            9 -> {
                val scope = o1 as AnimatedContentScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$AnimatedVisibility")
                val columnModifier = modifier.fillMaxWidth(1.0f)
                val measurePolicy = ComposeBridge.columnMeasurePolicy(
                    Arrangement.spacedBy(Dp((AppTheme.current.spacing as Spacing).itemSpacing())), Alignment.Start, composer, 0
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val section = state as CapabilitySection
                val handler = callbacks as ApplianceActionHandler
                // Passes the section's entries, the function from viewModel, the handler from
                // callbacks and the text context; this is the column's only child before endNode.
                CapabilitySections.section(null, section.entries, viewModel as Function1<*, *>, handler, context as TextContext, composer, 0, 1)
                composer.endNode()
                return unit
            }
            else -> {
                // Any kind not listed above lands here, including 10 from the four-argument
                // constructor. It renders a card holding ToggleSection with the text context, the
                // expanded flag, the toggle callback and the topic.
                val scope = o1 as AnimatedContentScope
                val composer = o2 as Composer
                (o3 as Number).toInt()
                Intrinsics.checkNotNullParameter(scope, "\$this\$AnimatedVisibility")
                val itemModifier = Modifier.padding(top = Dp((AppTheme.current.spacing as Spacing).itemSpacing()))
                val cardAppearance = CardAppearance(CardDefaults, null, 6)
                val textContext = context as TextContext
                val onToggle = viewModel as Function2<*, *, *>
                val topic = callbacks as FaqTopic
                // expanded is cast to a nullable Boolean, so a null state is passed through to
                // ToggleSection instead of failing the cast.
                val expanded = state as Boolean?
                Cards.card(itemModifier, cardAppearance, false, composableLambda(composer, -1082208529, true, ToggleSection(textContext, expanded, onToggle, topic)), composer, 3072, 4)
                return unit
            }
        }
    }
}
