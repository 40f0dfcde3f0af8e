package remote;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui10.AnimationViewKt;

/**
 * The Lottie animation of the feed's empty state (remote/RemoteScreens.kt) in the form it calls
 * it, with an explicit composer: the app's asset {@code assetName} played {@code iterations} times,
 * through app.ui10.AnimationView. The five further arguments the caller passes are null and are not
 * used.
 */
public final class LottieAnimations {

    private LottieAnimations() {
    }

    public static void animation(
        int iterations,
        Modifier modifier,
        String assetName,
        Object unused1,
        Object unused2,
        Object unused3,
        Object unused4,
        Object unused5,
        Composer composer,
        int changed,
        int defaults
    ) {
        // Changed flags 0: AnimationView compares each argument itself; no argument is defaulted.
        AnimationViewKt.AnimationView(iterations, modifier, assetName, null, null, null, composer, 0, 0);
    }
}
