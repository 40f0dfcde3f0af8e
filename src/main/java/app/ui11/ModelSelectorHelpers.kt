/*
 * Renders a product card for a selection list and holds three unrelated helpers: a variance enum
 * mapping, an error JSON parser and a typeface adjuster. ProductCard wraps the product in a
 * clickable surface and places ModelListItem, a fixed-size image, above ModelTitleText, a centered
 * title, in that order. Its click handler captures the product, so callers receive the tapped
 * SmallProduct rather than a bare event. parseError reads a Gson JsonObject field by field and
 * rethrows the common accessor failures as JsonParseException. adjustTypeface decides whether bold
 * or italic must be synthesized and, only then, builds a new Typeface.
 */
package app.ui11

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import card.ProductCardSurface
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import widgets.TokenImage
import app.home.product.SmallProduct
import rum.ErrorCause
import rum.ErrorHandling
import rum.ErrorInfo
import rum.ErrorSource
import rum.ErrorSourceType
import theme.AppTheme
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.Variance
import androidx.compose.ui.text.font.TypefaceHelperMethodsApi28
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font

object ModelSelectorHelpers {

    @Composable
    fun ModelListItem(modifier: Modifier = Modifier, product: SmallProduct) {
        Box(
            modifier = modifier.padding(bottom = AppTheme.spacing.itemBottom),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            // The image is always 120 by 120 dp, and its test tag appends the product name with no
            // separator, so a product named "Alpha" gets "ModelSelectorScreen model list
            // itemAlpha".
            TokenImage(
                product.imageUrl,
                null,
                modifier = Modifier
                    .size(width = 120.dp, height = 120.dp)
                    .testTag("ModelSelectorScreen model list item${product.productName}"),
                color = androidx.compose.ui.graphics.Color.Transparent,
            )
        }
    }

    @Composable
    fun ModelTitleText(modifier: Modifier = Modifier, product: SmallProduct) {
        // fillMaxWidth makes the horizontal centering relative to the whole available width, and
        // wrapContentHeight centers the text vertically when the parent offers more height than it
        // needs.
        Text(
            text = product.productName,
            modifier = modifier
                .padding(horizontal = AppTheme.spacing.textHorizontal)
                .fillMaxWidth()
                .wrapContentHeight(androidx.compose.ui.Alignment.CenterVertically),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.itemTitle,
        )
    }

    @Composable
    fun ProductCard(
        modifier: Modifier,
        product: SmallProduct,
        onClickProductCard: (SmallProduct) -> Unit,
    ) {
        // The lambda is remembered with both the callback and the product as keys, so it is
        // rebuilt only when either changes; leaving product out of the keys would keep reporting
        // the first product after the item is reused for another.
        val onClickProductCardAction: () -> Unit = remember(onClickProductCard, product) {
            { onClickProductCard(product) }
        }
        // The outer test tag has no product name, unlike the inner image tag, so tests tell items
        // apart through the image tag.
        ProductCardSurface(
            modifier = modifier
                .clickableItem(onClick = onClickProductCardAction)
                .testTag("ModelSelectorScreen model list item"),
        ) {
            ModelListItem(product = product)
            ModelTitleText(product = product)
        }
    }

    /**
     * The when is exhaustive over the three Variance constants with no else branch, so adding a
     * constant to Variance stops this from compiling until it is mapped.
     */
    fun toKotlinVariance(variance: Variance): TypeVariance {
        return when (variance) {
            Variance.INVARIANT -> TypeVariance.INV
            Variance.IN_VARIANCE -> TypeVariance.IN
            Variance.OUT_VARIANCE -> TypeVariance.OUT
        }
    }

    /**
     * message and source are required and read without safe calls; the other fields use safe
     * calls, so an absent key yields null instead of an error.
     */
    fun parseError(json: JsonObject): ErrorInfo {
        try {
            val id = json.get("id")?.asString
            val message = json.get("message").asString
            val source = ErrorSource.fromJson(json.get("source").asString)
            val stack = json.get("stack")?.asString
            // An empty array gives an empty list, while an absent key gives null; each element is
            // parsed in order, and a non-object element makes asJsonObject throw
            // IllegalStateException, which is wrapped below.
            val causes = json.get("causes")?.asJsonArray?.let { jsonArray ->
                val collection = ArrayList<ErrorCause>(jsonArray.size())
                jsonArray.forEach { collection.add(ErrorCauseParser.parse(it.asJsonObject)) }
                collection
            }
            val isCrash = json.get("is_crash")?.asBoolean
            val type = json.get("type")?.asString
            val handling = json.get("handling")?.asString?.let { ErrorHandling.fromJson(it) }
            val handlingStack = json.get("handling_stack")?.asString
            val sourceType = json.get("source_type")?.asString?.let { ErrorSourceType.fromJson(it) }
            // resource is parsed only when the key is present, and it must be a JSON object.
            val resource = json.get("resource")?.let { ErrorResourceParser.parse(it.asJsonObject) }
            return ErrorInfo(id, message, source, stack, causes, isCrash, type, handling, handlingStack, sourceType, resource)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Error", e)
        }
    }

    // Returns a typeface with synthesized bold and/or italic when the loaded font does not match the request.
    fun adjustTypeface(
        synthesis: Int,
        typeface: Any,
        font: Font,
        requestedWeight: FontWeight,
        requestedStyle: Int,
    ): Any {
        // Values that are not platform Typeface objects are passed through untouched.
        if (typeface !is Typeface) {
            return typeface
        }
        // Bold is synthesized only when the weight differs, the requested weight is at least the
        // FontWeight.W600 threshold, and the loaded font is below it, so weight is never synthesized
        // downward.
        val synthesizeWeight = (FontSynthesis(synthesis) == FontSynthesis.All || FontSynthesis(synthesis) == FontSynthesis.Weight) &&
            font.weight != requestedWeight &&
            requestedWeight.compareTo(FontWeight.W600) >= 0 && font.weight.weight < FontWeight.W600.weight
        // Style synthesis needs the setting to be All or Style and only a mismatch between the
        // requested and loaded style; unlike weight, it works in either direction.
        val synthesizeStyle = (FontSynthesis(synthesis) == FontSynthesis.All || FontSynthesis(synthesis) == FontSynthesis.Style) &&
            FontStyle(requestedStyle) != font.style
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface
        }
        // With synthesis All, requested W700 and a loaded W400 font, the weight becomes 700; with
        // requested W500, no weight is synthesized, because 500 is below the 600 threshold, and
        // the font keeps 400.
        val finalWeight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
        val finalItalic = if (synthesizeStyle) FontStyle(requestedStyle) == FontStyle.Italic else font.style == FontStyle.Italic
        // The new typeface is derived from the loaded one, with the chosen weight and italic flag.
        return TypefaceHelperMethodsApi28.create(typeface, finalWeight, finalItalic)
    }
}
