/*
 * Builds the marketing-consent and consent-checkbox views and holds three stateless helpers:
 * applying access and visibility overrides to component details, filtering selector values by a
 * minimum or maximum, and picking the text direction at an offset. Both composables wrap their
 * content in a ButtonBar whose theme is chosen per call. The consent texts come from
 * ResourceStrings by key, and the checkbox gets its LabelResolver from Koin. The helpers share no
 * state with the composables or with each other.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.consent.ConsentCheckboxRow
import app.contact.preferences.ContactPreferencesContent
import app.ui11.AppText
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import app.ui5.ButtonTheme
import app.ui5.CustomButtonTheme
import componentvalue.AccessLevel
import componentvalue.LogicalComponentDetails
import componentvalue.SelectorValue
import app.overrides.AccessLevelType
import app.overrides.AccessOverrides
import app.overrides.VisibilityType
import theme.AppTheme
import app.util.toCodeValue
import java.util.Locale
import org.koin.compose.koinInject

object ConsentScreens2 {

  /**
   * The composable keeps no state of its own. It passes enabledMarketingChannels, accountState and
   * actionViewModel through unchanged to ContactPreferencesContent, and uses url only inside the
   * privacy text link.
   */
  @Composable
  fun showMarketingConsent(
      labelResolver: LabelResolver,
      enabledMarketingChannels: MutableState<*>,
      url: String,
      accountState: AccountState,
      actionViewModel: ActionViewModel,
  ): Unit {
    // The three children are stacked full width with medium theme spacing: the preferences bar,
    // the consent notice, then the privacy line.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
      // This bar always uses the default ButtonTheme. Unlike showConsentCheckbox, it offers no
      // custom colour.
      ButtonBar(params = ButtonParams(ButtonTheme)) {
        ContactPreferencesContent(
            labelResolver = labelResolver,
            enabledMarketingChannels = enabledMarketingChannels,
            accountState = accountState,
            actionViewModel = actionViewModel,
        )
      }
      // The notice is always the Checkbox_MarketingConsent_Non_EU text. The privacy line below
      // then swaps the braced placeholder key, case-sensitively, for "[label](url)", formatted
      // with Locale.ROOT. For example, label "L" and url "u" become "[L](u)".
      AppText(
          text = ResourceStrings.getString2(Keys.textKey("Checkbox_MarketingConsent_Non_EU")),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textSecondary,
      )
      // The placeholder in the privacy text is replaced by a markdown link to [url].
      AppText(
          modifier = Modifier.testTag("EmailUpdatesView link for data privacy"),
          text =
              ResourceStrings.getString2(Keys.textKey("Consents_DataPrivacy")).replace("{${Keys.textKey("PrivacyAndTerms_Body_Placeholder_US")}}", String.format(Locale.ROOT, "[%s](%s)", *arrayOf<Any?>(ResourceStrings.getString2(Keys.textKey("PrivacyAndTerms_Body_Placeholder_US")), url)), false),
          style = AppTheme.typography.body,
          color = AppTheme.colors.textSecondary,
      )
    }
  }

  /**
   * The checked state is hoisted. enabled is shown as the checkbox state, and a tap only invokes
   * onToggleCheckChange, so the caller must flip enabled for the box to change.
   */
  @Composable
  fun showConsentCheckbox(
      enabled: Boolean,
      color: Color? = null,
      onToggleCheckChange: () -> Unit,
  ): Unit {
    // The resolver is taken from Koin here instead of being a parameter, so a LabelResolver
    // binding must exist wherever this is composed.
    val labelResolver = koinInject<LabelResolver>()
    // A null color keeps the default ButtonTheme. Any given colour builds a CustomButtonTheme
    // around it.
    ButtonBar(
        params = ButtonParams(if (color != null) CustomButtonTheme(color) else ButtonTheme),
    ) {
      ConsentCheckboxRow(
          labelResolver = labelResolver,
          checked = enabled,
          onToggleCheckChange = onToggleCheckChange,
      )
    }
  }

  // =========================================================================
  // HELPERS
  // =========================================================================

  /**
   * Applies the access and visibility overrides to [details]; values without an
   * override keep those of [details]. Returns null when [details] is null.
   */
  fun applyAccessOverrides(
      overrides: AccessOverrides,
      details: LogicalComponentDetails?,
  ): LogicalComponentDetails? {
    // A null input short-circuits before any override is read.
    if (details == null) return null
    // READWRITE and WRITE both collapse to ReadWrite, and READ maps to ReadOnly. A null override
    // value falls back to the existing access.
    val access =
        overrides.properties.access.value?.let { type ->
          when (type) {
            AccessLevelType.READWRITE,
            AccessLevelType.WRITE -> AccessLevel.ReadWrite
            AccessLevelType.READ -> AccessLevel.ReadOnly
          }
        } ?: details.access
    // Visibility is mapped onto the disabled flag, so HIDDEN yields disabled = true and VISIBLE
    // yields false. With no override, the current flag is kept.
    val disabled =
        overrides.properties.visibility.value?.let { type ->
          when (type) {
            VisibilityType.VISIBLE -> false
            VisibilityType.HIDDEN -> true
          }
        } ?: details.disabled
    // copy changes only these two fields and leaves every other field of details as it was.
    return details.copy(access = access, disabled = disabled)
  }

  /**
   * Filters the selector values by the minimum or maximum value restriction.
   *
   * A minimum takes precedence over a maximum and also drops values that are not
   * positive. When no restriction is set, all values are returned as-is.
   */
  fun filterByRange(overrides: AccessOverrides): ArrayList<SelectorValue> {
    // The data is cast to List<*>, so a non-list value throws ClassCastException. Elements that
    // are not SelectorValue are dropped silently.
    val all = (overrides.properties.values.data as List<*>).filterIsInstanceTo(ArrayList<SelectorValue>())
    val minVal = overrides.properties.minValue.value
    val maxVal = overrides.properties.maxValue.value
    // Example with keys "0", "2" and "5": minimum 2 keeps "2" and "5"; minimum 0 also keeps only
    // "2" and "5", because of the > 0 test; maximum 2 keeps "0" and "2". Keys whose code value is
    // not an integer are dropped whenever a bound is set, but kept when neither is set.
    return when {
      minVal != null ->
          all.filterTo(ArrayList()) {
            val intVal = it.key.toCodeValue().toIntOrNull()
            intVal != null && intVal >= minVal && intVal > 0
          }
      maxVal != null ->
          all.filterTo(ArrayList()) {
            val intVal = it.key.toCodeValue().toIntOrNull()
            intVal != null && intVal <= maxVal
          }
      else -> all
    }
  }

  /**
   * Returns the text direction at [offset]: the bidi run direction when the offset
   * shares its line with a neighbouring offset, otherwise the paragraph direction.
   */
  fun selectWordAt(layout: TextLayoutResult, offset: Int): ResolvedTextDirection {
    // The check runs on the plain string of the laid-out AnnotatedString, so an empty text skips
    // straight to the paragraph direction.
    val text = layout.layoutInput.text
    if (text.text.isNotEmpty()) {
      val line = layout.getLineForOffset(offset)
      val sharesLineWithNeighbour =
          offset != 0 && line == layout.getLineForOffset(offset - 1) ||
              offset != text.text.length && line == layout.getLineForOffset(offset + 1)
      if (sharesLineWithNeighbour) {
        return layout.getBidiRunDirection(offset)
      }
    }
    return layout.getParagraphDirection(offset)
  }
}
