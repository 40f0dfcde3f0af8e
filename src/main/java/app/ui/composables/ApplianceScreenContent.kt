/*
 * Renders one of several small appliance screens in Jetpack Compose, with the choice fixed by an
 * integer kind. Every text it shows is looked up through the resources object from a text key, and
 * some texts fill a format string with a second value. The class is itself a function of a
 * Composer and a flags value, so callers can invoke it directly. That call runs Content, which
 * dispatches once on kind to a single private render method. No state is shared between these
 * methods beyond the two constructor values.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.api.Keys
import app.assisted.IntroContent
import app.coldstorage.TemperatureLimits
import app.connectivity2.LogTag
import app.connectivity2.getString
import app.cooking.ui.SemanticsLabelSetter
import app.fridge.holidaytask.HolidayTaskViewState
import app.screens2.PagerIndicator
import app.text.stringFor
import app.transition.BadgeStyle
import app.ui.components.AppAnimation
import app.ui.components.ItemTitle
import app.ui.components.TokenImage
import app.rowcontent.TextValue
import app.ui11.AppText
import app.ui11.Badge
import app.ui11.rememberScreenScrollState
import app.ui11.screenScroll
import java.util.Locale

/**
 * Both values are fixed at construction, so a given instance always draws the same screen and only
 * recomposition, not a new kind, changes its output.
 */
class ApplianceScreenContent(
    val resources: LogTag,
    val kind: Int,
) : (Composer, Int) -> Unit {

    // Always renders the compartment content (kind 8).
    constructor(resources: LogTag, state: HolidayTaskViewState) : this(resources, 8)

    /**
     * Wraps Content in a composable lambda and casts it to a plain two-argument function so it can
     * be called with the Composer given here; the flags value is passed on with its lowest bit
     * set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { Content() } as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Composable
    fun Content() {
        // Kinds 0 to 7 each pick a dedicated screen; any other value, such as the 8 used by the
        // secondary constructor or a negative number, falls through to the compartment rows.
        when (kind) {
            0 -> renderEcoTitle()
            1 -> renderChangeTo30C()
            2 -> IntroContent(resources)
            3 -> renderPollenConfirm()
            4 -> renderCalleTec()
            5 -> renderLambRoast()
            6 -> renderNewLabel()
            7 -> renderWhyChangeFilter()
            else -> renderCompartment()
        }
    }

    @Composable
    private fun renderEcoTitle() {
        Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.contentHorizontal)) {
            AppText(
                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.titleTop),
                text = resources.getString(Keys.textKey("Feed_Eco_Title")),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
            )
            PagerIndicator(space = AppTheme.spacing.titleBodyGap)
            // The body text is a format string whose single argument is itself a looked-up string,
            // the eco option title.
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = resources.format(
                    Keys.textKey("Eco_Promo_Body"),
                    resources.getString(Keys.textKey("Option_Care_Eco_Title")),
                ),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }

    @Composable
    private fun renderChangeTo30C() {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap)) {
            AppText(
                text = resources.getString(Keys.textKey("ChangeTo30C_Title")),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
            )
            AppText(
                text = resources.getString(Keys.textKey("ChangeTo30C_Body")),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }

    @Composable
    private fun renderPollenConfirm() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The animation plays a single iteration at a fixed height of 200 dp instead of
            // looping.
            AppAnimation(
                iterations = 1,
                modifier = Modifier.height(200.dp),
                name = "success_center",
            )
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.dialogHorizontal),
                text = resources.getString(Keys.textKey("PollenMode_Confirm")),
                style = AppTheme.typography.title,
            )
            // Top padding is applied before horizontal padding, so both insets add up around the
            // text; the text is cut off after three lines.
            AppText(
                modifier = Modifier
                    .padding(top = AppTheme.spacing.descriptionTop)
                    .padding(horizontal = AppTheme.spacing.dialogHorizontal),
                text = resources.getString(Keys.textKey("PollenMode_Confirm_Desc")),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
                maxLines = 3,
            )
        }
    }

    @Composable
    private fun renderCalleTec() {
        // The whole column is read out by one accessibility label.
        val semanticsLabel = remember(resources) { SemanticsLabelSetter(resources, 3) }
        Column(modifier = Modifier.clearAndSetSemantics(semanticsLabel)) {
            // The image has no content description of its own because the parent column replaces
            // all child semantics with one label.
            TokenImage(
                token = "OV_CalleTec_PlugIn_TopRight",
                contentDescription = null,
                modifier = Modifier.padding(horizontal = AppTheme.spacing.itemGap),
            )
            AppText(
                modifier = Modifier.padding(AppTheme.spacing.itemGap),
                text = resources.stringFor("CalleTec_PlugIn_TopRight_Note"),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
            // Padding on an empty Spacer adds on every side, so a footerGap of 8 dp gives a 16 dp
            // by 16 dp blank area.
            Spacer(Modifier.padding(AppTheme.spacing.footerGap))
        }
    }

    @Composable
    private fun renderLambRoast() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Crop scales the image to cover its box, and because the bottom padding is applied
            // after the 256 dp height it sits inside that height; an imageBottom of 16 dp leaves
            // 240 dp for the picture.
            TokenImage(
                token = "Image_CalleTec_Meat",
                contentDescription = resources.getString(Keys.textKey("AltText_LambRoast")),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp)
                    .padding(bottom = AppTheme.spacing.imageBottom),
                contentScale = ContentScale.Crop,
            )
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.contentHorizontal),
                text = resources.getString(Keys.textKey("Oven_Function_Assistant")),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            PagerIndicator(space = AppTheme.spacing.itemGap)
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.contentHorizontal),
                text = resources.getString(Keys.textKey("Assistant_Latam_Interstitial_Body")),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }

    @Composable
    private fun renderNewLabel() {
        // Uppercasing with the root locale gives the same letters on every device, so a locale
        // such as Turkish cannot change how the label is cased.
        Badge(
            modifier = Modifier.padding(end = AppTheme.spacing.badgeEnd),
            style = BadgeStyle.EMPHASIS,
            text = resources.getString(Keys.textKey("New_Label")).uppercase(Locale.ROOT),
        )
    }

    @Composable
    private fun renderWhyChangeFilter() {
        // The scroll state is remembered across recompositions, so the reading position survives
        // redraws of this screen.
        val scrollState = rememberScreenScrollState()
        val spacing = 24.dp
        // Padding comes before the scroll modifier, so the 24 dp side insets stay fixed while the
        // content scrolls inside them.
        Column(modifier = Modifier.padding(horizontal = spacing).screenScroll(scrollState)) {
            AppText(
                modifier = Modifier.padding(top = spacing),
                text = resources.getString(Keys.textKey("WhyChangeFilter_Title")),
                style = AppTheme.typography.headline,
            )
            AppText(
                modifier = Modifier.padding(top = 48.dp),
                text = resources.getString(Keys.textKey("WhyChangeFilter_Body")),
                color = AppTheme.colors.textSecondary,
            )
            // The 128 dp spacer at the end lengthens the scrollable content so the last lines of
            // the body can be scrolled up clear of the bottom edge.
            Spacer(Modifier.height(128.dp))
        }
    }

    @Composable
    private fun renderCompartment() {
        // The two rows are emitted without a wrapping layout, so how they stack depends on the
        // caller's parent layout.
        ItemTitle(
            enabled = true,
            title = resources.getString(Keys.textKey("Compartment_Title")),
            value = TextValue(resources.getString(Keys.textKey("SelectProduct_Fridge"))),
            showDivider = true,
        )
        // The value shows the fridge limit's degrees as text inside the degrees-only format
        // string; this row has no divider, unlike the one above.
        ItemTitle(
            enabled = true,
            title = resources.getString(Keys.textKey("Temperature")),
            value = TextValue(
                resources.format(
                    Keys.textKey("Temp_DegreesOnly"),
                    TemperatureLimits.FRIDGE.degrees.toString(),
                ),
            ),
        )
    }
}
