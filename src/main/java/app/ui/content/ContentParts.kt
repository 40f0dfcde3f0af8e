// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package app.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import listitem.IconSlot
import listitem.RadioSlot
import listitem.SubtitleSlot
import listitem.SwitchSlot
import listitem.TitleSlot

/** A text with a label (the survey's button label). */
class ButtonLabel(val text: String)

/** A list row in compiled form: its title, subtitle, icon, radio or switch; a tap runs the click. */
object ListRow {
    fun render(
        modifier: Modifier?, enabled: Boolean, label: String?, title: TitleSlot?, subtitle: SubtitleSlot?, a: Any?, b: Any?, c: Any?,
        trailing: Any?, control: Any?, showDivider: Boolean, d: Any?, onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        uibodies.Bodies.show(composer, 1901) {
            Column((modifier ?: Modifier).let { m -> if (onClick != null) m.clickable(enabled = enabled || defaults and 2 != 0) { onClick() } else m }) {
                label?.let { Text(it) }
                title?.text?.let { Text(it) }
                subtitle?.text?.let { Text(it) }
                when (control) {
                    is RadioSlot -> RadioButton(selected = control.selected, onClick = null)
                    is SwitchSlot -> Switch(checked = control.checked, onCheckedChange = null, enabled = control.enabled)
                    else -> Unit
                }
            }
        }
    }
}

/** The feed's empty view. */
object EmptyFeedView {
    fun render(changed: Int, composer: Composer) {
        uibodies.Bodies.show(composer, 1902) { Text("") }
    }
}

/** A text input in compiled form (the other arguments are kept as given). */
object NameInput {
    fun render(modifier: Modifier?, value: String?, hint: String?, label: String?, vararg rest: Any?) {
        val composer = rest.firstOrNull { it is Composer } as Composer
        @Suppress("UNCHECKED_CAST")
        val onChange = rest.firstOrNull { it is Function1<*, *> } as? (String) -> Any?
        uibodies.Bodies.show(composer, 1903) {
            OutlinedTextField(value.orEmpty(), { onChange?.invoke(it) }, modifier ?: Modifier, label = { Text(label.orEmpty()) }, placeholder = { Text(hint.orEmpty()) })
        }
    }
}

/** An animation of the app's assets (shown as its name while no player is at hand). */
object Animation {
    fun render(name: String?, description: String?, modifier: Modifier?, vararg rest: Any?) {
        val composer = rest.firstOrNull { it is Composer } as Composer
        uibodies.Bodies.show(composer, 1904) { CircularProgressIndicator(modifier ?: Modifier) }
    }
}

/** A lazy list host in compiled form. */
object LazyListHost {
    fun render(state: lazylist.ListStateHolder, modifier: Modifier?, a: Any?, spacing: Float, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        uibodies.Bodies.show(composer, 1905) { LazyColumn(modifier ?: Modifier, state = state.state) {} }
    }
}

/** A step of a care guide. */
object CareStepRow {
    fun render(step: careguide.CareStep, composer: Composer, changed: Int) {
        uibodies.Bodies.show(composer, 1906) { Column { Text(step.title); Text(step.text) } }
    }
}

/** An icon image in compiled form. */
object IconImage {
    fun render(modifier: Modifier?, size: Float, painter: Painter, description: String?, filter: Any?, composer: Composer, changed: Int, defaults: Int) {
        uibodies.Bodies.show(composer, 1907) { Icon(painter, description, modifier ?: Modifier) }
    }
}

/** The button bar of a provisioning page in compiled form: the primary and the secondary button. */
object ButtonBarRenderer {
    fun render(
        modifier: Modifier?, primaryText: String?, primaryKind: Any?, primaryBusy: Boolean, primaryLocked: Boolean, a: Any?,
        onPrimary: (() -> Any?)?, secondaryText: String?, secondaryKind: Any?, secondaryBusy: Boolean, onSecondary: (() -> Any?)?,
        b: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        uibodies.Bodies.show(composer, 1908) {
            Column(modifier ?: Modifier) {
                if (primaryText != null && onPrimary != null) {
                    androidx.compose.material3.Button(onClick = { onPrimary() }, enabled = !primaryBusy && !primaryLocked) { Text(primaryText) }
                }
                if (secondaryText != null && onSecondary != null) {
                    androidx.compose.material3.TextButton(onClick = { onSecondary() }, enabled = !secondaryBusy) { Text(secondaryText) }
                }
            }
        }
    }
}

// Dimensions and colours the compiled-form pages read under names the design tokens do not give.

internal fun tokens.Dimensions.rowSpacing(): Float = itemSpacing().value
internal fun tokens.Dimensions.blockSpacing(): Float = bottomSpacing().value
internal fun tokens.Dimensions.startInset(): Float = horizontalPadding().value
internal fun tokens.Dimensions.topGap(): Float = bodyTopPadding().value
internal fun tokens.Dimensions.textGap(): Float = descriptionPadding().value
internal fun tokens.Dimensions.sectionGap(): Float = bottomPadding().value
internal fun tokens.Dimensions.screenPaddingWide(): Float = horizontalPadding().value

/** A dimension read as its dp value. */
internal operator fun androidx.compose.ui.unit.Dp.invoke(): Float = value

/** A colour read as its packed value. */
internal fun androidx.compose.ui.graphics.Color.toULong(): ULong = value

/** The chart colour of the theme: its accent. */
internal fun theme.ThemeColors.chartColor(): androidx.compose.ui.graphics.Color = accent()

/** [modifier] aligned to [alignment] in this column. */
internal fun androidx.compose.foundation.layout.ColumnScope.align(alignment: androidx.compose.ui.Alignment.Horizontal, modifier: Modifier): Modifier =
    with(this) { modifier.align(alignment) }

/** [modifier] centred vertically in this row. */
internal fun androidx.compose.foundation.layout.RowScope.centered(modifier: Modifier): Modifier =
    with(this) { modifier.align(androidx.compose.ui.Alignment.CenterVertically) }

/** The map the map content draws into: its view and map. */
class MapApplier(val mapView: com.google.android.gms.maps.MapView, val map: com.google.android.gms.maps.GoogleMap)

/** The map's properties as the map content sets them. */
class MapPropertiesView(
    val buildings: Boolean = false, val indoor: Boolean = false, val myLocation: Boolean = false, val traffic: Boolean = false,
    val cameraBounds: Any? = null, val styleOptions: Any? = null, val mapKind: Any? = null, val maxZoom: Float = 21f, val minZoom: Float = 3f,
)

/** The map's UI settings as the map content sets them. */
class MapUiSettingsView(
    val compass: Boolean = true, val levelPicker: Boolean = true, val toolbar: Boolean = true, val locationButton: Boolean = true,
    val rotateGestures: Boolean = true, val scrollGestures: Boolean = true, val scrollWhileZooming: Boolean = true,
    val tiltGestures: Boolean = true, val zoomControls: Boolean = true, val zoomGestures: Boolean = true,
)

/** What the map content updates the map from. */
class MapUpdaterState(
    val mergeDescendants: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(false),
    val contentDescription: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null),
    val locationSource: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null),
    val colorScheme: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null),
    val contentPadding: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null),
    val cameraPositionState: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null),
    private val mapProperties: androidx.compose.runtime.MutableState<MapPropertiesView> = androidx.compose.runtime.mutableStateOf(MapPropertiesView()),
    private val mapUiSettings: androidx.compose.runtime.MutableState<MapUiSettingsView> = androidx.compose.runtime.mutableStateOf(MapUiSettingsView()),
) {
    fun properties(): MapPropertiesView = mapProperties.value
    fun uiSettings(): MapUiSettingsView = mapUiSettings.value
}

/** Whatever the map draws over itself (nothing of its own). */
object MapOverlay {
    fun render(changed: Int, composer: Composer) = Unit
}

/** The camera of the map around the content. */
object CameraLocal {
    val INSTANCE = androidx.compose.runtime.compositionLocalOf<com.google.maps.android.compose.CameraPositionState?> { null }
}

/** Provides [value] around [content] (composer and changed flags in). */
@Suppress("UNCHECKED_CAST")
internal fun Updaters.provide(value: androidx.compose.runtime.ProvidedValue<*>, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    adapters.ComposeBridge.CompositionLocalProvider(value, content as Function2<Composer, Int, Unit>, composer, changed)
}
