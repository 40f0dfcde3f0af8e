package ja

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The program's outline that makes a top bar's navigation icon (the compiled screens call it as
 * `ja.TopBarNavigationIcon.f(composer, closeIcon, onBack, contentDescription, mask)`): a back arrow, or a close
 * cross where [closeIcon], whose tap runs [onBack]; the result is the icon's composable lambda.
 */
object TopBarNavigationIcon {
    @JvmStatic
    fun f(composer: Composer, closeIcon: Boolean, onBack: Function0<Any?>, contentDescription: String?, mask: Int): Function2<Composer, Int, Unit> {
        val icon: @Composable () -> Unit = {
            IconButton(onClick = { onBack() }) {
                Icon(if (closeIcon) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = contentDescription)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return icon as Function2<Composer, Int, Unit>
    }
}
