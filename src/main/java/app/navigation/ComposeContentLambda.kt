/*
 * Renders one of many Compose UI fragments from a single three-argument function object. The kind
 * chosen at construction selects a branch of invoke, and the three stored values supply that
 * branch's data, callbacks and navigation controller. Callers pass a scope or modifier, the active
 * Composer and a change bitmask, and each branch casts them to the types it expects, so a kind
 * paired with the wrong arguments fails with ClassCastException. Most branches first test the
 * bitmask to skip recomposition, then remember click or semantics lambdas keyed on the stored
 * values, and either call shared widgets or emit a layout node directly. Kinds 13, 14, 16 and 17
 * delegate to private render methods, and any kind outside 0–17 falls through to a sheet box.
 */
package app.navigation

import actions.ActionDispatcher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import appliance.ApplianceDetails
import melroza.MelroZaState
import melroza.ToggleSectionAction
import articles.Article
import articleui.ArticleTitleSemantics
import banners.BannerModel
import buttonbar.ButtonBar
import cards.CardStyle as ButtonParams
import buttonbar.FramedStyle
import buttonbar.PlainStyle
import cardcontent.CardContentLambda
import careadvisor.CareAdvisorCategory
import advisor.ui.CareAdvisorViewModel
import chipgroup.ChipItem
import chipgroup.TextSemanticsLambda
import chips.Chip
import clicks.ClickModels
import com.google.android.gms.maps.model.LatLng
import components.Banners
import components.ExpandableRows
import components.HexColors
import components.Labels
import devicecontent.DeviceContentLambda
import dropdown.OptionSelectAction
import expansion.ExpansionState
import fanmode.FanModeContentLambda
import home.HomeViewModel
import homeactions.PromotionClickAction
import homesections.HomeSection
import homestate.HomeScreenState
import kotlinx.coroutines.CoroutineScope
import linkactions.LinkOpenAction
import links.HelpLink
import links.LinkSection
import localization.Localizer
import texts.Texts
import mapstate.MapCameraState
import mapstate.MapSettings
import optionlists.OptionListContent
import options.OptionItem
import options.OptionList
import optiontext.OptionTextLambda
import org.koin.core.context.GlobalContext
import purifieractions.PurifierSettingLambda
import purifiercontrol.A5A7Controller
import purifiercontrol.PurifierController
import rowcontent.RowIcon
import app.ui.listitem.RowTitle as RowText
import selectors.SelectorModel
import app.settings2.SettingsCallbackDispatcher
import snackbar.DismissSemantics
import snackbar.FadeEffect
import snackbar.SlideEffect
import summary.SummaryContentLambda
import switches.SwitchModels
import app.api.TextKey
import app.text.TextKeys
import theme.AppTheme
import tones.TextTone
import care.scheduler.Captions
import care.scheduler.ChipRows
import app.widgets.Dividers
import common.Spacers
import care.scheduler.StatusRows
import wellbeing.A5A7FanModeText
import wellbeing.AirQualityLightState
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.PurifierFanModeText
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7
import widgets.ArticleParts
import widgets.HomeSections
import widgets.ListRows
import widgets.MapViews
import widgets.ToggleRows

/**
 * Composable content lambdas that share one class. [kind] selects the content that is emitted,
 * the captured values are kept in [primary], [secondary] and [tertiary].
 */
@OptIn(ExperimentalLayoutApi::class)
class ComposeContentLambda(
    @JvmField val primary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Puts the navigation controller into secondary and the fourth argument into tertiary,
     * following the primary, tertiary, secondary order of the main constructor. Kind 15 casts
     * secondary to NavHostController, and kinds 0, 3 and 16 capture it in their remembered click
     * handlers.
     */
    constructor(kind: Int, navController: NavHostController, primary: Any?, tertiary: Any?) :
        this(primary, tertiary, navController, kind)

    /**
     * Fixes kind to 6 and stores the purifier as primary, the dispatcher as tertiary and the
     * settings dispatcher as secondary, which is exactly where branch 6 reads them.
     */
    constructor(
        purifier: WellbeingAirPurifier,
        dispatcher: ActionDispatcher,
        settings: SettingsCallbackDispatcher,
        localizer: Localizer,
    ) : this(purifier, dispatcher, settings, 6)

    /**
     * p1 is the receiver scope, modifier or child content, p2 the Composer and p3 a change bitmask
     * boxed as a Number. Every branch casts them for its own kind, and the function always returns
     * Unit so it satisfies the Any-returning function type.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x01 is clear, bit 0x10 is set and the composer allows
                // skipping. With changed = 16, 16 and 0x11 is 16, so the group is skipped and
                // keeps what it emitted last time; with changed = 17 the result is 17 and the body
                // always runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val titleModifier = Modifier.padding(
                        start = AppTheme.tokens.spacing.titleStart(),
                        bottom = AppTheme.tokens.spacing.titleBottom(),
                    ).fillMaxWidth()
                    val viewModel = primary as CareAdvisorViewModel
                    val category = tertiary as CareAdvisorCategory
                    // The category title is emitted even when there are no suggestions; only the
                    // chip row below depends on the list.
                    Labels.Label(titleModifier, viewModel.title(category), null, AppTheme.tokens.typography.sectionTitle(),
                        AppTheme.colors(composer).textPrimary(), 0, 0f, 0.0, 5, 0, 0f, 0.0, composer, 0, 0, 3812)
                    // suggestions(category) is called here and again when the chips are built, so
                    // an empty result emits no row node at all.
                    if (viewModel.suggestions(category).isNotEmpty()) {
                        // Row layout node holding the suggestion chips
                        val rowModifier = Modifier.fillMaxWidth()
                        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(rowModifier)
                        val factory = ComposeUiNode.Constructor
                        // Opens a reusable node: on first composition (inserting) a new
                        // ComposeUiNode is created, otherwise the existing one is reused. Every
                        // Updater.set below writes into that node until endNode closes it, so the
                        // start and end calls must stay paired.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The compound key hash is re-applied only when the node is new or the
                        // remembered hash differs, so an unchanged position costs no node update.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val chips = viewModel.suggestions(category).map { Chip(it) }
                        // A chip is selected when its index equals the position of
                        // selectedSuggestion in uiState's suggestions. With suggestions [a, b, c]
                        // and selectedSuggestion b, indexOf gives 1 and only the second chip is
                        // selected; a selection missing from the list gives -1, so no chip is
                        // selected. Each id is the chip's hashCode as a string.
                        val chipItems = chips.mapIndexed { index, chip ->
                            val id = chip.hashCode().toString()
                            val selected = index == viewModel.uiState().value.suggestions
                                .indexOf(viewModel.uiState().value.selectedSuggestion)
                            val label = chip.label
                            ChipItem(id, label, null, null, selected, null, null, 1004)
                        }
                        val chipsModifier = Modifier.padding(bottom = AppTheme.tokens.spacing.chipsBottom())
                            .testTag("CareAdvisorChips")
                        // Each remembered value sits in its own replace group so its slot stays
                        // aligned. The select handler is rebuilt only when the chip list or view
                        // model instance changes, or on first composition, when the slot still
                        // holds Composer.Empty.
                        composer.startReplaceGroup(-1113332890)
                        val selectInvalid = composer.changedInstance(chips) or composer.changedInstance(viewModel)
                        var onSelect = composer.rememberedValue()
                        if (selectInvalid || onSelect === Composer.Empty) {
                            onSelect = ChipSelectHandler(chips, viewModel)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1113322698)
                        // The "more" handler depends only on the controller instance, so it
                        // survives recompositions that change the suggestions.
                        val navController = secondary
                        val navInvalid = composer.changedInstance(navController)
                        var onMore = composer.rememberedValue()
                        if (navInvalid || onMore === Composer.Empty) {
                            onMore = NavigateAction(navController, 2)
                            composer.updateRememberedValue(onMore)
                        }
                        composer.endReplaceGroup()
                        ChipRows.ChipRow(chipsModifier, chipItems, null, false, null, false, true, 0f, false,
                            onSelect as (Any?) -> Unit, onMore as () -> Unit, composer, 1572864, 0, 444)
                        // Closes the row node opened by startReusableNode; the chip row above is
                        // emitted as its child.
                        composer.endNode()
                    }
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same skip test as kind 0; otherwise SummaryContentLambda receives the stored
                    // values in primary, tertiary, secondary order inside a plain-style bar.
                    ButtonBar.Bar(null, ButtonParams(PlainStyle, null, 6), false,
                        composableLambda(composer, 1574952210, true, SummaryContentLambda(primary, tertiary, secondary)),
                        composer, 3072, 5)
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading countries.value during composition subscribes this item to the
                    // State, so a new list recomposes it. An empty list emits nothing.
                    val countries = primary as State<List<*>>
                    if (countries.value.isNotEmpty()) {
                        val modifier = Modifier.testTag("CreateAccountSelectCountryVieww Country list item")
                            .fillMaxWidth()
                            .wrapContentHeight()
                        ButtonBar.Bar(modifier, ButtonParams(PlainStyle, null, 6), false,
                            composableLambda(composer, -996436120, true, ItemContentLambda(countries, tertiary, secondary, 12)),
                            composer, 3078, 4)
                    }
                }
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = AppTheme.colors(composer).textPrimary()
                    val article = primary as Article
                    val titleStyle = AppTheme.tokens.typography.headline()
                    // The title semantics block is remembered against the article instance and
                    // rebuilt only when a different article arrives.
                    composer.startReplaceGroup(14906530)
                    val semanticsInvalid = composer.changedInstance(article)
                    var titleSemantics = composer.rememberedValue()
                    if (semanticsInvalid || titleSemantics === Composer.Empty) {
                        titleSemantics = ArticleTitleSemantics(article, 0)
                        composer.updateRememberedValue(titleSemantics)
                    }
                    composer.endReplaceGroup()
                    // clearAndSetSemantics discards the label's own semantics and keeps only what
                    // the remembered block sets.
                    Labels.Label(Modifier.clearAndSetSemantics(titleSemantics as SemanticsPropertyReceiver.() -> Unit),
                        article.title, null, titleStyle, textColor, 0, 0f, 0.0, 0, 0, 0f, 0.0, composer, 0, 0, 4068)
                    Spacers.VerticalSpace(AppTheme.tokens.spacing.titleGap(), composer, 0)
                    val bodyStyle = AppTheme.tokens.typography.body()
                    Labels.Label(null, article.body, null, bodyStyle, 0L, 0, 0f, 0.0, 0, 0, 0f, 0.0, composer, 0, 0, 4085)
                    Spacers.VerticalSpace(AppTheme.tokens.spacing.bodyGap(), composer, 0)
                    ArticleParts.Media(article, composer, 0)
                    Spacers.VerticalSpace(AppTheme.tokens.spacing.mediaGap(), composer, 0)
                    // The footer click handler depends on both the controller in secondary and the
                    // value in tertiary; a change to either rebuilds it.
                    composer.startReplaceGroup(14923424)
                    val navController = secondary
                    val navInvalid = composer.changedInstance(navController)
                    val source = tertiary
                    val clickInvalid = navInvalid or composer.changedInstance(source)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(17, navController, source)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ArticleParts.Footer(article, onClick as () -> Unit, composer, 0)
                }
            }
            4 -> {
                // Here p1 is the child content to be wrapped, not a scope, and the bitmask
                // describes that child lambda.
                val children = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // When the two bits under mask 6 carry no information about the children, they are
                // filled in by comparing the instance: 4 if it changed, 2 if it is the same.
                if ((6 and dirty) == 0) {
                    dirty = dirty or (if (composer.changedInstance(children)) 4 else 2)
                }
                // Mask 0x13 covers bits 0, 1 and 4. A dirty value of 16 with unchanged children
                // becomes 18, and 18 and 0x13 is 18, so the body is skipped; with changed children
                // it becomes 20, and 20 and 0x13 is 16, so the body runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val current = tertiary
                    val item = primary
                    // Uses equality, so an equal but distinct item still counts as current.
                    val isCurrent = item == current
                    val animationSpec = if (isCurrent) {
                        AppTheme.tokens.motion.enter(400f)
                    } else {
                        AppTheme.tokens.motion.exit(400f)
                    }
                    composer.startReplaceGroup(1126336028)
                    val animationState = secondary
                    // The dismiss handler is keyed on item equality and on the animation state
                    // instance in secondary.
                    val dismissInvalid = composer.changed(item) or composer.changedInstance(animationState)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === Composer.Empty) {
                        onDismiss = ActionLambda(25, item, animationState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1965359530)
                    composer.startReplaceGroup(1452654491)
                    // Remembered with no key, so the starting alpha is set only on first
                    // composition: 0f when the item is current, 1f otherwise. Later flips of
                    // isCurrent do not reset it here.
                    var alphaValue = composer.rememberedValue()
                    if (alphaValue === Composer.Empty) {
                        alphaValue = Animatable(if (!isCurrent) 1f else 0f)
                        composer.updateRememberedValue(alphaValue)
                    }
                    val alpha = alphaValue as Animatable<Float, AnimationVector1D>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1452657083)
                    // The fade block is rebuilt when the animatable, isCurrent, the spec or the
                    // dismiss handler changes.
                    val fadeInvalid = composer.changedInstance(alpha) or composer.changed(isCurrent) or
                        composer.changedInstance(animationSpec) or composer.changed(onDismiss)
                    var fadeEffect = composer.rememberedValue()
                    if (fadeInvalid || fadeEffect === Composer.Empty) {
                        fadeEffect = FadeEffect(alpha, isCurrent, animationSpec, onDismiss, null)
                        composer.updateRememberedValue(fadeEffect)
                    }
                    composer.endReplaceGroup()
                    // LaunchedEffect restarts its coroutine only when its key isCurrent changes; a
                    // rebuilt fadeEffect with the same isCurrent is not relaunched.
                    LaunchedEffect(isCurrent, fadeEffect as suspend CoroutineScope.() -> Unit, composer)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1504325177)
                    composer.startReplaceGroup(-346913539)
                    var offsetValue = composer.rememberedValue()
                    if (offsetValue === Composer.Empty) {
                        // The offset starts at 50f for the current item and 0f otherwise, again
                        // only on first composition.
                        offsetValue = Animatable(if (isCurrent) 50f else 0f)
                        composer.updateRememberedValue(offsetValue)
                    }
                    val offset = offsetValue as Animatable<Float, AnimationVector1D>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-346910871)
                    val slideInvalid = composer.changedInstance(offset) or composer.changed(isCurrent) or
                        composer.changedInstance(animationSpec)
                    var slideEffect = composer.rememberedValue()
                    if (slideInvalid || slideEffect === Composer.Empty) {
                        slideEffect = SlideEffect(offset, isCurrent, animationSpec, null)
                        composer.updateRememberedValue(slideEffect)
                    }
                    composer.endReplaceGroup()
                    LaunchedEffect(isCurrent, slideEffect as suspend CoroutineScope.() -> Unit, composer)
                    composer.endReplaceGroup()
                    // Reading both Animatable values during composition makes this item recompose
                    // on every frame while they change.
                    val translationY = offset.value
                    val layerModifier = Modifier.graphicsLayer(alpha = alpha.value, translationY = translationY)
                    composer.startReplaceGroup(1126361265)
                    // The semantics block is keyed on item equality only.
                    val semanticsInvalid = composer.changed(item)
                    var dismissSemantics = composer.rememberedValue()
                    if (semanticsInvalid || dismissSemantics === Composer.Empty) {
                        dismissSemantics = DismissSemantics(item, 0)
                        composer.updateRememberedValue(dismissSemantics)
                    }
                    composer.endReplaceGroup()
                    // The false argument leaves descendant semantics unmerged.
                    val boxModifier = layerModifier.semantics(false, dismissSemantics as SemanticsPropertyReceiver.() -> Unit)
                    // Box layout node wrapping the animated children
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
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
                    // Passes only bits 1–3 (mask 0xe) to the children, so they see just their own
                    // change state. With dirty = 20, 20 and 0xe is 4, which marks them changed.
                    children(composer, dirty and 0xe)
                    composer.endNode()
                }
            }
            5 -> {
                val scope = p1 as FlowColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The caption sits in its own replace group, so switching between null and
                    // non-null text inserts or removes it without shifting the slots of the bar
                    // that follows.
                    composer.startReplaceGroup(1558509057)
                    val text = primary as String?
                    if (text != null) {
                        composer.startReplaceGroup(1469147756)
                        // The semantics block is rebuilt when the caption text stops being equal
                        // to the previous one.
                        val semanticsInvalid = composer.changed(text)
                        var textSemantics = composer.rememberedValue()
                        if (semanticsInvalid || textSemantics === Composer.Empty) {
                            textSemantics = TextSemanticsLambda(text, 15)
                            composer.updateRememberedValue(textSemantics)
                        }
                        composer.endReplaceGroup()
                        Captions.Caption(Modifier.clearAndSetSemantics(textSemantics as SemanticsPropertyReceiver.() -> Unit),
                            null, null, text, null, false, false, false, null, null, composer, 0, 1014)
                    }
                    composer.endReplaceGroup()
                    // OptionListContent gets the values from secondary and tertiary.
                    ButtonBar.Bar(null, ButtonParams(PlainStyle, null, 6), false,
                        composableLambda(composer, -1897039637, true, OptionListContent(1, secondary, tertiary)),
                        composer, 3072, 5)
                }
            }
            6 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // There is no skip test, so this content is rebuilt whenever the visibility scope
                // calls it; the bitmask is only cast.
                val purifier = primary as WellbeingAirPurifier
                val whenDark = AirQualityLightState.WhenDark
                val lightState = purifier.lightState
                // Any light state other than WhenDark, including Off and NotSet, selects the "On"
                // option.
                val selected = if (lightState == whenDark) "WhenDark" else "On"
                val options = listOf(AirQualityLightState.On to 2131166623, whenDark to 2131166470)
                // Each option becomes an OptionItem that uses the state's name as its key, the
                // paired icon id and the resolved title.
                val items = options.map { (state, icon) ->
                    OptionItem(icon, 20, state.name, Texts.resolve(state.title()), false)
                }
                val optionList = OptionList(items)
                val quietFanState = purifier.quietFanState
                // The selector is locked unless the quiet fan state is exactly Enabled.
                val locked = quietFanState != EnableState.Enabled
                // Descriptions are keyed by the same state.name used as each option's key.
                val descriptions = options.associate { (state, _) -> state.name to Texts.resolve(state.description()) }
                composer.startReplaceGroup(1186775544)
                val dispatcher = tertiary
                val settings = secondary
                // The selection handler (tag 12) is rebuilt when the dispatcher, purifier or
                // settings instance changes.
                val selectInvalid = composer.changedInstance(dispatcher) or composer.changedInstance(purifier) or
                    composer.changedInstance(settings)
                var onSelect = composer.rememberedValue()
                if (selectInvalid || onSelect === Composer.Empty) {
                    onSelect = PurifierSettingLambda(dispatcher, purifier, settings, 12)
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                val selector = SelectorModel(optionList, locked, selected, onSelect as (Any?) -> Unit, null, descriptions, 33)
                // True for every light state except Off and NotSet, so both On and WhenDark count.
                val lightOn = lightState != AirQualityLightState.Off && lightState != AirQualityLightState.NotSet
                val modifier = Modifier.padding(top = 16.dp).testTag("VerbierExpandedView quiet fan toggle")
                val title = Texts.resolve(TextKeys.of("Remote_QuietFan_Title"))
                val switchEnabled = quietFanState == EnableState.Enabled
                composer.startReplaceGroup(1186832456)
                val toggleInvalid = composer.changedInstance(dispatcher) or composer.changedInstance(purifier) or
                    composer.changedInstance(settings)
                var onToggle = composer.rememberedValue()
                // The toggle handler uses tag 13 and has the same three keys as the selection
                // handler.
                if (toggleInvalid || onToggle === Composer.Empty) {
                    onToggle = PurifierSettingLambda(dispatcher, purifier, settings, 13)
                    composer.updateRememberedValue(onToggle)
                }
                // The replace group opened above is closed inside switchModel.
                ToggleRows.ToggleRow(modifier, title, null, null,
                    SwitchModels.switchModel(composer, false, lightOn, switchEnabled, onToggle as (Any?) -> Unit),
                    selector, null, null, false, composer, 0, 460)
            }
            7 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Like kind 9, this has no skip test, and the bitmask is only cast.
                val purifier = primary as WellbeingPurifierA5A7
                val fanMode = purifier.fanMode
                GlobalContext.get().get<A5A7Controller>()
                // Manual maps to the manual text; every other fan mode maps to Auto. The !! throws
                // if the chosen text() returns null.
                val label: TextKey = when (fanMode) {
                    FanMode.Manual -> A5A7FanModeText.Manual.text()!!
                    else -> A5A7FanModeText.Auto.text()!!
                }
                val modifier = Modifier.padding(top = AppTheme.tokens.spacing.sectionTop())
                // True whenever fanModeState is anything but Enabled.
                val enabled = purifier.fanModeState != EnableState.Enabled
                // FanModeContentLambda receives the purifier, tertiary, the chosen label and
                // secondary, with tag 5.
                ButtonBar.Bar(modifier, ButtonParams(PlainStyle, null, 6), enabled,
                    composableLambda(composer, 892713277, true, FanModeContentLambda(purifier, tertiary, label, secondary, 5)),
                    composer, 3072, 0)
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val details = (primary as MelroZaState).details
                    val busy = details.busy
                    // The status row is drawn from the details' busy flag and status message
                    // before the expandable section.
                    StatusRows.StatusRow(null, busy, false, false, 2131166229, details.statusMessage, 0L, composer, 3072, 69)
                    composer.startReplaceGroup(-2016237571)
                    val section = (tertiary as ApplianceDetails).section
                    val modifier = Modifier.padding(top = AppTheme.tokens.spacing.contentPadding())
                    // An empty hex string yields a null colour without calling the parser; any
                    // other string is parsed.
                    val colorHex = section.colorHex.takeIf { it.isNotEmpty() }
                    val color = colorHex?.let { HexColors.parse(it) }
                    val tone = TextTone.OnSurface
                    // Maps the section's boolean onto the two-state expansion value.
                    val expansion = if (section.expanded) ExpansionState.Expanded else ExpansionState.Collapsed
                    composer.startReplaceGroup(-799955159)
                    val viewModel = secondary
                    val toggleInvalid = composer.changedInstance(viewModel)
                    var onToggle = composer.rememberedValue()
                    // The toggle handler depends only on the view model instance in secondary.
                    if (toggleInvalid || onToggle === Composer.Empty) {
                        onToggle = ToggleSectionAction(viewModel, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    // SectionContentLambda captures the section, so its body is rebuilt with each
                    // new section value.
                    val content = composableLambda(composer, -92468450, true, SectionContentLambda(11, section))
                    ExpandableRows.ExpandableRow(modifier, null, false, null, null, section.title, color, 0L, tone,
                        expansion, onToggle as (Any?) -> Unit, content, composer, 100663296, 48, 158)
                    composer.endReplaceGroup()
                    // The spacer follows the closed group, so it is emitted whether or not the
                    // section expanded.
                    Spacer(Modifier.size(AppTheme.tokens.spacing.sectionBottom()), composer)
                }
            }
            9 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Same flow as kind 7, but it uses PurifierController and PurifierFanModeText and
                // passes tag 15 to the content.
                val purifier = primary as WellbeingPurifier
                val fanMode = purifier.fanMode
                GlobalContext.get().get<PurifierController>()
                val label: TextKey = when (fanMode) {
                    FanMode.Manual -> PurifierFanModeText.Manual.text()!!
                    else -> PurifierFanModeText.Auto.text()!!
                }
                val modifier = Modifier.padding(top = AppTheme.tokens.spacing.sectionTop())
                val enabled = purifier.fanModeState != EnableState.Enabled
                ButtonBar.Bar(modifier, ButtonParams(PlainStyle, null, 6), enabled,
                    composableLambda(composer, 1113955965, true, FanModeContentLambda(purifier, tertiary, label, secondary, 15)),
                    composer, 3072, 0)
            }
            10 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each string in the list becomes one menu item; an empty list emits no items.
                    for (option in primary as ArrayList<String>) {
                        val text = composableLambda(composer, 1325393225, true, OptionTextLambda(option, 7))
                        composer.startReplaceGroup(1933846358)
                        val onSelect = tertiary
                        // Each handler is keyed on onSelect and the option's equality, so after a
                        // reorder a slot that now holds a different option rebuilds its handler
                        // instead of reusing the old one.
                        val selectInvalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (selectInvalid || onClick === Composer.Empty) {
                            val expanded = secondary
                            onClick = OptionSelectAction(onSelect, option, expanded, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        DropdownMenuItem(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
            11 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Box layout node holding the map and its marker
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // There is no skip test, and the Box node is emitted with a bare Modifier.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(Modifier)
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
                val boxScope = BoxScopeInstance
                // Reading the settings State during composition recomposes the map when the
                // settings change.
                val mapSettings = (tertiary as State<*>).value as MapSettings
                MapViews.MapView(null, false, primary as MapCameraState, null, null, null, mapSettings, null, null, null,
                    null, null, null, null, null, null, null, composer, 0, 0, 262011)
                composer.startReplaceGroup(-680739679)
                // The marker appears only when the latitude is non-zero: LatLng(0.0, 5.0) hides
                // it, and LatLng(1.5, 5.0) shows it.
                if (((secondary as State<*>).value as LatLng).latitude != 0.0) {
                    Icon(painterResource(2131166301, composer, 0), "Marker",
                        boxScope.align(Modifier.size(48.dp), Alignment.Center), 0L, composer, 48, 8)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Top spacing and then horizontal screen-edge padding are applied before the
                    // bar.
                    val modifier = Modifier.padding(top = AppTheme.tokens.spacing.sectionTop())
                        .padding(horizontal = AppTheme.tokens.spacing.screenEdge())
                    ButtonBar.Bar(modifier, ButtonParams(PlainStyle, null, 6), false,
                        composableLambda(composer, -1472114103, true, DeviceContentLambda(primary, tertiary, secondary, 12)),
                        composer, 3072, 4)
                }
            }
            KIND_BUTTON_BAR -> renderContent(
                p1 as Modifier,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            KIND_ITEM_BUTTON_BAR -> renderLazyItem(
                p1 as LazyItemScope,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            15 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    HomeSections.Section(primary as HomeViewModel, tertiary as HomeSection,
                        secondary as NavHostController, composer, 0)
                }
            }
            KIND_OPTIONAL_TEXT -> renderOptionalPanel(
                p1 as LazyItemScope,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            KIND_COLUMN_FLOW -> renderFlowItems(
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            else -> {
                // Reached for any kind not matched above, including negative values and anything
                // above 17.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetModifier = Modifier.navigationBarsPadding()
                    // Box layout node holding the sheet content
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(sheetModifier)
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
                    // Reading the State subscribes the box to visibility changes; primary is then
                    // invoked as a ComposableLambda with tertiary and that flag inside the box.
                    val visible = (secondary as State<*>).value as Boolean
                    (primary as ComposableLambda).invoke(tertiary, visible, composer, 0)
                    composer.endNode()
                }
            }
        }
        return Unit
    }

    /**
     * Names only the kinds routed to private render methods; the other kinds are matched by
     * literal numbers.
     */
    companion object {
        const val KIND_BUTTON_BAR = 13
        const val KIND_ITEM_BUTTON_BAR = 14
        const val KIND_OPTIONAL_TEXT = 16
        const val KIND_COLUMN_FLOW = 17
    }

    private fun renderContent(modifier: Modifier, composer: Composer, changed: Int) {
        // Works like kind 4 but compares the modifier by equality. For example, changed = 16 with
        // an equal modifier becomes 18, and the content is then skipped when the composer allows
        // it.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The border and the background both use the card radius, so their rounded outlines
            // line up.
            val framedModifier = modifier
                .border(
                    AppTheme.borders(composer).card().width,
                    AppTheme.colors(composer).cardBorder(),
                    RoundedCornerShape(AppTheme.tokens.radii.card()),
                )
                .background(AppTheme.colors(composer).cardBackground(), RoundedCornerShape(AppTheme.tokens.radii.card()))
            // CardContentLambda receives tag 3 followed by secondary, primary and tertiary.
            ButtonBar.Bar(
                framedModifier,
                ButtonParams(FramedStyle, null, 6),
                false,
                composableLambda(composer, 1287424540, true, CardContentLambda(3, secondary, primary, tertiary)),
                composer,
                3072,
                4,
            )
        }
    }

    private fun renderLazyItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Uses the standard skip test, then gives CardContentLambda the values in primary,
            // tertiary, secondary order with tag 5.
            ButtonBar.Bar(
                null,
                ButtonParams(PlainStyle, null, 6),
                false,
                composableLambda(composer, 688147835, true, CardContentLambda(primary, tertiary, secondary, 5)),
                composer,
                3072,
                5,
            )
        }
    }

    private fun renderOptionalPanel(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val promotion = (primary as HomeScreenState).promotion()
            // A null promotion emits nothing.
            if (promotion != null) {
                val modifier = Modifier.padding(
                    start = AppTheme.tokens.spacing.screenEdge(),
                    end = AppTheme.tokens.spacing.screenEdge(),
                )
                composer.startReplaceGroup(1022564187)
                val navController = secondary
                val navInvalid = composer.changedInstance(navController)
                val viewModel = tertiary
                val clickInvalid = navInvalid or composer.changedInstance(viewModel)
                var onClick = composer.rememberedValue()
                // The banner handler is rebuilt when either the controller in secondary or the
                // view model in tertiary changes.
                if (clickInvalid || onClick === Composer.Empty) {
                    onClick = PromotionClickAction(navController, viewModel, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Banners.Banner(
                    modifier,
                    BannerModel(promotion.title, promotion.message, null, promotion.image, false, false, null, 0, false,
                        onClick as () -> Unit, null, 3060),
                    null,
                    composer,
                    0,
                    4,
                )
            }
        }
    }

    /**
     * There is no skip test; changed is ignored and the column is rebuilt on every call.
     */
    private fun renderFlowItems(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val columnModifier = Modifier.padding(AppTheme.tokens.spacing.contentPadding())
        // Column layout node holding one row per link
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(columnModifier)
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
        // Wrapping the loop in one replace group lets the number of link rows change between
        // compositions.
        composer.startReplaceGroup(-165545774)
        val links = primary
        for (link in links as Iterable<HelpLink>) {
            val title = link.title
            val style = AppTheme.tokens.typography.rowLabel()
            val text = RowText(title, style)
            val tint = AppTheme.colors(composer).iconTint()
            val icon = RowIcon(2131165907, tint)
            composer.startReplaceGroup(-552195712)
            val onOpen = secondary
            // Each link's handler is keyed on onOpen equality and on the link instance.
            val openInvalid = composer.changed(onOpen) or composer.changedInstance(link)
            var onClick = composer.rememberedValue()
            if (openInvalid || onClick === Composer.Empty) {
                onClick = LinkOpenAction(19, onOpen, link)
                composer.updateRememberedValue(onClick)
            }
            // The replace group opened above is closed inside clickModel.
            ListRows.ListRow(null, false, null, text, null, null, null, null, icon,
                ClickModels.clickModel(composer, false, onClick as () -> Unit), false, null, null, composer, 0, 0, 7415)
        }
        composer.endReplaceGroup()
        composer.endNode()
        // The divider is emitted after the column closes, so it sits outside the column. It
        // appears when there is at least one link or the section reports more; an empty list with
        // no more shows nothing.
        if ((links as Collection<*>).isNotEmpty() || (tertiary as LinkSection).hasMore()) {
            Dividers.Divider(
                Modifier.fillMaxWidth().padding(horizontal = AppTheme.tokens.spacing.dividerInset()),
                null,
                null,
                0L,
                composer,
                0,
                14,
            )
        }
    }
}
