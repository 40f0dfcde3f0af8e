package app.navigation12

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the brand logo animation held in the raw resource [rawRes] once, as the sign-in screens
 * show it; nothing is drawn until the composition has loaded.
 */
@Composable
fun LogoAnimation(rawRes: Int) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    val progress = animateLottieCompositionAsState(composition.value)
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
    )
}
