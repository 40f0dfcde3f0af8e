// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package designsystem

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import uibodies.Bodies

/** An illustration (a drawable id) in compiled form. */
object Illustrations {
    fun illustration(illustration: Int, composer: Composer, changed: Int) {
        Bodies.show(composer, 2106) { Image(painterResource(illustration), null) }
    }
}
