// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.rowcontent.TextValue
import uibodies.Bodies

/** A list row with a label and a value in compiled form; a tap runs [onClick] when [clickable]. */
object ListRows {
    fun valueRow(
        modifier: Modifier?, selected: Boolean, label: String, value: TextValue, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?,
        f: Any?, clickable: Boolean, g: Any?, onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        Bodies.show(composer, 2115) {
            Column((modifier ?: Modifier).clickable(enabled = clickable) { onClick.invoke() }) {
                Text(label)
                Text(value.text)
            }
        }
    }
}
