package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A Lottie animation played [iterations] times: the one at [url] when given, else the app's asset
 * [assetName] or [animation]; [message] shows below it when there is one.
 */
@Composable
fun AnimationView(
    iterations: Int,
    modifier: Modifier = Modifier,
    assetName: String? = null,
    animation: String? = null,
    url: String? = null,
    message: String? = null,
) {
    val spec = if (url != null) LottieCompositionSpec.Url(url) else LottieCompositionSpec.Asset(assetName ?: animation.orEmpty())
    val composition = rememberLottieComposition(spec)
    val progress = animateLottieCompositionAsState(composition.value, iterations = iterations)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        LottieAnimation(composition = composition.value, progress = { progress.value })
        if (!message.isNullOrEmpty()) Text(text = message)
    }
}
