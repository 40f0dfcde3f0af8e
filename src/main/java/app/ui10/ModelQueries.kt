/*
 * Renders a product's price block in Compose and opens links in a Custom Tab tinted from theme
 * attributes, plus small helpers over lists of purifier errors and value sources. ProductPrice
 * reads a PriceSection and its optional discount, taking label text from an injected LabelResolver
 * and unit text from an injected UnitPriceLabel. openCustomTab asks resolveColorAttr for four
 * colors and sets only those that resolve, so unresolved ones keep the Custom Tabs defaults. The
 * error-list helpers match only entries whose state is Active.
 */
package app.ui10

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.api.Keys
import app.connectivity2.LabelResolver
import app.price.UnitPriceLabel
import app.pricing.PriceSection
import app.transition.BadgeStyle
import app.ui11.AppText
import app.ui11.UppercaseLabel
import org.koin.compose.koinInject
import props.PropertyRef
import source.ValueSource
import theme.AppTheme
import wellbeing.ConnectionStatusLevel
import wellbeing.SensorErrorCode
import wellbeing.WellbeingPurifierError

object ModelQueries {
  /**
   * Renders price-related product details: price, optional discount badge, optional per-unit price,
   * and optional lowest/original price hints.
   */
  @JvmStatic
  @Composable
  fun ProductPrice(
    modifier: Modifier,
    labelResolver: LabelResolver = koinInject(),
    unitPriceLabel: UnitPriceLabel = koinInject(),
    priceSection: PriceSection,
    isEnabled: Boolean
  ) {
    // When disabled nothing is emitted, not even the column, so the block takes no space.
    if (!isEnabled) return
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
      // Read once so the badge, lowest price and original price lines all test the same discount;
      // a null discount hides all three.
      val discount = priceSection.discount
      Row(
        modifier = Modifier
          .padding(top = AppTheme.spacing.large)
          .fillMaxWidth()
          .height(AppTheme.spacing.priceRowHeight),
        verticalAlignment = Alignment.CenterVertically
      ) {
        AppText(
          modifier = Modifier.wrapContentWidth(),
          text = priceSection.price,
          style = AppTheme.typography.title,
          color = AppTheme.colors.primary
        )
        // The badge appears only when a discount exists and it carries a percentage text.
        discount?.discountPercentage?.let { percentage ->
          UppercaseLabel(
            modifier = Modifier.wrapContentWidth().padding(start = AppTheme.spacing.small),
            style = BadgeStyle.EMPHASIS,
            text = percentage
          )
        }
      }
      // If formatPriceLabel returns null, an empty text is still laid out with its top padding.
      priceSection.pricePerUnit?.let { pricePerUnit ->
        AppText(
          modifier = Modifier.padding(top = AppTheme.spacing.medium).wrapContentWidth(),
          text = unitPriceLabel.formatPriceLabel(pricePerUnit.measurementUnit, pricePerUnit.value) ?: "",
          style = AppTheme.typography.caption,
          color = AppTheme.colors.primary
        )
      }

      // The lowest and original price lines are independent: either, both or neither may appear.
      discount?.lowestPrice?.let { price ->
        Text(
          text = labelResolver.getFormattedString(Keys.keyOf("LowestPrice_Label"), price),
          modifier = Modifier.padding(top = AppTheme.spacing.medium).wrapContentWidth(),
          color = AppTheme.colors.primary,
          style = AppTheme.typography.body
        )
      }
      // Built as an annotated string so only the price after the label is struck through, not the
      // label itself.
      discount?.originalPrice?.let { price ->
        val text = buildAnnotatedString {
          // The label is formatted with an empty argument, and the price is then appended in its
          // own styled span.
          append(labelResolver.getFormattedString(Keys.keyOf("OriginalPrice_Label"), ""))
          withStyle(style = SpanStyle(color = AppTheme.colors.primary,
            textDecoration = TextDecoration.LineThrough)) {
            append(price)
          }
        }
        Text(
          text = text,
          modifier = Modifier.padding(top = AppTheme.spacing.medium).wrapContentWidth(),
          color = AppTheme.colors.primary,
          style = AppTheme.typography.body
        )
      }
    }
  }

  /**
   * Resolves a theme color attribute for the Custom Tabs colors; null when the attribute is unset.
   */
  @JvmStatic
  fun Context.resolveColorAttr(attr: Int): Int? {
    // Reads one attribute through the fixed style given here; the array is recycled on both return
    // paths.
    val ta: TypedArray = obtainStyledAttributes(2131886131, intArrayOf(attr))
    // -1 is the fallback when the attribute has no value, and the check below treats it as unset.
    val color = ta.getColor(0, -1)
    if (color == -1) {
      ta.recycle(); return null
    }
    ta.recycle(); return color
  }

  /**
   * Returns the source's current value; [p] is not used.
   */
  @JvmStatic
  fun ValueSource.invokeIgnoringParam(@Suppress("UNUSED_PARAMETER") p: PropertyRef): Any? = invoke()

  /**
   * Returns true if the list contains an entry with matching id in the active state.
   */
  @JvmStatic
  fun List<WellbeingPurifierError>.containsActiveId(id: SensorErrorCode): Boolean =
    any { it.id == id && it.state == ConnectionStatusLevel.Active }

  /**
   * Opens the given URI in a Custom Tab, falling back to false upon activity resolution failure.
   */
  @JvmStatic
  fun openCustomTab(context: Context, uri: Uri?): Boolean {
    // Only ActivityNotFoundException is caught; any other exception from building or starting the
    // intent reaches the caller.
    return try {
      val builder = CustomTabsIntent.Builder().setShowTitle(true)
      val toolbar = context.resolveColorAttr(2130903088)
      val secondary = context.resolveColorAttr(2130903087)
      val order = context.resolveColorAttr(2130903085)
      val divider = context.resolveColorAttr(2130903086)
      val colors = CustomTabColorSchemeParams.Builder()
      // Each color is set only if it resolved; for example, if only the toolbar attribute
      // resolves, the secondary toolbar and navigation bar keep their defaults.
      if (toolbar != null) colors.setToolbarColor(toolbar)
      if (secondary != null) colors.setSecondaryToolbarColor(secondary)
      if (order != null) colors.setNavigationBarColor(order)
      if (divider != null) colors.setNavigationBarDividerColor(divider)
      builder.setDefaultColorSchemeParams(colors.build())
      val intent: CustomTabsIntent = builder.build()
      // A null uri leaves the intent with no data.
      intent.intent.data = uri
      context.startActivity(intent.intent, intent.startAnimationBundle)
      // True means the activity start was requested without an exception, not that the page
      // loaded.
      true
    } catch (_: ActivityNotFoundException) {
      // Returned when no activity can handle the Custom Tabs intent.
      false
    }
  }

  /**
   * Returns the first active entry, if any.
   */
  @JvmStatic
  fun List<WellbeingPurifierError>.findActiveItem(): WellbeingPurifierError? =
    firstOrNull { it.state == ConnectionStatusLevel.Active }
}
