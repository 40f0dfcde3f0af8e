package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the animation loaded from [url], [iterations] times (Int.MAX_VALUE loops it for as long
 * as it is shown); nothing is drawn until the composition has loaded.
 */
@Composable
fun AnimationView(iterations: Int, modifier: Modifier = Modifier, url: String) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(url))
    val progress = animateLottieCompositionAsState(composition.value, iterations = iterations)
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
        modifier = modifier,
    )
}
