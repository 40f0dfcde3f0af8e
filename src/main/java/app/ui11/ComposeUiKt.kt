/*
 * Compose UI helpers for a language picker screen and for theming, color, font and dp conversion.
 * LanguageScreen reads the current parameters from the view model's collected state flow, maps
 * each language code to a localized name, sorts the pairs and passes them to a scaffold with a top
 * bar and list. ThemedContent provides the layout direction and then applies AppTheme, whose dark
 * mode comes from isDarkMode. parseUser turns a user JSON object into a Datadog ActionEvent.Usr
 * and reports malformed input as JsonParseException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui11

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import branding.TopBarConfig
import app.di.lambdas.CardDetailsData2 as CardDetailsData
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import buttons.ButtonBar
import oneapp.border.Brand2
import core.getApp
import core.getKoin
import drawables.Dimens
import kotlinx.coroutines.flow.asStateFlow
import localization.currentLayoutDirection
import app.ui10.logDebug
import app.ui10.logError
import sorting.LanguageComparator
import app.api.Keys
import app.progress.MaterialTheme as ColorRole
import wellbeing.ListItemState
import com.datadog.android.rum.model.ActionEvent
import androidx.compose.ui.text.font.FontWeight

import theme.AppTheme
@Composable
fun LanguageScreen(viewModel: ActionViewModel, navController: NavController) {
    val resolver = LabelResolver()
    // Collecting the flow as state makes the screen recompose on every emission, so the parameters
    // below always come from the latest value.
    val expected =
        viewModel.actionHandler.stateFlow.asStateFlow().collectAsState()
    val parameters =
        expected.value.coreState.details.currentParameters()
    // Nothing is drawn unless the parameters are a ListItemState with a non-null language list.
    if (parameters !is ListItemState) return
    val availableLanguages = parameters.languages ?: return
    val languagePairs = availableLanguages
        .map { code ->
            val nameId = when (code.lowercase()) {
                "eng" -> Keys.keyOf("LanguageName_eng")
                "deu" -> Keys.keyOf("LanguageName_deu")
                "jpn" -> Keys.keyOf("LanguageName_jpn")
                "zht" -> Keys.keyOf("LanguageName_zht")
                "zhs" -> Keys.keyOf("LanguageName_zhs")
                "ita" -> Keys.keyOf("LanguageName_ita")
                "fra" -> Keys.keyOf("LanguageName_fra")
                "kor" -> Keys.keyOf("LanguageName_kor")
                "spa" -> Keys.keyOf("LanguageName_spa")
                "ces" -> Keys.keyOf("LanguageName_ces")
                "rus" -> Keys.keyOf("LanguageName_rus")
                "pol" -> Keys.keyOf("LanguageName_pol")
                else -> error("Unknown language code: $code")
            }
            code to ResourceStrings.getString2(nameId)
        }
        .sortedWith(LanguageComparator())
    // Two empty pairs are put ahead of the sorted languages, so this list is two entries longer
    // than languagePairs, which is also passed on its own.
    val languageListWithHeadings = listOf("" to "", "" to "") + languagePairs
    // remember keeps the first value across recompositions, so later changes to
    // parameters.isSelected do not reset it; a null flag starts as false.
    val selectedLanguage = remember { mutableStateOf(parameters.isSelected ?: false) }

    ProductInfoScaffold(
        navController = navController,
        prerequisites = { LanguageTopBar(resolver, navController) },
        colorId = ColorRole.OnSurface,
        content = {
            LanguageList(
                languageListWithHeadings,
                resolver,
                viewModel,
                parameters,
                languagePairs,
                navController,
                selectedLanguage
            )
        }
    )
}

@Composable
fun DisabledIcon(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    descriptionModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    data: CardDetailsData,
    iconSize: Int = 24
) {
    // A disabled item keeps its layout and content but is drawn at ContentAlpha.disabled opacity.
    val alpha = if (enabled) 1f else ContentAlpha.disabled
    ButtonBar(
        modifier = applyAlpha(modifier, alpha),
        content = {
            CardDetailsContent(data, titleModifier, descriptionModifier, iconModifier, iconSize)
        }
    )
}

@Composable
fun ThemedContent(darkMode: Boolean = isDarkMode(), content: @Composable () -> Unit) {
    // The layout direction is provided outside AppTheme so the themed content and everything
    // inside it see the same direction.
    CompositionLocalProvider(
        LocalLayoutDirection provides currentLayoutDirection(),
        content = { AppTheme(darkMode, content) }
    )
}


/**
 * Keys listed in ActionEvent.Usr.RESERVED_PROPERTIES are left out of the extra map, and the rest keep their JSON order. A
 * missing id, name or email becomes null.
 */
private fun parseUser(json: JsonObject): ActionEvent.Usr = try {
    ActionEvent.Usr(
        json["id"]?.asString,
        json["name"]?.asString,
        json["email"]?.asString,
        additionalProperties = json.entrySet()
            .filter { it.key !in ActionEvent.Usr.RESERVED_PROPERTIES }
            .associateTo(LinkedHashMap<String, Any?>()) { it.key to it.value })
} catch (e: IllegalStateException) {
    // Each caught exception type is rethrown as JsonParseException with the original as its cause,
    // so callers handle one exception type.
    throw JsonParseException("Unable to parse json into type Usr", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Usr", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Usr", e)
}

fun Number.dpToPx(): Float {
    // Uses the system display metrics rather than an activity's, so at density 2.0, 8.dpToPx()
    // returns 16f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}


/**
 * The AEG brand is always dark; otherwise only the night bits of uiMode are compared, ignoring the
 * other mode flags.
 */
@Composable
fun isDarkMode() = TopBarConfig.currentBrand == Brand2.AEG ||
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES


/**
 * Splits the packed ARGB int into bytes and repacks them, e.g. 0x80FF0000 gives alpha 0x80 and red
 * 0xFF, so the result matches toArgb().
 */
inline fun androidx.compose.ui.graphics.Color.toArgbInt() =
    Color.argb(
        this.toArgb() shr 24 and 0xff,
        this.toArgb() shr 16 and 0xff,
        this.toArgb() shr 8 and 0xff,
        this.toArgb() and 0xff
    )

/**
 * Any exception thrown while building the color from this Long yields Color.Unspecified instead of
 * propagating.
 */
inline fun Long.colorOrDefault() =
    try {
        androidx.compose.ui.graphics.Color(this)
    } catch (e: Exception) {
        androidx.compose.ui.graphics.Color.Unspecified
    }

@Composable
fun TextStyle.toTypeface(): Typeface {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    return (fontFamilyResolver
        .resolve(
            this.fontFamily,
            this.fontWeight ?: FontWeight.Normal,
            this.fontStyle ?: FontStyle.Normal,
            this.fontSynthesis ?: FontSynthesis.Weight
        ).value) as Typeface
}
