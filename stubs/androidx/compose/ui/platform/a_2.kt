// Adapter, not library code: the code names Compose's test tag modifier (TestTagKt) by the
// R8-merged form androidx.compose.ui.platform.a_2; a(modifier, tag) hands on to
// modifier.testTag(tag), as .ci/library-names.md settles it.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
