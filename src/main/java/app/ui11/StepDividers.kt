package app.ui11

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.step.StepDividerData

/** The thin line between two steps (DividerComposable.StepDivider; the divider data has no members). */
fun stepDivider(data: StepDividerData, labels: LabelResolver, composer: Composer, changed: Int) =
    composeInline(composer, changed) { HorizontalDivider() }
