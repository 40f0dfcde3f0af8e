package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.ResourceStrings
import app.remote.LightSetting

/** Pickers of a light setting, in compiled form. */
object SettingPicker {
    /**
     * The setting [value] (colour temperature, brightness level) by its labels; a tap hands the
     * setting to [onChange] while not [disabled] (defaults bit 2: enabled).
     */
    @JvmStatic
    fun picker(modifier: Modifier, value: Pair<LightSetting, LightSetting>, disabled: Boolean, onChange: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val enabled = defaults and 4 != 0 || !disabled
        composeInline(composer, changed) {
            Column(modifier.clickable(enabled = enabled) { onChange(value) }.padding(vertical = 8.dp)) {
                Text(ResourceStrings.getString(value.first.label()), style = MaterialTheme.typography.bodyLarge)
                Text(ResourceStrings.getString(value.second.label()), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
