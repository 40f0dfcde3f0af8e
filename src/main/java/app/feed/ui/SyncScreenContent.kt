/*
 * Emits one of five Compose UI bodies over a shared item list, chosen by the integer kind fixed at
 * construction, through a two-argument function object. Each body expects a Composer as the first
 * argument and a Number of changed flags as the second, may skip itself, and returns Unit. Kinds
 * 0, 3 and 4 open a column layout node, emit their children inside it and close it with endNode.
 * Kinds 1, 2 and the fallback emit one list row per item, with a divider on every row except the
 * last. Lambdas handed to rows are cached in composition slots, so recompositions reuse them
 * unless the item they capture changes.
 */
package app.feed.ui

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.clicks.ClickHandler
import app.defaults.DefaultActions
import app.feed.model.CustomLeading
import app.feed.model.FeedItem2 as FeedItem
import app.feed.model.IconLeading
import app.feed12.AvoidOverloadingSuggestion
import app.feed12.DefaultSuggestion
import app.feed12.DelicatesProgramSuggestion
import app.feed12.FeedSuggestion
import app.guidance.GuidanceItem
import app.handlers.DefaultCallbacks
import app.text.TextKeys
import app.order.model.OrderEntryModel
import app.pricing.Dimensions
import app.pricing.DiscountType
import app.pricing.PriceSection
import app.pricing.PriceSectionDiscount
import app.pricing.PriceSectionPricePerUnit
import app.pricing.ProductDetails
import app.pricing.Overview as ProductIdentifiers
import app.pricing.QuantityUnit
import app.product.StockLevelStatus as StockLevel
import app.product.StockLevel as StockLevelStatus
import app.screens.OrderEntryRows
import app.screens.ProgramLists
import app.screens.rows.ListRows
import app.screens.rows.StepLists
import app.screens.text.IconResources
import app.screens.text.NumberValues
import app.screens.text.TextBlocks
import app.semantics.SemanticsSetup
import app.slots.SlotContent
import app.strings.TextMatching
import app.dorrevo.DorreVoHelpScreen
import app.dorrevo.DorreVoTexts
import app.text.StringJoins
import tokens.AppSpacing
import tokens.AppTypography
import app.themes.Themes
import androidx.compose.runtime.internal.composableLambda
import app.ui.listitem.RowIcon
import app.ui.listitem.RowLeading
import app.ui.listitem.RowSlot
import app.ui.listitem.RowSubtitle
import app.ui.listitem.RowTextSize
import app.ui.listitem.RowTitle
import app.ui.semantics.SemanticsModifiers
import checkout.CheckoutStep

/**
 * Lambda content for the sync screen; [kind] selects which body runs.
 */
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class SyncScreenContent(
    val kind: Int,
    val items: List<Any?>,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind to 4, so invoke emits the intro text, the step list built from items, and the
     * help text inside a padded column.
     */
    constructor(screen: DorreVoHelpScreen?, items: List<Any?>) : this(4, items)

    /**
     * Dispatches on kind. arg1 must be a Composer and arg2 a Number, or the casts throw
     * ClassCastException. Any kind outside 0 to 4 reaches the guidance body, which then requires
     * every item to be a GuidanceItem.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = arg1 as Composer
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 give 6 and 3 = 2, so on a
                // skipping pass nothing is emitted and the earlier output stays in place.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Emits a column layout node around the program list.
                    val policy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started, so they describe the caller's position and not the new
                    // node.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must come before createNode or useNode and is matched by
                    // endNode at the end of this branch. On the first composition (inserting) a
                    // node is built from the factory; on later passes the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set hands a value to the node through the given setter: the
                    // measure policy first, then the resolved locals.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in a slot and pushed to the node only when inserting or
                    // when it differs from the stored value, so an unchanged hash costs no node
                    // update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    // The modifier is applied last, after the policy, locals and key hash are in
                    // place.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Each replace group wraps exactly one remembered slot. The first pass finds
                    // Composer.Empty, builds the object and stores it; later passes read back the
                    // same instance, so the three lambdas keep their identity across
                    // recompositions.
                    composer.startReplaceGroup(1383215133)
                    var firstRemembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstRemembered === empty) {
                        firstRemembered = DefaultActions(12)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val firstAction = firstRemembered as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1383217021)
                    var secondRemembered = composer.rememberedValue()
                    if (secondRemembered === empty) {
                        secondRemembered = DefaultActions(12)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val secondAction = secondRemembered as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1383218781)
                    var thirdRemembered = composer.rememberedValue()
                    if (thirdRemembered === empty) {
                        thirdRemembered = DefaultCallbacks(6)
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    // Unlike the two actions, this slot holds a one-argument callback; the cast
                    // requires a Function1.
                    val callback = thirdRemembered as Function1<*, *>
                    composer.endReplaceGroup()
                    // Receives the item list unchanged, together with the three cached lambdas;
                    // the trailing integers are passed through as they are.
                    ProgramLists.programList(items, false, false, 0, null, firstAction, secondAction, callback, false, composer, 14352390, 286)
                    // Closes the node opened by startReusableNode above; skipping it would leave
                    // the node tree unbalanced.
                    composer.endNode()
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every element must be a FeedItem, or the cast throws.
                    items.forEachIndexed { index, element ->
                        val item = element as FeedItem
                        val key = item.key()
                        val title = item.getTitle()
                        val rowTitle = RowTitle(title)
                        val leading = item.leading()
                        // The outer group is always opened, even when leading is null, so every
                        // item contributes the same outer group and only the inner one varies.
                        composer.startReplaceGroup(1795444744)
                        val rowLeading: RowLeading?
                        if (leading == null) {
                            rowLeading = null
                        } else {
                            composer.startReplaceGroup(212891295)
                            // IconLeading becomes a resolved icon. CustomLeading becomes a slot
                            // whose content is a composable lambda capturing the leading value.
                            // Any other non-null subtype throws NoWhenBranchMatchedException.
                            if (leading is IconLeading) {
                                val icon = IconResources.resolve(leading.icon)
                                rowLeading = RowIcon(icon, null)
                            } else {
                                if (leading !is CustomLeading) {
                                    throw NoWhenBranchMatchedException()
                                }
                                // The lambda is keyed and tracked through the composer, so the
                                // slot content can recompose without rebuilding the row.
                                val block = composableLambda(composer, -1645790656, true, SlotContent(7, leading))
                                rowLeading = RowSlot(null, block)
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        // With three items, indices 0 and 1 get a divider and index 2 does not; a
                        // single item never gets one.
                        val showDivider = items.lastIndex != index
                        composer.startReplaceGroup(-1030043826)
                        // The click handler is rebuilt on the first composition or when
                        // composer.changed reports that item differs from the last composition's
                        // value; otherwise the cached handler, bound to the earlier item, is
                        // reused.
                        val changed = composer.changed(item)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Composer.Empty) {
                            remembered = ClickHandler(11, item)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        // Passes the item key, title, leading content, divider flag and click
                        // handler; every other row slot is null.
                        ListRows.listRow(null, false, key, rowTitle, null, null, null, null, null, rowLeading, showDivider, null, onClick, composer, 0, 0, 2547)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    items.forEachIndexed { index, element ->
                        val suggestion = element as FeedSuggestion
                        // Each suggestion subtype renders inside its own differently keyed replace
                        // group, so when an item changes subtype its row content is replaced
                        // rather than reused.
                        if (suggestion is DefaultSuggestion) {
                            composer.startReplaceGroup(-14295613)
                            val title = suggestion.title
                            val rowTitle = RowTitle(title)
                            val icon = IconResources.resolve(suggestion.icon)
                            val rowIcon = RowIcon(icon, null)
                            val showDivider = index != items.size - 1
                            // Default suggestions are the only subtype that passes a row key, and
                            // they put the resolved icon in the icon position; none of the
                            // suggestion rows gets a click handler.
                            ListRows.listRow(null, false, suggestion.key, rowTitle, null, null, null, null, rowIcon, null, showDivider, null, null, composer, 0,
                                0, 6899)
                            composer.endReplaceGroup()
                        } else if (suggestion is AvoidOverloadingSuggestion) {
                            composer.startReplaceGroup(-13836503)
                            val title = suggestion.title
                            // The theme's typography is cast to AppTypography; a theme holding a
                            // different typography type makes this throw.
                            val style = (Themes.current.typography as AppTypography).body()
                            val rowTitle = RowTitle(title, style)
                            val size = RowTextSize.SMALL
                            val description = suggestion.description
                            val subtitle = RowSubtitle(description, size)
                            // The trailing slot holds a composable lambda that captures the whole
                            // suggestion.
                            val block = composableLambda(composer, -2086772188, true, SlotContent(28, suggestion))
                            ListRows.listRow(null, false, null, rowTitle, subtitle, null, null, null, null, RowSlot(null, block),
                                index != items.size - 1, null, null, composer, 0, 0, 6631)
                            composer.endReplaceGroup()
                        } else {
                            // An empty group is opened and closed before throwing, so group
                            // nesting is balanced at the point of the exception.
                            if (suggestion !is DelicatesProgramSuggestion) {
                                composer.startReplaceGroup(-139009425)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            // Delicates-program suggestions show title, subtitle and icon, with no
                            // key and no custom slot.
                            composer.startReplaceGroup(-12894382)
                            val title = suggestion.title
                            val rowTitle = RowTitle(title)
                            val showDivider = index != items.size - 1
                            val description = suggestion.description
                            val subtitle = RowSubtitle(description)
                            val icon = IconResources.resolve(suggestion.icon)
                            ListRows.listRow(null, false, null, rowTitle, subtitle, null, null, null, RowIcon(icon, null), null, showDivider, null,
                                null, composer, 0, 0, 6887)
                            composer.endReplaceGroup()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column fills the available width and takes only the height its rows
                    // need.
                    val columnModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    // Emits a column layout node holding one row per order entry.
                    val policy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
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
                    // This group wraps the whole loop and is closed before endNode, keeping the
                    // group nested inside the node.
                    composer.startReplaceGroup(1382464822)
                    items.forEachIndexed { index, element ->
                        val entry = element as OrderEntryModel
                        val step = CheckoutStep.InConfirmation
                        val isLast = index == items.lastIndex
                        val product = entry.product
                        val images = product.images
                        // Only the first image is used. A null list, an empty list or a null url
                        // all leave imageUrl null.
                        var imageUrl: String? = images?.firstOrNull()?.url
                        if (imageUrl != null) {
                            // Relative image paths are served from the shop host.
                            if (!TextMatching.matches(imageUrl, "appliancemaker", false)) {
                                imageUrl = "https://shop-api.appliancemaker.example" + imageUrl
                            }
                        }
                        // An entry with no usable image gets an empty image path rather than null.
                        val imagePath = imageUrl ?: ""
                        val stock = StockLevel.InStock
                        val promotions = product.promotions
                        val promotion = if (promotions != null) promotions.firstOrNull() else null
                        val discountType: DiscountType
                        // isFixed wins over everything else. Percentage needs isPercentage true
                        // and a value above zero. A null flag counts as false, so isPercentage
                        // true with percentage 0 gives None.
                        if (promotion != null) {
                            val detected: DiscountType? = if (promotion.isFixed == true) {
                                DiscountType.Fixed
                            } else if (promotion.isPercentage == true && NumberValues.intOrZero(promotion.percentage) > 0) {
                                DiscountType.Percentage
                            } else {
                                DiscountType.None
                            }
                            discountType = detected ?: DiscountType.None
                        } else {
                            discountType = DiscountType.None
                        }
                        val ordinal = discountType.ordinal
                        val discountedPrice = product.discountedPrice
                        val price = product.price
                        // Ordinals 1 and 2 show the discounted price, or an empty string when it
                        // is missing; every other ordinal shows the regular formatted price.
                        val displayPrice: String = when (ordinal) {
                            1, 2 -> discountedPrice?.formatted ?: ""
                            else -> price.formatted
                        }
                        val unitType = product.unitType
                        // The match is exact and case-sensitive: "liquid" and "qty" map to units,
                        // and any other value, null included, maps to None.
                        val quantityUnit = if (unitType == "liquid") {
                            QuantityUnit.Liquid
                        } else if (unitType == "qty") {
                            QuantityUnit.Qty
                        } else {
                            QuantityUnit.None
                        }
                        // A per-unit price appears only for a known unit; a missing unit price
                        // becomes an empty string instead of dropping the section.
                        val pricePerUnit = if (quantityUnit != QuantityUnit.None) {
                            val unitPrice = product.unitPrice
                            PriceSectionPricePerUnit(quantityUnit, unitPrice?.formatted ?: "")
                        } else {
                            null
                        }
                        // Set only for a Fixed discount; it carries the discounted price, or an
                        // empty string when that price is missing.
                        val fixedPrice: String? = if (discountType == DiscountType.Fixed) {
                            discountedPrice?.formatted ?: ""
                        } else {
                            null
                        }
                        // A discount section is built only for Percentage discounts. It pairs the
                        // original price with the current one; either may be absent on the model.
                        val discount = if (discountType == DiscountType.Percentage) {
                            val originalPrice = product.originalPrice
                            val original = originalPrice?.formatted
                            val current = price.formatted
                            val percentage = promotion?.percentage
                            val percentLabel = if (percentage != null) {
                                // The percentage is converted to Int and passed with the minus and
                                // percent strings; a null percentage leaves the label null.
                                StringJoins.wrap(percentage.toInt(), "-", "%")
                            } else {
                                null
                            }
                            PriceSectionDiscount(original, current, percentLabel, fixedPrice)
                        } else {
                            null
                        }
                        // The price section always has a display price; the per-unit and discount
                        // parts are null when they do not apply.
                        val priceSection = PriceSection(displayPrice, pricePerUnit, discount)
                        val status = StockLevelStatus.NA
                        val noItems = emptyList<Nothing>()
                        val dimensions = Dimensions(null, null, null, null, null, null)
                        // Of the identifier fields, only the product code is filled in; the other
                        // three are empty strings.
                        val identifiers = ProductIdentifiers("", "", product.code, "")
                        val code = product.code
                        val name = product.name
                        val description = product.description
                        // ProductDetails is filled from just the code, name, description, image
                        // path and price section. The other fields get empty strings, zero, empty
                        // lists, NA status and a blank Dimensions, and isLast marks the final row.
                        OrderEntryRows.orderEntryRow(modifier, step,
                            ProductDetails(true, code, "", name, "", description, imagePath, "", 0, stock, priceSection, "", "", "", status, false, "",
                                "", noItems, "", dimensions, identifiers, noItems), isLast, null, null, null, composer, 54, 112)
                    }
                    // Closes the loop group before the node, in reverse order of opening.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            4 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column's top padding comes from the theme's large spacing; a spacing
                    // object that is not AppSpacing makes the cast throw.
                    val columnModifier = modifier.padding(top = Dp((Themes.current.spacing as AppSpacing).large()))
                    // Emits a column layout node with intro text, the steps and the help text.
                    val policy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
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
                    // Children are emitted in display order: the intro text, then the step list,
                    // then the help body, all in the body style and the secondary text colour.
                    TextBlocks.textBlock(modifier.padding(bottom = Dp((Themes.current.spacing as AppSpacing).large())),
                        DorreVoTexts.text(TextKeys.key("DorreVo_Steps_Intro")), null, (Themes.current.typography as AppTypography).body(),
                        Themes.colors(composer).textSecondary(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
                    // The items list goes directly to the step list, so in this kind it must hold
                    // whatever that list expects.
                    StepLists.stepList(items, composer, 0)
                    // The help body repeats the intro's bottom padding and style, so both texts
                    // are spaced evenly around the steps.
                    TextBlocks.textBlock(modifier.padding(bottom = Dp((Themes.current.spacing as AppSpacing).large())),
                        DorreVoTexts.text(TextKeys.key("DorreVo_Help_Body")), null, (Themes.current.typography as AppTypography).body(),
                        Themes.colors(composer).textSecondary(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
                    // Closes the column node opened earlier in this branch.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    items.forEachIndexed { index, element ->
                        val item = element as GuidanceItem
                        val modifier = Modifier
                        composer.startReplaceGroup(1242538241)
                        // The semantics block is remembered for each item and rebuilt only on
                        // first composition or when the item changes, so the modifier chain keeps
                        // a stable lambda between passes.
                        val changed = composer.changed(item)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Composer.Empty) {
                            remembered = SemanticsSetup(20, item)
                            composer.updateRememberedValue(remembered)
                        }
                        val semanticsBlock = remembered as Function1<*, *>
                        composer.endReplaceGroup()
                        // The semantics are attached to a fresh Modifier for each row, so rows do
                        // not share semantics.
                        val rowModifier = SemanticsModifiers.withSemantics(modifier, semanticsBlock)
                        val title = item.title
                        val rowTitle = RowTitle(title)
                        val showDivider = index != items.size - 1
                        // Each row shows the title and the item's trailing text, with no key,
                        // leading content or click handler.
                        ListRows.listRow(rowModifier, false, null, rowTitle, null, item.trailingText, null, null, null, null, showDivider, null, null, composer, 0, 0,
                            7126)
                    }
                }
                return Unit
            }
        }
    }
}
