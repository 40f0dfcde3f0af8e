package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui11.composeInline

/** Calls of app.screens2's air-quality composables in compiled form (AirQualityComposables is a file facade). */
object AirQualityCalls {
    /** The gap between two sections of a pager page: [space] high. */
    @JvmStatic
    fun pagerDivider(space: Dp, composer: Composer, changed: Int) {
        composeInline(composer, changed) { Spacer(Modifier.height(space)) }
    }
}
