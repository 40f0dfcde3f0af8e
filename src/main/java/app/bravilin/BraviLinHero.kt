/*
 * Lays out the hero header in a ConstraintLayout. On the left, the icon bar, the name row, the
 * headline column and an optional support button are stacked, each linked below the one before. On
 * the right, an image column is pinned to the top end. The left-hand rows stretch from the parent
 * start to a fixed gap before the image, so their width depends on how wide the image is. After
 * each placement, the name's window position is reported through the visibility callback. The text
 * and imageUrl arguments decide both the image's end offset and what it shows.
 */
package app.bravilin

import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB
import careui.IconBarItemView
import careui.ModelHeroImage
import careui.RemoteHeroImage
import components.AppButton
import app.ui11.AppText as BodyText
import theme.AppTheme

/**
 * Header section for the care-extended hero screen
 *
 *  Display the icon bar, the appliance name, a headline with its descriptions
 *  and an optional support button, laid out beside the appliance image
 *
 */
@Composable
fun BraviLinHero(
    modifier: Modifier,
    showHeroImage: Boolean,
    onApplianceNameVisibilityChanged: (Boolean) -> Unit,
    applianceName: String,
    textColor: Color,
    title: String,
    subtitle: List<String>,
    subtitleColor: Color,
    onGetSupport: AccountAlertState,
    text: String,
    imageUrl: String?,
    actions: List<IconBarItem>,
) {
    ConstraintLayout(modifier) {
        // The hosting Android view is read here so the name's window bounds can be compared with
        // the view's own window position.
        val view = LocalView.current
        val (iconBarRef, nameRef, headlineRef, supportRef, imageRef) = createRefs()

        // Used as the end margin of all three left-hand blocks, so they always stop the same
        // distance short of the image's start edge.
        val imageGap = AppTheme.spacing.extraLarge
        val iconBarTopMargin = AppTheme.spacing.large

        Row(
            Modifier.constrainAs(iconBarRef) {
                top.linkTo(parent.top, iconBarTopMargin)
                start.linkTo(parent.start)
                end.linkTo(imageRef.start, imageGap)
                width = Dimension.fillToConstraints
            }
        ) {
            // Items are drawn in list order; an empty list leaves an empty row that still takes
            // the top margin.
            for (indexedItem in actions.withIndex()) {
                IconBarItemView(indexedItem.value)
            }
        }

        val nameTopMargin = AppTheme.spacing.medium
        Row(
            Modifier.constrainAs(nameRef) {
                top.linkTo(iconBarRef.bottom, nameTopMargin)
                start.linkTo(parent.start)
                end.linkTo(imageRef.start, imageGap)
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is decorative, with no content description, and is tinted with the primary
            // icon colour.
            if (showHeroImage) {
                Image(
                    painter = painterResource(R.drawable.hero_logo),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.spacing.iconSize),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
                )
            }

            Text(
                text = applianceName,
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        // Report whether the name is still below the top of the hosting view
                        val viewLocation = IntArray(2)
                        view.getLocationInWindow(viewLocation)
                        // This runs on every change of layout or position, so the callback can get
                        // the same value many times. For example, with the view's top at 200 px in
                        // the window, a name whose bottom is at 180 px gives false.
                        onApplianceNameVisibilityChanged(coordinates.boundsInWindow().bottom > viewLocation[1])
                    }
                    .testTag("BraviLinView Hero Appliance Name")
                    .semantics(mergeDescendants = false) { heading() },
                color = textColor,
                style = AppTheme.typography.heroTitle,
            )
        }

        val headlineTopMargin = AppTheme.spacing.small
        Column(
            Modifier.constrainAs(headlineRef) {
                top.linkTo(nameRef.bottom, headlineTopMargin)
                start.linkTo(parent.start)
                end.linkTo(imageRef.start, imageGap)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.extraSmall)
                    .testTag("BraviLinView Hero Headline")
                    .semantics(mergeDescendants = false) { heading() },
                color = textColor,
                style = AppTheme.typography.headline,
            )

            // Each subtitle string becomes its own body line under the headline; an empty list
            // shows the headline alone.
            for (line in subtitle) {
                BodyText(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.tiny)
                        .testTag("BraviLinView Hero Headline Description"),
                    text = line,
                    style = AppTheme.typography.body,
                    color = subtitleColor,
                )
            }
        }

        val supportTopMargin = AppTheme.spacing.medium
        val supportBottomMargin = AppTheme.spacing.sectionGap
        // The button's bottom link to the parent supplies the layout's bottom margin, so hiding
        // the button changes how the bottom edge is set.
        if (onGetSupport.visible) {
            AppButton(
                modifier = Modifier.constrainAs(supportRef) {
                    top.linkTo(headlineRef.bottom, supportTopMargin)
                    bottom.linkTo(parent.bottom, supportBottomMargin)
                },
                text = onGetSupport.text,
                style = ButtonStyle.SUBTLE,
                size = MenuOptionKindB.SMALL,
                onClick = onGetSupport.onClick,
                icon = onGetSupport.icon,
            )
        }

        // When applied as a negative end margin, this pushes the image past the parent's end by
        // the sum of the two spacings.
        val imageEndOffset = AppTheme.spacing.extraLarge + AppTheme.spacing.gutter
        val imageTopMargin = AppTheme.spacing.tiny
        Column(
            Modifier.constrainAs(imageRef) {
                // Both branches share the same top link and differ only in the end margin. Empty
                // text keeps the image flush with the parent end; any other text, even whitespace,
                // gets the overhang.
                if (text.isEmpty()) {
                    top.linkTo(parent.top, imageTopMargin)
                    end.linkTo(parent.end)
                } else {
                    top.linkTo(parent.top, imageTopMargin)
                    end.linkTo(parent.end, -imageEndOffset)
                }
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // Blank text shows no image at all, so whitespace-only text still gets the overhang
            // but an empty column.
            if (!text.isBlank()) {
                Box {
                    // A non-blank URL selects the remote image; a null or blank URL falls back to
                    // the model image built from text.
                    if (imageUrl != null && !imageUrl.isBlank()) {
                        RemoteHeroImage(imageUrl)
                    } else {
                        ModelHeroImage(text)
                    }
                }
            }
        }
    }
}
