package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The first item of the feed's empty-state list (EmptyStateListContent, variant 0): the logo
 * animation that SignInLogoItem shows for kind 0.
 */
object FeedListLeadingItem {
    val content: @Composable LazyItemScope.() -> Unit = {
        with(SignInLogoItem.LOGO_FOR_SIGN_IN) { Content() }
    }
}
