package illustrations

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** One illustration of the app's resources, drawn at its own size. */
@Composable
fun ResourceItemContent(resId: Int) {
    Image(painter = painterResource(resId), contentDescription = null)
}
