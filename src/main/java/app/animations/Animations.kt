package app.animations

/** A Lottie animation bundled with the app, by the name of its [asset] file. */
class AnimationAsset(val asset: String)

/** The app's bundled animations (the asset names are placeholders, README). */
object Animations {
    /** The animation shown while the main screen loads. */
    val loading: AnimationAsset = AnimationAsset("loading.json")
}
