package app.interstitial.target

/** The interstitial screens a care flow can open. */
enum class InterstitialTarget {
    ToHowToCleanTheDrumInterstitialForStartCommand,
}
