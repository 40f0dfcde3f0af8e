/*
 * Draws a collapsible list card whose header shows an optional badge, an optional tinted icon, the
 * subtitle and a rotating arrow, and whose body content appears only while expanded. A tap flips a
 * remembered boolean, and the new value is reported to the caller as a SheetState. When the caller
 * passes a state, that state overrides the local flag on every recomposition. The list position
 * picks the corner rounding and whether a divider follows. Below the card sit helpers that split a
 * space-separated cron string into a CronExpression by field ordinal and that take two-character
 * pieces from dash-separated strings.
 */
package app.ui11

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.listitem.ListItemPosition
import app.style.ContainerStyle
import theme.AppTheme
import app.ui.widgets.SheetState
import co.CronExpression
import cron.CronField
import org.koin.compose.koinInject

@Composable
@JvmName("ExpandableListItem")
fun ExpandableListItem(
    modifier: Modifier = Modifier,
    endModifier: Modifier = Modifier.padding(horizontal = AppTheme.spacing.alertBoxPadding),
    enabled: Boolean = true,
    position: ListItemPosition = ListItemPosition.SINGLE,
    badge: String? = null,
    subtitle: String,
    icon: Int? = null,
    color: Color = AppTheme.colors.accent,
    style: ContainerStyle = ContainerStyle.OnBackground,
    state: SheetState? = null,
    onStateChange: (SheetState) -> Unit = {},
    content: @Composable () -> Unit
) {
    // The starting value comes from the given state, so a null state starts collapsed.
    val expandedState = remember { mutableStateOf(state == SheetState.Expanded) }
    // Follow the externally controlled state when one is given
    if (state != null) {
        // This runs on every recomposition, so a non-null state always wins over a local toggle.
        // The caller must update state inside onStateChange, or the recomposition that a toggle
        // triggers sets the flag straight back.
        expandedState.value = state == SheetState.Expanded
    }
    // Only OnSurface uses the surface colour; every other style falls back to the background
    // colour.
    val backgroundColor = when (style) {
        ContainerStyle.OnSurface -> AppTheme.colors.surface
        else -> AppTheme.colors.background
    }

    // Rotate animation for arrow
    val arrowRotation by animateFloatAsState(if (expandedState.value) 180f else 0f)
    // enabled is read here only to move padding: when enabled, the outer column gets the
    // horizontal padding (dynamicPadding) and the subtitle and arrow get none; when disabled, this
    // is reversed.
    val innerPadding = if (enabled) 0.dp else AppTheme.spacing.alertBoxPadding
    // Resolved through Koin at composition time and used only to word the expand state for
    // accessibility.
    val labelResolver: LabelResolver = koinInject()
    val dynamicPadding = if (enabled) AppTheme.spacing.alertBoxPadding else 0.dp

    // Shape based on position
    val rowShape = when (position) {
        // Stacked TOP, MIDDLE and BOTTOM items form one rounded block: TOP rounds its upper
        // corners, BOTTOM its lower ones, SINGLE all four, and any other position is left
        // unclipped.
        ListItemPosition.TOP -> modifier.clip(
            RoundedCornerShape(topStart = AppTheme.shapes.cornerRadius, topEnd = AppTheme.shapes.cornerRadius)
        )
        ListItemPosition.BOTTOM -> modifier.clip(
            RoundedCornerShape(bottomEnd = AppTheme.shapes.cornerRadius, bottomStart = AppTheme.shapes.cornerRadius)
        )
        ListItemPosition.SINGLE -> modifier.clip(
            RoundedCornerShape(AppTheme.shapes.cornerRadius)
        )
        else -> modifier
    }

    // List card
    Column(
        modifier = rowShape
            .wrapContentHeight(Alignment.CenterVertically)
            .background(backgroundColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dynamicPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The whole card toggles without a ripple. Taps inside the header are taken by the
                // header's own clickable, so one tap toggles once.
                toggleExpanded(onStateChange, expandedState)
            }
    ) {
        // The spoken label puts the badge before the subtitle, for example badge "New" and
        // subtitle "Backup" give "New ,Backup".
        val description = buildString {
            if (badge != null) {
                append("$badge ,")
            }
            append(subtitle)
        }

        // Header
        Row(
            modifier = Modifier
                .clickable(role = Role.Button) {
                    toggleExpanded(onStateChange, expandedState)
                }
                .semantics {
                    contentDescription = description
                    // Read again on each recomposition, so screen readers get the current expanded
                    // or collapsed wording from the resolver.
                    stateDescription = labelResolver.expandState(expandedState.value)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                // With no badge, neither the spacer nor the badge text is drawn, and the subtitle
                // below uses the larger default top padding instead of buttonPadding.
                badge?.let {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.textBoxPadding))
                    Text(
                        text = it,
                        modifier = Modifier.padding(end = AppTheme.spacing.textPadding),
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.textSecondary
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    icon?.let {
                        // icon is a drawable resource id tinted with color; its trailing spacer is
                        // drawn only when an icon is present.
                        Image(
                            painter = painterResource(it),
                            contentDescription = subtitle,
                            colorFilter = ColorFilter.tint(color)
                        )
                        Spacer(modifier = Modifier.width(AppTheme.spacing.textBoxPadding))
                    }

                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(
                                start = innerPadding,
                                top = if (badge != null) AppTheme.spacing.buttonPadding else AppTheme.spacing.padding,
                                end = innerPadding,
                                bottom = AppTheme.spacing.padding
                            )
                            .testTag("ListItemExpandable body text"),
                        style = AppTheme.typography.bodyLarge,
                        color = AppTheme.colors.textPrimary
                    )
                }
            }

            // The arrow turns from 0 to 180 degrees as arrowRotation animates toward the expanded
            // value.
            Row(verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(AppTheme.spacing.textBoxPadding))

                // Expand/collapse arrow
                Image(
                    painter = painterResource(2131165766),
                    contentDescription = subtitle,
                    modifier = Modifier
                        .padding(end = innerPadding)
                        .rotate(arrowRotation)
                        .testTag("ListItemExpandable arrow down image"),
                    colorFilter = ColorFilter.tint(AppTheme.colors.onSurfaceVariant)
                )
            }
        }

        // Content
        AnimatedVisibility(visible = expandedState.value) {
            // endModifier defaults to horizontal alertBoxPadding. The content leaves composition
            // after the exit animation when collapsed.
            Column(
                modifier = endModifier,
                content = { content() }
            )
        }

        // A divider follows TOP and MIDDLE items to separate them from the next row; BOTTOM and
        // SINGLE end the block, so they get none.
        if (position == ListItemPosition.TOP || position == ListItemPosition.MIDDLE) {
            HorizontalDivider()
        }
    }
}

/**
 * The flag is flipped before the callback, so the callback gets the new state: a collapsed card
 * becomes true and reports Expanded.
 */
fun toggleExpanded(onStateChange: (SheetState) -> Unit, expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
    onStateChange(if (expanded.value) SheetState.Expanded else SheetState.Collapsed)
}

// Optional helper for alpha modifier
fun Modifier.applyAlpha(alpha: Float): Modifier =
    if (alpha != 1f) this.then(Modifier.alpha(alpha)) else this

 /**
  * All seven fields are empty strings.
  */
 fun emptyCron() = CronExpression("","","","","","" ,"")

 /**
  * Each field is read at its CronField ordinal in the split list, and missing positions become "".
  * Because the string is split on single spaces, two spaces in a row give an empty token that
  * moves every later field one place along.
  */
 fun parseCron(cronString: String) = cronString.split(" ").let {
    CronExpression(
        seconds = it.getOrNull( CronField.SECONDS.ordinal ) ?:"",
        minutes = it.getOrNull( CronField.MINUTES.ordinal ) ?:"",
        hours = it.getOrNull( CronField.HOURS.ordinal ) ?:"",
        daysOfMonth = it.getOrNull( CronField.DAYS_OF_MONTH.ordinal) ?:"",
        months = it.getOrNull( CronField.MONTHS.ordinal) ?:"",
        daysOfWeek = it.getOrNull( CronField.DAYS_OF_WEEK.ordinal) ?:"",
        years = it.getOrNull( CronField.YEARS.ordinal) ?:""
    )
}
/**
 * Takes the last two characters after the first dash, so "10-45" gives "45" and "5-7" gives "7". A
 * string with no dash gives "00".
 */
fun String.extractMinuteSuffix() = this.split("-").getOrNull(1)?.takeLast(2) ?:"00"
/**
 * The split always returns at least one element, so this never falls back to "00". "10-45" gives
 * "10", and a string with no dash gives its own last two characters.
 */
fun String.extractHourSuffix() = this.split("-").getOrNull(0)?.takeLast(2) ?:"00"
