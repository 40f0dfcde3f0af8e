// The program's own functions that the original build merged into this one class: `d` makes the
// code of a program or option value (capability.ApplianceCode) from its name, `a` draws the step
// progress bar of a setup screen, `b` a titled item with its description.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.setup.ProgressState
import capability.ApplianceCode

object d1_2 {
    /** The code of the program or option value named [value]. */
    @JvmStatic
    fun d(value: String): ApplianceCode = ApplianceCode(value)

    /** The progress bar of a setup screen: filled up to the current step of its segments. */
    @JvmStatic
    @Composable
    fun a(modifier: Modifier = Modifier, progress: ProgressState) {
        val fraction =
            if (progress.numberOfSegments > 0) progress.progress.toFloat() / progress.numberOfSegments else 0f
        LinearProgressIndicator(progress = { fraction }, modifier = modifier.fillMaxWidth())
    }
    /**
     * A titled item with its description, tapped to run [onClick] while [enabled] (a setting row;
     * the recipe optimizer's error view, whose tap retries): app.ui10.TitledDescriptionItemContent,
     * in the compiled form its callers use.
     */
    @JvmStatic
    fun b(changed: Int, onClick: () -> Unit, modifier: Modifier?, title: String, description: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        app.ui10.TitledDescriptionBridge.draw(changed, onClick, modifier, title, description, composer, enabled)
}
