// Stand-in, not library code: the 3-D Secure 2 SDK's (not rebuilt: README) seed getters under the names
// its shrinker gave them. The seeds only mix into its obfuscation arithmetic, which the stand-in runtime
// (androidx.lifecycle.j0_2) reads past, so each gives a fixed seed.
package atd.bb

object ChallengeResultCancelled {
    @JvmStatic
    fun getDeviceData(): Int = 0
}

object ChallengeStatusHandler {
    @JvmStatic
    fun getSDKAppID(): Int = 0
}

object CompletionEvent {
    @JvmStatic
    fun getSDKAppID(): Int = 0
}
