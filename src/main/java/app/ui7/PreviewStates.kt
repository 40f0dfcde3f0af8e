package app.ui7

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.tagstyle.TagBackground
import cards.CardVariant
import labels.LabelStyle
import theme.AppTheme

/*
 * The states of the component previews (ComposablePreview), one per preview page, each replaced
 * whole through copy when a control of the page changes it.
 */

/** The checkbox page: the label [text], its [labelStyle], and the two checkboxes' flags. */
data class CheckboxPreviewState(
    val text: String = "",
    val labelStyle: LabelStyle = LabelStyle.CONTROL,
    val checked: Boolean = false,
    val groupChecked: Boolean = false,
    val disabled: Boolean = false,
)

/** The tag page: the tag's [text] and the [style] picked for it. */
data class TagPreviewState(
    val text: String = "",
    val style: TagBackground? = null,
)

/** The shape button page: the button's [text], [style] and [size], and its two flags. */
data class ShapeButtonPreviewState(
    val text: String = "",
    val style: ButtonStyle = ButtonStyle.EMPHASIS,
    val size: ButtonSize = ButtonSize.LARGE,
    val disabled: Boolean = false,
    val progress: Boolean = false,
)

/** The card page: the card [type] picked and whether the cards are [disabled]. */
data class CardPreviewState(
    val type: CardVariant = CardVariant.Default,
    val disabled: Boolean = false,
)

/** The list item page: whether the rows are [disabled], and what each clickable row last did. */
data class ListItemPreviewState(
    val disabled: Boolean = false,
    val titleClicked: Boolean = false,
    val checkboxChecked: Boolean = false,
    val switchChecked: Boolean = false,
    val buttonClicked: Boolean = false,
    val chevronClicked: Boolean = false,
)

/** The spacing of the checkbox page: the theme's content padding, and the page's 15 dp between sections. */
object CheckboxPreviewDimens {
    val contentPadding: Dp get() = AppTheme.spacing.contentPadding
    val sectionSpacing: Dp = 15.dp
}

/** The spacing of the tag page: the theme's horizontal padding, and the page's 15 dp elsewhere. */
object TagPreviewDimens {
    val horizontalPadding: Dp get() = AppTheme.spacing.horizontalPadding
    val topPadding: Dp = 15.dp
    val sectionSpacing: Dp = 15.dp
}
