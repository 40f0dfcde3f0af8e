/*
 * Holds a page kind and a scroll state and, when invoked inside a composition, emits the body for
 * that kind. The caller owns the scroll state, so the scroll position lasts as long as the caller
 * keeps it.
 */
package app.feed.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui10.CardDemoScreens

/**
 * The body of a showcase page, chosen by [kind]: kind 0 is the control-card page (every demo card
 * of [CardDemoScreens], scrolling with [scrollState]); other kinds show nothing.
 */
class ShowcaseContent(
    private val scrollState: ScrollState,
    private val kind: Int,
) {
    /**
     * The instance is called like a composable function, so it must be invoked from inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        // The kind is fixed at construction. Any value but 0, negatives included, takes the empty
        // branch and emits nothing.
        when (kind) {
            0 -> Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The cards appear in this fixed order, top to bottom, with 8 dp between each
                // pair.
                CardDemoScreens.BasicCard()
                CardDemoScreens.CardWithoutSlider()
                CardDemoScreens.SliderOnlyCard()
                CardDemoScreens.DisabledSliderCard()
                CardDemoScreens.NumberSliderCard()
                CardDemoScreens.PercentSliderCard()
                CardDemoScreens.DegreesSliderCard()
                CardDemoScreens.ImageButtonsCard()
                CardDemoScreens.TextButtonsCard()
                CardDemoScreens.ImageButtonsWithDescriptionsCard()
                CardDemoScreens.NumberSliderWithStepsCard()
                CardDemoScreens.PlaceholderCard()
            }
            else -> Unit
        }
    }
}
