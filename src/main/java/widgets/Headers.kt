// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import provisioning.BackNavigation
import uibodies.Bodies

/** A screen's top bar header in compiled form: the back control (when [navigation] is given), the title and the subtitle. */
object Headers {
    fun topBarHeader(
        modifier: Modifier?, title: String, tag: String, subtitle: String?, extra: Any?, navigation: BackNavigation?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        Bodies.show(composer, 2113) {
            Column((modifier ?: Modifier).testTag(tag)) {
                if (navigation != null) {
                    IconButton(onClick = navigation.onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                }
                Text(title)
                subtitle?.let { Text(it) }
            }
        }
    }
}
