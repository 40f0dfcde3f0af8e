/*
 * Packs nine callbacks into one function object. invoke switches on kind and casts the argument
 * and the three untyped slots to whatever that case needs, so each slot's meaning depends on kind,
 * and a mismatched value throws ClassCastException. Cases 0 and 1 build a message and a tile, 2
 * and 7 fill accessibility semantics, and 3, 4 and 5 add items to a lazy list. Case 6 and the
 * default case write MutableState values from an input.
 */
package app.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics.FilterGuideMessage
import app.api.Keys
import app.carousel.CarouselData
import app.carousel.CarouselItem
import app.carousel.CarouselSlot
import lazylist.ContentTypeLambda as ItemContentType
import app.connectivity2.LabelResolver
import app.footer.FooterContent
import app.intro.IntroContent
import app.intro.IntroItems
import app.options.OptionGroup
import app.options.OptionType2 as OptionType
import app.paging.FooterParams
import app.snackbar.SnackbarType
import app.tilebuilder.TileBuilder
import app.tiles.TileData
import app.tiles.TileSettings
import app.ui.risk.ClickAction
import app.appliance.model.ApplianceType as ProductLine
import app.dispatch.HoodFilterGuideCallback as FilterGuideCallback

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class HoodFilterGuideLambda internal constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Fixes kind 5, the intro list; the resolver goes into third.
     */
    constructor(first: () -> Unit, second: () -> Unit, resources: LabelResolver, flag: Boolean) :
        this(5, first, second, resources, flag)

    /**
     * Fixes kind 3; the footer goes into second and its params into third.
     */
    constructor(content: (LazyListScope) -> Unit, flag: Boolean, footer: Function2<*, *, *>?, params: FooterParams) :
        this(3, content, footer, params, flag)

    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, kind: Int) :
        this(kind, first, second, third, flag)

    constructor(flag: Boolean, first: Any?, second: Any?, state: MutableState<*>, kind: Int) :
        this(kind, first, second, state, flag)

    /**
     * Stores label in first and description in third, the reverse of their parameter order.
     */
    constructor(flag: Boolean, second: Any?, label: String, description: String, kind: Int) :
        this(kind, label, second, description, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = second as FilterResourcesHolder
                // A null or empty first falls back to the generic error title; flag adds a retry
                // button label, and without it the label is null.
                val supportingText = (first as String?).takeIf { !it.isNullOrEmpty() }
                    ?: holder.resources.getString(Keys.keyOf("Error_SomethingWentWrong_Title"))
                val buttonLabel = if (flag) holder.resources.getString(Keys.keyOf("TryAgain_Button"))
                else null
                FilterGuideMessage(
                    true,
                    supportingText,
                    buttonLabel,
                    third as SnackbarType?,
                    FilterGuideCallback(holder, 0)
                )
            }

            1 -> {
                val intValue = p1 as Int
                // The argument is the Int handed to the builder; first, second and third must be a
                // product line, TileData and TileSettings.
                val productLine = first as ProductLine
                val data = second as TileData
                val settings = third as TileSettings
                // WellbeingFuji uses the FUJI builder and every other product line the STANDARD
                // one, with the same arguments.
                if (productLine == ProductLine.WellbeingFuji) {
                    TileBuilder.FUJI.create(productLine, data, flag, intValue, settings.config)
                } else {
                    TileBuilder.STANDARD.create(productLine, data, flag, intValue, settings.config)
                }
            }

            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // flag chooses the on or off key, which is formatted with first as its single
                // argument.
                val key = if (flag) Keys.textKey("rolevalue_IsOn") else Keys.textKey("rolevalue_IsOff")
                val args = arrayOf(first as String)
                receiver.stateDescription = (second as LabelResolver).format(key, args)
                receiver.contentDescription = third as String
                Unit
            }

            3 -> {
                // The caller's list content runs first, so the optional footer always ends up
                // after it.
                val scope = p1 as LazyListScope
                (first as (LazyListScope) -> Unit)(scope)
                // The footer item is added only when flag is set and second is non-null; only then
                // must third be FooterParams.
                if (flag) {
                    val footer = second as Function2<*, *, *>?
                    if (footer != null) {
                        val params = third as FooterParams
                        scope.item(content = composableLambdaInstance(-102143367, true, FooterContent(12, footer, params)) as @Composable LazyItemScope.() -> Unit)
                    }
                }
                Unit
            }

            4 -> {
                val scope = p1 as LazyListScope
                val header = second as Function2<*, *, *>
                // Adds a header item, then one item per carousel entry with a content type per
                // index, then a footer item; second and third must both be non-null.
                scope.item(content = composableLambdaInstance(652022883, true, CarouselSlot(header, 0)) as @Composable LazyItemScope.() -> Unit)
                val data = first as CarouselData
                val items = data.items
                val size = items.size
                val contentType = ItemContentType(12, items)
                scope.items(size, null, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, CarouselItem(items, data, flag)) as @Composable LazyItemScope.(Int) -> Unit)
                val footer = third as Function2<*, *, *>
                scope.item(content = composableLambdaInstance(743881114, true, CarouselSlot(footer, 1)) as @Composable LazyItemScope.() -> Unit)
                Unit
            }

            5 -> {
                val scope = p1 as LazyListScope
                // The header item is added before the intro content, so it comes first in the
                // list.
                scope.item(content = IntroItems.header as @Composable LazyItemScope.() -> Unit)
                val resources = third as LabelResolver
                val onFirst = first as () -> Unit
                val onSecond = second as () -> Unit
                scope.item(content = composableLambdaInstance(1132154591, true, IntroContent(onFirst, onSecond, resources, flag, 0)) as @Composable LazyItemScope.() -> Unit)
                Unit
            }

            6 -> {
                val text = p1 as String
                val input = second as MutableState<String>
                input.value = text
                // Enabled needs non-empty text and, unless flag is set, text that differs from
                // first: with first "abc" and flag false, "abc" gives false, "abd" gives true, and
                // "" gives false whatever flag is.
                val enabled = input.value.length > 0 && (flag || input.value != first as String)
                (third as MutableState<Boolean>).value = enabled
                Unit
            }

            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val builder = StringBuilder()
                builder.append(first as String)
                val extra = third as String
                if (extra.length > 0) {
                    // With first "Filter" and third "Due" the description is "Filter, Due"; an
                    // empty third leaves just "Filter".
                    builder.append(", " + extra)
                }
                receiver.contentDescription = builder.toString()
                receiver.role = Role.Button
                // flag marks the node disabled; a click action is added only when second is
                // non-null.
                if (flag) {
                    receiver.disabled()
                }
                val onClick = second as (() -> Unit)?
                if (onClick != null) {
                    receiver.onClick(null, ClickAction(5, onClick))
                }
                Unit
            }

            else -> {
                val selectedItemId = p1 as String
                (third as MutableState<String>).value = selectedItemId
                val option = OptionType.fromId(selectedItemId)
                if (flag) {
                    val key = (second as OptionGroup).key
                    (first as (String, OptionType) -> Unit)(key, option)
                }
                Unit
            }
        }
    }
}
