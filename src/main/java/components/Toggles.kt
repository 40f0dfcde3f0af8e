// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import uibodies.Bodies

/** A switch in compiled form, its track drawn in [color] when on. */
object Toggles {
    fun switchRow(checked: Boolean, color: Color, onChange: (Boolean) -> Any?, composer: Composer, changed: Int, defaults: Int) {
        Bodies.show(composer, 2104) {
            Switch(checked = checked, onCheckedChange = { onChange(it) }, colors = SwitchDefaults.colors(checkedTrackColor = color))
        }
    }
}
