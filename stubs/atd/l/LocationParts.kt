// Adapter, not library code: the R8-merged names under which the code reads a device Location for
// the 3-D Secure 2 SDK's device data (the SDK is not rebuilt: README). `a` gives the coordinate that
// each name stands for: latitude for ChallengeResult, longitude for ChallengeResultCompleted.
package atd.l

import android.location.Location

object ChallengeResult {
    @JvmStatic
    fun a(location: Location): Double = location.latitude
}

object ChallengeResultCompleted {
    @JvmStatic
    fun a(location: Location): Double = location.longitude
}
