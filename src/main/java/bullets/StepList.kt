// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package bullets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A numbered list of steps, in compiled form. */
object StepList {
    fun render(steps: Any?, composer: Composer, changed: Int) {
        val items = (steps as? List<*>).orEmpty()
        uibodies.Bodies.show(composer, 1501) {
            Column { items.forEachIndexed { i, step -> Text("${i + 1}. $step") } }
        }
    }
}
