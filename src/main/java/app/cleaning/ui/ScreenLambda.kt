/*
 * Renders one of three Compose bodies from a single two-argument function object: a cleaning panel
 * that shows either progress text or an auto/manual mode picker with a mode card, a product price
 * section, and a switch row that reveals a checkout section below it. Each secondary constructor
 * places its arguments into the same eight untyped fields plus enabled and callback, and sets the
 * variant number that invoke branches on. Each branch casts those fields back to the types its
 * constructor took, so the field order in a constructor and the casts in its branch must stay
 * paired. invoke takes a Composer and a number of change flags and skips the whole body when the
 * flags and the composer allow it. Otherwise it emits column layout nodes directly through the
 * composer and keeps its callbacks remembered inside replace groups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cleaning.ui

import app.actions2.ActionViewModel
import app.dalvolia.VacuumStatusHelper
import app.api.Keys
import app.billing.CheckoutAddressViewState
import app.billing.ui.LambdaAdapter
import app.checkout.CheckoutSectionContent
import app.cleaning.cards.ModeCardContent
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.country.select.ValueForwarder
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.product.ImageContentDetails
import app.pricing.PriceSection
import app.pricing.PriceSectionPricePerUnit as PriceAmounts
import app.pricing.PriceSection as PriceBreakdown
import app.pricing.PriceSectionDiscount as PriceDiscount
import app.product.ProductCoreDetails
import app.product.ProductPromoDetails
import app.result.RvcApplianceController
import core.ScreenController
import app.rvc.SelfCleanSupport as SupportContext
import app.ui11.AppText
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import app.ui10.OptionSelector
import app.ui10.SettingRow
import app.ui10.options.SelectOption
import app.ui10.options.SelectOptions
import app.ui10.rows.RowSwitch
import app.ui.listitem.RowTitle
import app.buttons.ButtonBars.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import cleaning.CleaningSettings
import cleaning.DesiredSelfClean
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import kotlin.reflect.KFunction

/**
 * All inputs are immutable fields fixed at construction, so a new instance is needed whenever any
 * input changes. Callbacks are stored as Function<*> and cast to Function1 or KFunction only in
 * the branch that uses them; a wrong type surfaces as a ClassCastException at render time, not at
 * construction.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenLambda private constructor(
    /** Selects which of the three composable bodies [invoke] renders. */
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val subject: Any?,
    @JvmField val holder: Any?,
    @JvmField val dependency: Any?,
    @JvmField val secondary: Any?,
    @JvmField val label: Any?,
    @JvmField val details: Any?,
    @JvmField val payload: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val callback: Function<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 1, the price section. labels goes to source, quantity to subject, product to
     * holder, breakdown to dependency, amounts to secondary, discount to label, promo to details
     * and image to payload. enabled reaches PriceSection unchanged, and onEvent is wrapped in a
     * remembered ValueForwarder before it is passed on.
     */
    constructor(
        labels: LabelResolver,
        quantity: Int?,
        product: ProductCoreDetails,
        breakdown: PriceBreakdown,
        amounts: PriceAmounts,
        discount: PriceDiscount,
        promo: ProductPromoDetails,
        image: ImageContentDetails,
        enabled: Boolean,
        onEvent: Function1<*, *>,
    ) : this(1, labels, quantity, product, breakdown, amounts, discount, promo, image, enabled, onEvent)

    /**
     * Builds variant 2. The values are not stored in parameter order: secondText lands in
     * secondary, firstText in label, onThird in payload and onSecond in callback. The else branch
     * of invoke reads them back from those same fields, so reordering only one side would swap the
     * two texts or two of the callbacks. Here enabled is both the switch state and the visibility
     * of the section below it.
     */
    constructor(
        viewState: SelleZaFieldUiModel,
        enabled: Boolean,
        onToggle: KFunction<*>,
        fields: SelleZaFieldUiModel,
        onFirst: KFunction<*>,
        onSecond: KFunction<*>,
        firstText: String,
        secondText: String,
        otherViewState: CheckoutAddressViewState,
        onThird: KFunction<*>,
    ) : this(2, viewState, onToggle, fields, onFirst, secondText, firstText, otherViewState, onThird, enabled, onSecond)

    /**
     * Builds variant 0, the cleaning panel. enabled chooses between the in-progress texts and the
     * idle mode picker. selectedMode is the state the picker writes and the mop hint reads.
     * actions, onEvent, screen, title, support and settings are only forwarded to ModeCardContent.
     */
    constructor(
        enabled: Boolean,
        labels: LabelResolver,
        controller: RvcApplianceController,
        selectedMode: MutableIntState,
        actions: ActionViewModel,
        onEvent: Function1<*, *>,
        screen: ScreenController,
        title: String,
        support: SupportContext,
        settings: CleaningSettings,
    ) : this(0, labels, controller, selectedMode, actions, screen, title, support, settings, enabled, onEvent)

    /**
     * p1 must be the Composer and p2 a Number holding change flags, or the casts below throw.
     * Every branch returns Unit, so the result carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any variant other than 0 or 1, for example 2 or -1, falls to the else branch and renders
        // the checkout switch row.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits of the flags decide skipping. For p2 = 2, the test (2 and
                // 3) == 2 holds, and if the composer reports it may skip, skipToGroupEnd keeps the
                // previous output. For p2 = 0 or 3 the test fails, so the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val start = Alignment.Start
                    val controller = subject as RvcApplianceController
                    val labels = source as LabelResolver
                    val modifier = Modifier
                    // The two branches open replace groups with different keys, so flipping
                    // enabled between compositions discards the other branch's slots and nodes
                    // instead of reusing them.
                    if (enabled) {
                        // Cleaning in progress: title, background action message and status text
                        composer.startReplaceGroup(1378263868)
                        // The in-progress column is pushed down by the theme's xSmall spacing.
                        val padded = modifier.padding(
                            top = Dp((AppTheme.defaults.spacing as AppSpacing).xSmall()))
                        // This emits a column by hand: children stack from the top and align to
                        // the start edge. The node is created when inserting and reused on later
                        // compositions. The endNode at the close of this branch must pair with the
                        // startReusableNode here.
                        val policy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(padded)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is applied only on insertion or when it differs
                        // from the remembered copy, so an unchanged hash is not rewritten on each
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            composer.updateRememberedValue(keyHash)
                            composer.apply(keyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // The title uses body style in the secondary text color and fills the
                        // column width.
                        AppText(modifier.fillMaxWidth(1.0f),
                            ResourceStrings.resolve(Keys.text("InProgress_Title")), null,
                            (AppTheme.defaults.typography as AppTypography).body(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                            composer, 6, 0, 3812)
                        val widthModifier = modifier.fillMaxWidth(1.0f)
                        // controller.settings is cast to CleaningSettings. When backgroundAction
                        // is null, both active and status are null, and
                        // VacuumStatusHelper.messageKey receives two nulls and decides the message
                        // on its own.
                        val action = (controller.settings as CleaningSettings).backgroundAction
                        val active = action?.active
                        val status = action?.status
                        val messageKey = VacuumStatusHelper.messageKey(active, status, true)
                        AppText(widthModifier, ResourceStrings.resolve(messageKey), null,
                            (AppTheme.defaults.typography as AppTypography).bodyEmphasis(), 0L, 0, 0.0f, 0.0, 3, 0,
                            0.0f, 0.0, composer, 6, 0, 3828)
                        // The status line comes from the controller's own status text and is
                        // separated from the message above by the theme's small spacing.
                        AppText(modifier.fillMaxWidth(1.0f).padding(
                            top = Dp((AppTheme.defaults.spacing as AppSpacing).small())),
                            ResourceStrings.resolve(controller.statusText()), null,
                            (AppTheme.defaults.typography as AppTypography).body(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                            composer, 0, 0, 3812)
                        // endNode closes the column before endReplaceGroup closes the group that
                        // contains it; the reverse order would unbalance the composer.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Idle: self-clean mode selector followed by the mode card
                        composer.startReplaceGroup(1379994412)
                        val top = Arrangement.Top
                        val policy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        // The outer idle column takes the bare modifier with no padding. It holds
                        // the selector first and then a nested column for the card.
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(locals, setLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            composer.updateRememberedValue(keyHash)
                            composer.apply(keyHash, setKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                        val autoLabel = ResourceStrings.resolve(Keys.text("Mode_Auto"))
                        val autoOption = SelectOption(28, "0", autoLabel, null, false)
                        val manualLabel = ResourceStrings.resolve(Keys.text("Remote_ManualMode"))
                        // The option ids "0" and "1" must match
                        // selectedMode.intValue.toString(). Auto is 0 and manual is 1, and the
                        // mop hint below checks for 1.
                        val options = listOf(autoOption, SelectOption(28, "1", manualLabel, null, false))
                        val selectOptions = SelectOptions(options)
                        val selectedMode = holder as MutableIntState
                        // The selector matches by string id, so a selectedMode of 1 becomes "1"
                        // and marks the manual option. A value such as 2 matches neither option.
                        val selected = selectedMode.intValue.toString()
                        // The setter is created only while its slot is still empty and is then
                        // reused, so it keeps the MutableIntState seen on the first composition of
                        // this group.
                        composer.startReplaceGroup(-934771981)
                        var remembered = composer.rememberedValue()
                        if (remembered === Composer.Empty) {
                            remembered = IntStateSetter(selectedMode, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        composer.endReplaceGroup()
                        OptionSelector(null, false, false, null, selectOptions, selected, onSelect, composer, 1605632, 15)
                        // The nested card column is separated from the selector by the theme's
                        // medium spacing. It reuses the outer column's node factory and updater
                        // keys.
                        val cardModifier = modifier.padding(
                            top = Dp((AppTheme.defaults.spacing as AppSpacing).medium()))
                        val cardPolicy = adapters.ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                        val cardKeyHash = composer.compoundKeyHash
                        val cardLocals = composer.currentCompositionLocalMap
                        val cardMaterialized = composer.materialize(cardModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(cardPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(cardLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                            composer.updateRememberedValue(cardKeyHash)
                            composer.apply(cardKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(cardMaterialized, setModifier)
                        // mopAttached decides which self-clean modes are offered here and is read
                        // again for the hint below. A change in it shows up only when this body
                        // recomposes.
                        val mopAttached = controller.mopAttached()
                        val modes = DesiredSelfClean.options(mopAttached)
                        val cardStyle = CardDefaults.standard
                        val params = ButtonParams(cardStyle, null, 6)
                        val support = details as SupportContext
                        val settings = payload as CleaningSettings
                        val actions = dependency as ActionViewModel
                        val title = label as String
                        val onEvent = callback as Function1<*, *>
                        val screen = secondary as ScreenController
                        // The card content is wrapped in a tracked composable lambda with a fixed
                        // key. It receives the same selectedMode, so the card and the selector
                        // work on one state.
                        ButtonBar(null, params, false,
                            composableLambda(composer, 1724980354, true,
                                ModeCardContent(modes, controller, labels, actions, onEvent, screen, title, support,
                                    settings, selectedMode)), composer, 3072, 5)
                        // The hint has its own replace group, so showing or hiding it does not
                        // shift the slots of anything composed after it. It sits inside the card
                        // column, below the card.
                        composer.startReplaceGroup(-900926043)
                        // Manual mode without a mop attached shows a hint
                        if (selectedMode.intValue == 1 && !controller.mopAttached()) {
                            // With selectedMode 1 and no mop, the caption appears. With
                            // selectedMode 0, or with 1 and a mop attached, nothing is emitted
                            // inside the group.
                            val noteTop = (AppTheme.defaults.spacing as AppSpacing).medium()
                            AppText(modifier.padding(
                                start = Dp((AppTheme.defaults.spacing as AppSpacing).small()), top = Dp(noteTop)),
                                ResourceStrings.resolve(Keys.text("Note_SelfClean_AttachMop")), null,
                                (AppTheme.defaults.typography as AppTypography).caption(),
                                AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                                composer, 0, 0, 4068)
                        }
                        composer.endReplaceGroup()
                        // The two endNode calls close the card column first and then the outer
                        // column, in reverse order of their starts.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 1 resolves every label up front through the LabelResolver, then
                    // hands them to PriceSection together with the price parts.
                    val originalKey = Keys.text("OriginalPrice_Label")
                    val emptyArgs = arrayOf("")
                    val labels = source as LabelResolver
                    val originalPrice = labels.format(originalKey, *emptyArgs)
                    val lowestPrice = labels.format(Keys.text("LowestPrice_Label"), "")
                    // The plural form follows the quantity: 3 selects the form for 3, and a null
                    // quantity falls back to the form for 1.
                    val quantityKey = Keys.plural("ReaderLabel_QuantityInCart")
                    val quantity = subject as Int?
                    val quantityLabel = labels.formatPlural(quantityKey, quantity ?: 1, quantity.toString())
                    // The remove label is filled with the quantity text and the product name taken
                    // from holder.
                    val removeLabel = labels.format(Keys.text("ReadingLabel_RemoveFromCart"), quantity.toString(),
                        (holder as ProductCoreDetails).name)
                    val discountLabel = ResourceStrings.resolve(Keys.text("Discount_Label"))
                    // The forwarder is rebuilt whenever onEvent is a different instance from the
                    // previous composition, so PriceSection always forwards to the current
                    // handler.
                    composer.startReplaceGroup(521721589)
                    val onEvent = callback as Function1<*, *>
                    val changed = composer.changed(onEvent)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ValueForwarder(22, onEvent)
                        composer.updateRememberedValue(remembered)
                    }
                    val forward = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    val breakdown = dependency as PriceBreakdown
                    val amounts = secondary as PriceAmounts
                    val discount = label as PriceDiscount
                    val promo = details as ProductPromoDetails
                    // The same nullable quantity is passed again as the cart quantity;
                    // PriceSection decides how a null is shown.
                    val cartQuantity = subject as Int?
                    PriceSection(null, breakdown, amounts, holder as ProductCoreDetails, discount, promo,
                        payload as ImageContentDetails, originalPrice, lowestPrice, quantityLabel, removeLabel,
                        discountLabel, enabled, cartQuantity, forward, composer, 0, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The container fills the width and takes only the height its children need,
                    // so collapsing the section shrinks the row.
                    val container = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    val policy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(container)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The column scope is handed to AnimatedVisibility as its receiver, so the
                    // animated section behaves as a child of this column.
                    val scope = ColumnScopeInstance
                    val viewState = source as SelleZaFieldUiModel
                    val title = viewState.title
                    val rowTitle = RowTitle(title)
                    composer.startReplaceGroup(1506864156)
                    val onToggleRef = subject as KFunction<*>
                    // Using or instead of || makes both changed checks run on every composition,
                    // which keeps the slot reads aligned. The adapter is rebuilt when either the
                    // toggle function or the view state changes.
                    val changed = composer.changed(onToggleRef) or composer.changedInstance(viewState)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = LambdaAdapter(onToggleRef, viewState, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    // A single value drives both the switch and the section's visibility. For
                    // example, enabled = true shows the switch on and the section expanded.
                    val expanded = enabled
                    SettingRow(null, false, null, rowTitle, null, null, null, null, null,
                        RowSwitch(expanded, false, null, onToggle, 14), false, null, null, composer, 0, 0, 7671)
                    // The section below the switch appears and collapses with it
                    val enter: EnterTransition = fadeIn().plus(expandVertically())
                    // The section fades in while expanding vertically and fades out while
                    // shrinking, so its height animates along with its opacity.
                    val exit: ExitTransition = fadeOut().plus(shrinkVertically())
                    val otherViewState = details as CheckoutAddressViewState
                    val firstText = label as String
                    val secondText = secondary as String
                    val fields = holder as SelleZaFieldUiModel
                    val onFirst = dependency as KFunction<*>
                    val onSecond = callback as KFunction<*>
                    val onThird = payload as KFunction<*>
                    // CheckoutSectionContent receives the toggle reference as well as the three
                    // other callbacks and both texts. It is wrapped in a tracked composable lambda
                    // and cast to the three-argument content type that AnimatedVisibility expects.
                    adapters.ComposeBridge.AnimatedVisibility(scope, expanded, null, enter, exit, null,
                        composableLambda(composer, 1647605751, true,
                            CheckoutSectionContent(fields, onFirst, onSecond, firstText, secondText, onToggleRef,
                                otherViewState, onThird)) as Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit>, composer, 1600518, 18)
                    // A single endNode closes the container column. The only group opened in this
                    // branch was already closed after the toggle adapter was remembered.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
