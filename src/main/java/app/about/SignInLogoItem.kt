/*
 * Wraps a kind in a lazy-list item that shows one of two logo animations: kind 0 uses the first
 * resource, any other kind uses the second.
 */
package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.navigation12.LogoAnimation

class SignInLogoItem(val kind: Int) {

    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> LogoAnimation(2131755027)
            else -> LogoAnimation(2131755029)
        }
    }

    companion object {
        val LOGO_FOR_SIGN_IN: SignInLogoItem = SignInLogoItem(0)
        val LOGO_FOR_SIGN_IN_OTHER: SignInLogoItem = SignInLogoItem(1)
    }
}
