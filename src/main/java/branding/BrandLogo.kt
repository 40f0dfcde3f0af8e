// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package branding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import uibodies.Bodies

/** The brand logo in compiled form. */
object BrandLogo {
    fun logo(changed: Int, modifier: Modifier, logo: Int, composer: Composer) {
        Bodies.show(composer, 2101) {
            if (logo != 0) Image(painterResource(logo), null, modifier)
        }
    }
}
