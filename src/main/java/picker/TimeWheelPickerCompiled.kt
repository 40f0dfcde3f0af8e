package picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import widgets.TaskScreenCompose

/**
 * [TimeWheelPicker] in its compiled form, as hand-compiled composables call it; [defaults] bits 6
 * to 9 leave the label, looping, description and compact flags to their defaults.
 */
fun TimeWheelPicker(
    modifier: Modifier, formatter: Function1<*, *>, selected: Any?, onSelected: Function2<*, *, *>, accentColor: Color,
    options: List<*>, label: String?, looping: Boolean, contentDescription: String?, compact: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) {
    TaskScreenCompose.timeWheelPicker(
        modifier, formatter, selected, onSelected, accentColor.value.toLong(), options,
        if (defaults and 64 != 0) null else label, defaults and 128 == 0 && looping,
        if (defaults and 256 != 0) null else contentDescription, defaults and 512 == 0 && compact, composer,
    )
}
