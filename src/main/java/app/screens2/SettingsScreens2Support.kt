package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.elvinor.ElviNorSettingsViewState
import app.ui5.FullPanel as Ui5FullPanel
import kotlinx.coroutines.flow.MutableStateFlow
import licences.LicenceEntry
import licences.LicenceList
import panel.ZonePanelState
import topbar.TopBarType

/**
 * [value] in [style] and [seed] at [alpha], on at most [lineCount] lines. While the text does not
 * fit, its size shrinks in [index] equal steps down to [minFontSize], then at most [extraIndex]
 * more steps of the same size, never below [minFontSize]. A disabled text is marked so for
 * accessibility.
 */
@Composable
fun ItemToggleLambda(
    style: TextStyle,
    enabled: Boolean,
    value: String,
    seed: Color,
    index: Int,
    extraIndex: Int,
    lineCount: Int,
    minFontSize: TextUnit,
    alpha: Float,
) {
    val start = style.fontSize
    val canShrink = start.isSpecified && minFontSize.isSpecified && index > 0
    val step = if (canShrink) (start.value - minFontSize.value) / index else 0f
    var steps by remember(value, style) { mutableStateOf(0) }
    val size = if (canShrink) start * (maxOf(minFontSize.value, start.value - step * steps) / start.value) else start
    Text(
        text = value,
        modifier = Modifier.alpha(alpha).semantics { if (!enabled) disabled() },
        color = seed,
        style = style.copy(fontSize = size),
        maxLines = lineCount,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { result ->
            if (canShrink && result.hasVisualOverflow && steps < index + extraIndex && size.value > minFontSize.value) steps++
        },
    )
}

/**
 * One zone's temperature: [temperature] with its target and actual values, between a minus and
 * a plus that send [onDecrease] and [onIncrease] while the zone can be adjusted.
 */
@Composable
fun TemperatureStepper(
    modifier: Modifier,
    temperature: String,
    target: Int?,
    actual: Int?,
    isActive: Boolean,
    isEnabled: Boolean,
    isAdjustable: Boolean,
    icon: Int?,
    isLocked: Boolean,
    hasWarning: Boolean,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    val canChange = isEnabled && isAdjustable && !isLocked
    Row(modifier = modifier.alpha(if (isActive) 1f else 0.5f), verticalAlignment = Alignment.CenterVertically) {
        Text(text = "-", modifier = Modifier.clickable(enabled = canChange) { onDecrease() })
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = temperature, textAlign = TextAlign.Center)
            if (target != null) Text(text = target.toString(), textAlign = TextAlign.Center)
            if (actual != null) Text(text = actual.toString(), textAlign = TextAlign.Center)
            if (hasWarning) Text(text = "!", textAlign = TextAlign.Center)
        }
        Text(text = "+", modifier = Modifier.clickable(enabled = canChange) { onIncrease() })
    }
}

/** The panel's mode name between arrows that send [onPrevious] and [onNext]. */
@Composable
fun ZoneModeSelector(modifier: Modifier, state: ZonePanelState, icon: Int?, onPrevious: () -> Unit, onNext: () -> Unit) {
    val canChange = state.isEnabled && !state.locked
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "<", modifier = Modifier.clickable(enabled = canChange) { onPrevious() })
        Text(text = state.mode.name, textAlign = TextAlign.Center)
        Text(text = ">", modifier = Modifier.clickable(enabled = canChange) { onNext() })
    }
}

/** A horizontal rule of [thickness] between two settings rows. */
@Composable
fun divider(thickness: Dp) {
    HorizontalDivider(modifier = Modifier.fillMaxWidth().height(thickness), thickness = thickness)
}

/** A full panel whose content is a lazy list built by [lazyContent]. */
@Composable
fun FullPanel(
    topBarType: TopBarType,
    title: String?,
    navigationIcon: (@Composable () -> Unit)?,
    lazyContent: LazyListScope.() -> Unit,
) {
    Ui5FullPanel(
        topBarType = topBarType,
        title = title,
        navigationIcon = navigationIcon,
        content = { LazyColumn(content = lazyContent) },
    )
}

/** The text of [key] through [labels]. */
fun ResourceStrings.getString(labels: LabelResolver, key: String): String = labels.getString(Keys.keyOf(key))

/** The app's licence list, read by the licences menu. */
val ElviNorSettingsViewState.licences: MutableStateFlow<List<LicenceEntry>> get() = LicenceList.entries
