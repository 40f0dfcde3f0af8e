package app.hints

import androidx.compose.foundation.ScrollState

/**
 * The programs hint of app.oven2.OvenScreenContent: shows the cavity's programs by scrolling the
 * screen down to them (they follow the header, camera, banner and options).
 */
class ProgramsHintController {
    suspend fun show(scrollState: ScrollState) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
