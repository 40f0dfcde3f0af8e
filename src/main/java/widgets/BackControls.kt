// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import provisioning.BackNavigation
import uibodies.Bodies

/** A screen's back control in compiled form: a back arrow that runs [navigation]'s onBack. */
object BackControls {
    fun backControl(modifier: Modifier, navigation: BackNavigation, composer: Composer, changed: Int, defaults: Int) {
        Bodies.show(composer, 2118) {
            IconButton(onClick = navigation.onBack, modifier = modifier) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        }
    }
}
