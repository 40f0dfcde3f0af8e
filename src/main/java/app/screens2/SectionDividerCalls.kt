package app.screens2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.map2.MapScreenCompose

/** A divider between sections of a form. */
@Composable
fun SectionDividerLine(modifier: Modifier) {
    HorizontalDivider(modifier)
}

/**
 * [SectionDividerLine] in compiled form, as hand-compiled composables call it; the thickness,
 * label and colour ([defaults] bits 1 to 3) are always left to the divider's own.
 */
fun sectionDivider(modifier: Modifier?, thickness: Dp?, label: String?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    MapScreenCompose.sectionDivider(if (modifier == null || defaults and 1 != 0) Modifier else modifier, composer)
}
