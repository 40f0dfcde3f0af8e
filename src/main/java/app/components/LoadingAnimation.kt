package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A loading animation in the middle of the screen: the Lottie animation in the app's [asset]
 * file, played over and over; a progress indicator while it is not loaded (or there is none).
 */
@Composable
fun LoadingAnimation(asset: String) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(asset))
    val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (composition.value != null) {
            LottieAnimation(composition = composition.value, progress = { progress.value })
        } else {
            CircularProgressIndicator()
        }
    }
}
