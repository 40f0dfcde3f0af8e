/*
 * Draws parts of the advisor screen in Compose. Kind 0 builds the intro column of image, title and
 * body from the model, and any other kind hands a toolbar title, a badge image and a back action
 * to renderContent. The object is itself invoked with a Composer and passes that to its Content
 * lambda, so it can go wherever a composable lambda is expected. Helper objects are built with
 * remember keyed on model, so recompositions reuse them until the model changes.
 */
package app.navigation

import app.R
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import advisor.ui.CareAdvisorViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme
import app.components.ResourceImage
import app.components.renderContent
import app.ui11.AppText
import app.ui.resources.ResourceUtils.dpToPx
import app.dimens.Dimens
import app.image.ImageSize
import app.listitem.BadgeContent
import app.listitem.ItemTitle

/**
 * Composable parts of the advisor screen; [kind] 0 is the intro content, any other value the toolbar.
 */
class ScreenContent2(val model: CareAdvisorViewModel, val kind: Int) : Function2<Composer, Int, Unit> {
    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast depends on a composable lambda taking the composer and the change flags as its two
     * arguments, and both are passed through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // StateUpdater kind 0 sets the content description to the title and body joined by
                // a period and a space, for example "Title. Body".
                val semantics = remember(model) { StateUpdater(model, 0) }
                // clearAndSetSemantics drops the children's own semantics, so accessibility reads
                // the whole column as that one description rather than as the image and two texts.
                @Suppress("UNCHECKED_CAST")
                Column(
                    modifier = Modifier.clearAndSetSemantics(semantics as SemanticsPropertyReceiver.() -> Unit),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ResourceImage(
                        "Image_Laundry_IntroProgramAssistant",
                        null,
                        Modifier.fillMaxWidth().height(Dimens.introImageHeight),
                        contentScale = ContentScale.FillWidth,
                        size = ImageSize(dpToPx(256).toInt()),
                    )
                    // The title and body get start, top and end padding but none at the bottom,
                    // and both fill the width with start alignment.
                    AppText(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.spacing.titleHorizontalPadding,
                                top = AppTheme.spacing.titleTopPadding,
                                end = AppTheme.spacing.titleHorizontalPadding,
                            )
                            .fillMaxWidth(),
                        text = model.titleText,
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                    )
                    AppText(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.spacing.bodyHorizontalPadding,
                                top = AppTheme.spacing.bodyTopPadding,
                                end = AppTheme.spacing.bodyHorizontalPadding,
                            )
                            .fillMaxWidth(),
                        text = model.bodyText,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            else -> {
                // A null title becomes an empty string, so the toolbar always gets a title.
                val toolbarTitle = ItemTitle(model.titleText.orEmpty())
                val image = BadgeContent(R.drawable.image_clothes, AppTheme.colors.background)
                // This is remembered per model, so the same ScreenAction instance reaches
                // renderContent across recompositions.
                val sideEffectOrOnBackPress = remember(model) { ScreenAction(model, 3) }
                renderContent(
                    toolbarTitle = toolbarTitle,
                    image = image,
                    sideEffectOrOnBackPress = sideEffectOrOnBackPress,
                )
            }
        }
    }
}
