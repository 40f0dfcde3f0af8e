package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.core.DynamicRange
import My.Holder

/** A camera's dynamic ranges as its dynamic range profiles give them (API 33 and higher). */
class ProfilesDynamicRanges(val profiles: DynamicRangeProfiles) {
    /** The same ranges as CameraX's compat class. */
    val compat: DynamicRangesCompat? get() = DynamicRangesCompat.toDynamicRangesCompat(profiles)

    val supportedDynamicRanges: Set<DynamicRange> get() = compat?.supportedDynamicRanges.orEmpty()
}

/** The dynamic ranges of a camera that reports no profiles: standard dynamic range only. */
object DynamicRangeDefaults {
    val supportedDynamicRanges: Set<DynamicRange> = setOf(DynamicRange.SDR)

    @JvmStatic
    val defaultRanges: Holder = Holder(supportedDynamicRanges as Any)
}
