/*
 * A Compose row that shows a product image beside an uppercase link, plus helpers for error
 * matching, a fast cube root, linear interpolation and country lists. filterCountries picks which
 * addresses apply, converts them with toCountryItems and then hands them to markSelectedCountry,
 * which flags the chosen country.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import common.CountryFilterSpec
import common.linkModifier
import country.CountryFilter
import country.CountryFilterAll
import country.CountryItem
import theme.AppTheme
import wellbeing.PurifierErrorCode as ErrorCode
import imaging.ResizeTransformation
import app.design.AppDimensions
import tokens.AppTypography
import app.ui11.AppText
import app.ui.resources.ResourceUtils.dpToPx
import androidx.compose.ui.res.painterResource as resourcePainter
import androidx.compose.ui.draw.alpha as withAlpha
import java.util.Locale

@Composable
fun ProductInformation(
  modifier: Modifier,
  model: String,
  productInformationTitle: String,
  productInformationUrl: String,
  onProductLinkClicked: (String) -> Unit,
) {
  val dimensions = AppTheme.tokens.dimensions as AppDimensions
  // The spacer is emitted before the blank check, so the spacing stays even when the row is
  // hidden.
  Spacer(modifier.height(dimensions.sectionSpacing()))
  // A blank model or a blank URL hides the image and the link together.
  if (model.isBlank() || productInformationUrl.isBlank()) {
    return
  }

  Column(Modifier.fillMaxWidth().wrapContentHeight()) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(dimensions.rowHeight())
        .padding(horizontal = dimensions.horizontalPadding()),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // In inspection mode a local drawable replaces the remote product image
      if (LocalInspectionMode.current) {
        AppImage(
          Modifier.height(dimensions.iconHeight()).withAlpha(if (!model.isBlank()) 1.0F else 0.0F),
          0,
          resourcePainter(2131165976),
          null,
          null,
        )
      } else {
        // The image gets an empty content description and a resize transformation built from 160
        // dp converted to pixels.
        RemoteImage(
          model,
          "",
          Modifier
            .semantics { contentDescription = "" }
            .height(dimensions.iconHeight())
            .withAlpha(if (!model.isBlank()) 1.0F else 0.0F),
          null,
          Color.Transparent,
          null,
          ResizeTransformation(dpToPx(160).toInt()),
        )
      }
      if (!productInformationUrl.isBlank()) {
        // The title is uppercased with Kotlin's locale-independent rules, and a click hands the
        // URL to the callback.
        AppText(
          linkModifier().wrapContentWidth().clickable { onProductLinkClicked(productInformationUrl) },
          productInformationTitle.uppercase(),
          null,
          (AppTheme.tokens.typography as AppTypography).buttonLabel(),
          AppTheme.colors().accent(),
        )
      }
    }
  }
}

/**
 * Returns true when containsError accepts any code in errorList. An empty errorList gives false.
 */
fun List<*>.containsAnyError(errorList: List<ErrorCode>): Boolean {
  return errorList.any { containsError(it) }
}

// Fast cube root: bit-level initial estimate refined by two Newton iterations
fun cubeRoot(value: Float): Float {
  val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
  // Each step applies x − (x − v/x²)/3, the Newton update for solving x³ = v.
  val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F
  return refined - (refined - value / (refined * refined)) * 0.33333334F
}

/**
 * A CountryFilter narrows the list and marks a selection, CountryFilterAll returns every country
 * unselected, and null or any other spec gives an empty list.
 */
fun filterCountries(locale: Locale, filter: CountryFilterSpec?, countryList: List<AddressItem>): List<CountryItem> {
  return if (filter is CountryFilter) {
    var countries = countryList
    val allowedCountryCodes = filter.allowedCountryCodes
    if (allowedCountryCodes.isNotEmpty()) {
      // Original order is kept. For example, allowed codes DE and FR with the list DE, IT, FR
      // keeps DE and FR.
      countries = countryList.filter { countryItem -> allowedCountryCodes.any { it == countryItem.id } }
    }
    // The filter's code wins over the locale's country. If no item matches, markSelectedCountry
    // leaves every item unselected.
    val selectedCountry = filter.selectedCountryCode ?: locale.country ?: ""
    markSelectedCountry(selectedCountry, countries.toCountryItems())
  } else if (filter is CountryFilterAll) {
    countryList.toCountryItems()
  } else {
    emptyList()
  }
}

/**
 * Not clamped: 0 gives start and 1 gives stop. For example, lerp(10, 20, 0.25) = 0.25·20 + 0.75·10
 * = 12.5.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
  return fraction * stop + (1 - fraction) * start
}

/**
 * Takes the fraction first, unlike lerp. Math.round rounds halves up, so lerpRounded(0.5, 0, 3) =
 * 0 + round(1.5) = 2.
 */
fun lerpRounded(fraction: Float, start: Int, stop: Int): Int {
  return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Null names and ids become empty strings, and every item starts unselected in the same order.
 */
fun List<AddressItem>.toCountryItems(): ArrayList<CountryItem> = mapTo(ArrayList(size)) {
  CountryItem(
    name = it.name.orEmpty(),
    code = it.id.orEmpty(),
    selected = false,
  )
}

fun markSelectedCountry(alreadySelectedCountry: String?, list: List<CountryItem>): ArrayList<CountryItem> {
  // A match needs a non-empty code equal to the target, so an empty target or empty codes never
  // select anything. Every item sharing the matching code is selected.
  val hasAlreadySelectedCountry =
    !alreadySelectedCountry.isNullOrEmpty() && list.any { it.code.isNotEmpty() && it.code == alreadySelectedCountry }
  return if (hasAlreadySelectedCountry) {
    list.mapTo(ArrayList(list.size)) { it.copy(selected = it.code == alreadySelectedCountry) } // deselect other items and set selected item
  } else {
    list.mapTo(ArrayList(list.size)) { it.copy(selected = false) } //all item is unselected
  }
}
