/*
 * Lays out an appliance status card in a ConstraintLayout as a vertical chain: indicator row at
 * the top, title row under it, state column under the title, and an optional action button under
 * the state. When isUsable is true, a badge is pinned to the top end, and the title and state
 * columns end at the badge's start. Otherwise those columns stretch to the parent's end. The title
 * reports its on-screen visibility to the caller through onPositioned, and each text and the
 * button replace their semantics so screen readers hear the given descriptions.
 */
package appliance.ui

import accessibility.AccessibilityText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonSize
import app.button.ButtonVariant
import components.AppButton
import app.ui11.AppText
import app.appliance.model.StatusIcon as StatusIndicator
import designsystem.StatusBadge
import designsystem.StatusIndicatorIcon
import designsystem.isVisibleOnScreen
import theme.AppTheme

/**
 * Appliance status laid out in a [ConstraintLayout]: a row of indicator icons, the title with an
 * optional icon, the state text followed by its details, an optional action button and an optional
 * label pinned to the top end.
 */
@Composable
internal fun MelroZaContent(
    items: List<StatusIndicator>,
    showImage: Boolean,
    onPositioned: (Boolean) -> Unit,
    title: String,
    subtitleColor: Color,
    stateLabel: String?,
    stateValue: String,
    details: List<String>,
    detailColor: Color,
    isUsable: Boolean,
    showAction: Boolean,
    actionText: String,
    actionEnabled: Boolean,
    onActionClick: () -> Unit,
    lastChangeLabel: String,
) {
    ConstraintLayout {
        // The view is read here so the title's position callback can pass it to isVisibleOnScreen
        // together with the layout coordinates.
        val view = LocalView.current
        // All refs are created up front because the title and state constraints reference
        // labelRef. Those links are only applied when isUsable is true, which is also the only
        // case where the badge is constrained to labelRef.
        val indicatorsRef = createRef()
        val titleRef = createRef()
        val stateTextRef = createRef()
        val actionRef = createRef()
        val labelRef = createRef()
        val xSpacing = AppTheme.dimensions.horizontalGap
        val topSpacing = AppTheme.dimensions.topInset

        Row(
            modifier = Modifier.constrainAs(indicatorsRef) {
                // Only the top edge is linked, and the row sets no start or end constraint.
                top.linkTo(parent.top, margin = topSpacing)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index is discarded, so each item is drawn in list order. An empty list gives an
            // empty row that still anchors the title below it.
            for ((_, item) in items.withIndex()) {
                StatusIndicatorIcon(item)
            }
        }

        val titleTopSpacing = AppTheme.dimensions.sectionGap
        Row(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(indicatorsRef.bottom, margin = titleTopSpacing)
                start.linkTo(parent.start)
                // Ending at the badge's start with xSpacing keeps the title from running under the
                // badge. With fillToConstraints the width is exactly that span, so a long title is
                // cut to one line by maxLines.
                if (isUsable) {
                    end.linkTo(labelRef.start, margin = xSpacing)
                } else {
                    end.linkTo(parent.end)
                }
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showImage) {
                // The icon is decorative (no content description) and tinted with the theme icon
                // colour.
                Image(
                    painter = painterResource(2131165977),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.iconSize),
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
                )
            }
            // The callback receives the result of isVisibleOnScreen for the title each time its
            // global layout coordinates are reported.
            AppText(
                modifier = Modifier
                    .onGloballyPositioned { coords ->
                        onPositioned(isVisibleOnScreen(coords, view))
                    }
                    .clearAndSetSemantics {
                        // Replacing the text's own semantics makes the title read once, as a
                        // heading.
                        contentDescription = title
                        heading()
                    },
                text = title,
                style = AppTheme.typography.title,
                color = subtitleColor,
                maxLines = 1,
            )
        }

        val stateTopSpacing = AppTheme.dimensions.textGap
        Column(
            modifier = Modifier.constrainAs(stateTextRef) {
                // The state column chains under the title and follows the same end rule as the
                // title row.
                top.linkTo(titleRef.bottom, margin = stateTopSpacing)
                start.linkTo(parent.start)
                if (isUsable) {
                    end.linkTo(labelRef.start, margin = xSpacing)
                } else {
                    end.linkTo(parent.end)
                }
                width = Dimension.fillToConstraints
            },
        ) {
            AppText(
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.textGap)
                    .testTag("HeroTaste appliance state text")
                    .clearAndSetSemantics {
                        // The stateLabel is spoken when it is non-null, otherwise the displayed
                        // value. For example, with a null label and a value of "Running", the
                        // reader says "Running".
                        contentDescription = stateLabel ?: stateValue
                        heading()
                    },
                text = stateValue,
                style = AppTheme.typography.headline,
                color = subtitleColor,
            )
            // Each detail gets its own line. An empty list leaves only the state text in the
            // column.
            for (detail in details) {
                AppText(
                    modifier = Modifier
                        .padding(top = AppTheme.dimensions.lineGap)
                        .clearAndSetSemantics {
                            // The reader hears AccessibilityText.describe(detail) instead of the
                            // raw displayed text.
                            contentDescription = AccessibilityText.describe(detail)
                        },
                    text = detail,
                    style = AppTheme.typography.body,
                    color = detailColor,
                )
            }
        }

        val actionTopSpacing = AppTheme.dimensions.sectionGap
        // When showAction is false, no button is composed and actionRef stays unused.
        if (showAction) {
            AppButton(
                modifier = Modifier
                    .clearAndSetSemantics {
                        // Returning true reports the action as handled. This semantic action calls
                        // onActionClick only when actionEnabled is true.
                        onClick {
                            if (actionEnabled) onActionClick()
                            actionEnabled
                        }
                        // These semantics replace the button's own, so the role and description
                        // must be set here. The visual click is separately gated by the enabled
                        // parameter.
                        role = Role.Button
                        contentDescription = actionText
                    }
                    .constrainAs(actionRef) {
                        // The button links only its top edge under the state column.
                        top.linkTo(stateTextRef.bottom, margin = actionTopSpacing)
                    },
                text = actionText,
                variant = ButtonVariant.SUBTLE,
                size = ButtonSize.SMALL,
                enabled = actionEnabled,
                onClick = onActionClick,
            )
        }

        val edgeInset = AppTheme.dimensions.edgeInset
        // The end offset is twice edgeInset. For example, an edgeInset of 8dp gives 16dp, so the
        // badge sits 16dp beyond the parent's end.
        val labelEndOffset = AppTheme.dimensions.edgeInset + edgeInset
        val labelTopSpacing = AppTheme.dimensions.lineGap
        // The badge is composed only in the same case where the title and state columns link their
        // ends to labelRef.
        if (isUsable) {
            StatusBadge(
                modifier = Modifier.constrainAs(labelRef) {
                    top.linkTo(parent.top, margin = labelTopSpacing)
                    // Negative margin pushes the label past the parent's end.
                    end.linkTo(parent.end, margin = -labelEndOffset)
                },
                text = lastChangeLabel,
            )
        }
    }
}
