package app.intro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * The fixed items of the home's intro list (HoodFilterGuideLambda kind 5, the home without
 * appliances): [header], the space above the intro's content (the theme's large spacing).
 */
object IntroItems {
    val header: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(AppTheme.spacing.large))
    }
}
