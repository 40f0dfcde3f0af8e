/*
 * Builds an empty-state card (an optional icon, title, description and action button) and the
 * shared button it uses. Container passes one EmptyCard to Icon, Title, Description and EmptyCard
 * in that order inside a button bar, and each part skips itself when its field is absent. Button
 * chooses its sizing from the size kind and whether it shows only an icon, then draws
 * ButtonContent, whose row is faded out while loading with the Loading indicator drawn over it in
 * the same box. EmptyCard keeps the button's last measured size in state so the button's minimum
 * size holds steady while it loads. The object also holds static helpers for Java callers: a
 * border modifier built from a Float width and a packed Long colour, and parsing of a session
 * object from JSON.
 */
package app.ui11

import app.progress.LoadingIndicator
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB
import app.button.buttonIndicationModifier
import app.container.ButtonBarConfig
import app.container.InnerPadding
import app.ui11.EmptyCardBars as ScreenHelpers2
import app.di.lambdas.EmptyCard
import app.screens2.LabelText
import theme.AppTheme
import app.ui11.EmptyCardIcons as IconView
import app.ui10.NotificationBadge
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ResourceEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shape

internal object EmptyCardComposables {

    /** [modifier] with [color] behind it (the routine event's repeat section). */
    fun c(modifier: Modifier, color: Color): Modifier = modifier.background(color)

    /**
     * Draws the card's action button. While loading, the minimum size is the last measured pixel
     * size converted to dp, so that a 240-pixel-wide button at density 2 keeps a 120dp minimum
     * width while its label is hidden. Otherwise the card's default button width and height apply.
     */
    @Composable
    internal fun EmptyCard(emptyCard: EmptyCard) {
        // Last measured button size, used to keep the size while the button is loading
        var buttonWidth by remember { mutableIntStateOf(0) }
        // Both values start at 0, so a button that is already loading on its first composition
        // gets a 0dp minimum and takes the size of its own content.
        var buttonHeight by remember { mutableIntStateOf(0) }

        val buttonTitle = emptyCard.buttonTitle
        // A null or empty title draws no button at all, and onRetry is then never wired to
        // anything.
        if (!buttonTitle.isNullOrEmpty()) {
            // The card's button becomes SUBTLE when the card also has a secondary button and is
            // EMPHASIS otherwise. It is always SMALL, and a click calls onRetry.
            Button(
                modifier =
                    Modifier.padding(top = AppTheme.defaults.spacing.emptyCardSpacing)
                        .onSizeChanged(
                            remember<(IntSize) -> Unit>(emptyCard) {
                                { size ->
                                    buttonWidth = size.width
                                    buttonHeight = size.height
                                }
                            }
                        )
                        .defaultMinSize(
                            minWidth =
                                if (emptyCard.buttonIsLoading) with(LocalDensity.current) { buttonWidth.toDp() }
                                else AppTheme.defaults.spacing.emptyCardButtonWidth,
                            minHeight =
                                if (emptyCard.buttonIsLoading) with(LocalDensity.current) { buttonHeight.toDp() }
                                else AppTheme.defaults.spacing.emptyCardButtonHeight,
                        )
                        .testTag("EmptyCardButton"),
                text = buttonTitle,
                style = if (emptyCard.hasSecondaryButton) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS,
                size = MenuOptionKindB.SMALL,
                isLoading = emptyCard.buttonIsLoading,
                onClick = emptyCard.onRetry,
            )
        }
    }

    /**
     * Lays out the icon and the label in one centered row and adds the loading indicator after it,
     * inside the Box that Button provides.
     */
    @Composable
    private fun ButtonContent(
        text: String?,
        @DrawableRes iconRes: Int?,
        showNotificationBadge: Boolean,
        style: ButtonStyle,
        size: MenuOptionKindB,
        isLoading: Boolean,
        isIconOnly: Boolean,
    ) {
        // A button with a label uses the shared text padding. An icon-only button uses a padding
        // chosen by size instead, buttonPaddingLarge for LARGE and buttonPaddingMedium for SMALL.
        val textPadding = when (size) {
            MenuOptionKindB.LARGE -> {
                AppTheme.defaults.spacing.buttonTextPadding.takeUnless { isIconOnly }
                    ?: AppTheme.defaults.spacing.buttonPaddingLarge
            }
            MenuOptionKindB.SMALL -> {
                AppTheme.defaults.spacing.buttonTextPadding.takeUnless { isIconOnly }
                    ?: AppTheme.defaults.spacing.buttonPaddingMedium
            }
        }
        val typography = when (size) {
            MenuOptionKindB.LARGE -> AppTheme.defaults.typography.buttonLarge
            MenuOptionKindB.SMALL -> AppTheme.defaults.typography.buttonSmall
        }
        // An icon-only button reuses its horizontal padding vertically, so its padding is equal on
        // all sides. For example, an icon-only SMALL button gets buttonPaddingMedium everywhere,
        // while a SMALL button with a label gets buttonPaddingSmall at the top and bottom.
        val verticalPadding = textPadding.takeIf {
            isIconOnly
        } ?: when (size) {
            MenuOptionKindB.LARGE -> AppTheme.defaults.spacing.buttonPaddingMedium
            MenuOptionKindB.SMALL -> AppTheme.defaults.spacing.buttonPaddingSmall
        }
        // While loading, the row gets alpha 0 but is still composed, so it keeps the space it
        // takes up and the box does not change size when the indicator appears.
        Row(
            modifier =
                Modifier.then(
                    Modifier.padding(
                        horizontal = textPadding,
                        vertical = verticalPadding,
                    )
                )
                    .applyAlpha(if (isLoading) 0f else 1f),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                Box(contentAlignment = androidx.compose.ui.Alignment.Center) {
                    // An icon-only button always uses the large icon size, whatever its size kind.
                    // The tint uses the same content colour as the label.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier =
                            Modifier.then(
                                if (isIconOnly) Modifier.requiredSize(AppTheme.defaults.spacing.iconSizeLarge)
                                else
                                    Modifier.requiredSize(
                                        when (size) {
                                            MenuOptionKindB.LARGE ->
                                                AppTheme.defaults.spacing.iconSizeLarge
                                            MenuOptionKindB.SMALL ->
                                                AppTheme.defaults.spacing.iconSizeSmall
                                        }
                                    )
                            ),
                        colorFilter = ColorFilter.tint(style.contentColor()),
                    )
                    // The badge is aligned to the top-end corner of the icon's box, so it can only
                    // appear when an icon is present.
                    if (showNotificationBadge) {
                        NotificationBadge(modifier = Modifier.align(androidx.compose.ui.Alignment.TopEnd))
                    }
                }
            }

            if (text != null) {
                // The semantics are replaced with the text as given, while the visible label is
                // uppercased, so accessibility services read the original casing. The start gap is
                // applied only when an icon comes before the label.
                LabelText(
                    modifier =
                        Modifier.clearAndSetSemantics(
                            remember<SemanticsPropertyReceiver.() -> Unit>(text) { { contentDescription = text } }
                        )
                            .padding(
                                start = AppTheme.defaults.spacing.buttonIconTextGap.takeIf { iconRes != null } ?: 0.dp
                            ),
                    text = text.uppercase(),
                    style = typography,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Visible,
                    color = style.contentColor(),
                )
            }
        }

        // The indicator is emitted after the row, inside the Box that Button sets up, so it is
        // drawn over the hidden content and centered by that Box's alignment.
        Loading(style, isLoading)
    }

    /**
     * A null description becomes an empty string, so the description text is always composed,
     * unlike the title and icon, which are skipped when null.
     */
    @Composable
    fun Description(emptyCard: EmptyCard) {
        AppText(
            modifier = Modifier.testTag("EmptyCardDescription"),
            text = emptyCard.description.orEmpty(),
            style = AppTheme.defaults.typography.body,
            color = AppTheme.colors().textSubdued,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun Icon(emptyCard: EmptyCard) {
        // With no icon, nothing is emitted, including the bottom spacing. The theme's icon tint is
        // applied only when useIconTint is set.
        emptyCard.icon?.let { icon ->
            IconView.Icon(
                modifier =
                    Modifier.padding(bottom = AppTheme.defaults.spacing.emptyCardSpacing)
                        .testTag("EmptyCardIcon"),
                size = emptyCard.iconSize,
                painter = painterResource(icon),
                colorFilter =
                    if (emptyCard.useIconTint) ColorFilter.tint(AppTheme.colors().iconTint)
                    else null,
            )
        }
    }

    @Composable
    private fun Loading(style: ButtonStyle, isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator(color = style.contentColor())
        }
    }

    /**
     * Works as the general button; the empty card uses it in its SMALL form.
     */
    @JvmStatic
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String? = null,
        @DrawableRes iconRes: Int? = null,
        showNotificationBadge: Boolean = false,
        style: ButtonStyle,
        size: MenuOptionKindB = MenuOptionKindB.LARGE,
        isLoading: Boolean = false,
        isDisabled: Boolean = false,
        onClick: (() -> Unit)?,
    ) {
        // Only an icon with no text counts as icon-only. With neither an icon nor text, the button
        // is treated as a labelled button with an empty row.
        val isIconOnly = iconRes != null && text == null
        Box(
            modifier =
                modifier
                    .semantics(
                        mergeDescendants = false,
                        properties = remember<SemanticsPropertyReceiver.() -> Unit> { { role = Role.Button } },
                    )
                    .then(
                        when (size) {
                            // A LARGE button with a label gets a minimum width and height and can
                            // grow past them. A LARGE icon-only button is fixed to a square size.
                            MenuOptionKindB.LARGE ->
                                if (!isIconOnly)
                                    Modifier.defaultMinSize(
                                        minWidth = AppTheme.defaults.spacing.buttonMinWidth,
                                        minHeight = AppTheme.defaults.spacing.buttonMinHeight,
                                    )
                                else Modifier.size(AppTheme.defaults.spacing.largeIconButtonSize)
                            // A SMALL button with a label gets only a minimum height, so its width
                            // follows its content.
                            MenuOptionKindB.SMALL ->
                                if (!isIconOnly)
                                    Modifier.defaultMinSize(
                                        minHeight = AppTheme.defaults.spacing.smallButtonMinHeight
                                    )
                                else Modifier.size(AppTheme.defaults.spacing.smallIconButtonSize)
                        }
                    )
                    .buttonIndicationModifier(
                        style,
                        isDisabled,
                        isLoading,
                        text,
                        onClick,
                    )
                    .testTag("Button button"),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            ButtonContent(
                text = text,
                iconRes = iconRes,
                showNotificationBadge = showNotificationBadge,
                style = style,
                size = size,
                isLoading = isLoading,
                isIconOnly = isIconOnly,
            )
        }
    }

    /**
     * [Container] in the static form that Java calls (app.welvevia.ui.KindedLambda kind 3:
     * EmptyCardComposables.Container(modifier, emptyCard, composer, changed, defaults)).
     */
    @JvmStatic
    @JvmName("Container")
    @Composable
    fun ContainerOf(
        modifier: Modifier = Modifier,
        emptyCard: EmptyCard,
    ) {
        // Adds no logic of its own. The JvmName gives Java callers the name Container for this
        // static form.
        Container(modifier, emptyCard)
    }

    @Composable
    internal fun Container(
        modifier: Modifier = Modifier,
        emptyCard: EmptyCard,
    ) {
        // The children are emitted in a fixed order (icon, title, description, then button), and
        // each one handles its own null or empty field.
        ScreenHelpers2.ButtonBar(
            modifier,
            ButtonBarConfig(InnerPadding.Default),
        ) {
            Icon(emptyCard)
            Title(emptyCard)
            Description(emptyCard)
            EmptyCard(emptyCard)
        }
    }

    @Composable
    fun Title(emptyCard: EmptyCard) {
        // A null title emits nothing, including the title's bottom spacing.
        emptyCard.title?.let { title ->
            AppText(
                modifier =
                    Modifier.padding(bottom = AppTheme.defaults.spacing.titleBottomSpacing)
                        .testTag("EmptyCardTitle"),
                text = title,
                style = AppTheme.defaults.typography.title,
            )
        }
    }
    /**
     * The border in the compiled form textfield/TextFieldContent.java calls: the width in dp as a
     * Float and the colour as a packed Long.
     */
    @JvmStatic
    fun borderWithColor(modifier: Modifier, borderWidth: Float, borderColor: Long, shape: androidx.compose.foundation.shape.RoundedCornerShape): Modifier =
        modifier.borderWithColor(Dp(borderWidth), Color(borderColor.toULong()), shape)

    /**
     * The colour Long is reinterpreted as an unsigned packed value, so a negative Long keeps its
     * bits rather than failing.
     */
    private fun Modifier.borderWithColor(borderWidth: Dp, borderColor: Color, shape: Shape): Modifier =
        border(borderWidth, SolidColor(borderColor), shape)

    /**
     * Adds the border node element directly with a solid brush made from the single colour.
     */
    private fun Modifier.border(borderWidth: Dp, borderColor: SolidColor, shape: Shape): Modifier =
        this.then(
            BorderModifierNodeElement(
                width = borderWidth,
                brush = borderColor,
                shape = shape,
            )
        )

    /**
     * Reads the string field "plan" and wraps the Plan that ResourceEvent.Plan.fromJson makes from
     * it. The three exception types caught below are rethrown as JsonParseException with the cause
     * kept, and any other exception passes through unchanged.
     */
    fun parseSession(ddSessionJO: JsonObject): ResourceEvent.DdSession {
        try {
            // A missing "plan" key makes get return null, so asString throws NullPointerException,
            // which the last catch turns into a JsonParseException.
            val planJO = ddSessionJO.get("plan").asString
            val plan = ResourceEvent.Plan.fromJson(planJO)
            return ResourceEvent.DdSession(plan)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type DdSession", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type DdSession", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type DdSession", e)
        }
    }

    /**
     * Returns [size] with both of its components reduced by [inset], never going below zero.
     */
    private fun insetSize(inset: Float, size: Long): Long =
        Size(
            Size(size).width.minus(inset).coerceAtLeast(0f),
            Size(size).height.minus(inset).coerceAtLeast(0f),
        ).packedValue
}
