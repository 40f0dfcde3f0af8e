/*
 * Renders one care guide page as a full-width column with the screen's horizontal padding: an
 * optional step caption, an optional illustration, the title, then each description line. All
 * content comes from the CarePagerGuideContent passed in, and CleaningStepScreen calls this once
 * for each loaded page.
 */
package app.care.cleaning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.AppText
import theme.AppTheme
import widgets.AppImage

/**
 * One page of a care guide pager: the step indicator title, the illustration (none where the page
 * has no image token; read out as its image description), the title and the descriptions, one
 * paragraph each.
 */
@Composable
fun CarePagerGuide(page: CarePagerGuideContent) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.screenHorizontal),
    ) {
        // An empty step title drops the caption entirely, so no blank line takes up space.
        if (page.pageStepIndicatorTitle.isNotEmpty()) {
            AppText(
                text = page.pageStepIndicatorTitle,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.secondaryContent(),
            )
        }
        // Pages without an image token go straight from the caption to the title.
        if (page.hasImageToken) {
            // The ratio is 4:3, so the height follows the full width: 360 wide gives 270 high.
            AppImage(
                name = page.imageToken,
                contentDescription = page.imageDescription,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.top())
                    .fillMaxWidth()
                    .aspectRatio(1.3333334f)
                    .align(Alignment.CenterHorizontally),
            )
        }
        AppText(
            text = page.title,
            modifier = Modifier.padding(top = AppTheme.spacing.top()),
            style = AppTheme.typography.title,
        )
        // Each description becomes its own spaced paragraph, in list order; an empty list leaves
        // only the title.
        page.descriptions.forEach { description ->
            AppText(
                text = description,
                modifier = Modifier.padding(top = AppTheme.spacing.top()),
                style = AppTheme.typography.body,
            )
        }
    }
}
