// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import uibodies.Bodies

/**
 * A setup step's animation in compiled form: the animation at [animationUrl], else the one in
 * [animationAsset], played [iterations] times; else the image [imageAsset], else [fallback].
 */
object Animations {
    fun animationOrImage(
        iterations: Int, modifier: Modifier, animationAsset: String?, animationUrl: String?, fallback: Int?, imageAsset: Int?,
        description: String, extra: Any?, composer: Composer, changed: Int, defaults: Int
    ) {
        Bodies.show(composer, 2111) {
            when {
                animationUrl != null -> AnimationView(iterations, modifier, animationUrl)
                animationAsset != null -> {
                    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(animationAsset))
                    val progress = animateLottieCompositionAsState(composition.value, iterations = iterations)
                    LottieAnimation(composition = composition.value, progress = { progress.value }, modifier = modifier)
                }
                imageAsset != null -> Image(painterResource(imageAsset), description, modifier)
                fallback != null -> Image(painterResource(fallback), description, modifier)
                else -> Unit
            }
        }
    }
}
