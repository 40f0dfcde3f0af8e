// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package headers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import uibodies.Bodies

/** A setup step's header in compiled form: its title (in [style], else the current one) and its description. */
object StepHeader {
    fun header(modifier: Modifier, title: String, description: String?, maxLines: Int, style: TextStyle?, composer: Composer, changed: Int, defaults: Int) {
        Bodies.show(composer, 2110) {
            Column(modifier) {
                Text(title, style = style ?: LocalTextStyle.current)
                description?.let { Text(it) }
            }
        }
    }
}
