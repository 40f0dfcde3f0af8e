/*
 * Shows the form's thank-you screen and moves on to the feed after feedDelay. FormNavHost starts
 * DelayedFeedNavigation, builds DisplayColors from the theme's header colors and title style, and
 * gives DisplayScaffold a header with a back action and ThankYouContent as its body.
 * ThankYouContent stacks an illustration, a headline and a body text, all centered, in a full-size
 * column.
 */
package app.feed.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.navigation.NavigationAction
import app.api.Keys
import app.ui.colors.DisplayColors
import app.ui11.AppText
import topbar.ActionHandler
import app.ui.images.AppIllustration
import app.ui.layout.DisplayScaffold
import app.ui5.NoInsets
import theme.AppTheme
import kotlin.time.Duration.Companion.seconds
import org.koin.compose.koinInject
import app.ui5.NoInsets.INSTANCE as NoInsets

object FormScreens {

    val feedDelay = 4.seconds

    /**
     * The effect's key is the constant true, so the wait starts once when this composable enters
     * composition and does not restart on recomposition. Leaving composition cancels the delay, so
     * the feed is not opened once the screen is gone.
     */
    @Composable
    fun FormNavHost(navController: NavController) {

        // Opens the feed automatically once the screen has been shown for [feedDelay].
        LaunchedEffect(true, remember(navController) { DelayedFeedNavigation(navController) })

        val contentColor = AppTheme.colors.headerContent
        val backgroundColor = AppTheme.colors.headerBackground
        val titleStyle = AppTheme.headerStyles.title
        val displayColors = DisplayColors(backgroundColor, contentColor, titleStyle)

        // Remembered per navController, so recomposition reuses one NavigationAction, which the
        // header lambda invokes.
        val backAction = remember(navController) { NavigationAction(navController, 24) }

        DisplayScaffold(
            header = ActionHandler({ backAction() }),
            colors = displayColors,
            insets = NoInsets,
            content = { ThankYouContent() },
        )
    }

    @JvmStatic
    @Composable
    fun ThankYouContent() {
        // Resolved from Koin, so a LabelResolver must be registered there or this call fails.
        val labels = koinInject<LabelResolver>()

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = AppTheme.spacing.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppIllustration(
                1,
                Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                "success_center",
            )

            AppText(
                text = labels.getString(Keys.keyOf("Form_ThankYou_Header")),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )

            // Unlike the headline, which goes through the injected LabelResolver, the body text is
            // read through ResourceStrings.
            AppText(
                modifier = Modifier.padding(top = AppTheme.spacing.textSpacing),
                text = ResourceStrings.text(Keys.resource("Form_ThankYou_Body")),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }

}
