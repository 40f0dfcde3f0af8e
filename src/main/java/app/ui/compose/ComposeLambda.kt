/*
 * Runs one of many small composable bodies from a single function object: the integer kind picks
 * the body and the captured payload supplies its data. Each call receives a receiver scope or
 * modifier, the current Composer and a change-flags number, and casts each to the type that kind
 * expects, so a kind paired with the wrong payload or receiver fails with a cast exception.
 * Content kinds emit text, rows, cards or layout nodes and return Unit, while kinds 1, 4 and the
 * fallback branch transform the incoming Modifier and return it. Remembered values and replace
 * groups are read in a fixed order within each kind, so the slot layout depends on that order
 * staying the same.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import actions.ShortcutAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import cards.CardKinds
import cards.CardState
import cards.CardStyle
import cards.Cards
import cards.Selected
import app.care.actions.CareViewModel
import insets.Edge
import environments.EnvironmentChoice
import flags.FlagChoice
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.remote.LambdaDispatcher
import headercontent.HeaderContent
import headers.SectionHeader
import help.HelpModel
import history.HistoryItem
import immutable.ReadOnlyList
import items.HeaderItem
import java.util.Arrays
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import lambdas.ComposeLambdas
import androidx.compose.foundation.layout.RowScope
import listcontent.ListContent
import locales.LocaleChoice
import androidx.compose.material.TabPosition
import palettes.HeaderColor
import app.home.product.HomeProduct
import profiles.UserProfile
import app.appliance24.RecipeStepViewState2 as RecipeStepViewState
import regions.RegionChoice
import app.widgets.Dividers
import rows.HelpPanels
import rows.HistoryRows
import rows.ModifierExtras
import rows.ShortcutRows
import screens.CareComposables
import screens.TermsResponse
import app.navigation12.VoiceProviderInstruction
import sections.Headers
import servers.ServerChoice
import setters.StateSetter
import shortcuts.SectionTitle
import app.editor.ShortcutUiModel3 as ShortcutUiModel
import theme.AppTheme
import theme.GradientSpec
import themes.ThemeChoice
import care.scheduler.ComposedModifiers
import app.ui11.AppText
import widgets.Formats
import widgets.ProductCards
import widgets.StepLists
import kotlin.collections.throwIndexOverflow
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign

/**
 * Compose lambda dispatched by [kind]; the payload is its captured value.
 */
class ComposeLambda(val kind: Int, val payload: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds the terms-text lambda. labelResolver is neither stored nor read, and termsResponse,
     * which may be null, becomes the payload for kind 6.
     */
    constructor(labelResolver: LabelResolver, termsResponse: TermsResponse?) : this(6, termsResponse)

    /**
     * Dispatches with a single when in which every branch returns from inside, so the result is
     * either Unit for content kinds or a rebuilt Modifier for modifier kinds. changedArg is
     * converted with toInt in every branch, even where the flags are never examined.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These values are read once per call and shared by several branches: the rectangle shape
        // for backgrounds, the empty-slot sentinel that remembered values are compared against,
        // the bare Modifier companion and the Unit result.
        val rectangleShape = RectangleShape
        val empty = Composer.Empty
        val baseModifier = Modifier
        val done = Unit
        val captured = payload
        when (kind) {
            0 -> {
                val item = receiver as LazyItemScope
                val composer = composerArg as Composer
                val i = (changedArg as Number).toInt()
                // Skips the whole body when the change flags masked with 0x11 equal 16 and the
                // composer says it may skip, which leaves the previously emitted header text in
                // place.
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding comes from the theme spacing scale: horizontal at the start, small
                    // on top and medium at the bottom. The header then fills the full width.
                    val modifier1 = Modifier.padding(start = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.horizontal()), top = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.small()), bottom = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.medium())).fillMaxWidth(1.0f)
                    // This replace group wraps one remembered slot. The dispatcher is created only
                    // while the slot still holds the empty sentinel, and no key can replace it, so
                    // later recompositions reuse the same semantics block instance.
                    composer.startReplaceGroup(1250284086)
                    val o = composer.rememberedValue()
                    val value = (if (o === empty) {
                        val dispatcher = LambdaDispatcher(4)
                        composer.updateRememberedValue(dispatcher)
                        dispatcher
                    } else o) as SemanticsPropertyReceiver.() -> Unit

                    composer.endReplaceGroup()
                    // Passing false as the first argument applies the remembered block without
                    // merging descendants' semantics into this node.
                    val semanticsModifier = modifier1.semantics(false, value)
                    val headerItem = captured as HeaderItem
                    val style = AppTheme.defaults.typography.bodyEmphasis()
                    // The accent colour is handed to the bridge Text call as its raw packed Long
                    // value.
                    val color = AppTheme.colors(composer).accent().value.toLong()
                    val textAlign = TextAlign(5)
                    // Only the title, the semantics modifier, the accent colour, the alignment and
                    // the body-emphasis style carry values chosen by this branch.
                    adapters.ComposeBridge.Text(headerItem.title, semanticsModifier, color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0, 0,
                        null,
                        style,
                        composer,
                        0, 0, 65016)
                }
                return done
            }
            1 -> {
                // Kind 1 turns the incoming modifier into a tab indicator placed from the captured
                // tab position.
                val modifier2 = receiver as Modifier
                val composer2 = composerArg as Composer
                (changedArg as Number).toInt()
                composer2.startReplaceGroup(666829270)
                val tabPosition = captured as TabPosition
                // The left edge animates over 200 ms with fast-out-slow-in easing whenever the tab
                // position changes, so the indicator slides instead of jumping.
                val animatedLeft = adapters.ComposeBridge.animateDpAsState(tabPosition.left.value, tween(200,
                    0,
                    FastOutSlowInEasing), null, null, composer2, 0, 12)
                // wrapContentSize pins the indicator to the bottom-start corner before the
                // animated x offset is applied, and the width follows the tab width at once,
                // without animation. Example: switching from a tab at 0 dp to one at 120 dp moves
                // the offset through intermediate values for 200 ms while the width changes
                // immediately.
                val indicator = modifier2.wrapContentSize(Alignment.BottomStart).offset(x = androidx.compose.ui.unit.Dp((animatedLeft.value as Dp).value)).width(tabPosition.width)
                composer2.endReplaceGroup()
                // The returned value is a Modifier rather than Unit, and the caller applies it.
                return indicator
            }
            2 -> {
                val item = receiver as LazyItemScope
                val composer3 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                // Uses the same skip test as kind 0: when the masked flags equal 16 and the
                // composer is skipping, the section title is left untouched.
                if ((i and 0x11) == 16 && composer3.skipping) {
                    composer3.skipToGroupEnd()
                } else {
                    // Draws the section title as body text in the primary text colour, padded at
                    // the start by the horizontal spacing and at the bottom by the medium spacing.
                    AppText.text(Modifier.padding(start = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.horizontal()), bottom = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.medium())),
                        (captured as SectionTitle).text,
                        null,
                        AppTheme.defaults.typography.body(),
                        AppTheme.colors(composer3).textPrimary(),
                        0,
                        0.0f,
                        0.0,
                        0,
                        0,
                        0.0f,
                        0.0,
                        composer3,
                        0,
                        0,
                        4068)
                }
                return done
            }
            3 -> {
                val item3 = receiver as LazyItemScope
                val composer4 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer4.skipping) {
                    composer4.skipToGroupEnd()
                } else {
                    // Kind 3 renders one shortcut row from the captured model.
                    val shortcutUiModel = captured as ShortcutUiModel
                    val label = shortcutUiModel.label
                    // Each callback sits in its own replace group. It is rebuilt when
                    // changedInstance reports a different model instance or the slot is still
                    // empty, so the row never keeps a callback built from an older model.
                    composer4.startReplaceGroup(-799930946)
                    val changed = composer4.changedInstance(shortcutUiModel)
                    val o2 = composer4.rememberedValue()
                    val value2 = (if (changed || o2 === empty) {
                        val primaryAction = ShortcutAction(shortcutUiModel, 0)
                        composer4.updateRememberedValue(primaryAction)
                        primaryAction
                    } else o2) as () -> Unit
                    composer4.endReplaceGroup()
                    // This second group has to follow the first, because each rememberedValue call
                    // reads the next slot in order.
                    composer4.startReplaceGroup(-799924801)
                    val changed2 = composer4.changedInstance(shortcutUiModel)
                    val o3 = composer4.rememberedValue()
                    val value3 = (if (changed2 || o3 === empty) {
                        val secondaryAction = ShortcutAction(shortcutUiModel, 1)
                        composer4.updateRememberedValue(secondaryAction)
                        secondaryAction
                    } else o3) as () -> Unit

                    composer4.endReplaceGroup()
                    // The row receives the label, the detail, both values and the two remembered
                    // callbacks. The leading true and the false flags are the same for every
                    // shortcut.
                    ShortcutRows.row(true,
                        label,
                        shortcutUiModel.detail,
                        false,
                        shortcutUiModel.primaryValue,
                        value2,
                        shortcutUiModel.secondaryValue,
                        value3,
                        null,
                        false,
                        composer4,
                        0x6,
                        0x308)
                }
                return done
            }
            4 -> {
                // Kind 4 paints a linear gradient scaled to the size of the element it decorates.
                val modifier3 = receiver as Modifier
                val composer5 = composerArg as Composer
                (changedArg as Number).toInt()
                composer5.startReplaceGroup(741458317)
                // The size state starts at IntSize(0L), which is zero width and zero height.
                // Before the first size callback both gradient endpoints therefore collapse to the
                // origin.
                composer5.startReplaceGroup(-282063231)
                val o4 = composer5.rememberedValue()
                val sizeState = (if (o4 === empty) {
                    val state = mutableStateOf(IntSize(0L), structuralEqualityPolicy())
                    composer5.updateRememberedValue(state)
                    state
                } else o4) as MutableState<Any?>
                composer5.endReplaceGroup()
                // The setter is remembered once and handed to onSizeChanged, so each new layout
                // size is written into sizeState. Under the structural equality policy,
                // recomposition happens only when the size actually differs.
                composer5.startReplaceGroup(-282060875)
                val rememberedValue = composer5.rememberedValue()
                val value4 = (if (rememberedValue === empty) {
                    val sizeSetter = StateSetter(2, sizeState)
                    composer5.updateRememberedValue(sizeSetter)
                    sizeSetter
                } else rememberedValue) as (IntSize) -> Unit

                composer5.endReplaceGroup()
                val sized = modifier3.onSizeChanged(value4)
                val gradient = captured as GradientSpec
                // A copy of length two is taken, so colour stops beyond the second do not shape
                // the gradient.
                val colorStops = Arrays.copyOf(gradient.colorStops, 2)
                // IntSize packs the width into the upper 32 bits and the height into the lower 32
                // bits, and these shifts and masks unpack them.
                val width = ((sizeState.value as IntSize).packedValue shr 32).toInt().toFloat()
                val start = gradient.start
                // The gradient start and end are fractions of the element size: each x is
                // multiplied by the width and each y by the height. Example: start (0, 0.5) and
                // end (1, 0.5) on a 200 by 80 element give offsets (0, 40) and (200, 40), which is
                // a horizontal gradient through the middle.
                val startX = Offset(start).x * width
                val height = ((sizeState.value as IntSize).packedValue and 0xFFFFFFFFL).toInt().toFloat()
                val startOffset = Offset(startX, Offset(start).y * height)
                val width2 = ((sizeState.value as IntSize).packedValue shr 32).toInt().toFloat()
                val end = gradient.end
                val endX = Offset(end).x * width2
                val height2 = ((sizeState.value as IntSize).packedValue and 0xFFFFFFFFL).toInt().toFloat()
                val endOffset = Offset(endX, Offset(end).y * height2)
                // Colours and positions are built from the same stops in the same order, so the
                // nth colour lines up with the nth position. Each stop's first element is its
                // position and its second is its colour.
                val colors = ArrayList<Color>(colorStops.size)
                for (stop in colorStops) {
                    colors.add(Color((stop.second as Color).value))
                }
                val positions = ArrayList<Float>(colorStops.size)
                for (stop in colorStops) {
                    positions.add((stop.first as Number).toFloat())
                }
                // Clamp tile mode extends the end colours past the two offsets. The background is
                // added after onSizeChanged in the chain, and that order determines which
                // element's size feeds the offsets.
                val modifierF = sized.background(LinearGradient(colors, positions, startOffset, endOffset, TileMode.Clamp))
                composer5.endReplaceGroup()
                return modifierF
            }
            5 -> {
                // Kind 5 lays out the captured instruction lines as a column inside an animated
                // visibility scope, without a skip test.
                val animatedVisibilityScope = receiver as AnimatedVisibilityScope
                val composer6 = composerArg as Composer
                (changedArg as Number).toInt()
                val padded = baseModifier.padding(androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.small()))
                // The column spaces its children by the small spacing and aligns them to the
                // start, and its outer padding uses the same small value.
                val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(
                    Arrangement.spacedBy(androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.small())), Alignment.Start, composer6, 0)
                // Node setup follows a fixed order. It starts a reusable node, creates it on first
                // insertion or reuses the existing node otherwise, and then sets the measure
                // policy, composition locals, key hash and modifier before any child is emitted.
                val keyHash = composer6.compoundKeyHash
                val localMap = composer6.currentCompositionLocalMap
                val materialized = composer6.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer6.startReusableNode()
                if (composer6.inserting) {
                    composer6.createNode(factory)
                } else {
                    composer6.useNode()
                }
                Updater<ComposeUiNode>(composer6).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer6).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored and applied only when inserting or when it differs from
                // the remembered value, so an unchanged node is not updated again.
                if (composer6.inserting || composer6.rememberedValue() != keyHash) {
                    composer6.updateRememberedValue(keyHash); composer6.apply(keyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer6).set(materialized, ComposeUiNode.SetModifier)
                composer6.startReplaceGroup(-1481119391)
                // The payload must be a VoiceProviderInstruction, and each of its lines is cast to
                // String.
                val list = (captured as VoiceProviderInstruction).lines
                // index drives the divider test below. The negative check throws only if counting
                // wraps past Int.MAX_VALUE.
                var index = 0
                for (element in list) {
                    val next = index + 1
                    if (index < 0) {
                        throwIndexOverflow()
                        throw NullPointerException()
                    } else {
                        val str = element as String
                        val style = AppTheme.defaults.typography.body()
                        adapters.ComposeBridge.Text(str,
                            null,
                            AppTheme.colors(composer6).textPrimary().value.toLong(),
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
                            0, 0,
                            null,
                            style,
                            composer6,
                            0, 0, 65530)
                        // Dividers go between lines but not after the last one. Example: three
                        // lines emit three texts and two dividers, a single line emits no divider,
                        // and an empty list emits only the empty column.
                        composer6.startReplaceGroup(-1481111043)
                        if (index != list.lastIndex) {
                            Dividers.divider(null, null, null, 0L, composer6, 0, 15)
                        }
                        composer6.endReplaceGroup()
                        index = next
                    }
                }
                composer6.endReplaceGroup()
                // endNode closes the node opened by startReusableNode and has to come after all of
                // its children.
                composer6.endNode()
                return done
            }
            6 -> {
                val item4 = receiver as LazyItemScope
                val composer7 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer7.skipping) {
                    composer7.skipToGroupEnd()
                } else {
                    // Kind 6 shows the terms text with large bottom padding. A null TermsResponse
                    // passes null text to ResourceStrings.text.
                    val paddingF = Modifier.padding(bottom = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.large()))
                    val terms = captured as TermsResponse?
                    val s = ResourceStrings.text(terms?.text)
                    val style = AppTheme.defaults.typography.body()
                    adapters.ComposeBridge.Text(s,
                        paddingF,
                        AppTheme.colors(composer7).textPrimary().value.toLong(),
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
                        0, 0,
                        null,
                        style,
                        composer7,
                        0, 0, 65528)
                }
                return done
            }
            7 -> {
                // Kinds 7 to 10, 12 and 13 each render the name of the captured choice as text in
                // a row scope, using the bridge's default colour and style. Only the payload type
                // differs between them.
                val rowScope = receiver as RowScope
                val composer8 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer8.skipping) {
                    composer8.skipToGroupEnd()
                } else {
                    adapters.ComposeBridge.Text((captured as ThemeChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer8,
                        0, 0, 131070)
                }
                return done
            }
            8 -> {
                val rowScope2 = receiver as RowScope
                val composer9 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer9.skipping) {
                    composer9.skipToGroupEnd()
                } else {
                    // A payload that is not a LocaleChoice fails the cast at this point.
                    adapters.ComposeBridge.Text((captured as LocaleChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer9,
                        0, 0, 131070)
                }
                return done
            }
            9 -> {
                val rowScope3 = receiver as RowScope
                val composer10 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer10.skipping) {
                    composer10.skipToGroupEnd()
                } else {
                    // The environment choice's name is rendered the same way as the theme and
                    // locale names.
                    adapters.ComposeBridge.Text((captured as EnvironmentChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer10,
                        0, 0, 131070)
                }
                return done
            }
            10 -> {
                val rowScope4 = receiver as RowScope
                val composer11 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer11.skipping) {
                    composer11.skipToGroupEnd()
                } else {
                    // The region choice's name is rendered the same way, and it shares the skip
                    // test used by the other row kinds.
                    adapters.ComposeBridge.Text((captured as RegionChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer11,
                        0, 0, 131070)
                }
                return done
            }
            11 -> {
                val buttonScope = receiver as RowScope
                val composer12 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer12.skipping) {
                    composer12.skipToGroupEnd()
                } else {
                    // Kind 11 draws a single profile initial in the title typography, unlike the
                    // other row kinds, which use the default style.
                    val displayName = (captured as UserProfile).displayName
                    // Shows the first character of the name, or "null" when it is empty
                    adapters.ComposeBridge.Text((if (displayName.length == 0) null else displayName[0]).toString(),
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
                        0, 0,
                        null,
                        AppTheme.defaults.typography.title(),
                        composer12,
                        0, 0, 65534)
                }
                return done
            }
            12 -> {
                val rowScope5 = receiver as RowScope
                val composer13 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer13.skipping) {
                    composer13.skipToGroupEnd()
                } else {
                    // The flag choice's name is rendered as plain text, like the other choice
                    // kinds.
                    adapters.ComposeBridge.Text((captured as FlagChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer13,
                        0, 0, 131070)
                }
                return done
            }
            13 -> {
                val rowScope6 = receiver as RowScope
                val composer14 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer14.skipping) {
                    composer14.skipToGroupEnd()
                } else {
                    // The server choice's name is rendered as plain text, like the other choice
                    // kinds.
                    adapters.ComposeBridge.Text((captured as ServerChoice).name,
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
                        0, 0,
                        null,
                        null,
                        composer14,
                        0, 0, 131070)
                }
                return done
            }
            14 -> {
                // Kind 14 draws a full-width box with insets on the start and end edges and a
                // background taken from the captured header colour, and puts a fixed label inside
                // it.
                val stickyHeader = receiver as LazyItemScope
                val composer15 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer15.skipping) {
                    composer15.skipToGroupEnd()
                } else {
                    val headerModifier = ModifierExtras.edgeInsets(baseModifier,
                                listOf(*arrayOf(Edge.START,
                                    Edge.END))).fillMaxWidth(1.0f).background((captured as HeaderColor).color(composer15), rectangleShape)
                    // The box aligns its content to the top start and does not pass minimum
                    // constraints on to its children.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer15.compoundKeyHash
                    val localMap = composer15.currentCompositionLocalMap
                    val materialized = composer15.materialize(headerModifier)
                    val factory = ComposeUiNode.Constructor
                    composer15.startReusableNode()
                    if (composer15.inserting) {
                        composer15.createNode(factory)
                    } else {
                        composer15.useNode()
                    }
                    Updater<ComposeUiNode>(composer15).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer15).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer15.inserting || composer15.rememberedValue() != keyHash) {
                        composer15.updateRememberedValue(keyHash); composer15.apply(keyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer15).set(materialized, ComposeUiNode.SetModifier)
                    // The label is a constant string, so it reads the same whatever header colour
                    // is captured.
                    adapters.ComposeBridge.Text("Sticky Header",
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
                        0, 0,
                        null,
                        null,
                        composer15,
                        0x6, 0, 131070)
                    // Closes the box node. Both the start and the end of the node happen only on
                    // the non-skipping path, so they stay paired.
                    composer15.endNode()
                }
                return done
            }
            15 -> {
                val item5 = receiver as LazyItemScope
                val composer16 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer16.skipping) {
                    composer16.skipToGroupEnd()
                } else {
                    // Kind 15 wraps the captured read-only list in a card with the plain style.
                    val cardStyle = CardStyle(CardKinds.plain, null, 6)
                    // rememberLambda receives the fixed group key, a ListContent built around the
                    // captured list, and the composer, and its result becomes the card body.
                    val itemContent = ComposeLambdas.rememberLambda(-825362698,
                        ListContent(23, captured as ReadOnlyList),
                        composer16)

                    Cards.card(null, cardStyle, false, itemContent, composer16, 0xC00, 0x5)
                }
                return done
            }
            16 -> {
                val animatedVisibilityScope2 = receiver as AnimatedVisibilityScope
                val composer17 = composerArg as Composer
                (changedArg as Number).toInt()
                // Kind 16 renders the captured product card directly inside an animated visibility
                // scope, without a skip test.
                ProductCards.card((captured as HomeProduct), composer17, 0)
                return done
            }
            17 -> {
                val header = receiver as LazyItemScope
                val composer18 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                // Unlike the other item kinds, this one folds its own receiver into the flags.
                // When bits 0x6 are unset it asks the composer whether the scope changed and ORs
                // in 0x4 or 0x2, then skips only if the result masked with 0x13 equals 18.
                // Example: i = 0x10 with an unchanged scope gives 0x12 and skips, while a changed
                // scope gives 0x14 and runs the body.
                if (((if ((i and 0x6) == 0) i or (if (composer18.changed(header)) 0x4 else 0x2) else i) and 0x13) == 18 && composer18.skipping) {
                    composer18.skipToGroupEnd()
                } else {
                    val headerBackground = baseModifier.background(AppTheme.colors(composer18).surface(), rectangleShape)

                    // animateItem is called on the lazy item scope, so the header animates
                    // placement changes within the list. The surface background is applied before
                    // the animation modifier.
                    val animatedHeader = with(header) { headerBackground.animateItem() }
                    val itemContent = ComposeLambdas.rememberLambda(1039392079,
                        HeaderContent(captured as SectionHeader, 23),
                        composer18)

                    // The sticky header receives the animated modifier with small vertical padding
                    // added, together with the remembered header content.
                    Headers.stickyHeader(animatedHeader.padding(vertical = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.small())),
                        null,
                        0L,
                        0L,
                        null,
                        0.0f,
                        itemContent,
                        composer18,
                        0x180000,
                        0x3E)
                }
                return done
            }
            18 -> {
                val animatedVisibilityScope3 = receiver as AnimatedVisibilityScope
                val composer19 = composerArg as Composer
                (changedArg as Number).toInt()
                // Kind 18 shows the captured recipe steps as a list with the flag set to true,
                // also without a skip test.
                StepLists.list((captured as RecipeStepViewState).steps, true, composer19, 48)
                return done
            }
            19 -> {
                val item6 = receiver as LazyItemScope
                val composer20 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer20.skipping) {
                    composer20.skipToGroupEnd()
                } else {
                    // Kind 19 builds a full-width row that spreads its children with SpaceBetween
                    // and centres them vertically, and places the care content inside it.
                    val companion = Modifier
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    val measurePolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.SpaceBetween,
                        Alignment.CenterVertically,
                        composer20,
                        0x6)
                    val keyHash = composer20.compoundKeyHash
                    val localMap = composer20.currentCompositionLocalMap
                    val materialized = composer20.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer20.startReusableNode()
                    if (composer20.inserting) {
                        composer20.createNode(factory)
                    } else {
                        composer20.useNode()
                    }
                    Updater<ComposeUiNode>(composer20).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer20).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer20.inserting || composer20.rememberedValue() != keyHash) {
                        composer20.updateRememberedValue(keyHash); composer20.apply(keyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer20).set(materialized, ComposeUiNode.SetModifier)
                    val modifierA = companion.padding(bottom = androidx.compose.ui.unit.Dp(AppTheme.defaults.spacing.large()))
                    // The view model's state() is read during composition and passed along with
                    // large bottom padding. The payload must be a CareViewModel.
                    CareComposables.content(modifierA,
                        (captured as CareViewModel).state(),
                        null,
                        composer20,
                        384,
                        0)
                    composer20.endNode()
                }
                return done
            }
            20 -> {
                val animatedVisibilityScope4 = receiver as AnimatedVisibilityScope
                val composer21 = composerArg as Composer
                (changedArg as Number).toInt()
                // Kind 20 renders the captured help model as a panel, without a skip test.
                HelpPanels.panel((captured as HelpModel), composer21, 0)
                return done
            }
            21 -> {
                val lazyItemScope2 = receiver as LazyItemScope
                val composer22 = composerArg as Composer
                val i = (changedArg as Number).toInt()
                if ((i and 0x11) == 16 && composer22.skipping) {
                    composer22.skipToGroupEnd()
                } else {
                    // Kind 21 renders a history row from the captured item. The expanded flag is
                    // passed straight through, and the entry's timestamp is formatted before it is
                    // displayed.
                    val historyItem = captured as HistoryItem
                    val expanded = historyItem.expanded
                    val entry = historyItem.entry
                    HistoryRows.row(null,
                        expanded,
                        false,
                        false,
                        Formats.format(entry.timestamp),
                        entry.title,
                        0L,
                        composer22,
                        0,
                        0x4D)
                }
                return done
            }
            else -> {
                // Every kind not handled above, including any unexpected value, lands here and
                // treats the receiver as a Modifier.
                val modifier5 = receiver as Modifier
                val composer23 = composerArg as Composer
                (changedArg as Number).toInt()
                composer23.startReplaceGroup(575728706)
                val selected = Selected.INSTANCE
                // The modifier gets the brand-coloured highlight with the medium shape only when
                // the card state equals Selected.INSTANCE. Any other state returns the incoming
                // modifier unchanged.
                val modifierB = if ((captured as CardState) == selected) {
                    ModifierExtras.highlight(modifier5,
                        AppTheme.extendedColors(composer23).brand(),
                        AppTheme.defaults.shapes.medium())
                } else modifier5
                composer23.endReplaceGroup()
                return modifierB
            }
        }
    }
}
