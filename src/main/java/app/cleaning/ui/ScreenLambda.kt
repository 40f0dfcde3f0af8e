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
import app.pricing.model.PriceAmounts
import app.pricing.model.PriceBreakdown
import app.pricing.model.PriceDiscount
import app.product.ProductCoreDetails
import app.product.ProductPromoDetails
import app.result.RvcApplianceController
import app.screens2.ScreenController
import app.support.SupportContext
import app.ui11.AppText
import app.theme.AppTheme
import app.theme.tokens.AppSpacing
import app.theme.tokens.AppTypography
import app.ui10.OptionSelector
import app.ui10.SettingRow
import app.ui10.options.SelectOption
import app.ui10.options.SelectOptions
import app.ui10.rows.RowSwitch
import app.ui10.rows.RowTitle
import app.ui11.ButtonBar
import app.ui11.ButtonParams
import app.ui11.CardDefaults
import cleaning.CleaningSettings
import cleaning.DesiredSelfClean
import composition.IntHolder
import composition.NodeUpdates
import composition.SlotMarkers
import composition.TreeComposer
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnContext
import layout.ColumnPolicies
import node.NodeSetters
import transitions.ComposeSupport
import transitions.EnterAnimation
import transitions.ExitAnimation
import transitions.Transitions
import care.scheduler.Alignments
import care.scheduler.EmptyModifier
import care.scheduler.ModifierMaterializer
import kotlin.reflect.KFunction

/**
 * Every field is untyped, and each branch of invoke casts the fields back to the types that its
 * constructor stored. If the storage order in any constructor changes, that branch will fail with
 * a ClassCastException.
 */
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
     * Price variant (1). The arguments keep their order, so quantity goes to subject, product to
     * holder, breakdown to dependency, amounts to secondary, discount to label, promo to details
     * and image to payload.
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
     * Address variant (2). The arguments are stored out of order: onToggle goes to subject, fields
     * to holder, onFirst to dependency, secondText to secondary, firstText to label,
     * otherViewState to details, onThird to payload, and onSecond to callback. The casts in the
     * else branch of invoke rely on exactly this mapping.
     */
    constructor(
        viewState: CheckoutAddressViewState,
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
     * Cleaning variant (0). Here enabled picks between the in-progress layout and the idle layout.
     * controller goes to subject, selectedMode to holder, actions to dependency, screen to
     * secondary, title to label, support to details and settings to payload.
     */
    constructor(
        enabled: Boolean,
        labels: LabelResolver,
        controller: RvcApplianceController,
        selectedMode: IntHolder,
        actions: ActionViewModel,
        onEvent: Function1<*, *>,
        screen: ScreenController,
        title: String,
        support: SupportContext,
        settings: CleaningSettings,
    ) : this(0, labels, controller, selectedMode, actions, screen, title, support, settings, enabled, onEvent)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as TreeComposer
                // Bits 0-1 of p2 hold the caller's change state. The value 2 means nothing
                // changed, so if the composer also allows skipping, the whole body is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipRest()
                } else {
                    val start = Alignments.start
                    val controller = subject as RvcApplianceController
                    val labels = source as LabelResolver
                    val modifier = EmptyModifier.instance
                    if (enabled) {
                        // Cleaning in progress: title, background action message and status text
                        composer.startGroup(1378263868)
                        val padded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f,
                            (AppTheme.defaults.spacing as AppSpacing).xSmall(), 0.0f, 0.0f, 13)
                        val policy = ColumnPolicies.create(Arrangements.top, start, composer, 0)
                        val keyHash = composer.keyHash
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(padded, composer)
                        val factory = NodeSetters.factory
                        composer.startNode()
                        // When the composer is inserting, a new layout node is created. Otherwise
                        // the node already in this slot is reused, so the setters below only push
                        // values that changed.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        NodeUpdates.update(NodeSetters.setMeasurePolicy, policy, composer)
                        NodeUpdates.update(NodeSetters.setLocals, locals, composer)
                        val setKeyHash = NodeSetters.setKeyHash
                        // The key hash is only applied on first insert or when it differs from the
                        // remembered one, which avoids rewriting it on every recomposition.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        NodeUpdates.update(NodeSetters.setModifier, materialized, composer)
                        AppText(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                            ResourceStrings.resolve(Keys.text("InProgress_Title")), null,
                            (AppTheme.defaults.typography as AppTypography).body(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                            composer, 6, 0, 3812)
                        val widthModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                        val action = (controller.settings as CleaningSettings).backgroundAction
                        val active = action?.active
                        val status = action?.status
                        // The action can be null. In that case active and status are both passed
                        // as null and the helper picks the message key from those values.
                        val messageKey = VacuumStatusHelper.messageKey(active, status, true)
                        AppText(widthModifier, ResourceStrings.resolve(messageKey), null,
                            (AppTheme.defaults.typography as AppTypography).bodyEmphasis(), 0L, 0, 0.0f, 0.0, 3, 0,
                            0.0f, 0.0, composer, 6, 0, 3828)
                        AppText(androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f,
                            (AppTheme.defaults.spacing as AppSpacing).small(), 0.0f, 0.0f, 13),
                            ResourceStrings.resolve(controller.statusText()), null,
                            (AppTheme.defaults.typography as AppTypography).body(),
                            AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                            composer, 0, 0, 3812)
                        // This closes the node group, then the replaceable group opened with
                        // startGroup(1378263868). The two groups must stay balanced with their
                        // starts.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        // Idle: self-clean mode selector followed by the mode card
                        composer.startGroup(1379994412)
                        val top = Arrangements.top
                        val policy = ColumnPolicies.create(top, start, composer, 0)
                        val keyHash = composer.keyHash
                        val locals = composer.currentLocals()
                        val materialized = ModifierMaterializer.materialize(modifier, composer)
                        val factory = NodeSetters.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        NodeUpdates.update(setMeasurePolicy, policy, composer)
                        val setLocals = NodeSetters.setLocals
                        NodeUpdates.update(setLocals, locals, composer)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.setModifier
                        NodeUpdates.update(setModifier, materialized, composer)
                        val autoLabel = ResourceStrings.resolve(Keys.text("Mode_Auto"))
                        val autoOption = SelectOption(28, "0", autoLabel, null, false)
                        val manualLabel = ResourceStrings.resolve(Keys.text("Remote_ManualMode"))
                        // The option ids "0" and "1" must match
                        // selectedMode.intValue().toString(). Auto is 0 and manual is 1, and the
                        // mop hint below checks for 1.
                        val options = listOf(autoOption, SelectOption(28, "1", manualLabel, null, false))
                        val selectOptions = SelectOptions(options)
                        val selectedMode = holder as IntHolder
                        val selected = selectedMode.intValue().toString()
                        composer.startGroup(-934771981)
                        // The setter is created once per composition slot and reused after that,
                        // because it only captures selectedMode, which this slot is built around.
                        var remembered = composer.rememberedValue()
                        if (remembered === SlotMarkers.empty) {
                            remembered = IntStateSetter(selectedMode, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        composer.endGroup(false)
                        OptionSelector(null, false, false, null, selectOptions, selected, onSelect, composer, 1605632, 15)
                        val cardModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f,
                            (AppTheme.defaults.spacing as AppSpacing).medium(), 0.0f, 0.0f, 13)
                        val cardPolicy = ColumnPolicies.create(top, start, composer, 0)
                        val cardKeyHash = composer.keyHash
                        val cardLocals = composer.currentLocals()
                        val cardMaterialized = ModifierMaterializer.materialize(cardModifier, composer)
                        composer.startNode()
                        // The card column reuses the factory and setters taken for the outer
                        // column. Only the policy, the locals and the modifier are recomputed for
                        // it.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.reuseNode()
                        }
                        NodeUpdates.update(setMeasurePolicy, cardPolicy, composer)
                        NodeUpdates.update(setLocals, cardLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                            ComposeSupport.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                        }
                        NodeUpdates.update(setModifier, cardMaterialized, composer)
                        val mopAttached = controller.mopAttached()
                        // The available self-clean modes depend on whether a mop is attached, so
                        // the card content changes when the mop state changes.
                        val modes = DesiredSelfClean.options(mopAttached)
                        val cardStyle = CardDefaults.standard
                        val params = ButtonParams(cardStyle, null, 6)
                        val support = details as SupportContext
                        val settings = payload as CleaningSettings
                        val actions = dependency as ActionViewModel
                        val title = label as String
                        val onEvent = callback as Function1<*, *>
                        val screen = secondary as ScreenController
                        ButtonBar(null, params, false,
                            ComposableLambdas.rememberLambda(1724980354,
                                ModeCardContent(modes, controller, labels, actions, onEvent, screen, title, support,
                                    settings, selectedMode), composer), composer, 3072, 5)
                        composer.startGroup(-900926043)
                        // Manual mode without a mop attached shows a hint
                        if (selectedMode.intValue() == 1 && !controller.mopAttached()) {
                            val noteTop = (AppTheme.defaults.spacing as AppSpacing).medium()
                            AppText(androidx.compose.foundation.layout.a_2.q(modifier,
                                (AppTheme.defaults.spacing as AppSpacing).small(), noteTop, 0.0f, 0.0f, 12),
                                ResourceStrings.resolve(Keys.text("Note_SelfClean_AttachMop")), null,
                                (AppTheme.defaults.typography as AppTypography).caption(),
                                AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                                composer, 0, 0, 4068)
                        }
                        composer.endGroup(false)
                        // These four ends close, in order, the hint group, the card node, the
                        // outer column node and the idle group started with
                        // startGroup(1379994412).
                        composer.endGroup(true)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p1 as TreeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipRest()
                } else {
                    val originalKey = Keys.text("OriginalPrice_Label")
                    // The original and lowest price labels are formatted with an empty argument,
                    // so the template text is produced without a price value in it.
                    val emptyArgs = arrayOf("")
                    val labels = source as LabelResolver
                    val originalPrice = labels.format(originalKey, *emptyArgs)
                    val lowestPrice = labels.format(Keys.text("LowestPrice_Label"), "")
                    val quantityKey = Keys.plural("ReaderLabel_QuantityInCart")
                    val quantity = subject as Int?
                    val quantityLabel = labels.formatPlural(quantityKey, quantity ?: 1, quantity.toString())
                    val removeLabel = labels.format(Keys.text("ReadingLabel_RemoveFromCart"), quantity.toString(),
                        (holder as ProductCoreDetails).name)
                    val discountLabel = ResourceStrings.resolve(Keys.text("Discount_Label"))
                    composer.startGroup(521721589)
                    val onEvent = callback as Function1<*, *>
                    val changed = composer.changed(onEvent)
                    var remembered = composer.rememberedValue()
                    // The forwarder is rebuilt whenever the onEvent instance changes. Without this
                    // check, the remembered forwarder would keep calling a stale callback.
                    if (changed || remembered === SlotMarkers.empty) {
                        remembered = ValueForwarder(22, onEvent)
                        composer.updateRememberedValue(remembered)
                    }
                    val forward = remembered as Function1<*, *>
                    composer.endGroup(false)
                    val breakdown = dependency as PriceBreakdown
                    val amounts = secondary as PriceAmounts
                    val discount = label as PriceDiscount
                    val promo = details as ProductPromoDetails
                    val cartQuantity = subject as Int?
                    PriceSection(null, breakdown, amounts, holder as ProductCoreDetails, discount, promo,
                        payload as ImageContentDetails, originalPrice, lowestPrice, quantityLabel, removeLabel,
                        discountLabel, enabled, cartQuantity, forward, composer, 0, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as TreeComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipRest()
                } else {
                    val container = androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.c_2.e(EmptyModifier.instance, 1.0f), null, 3)
                    val policy = ColumnPolicies.create(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.keyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(container, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdates.update(NodeSetters.setMeasurePolicy, policy, composer)
                    NodeUpdates.update(NodeSetters.setLocals, locals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.update(NodeSetters.setModifier, materialized, composer)
                    val scope = ColumnContext.instance
                    val viewState = source as CheckoutAddressViewState
                    val title = viewState.title
                    val rowTitle = RowTitle(title)
                    composer.startGroup(1506864156)
                    val onToggleRef = subject as KFunction<*>
                    // The toggle adapter captures both the function reference and viewState. It is
                    // rebuilt if either one changes, so a toggle always acts on the current view
                    // state.
                    val changed = composer.changed(onToggleRef) or composer.changedInstance(viewState)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === SlotMarkers.empty) {
                        remembered = LambdaAdapter(onToggleRef, viewState, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as Function1<*, *>
                    composer.endGroup(false)
                    // In this variant, enabled means the section is expanded. The same flag drives
                    // both the switch state and the visibility of the animated section.
                    val expanded = enabled
                    SettingRow(null, false, null, rowTitle, null, null, null, null, null,
                        RowSwitch(expanded, false, null, onToggle, 14), false, null, null, composer, 0, 0, 7671)
                    // The section below the switch appears and collapses with it
                    val enter: EnterAnimation = Transitions.appear(null, 0.0f, 3).plus(Transitions.expand(null, null, 15))
                    val exit: ExitAnimation = Transitions.disappear(null, 0.0f, 3).plus(Transitions.shrink(null, null, 15))
                    val otherViewState = details as CheckoutAddressViewState
                    val firstText = label as String
                    val secondText = secondary as String
                    val fields = holder as SelleZaFieldUiModel
                    val onFirst = dependency as KFunction<*>
                    val onSecond = callback as KFunction<*>
                    val onThird = payload as KFunction<*>
                    // The section content is wrapped in a remembered lambda under a fixed key, and
                    // it is only composed while expanded is true.
                    androidx.compose.animation.a_2.c(scope, expanded, null, enter, exit, null,
                        ComposableLambdas.rememberLambda(1647605751,
                            CheckoutSectionContent(fields, onFirst, onSecond, firstText, secondText, onToggleRef,
                                otherViewState, onThird), composer), composer, 1600518, 18)
                    // This closes the column node that was opened with startNode for the
                    // container.
                    composer.endGroup(true)
                }
                return Unit
            }
        }
    }
}
