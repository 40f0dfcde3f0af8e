// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import widgets.RemoteImages
import uibodies.Bodies

/** A setup step's numbered instructions and its instruction image, in compiled form. */
object StepLists {
    fun stepList(steps: List<String>, composer: Composer, changed: Int) {
        Bodies.show(composer, 2107) {
            Column { steps.forEachIndexed { index, step -> Text("${index + 1}. $step") } }
        }
    }

    fun stepImage(url: String, modifier: Modifier, description: String, contentScale: ContentScale, composer: Composer, changed: Int) {
        RemoteImages.asyncImage(url, description, modifier, null, 0L, contentScale, null, composer, 0, 0)
    }
}
