package platform

import android.media.CamcorderProfile
import paymentmodel.MakePaymentRequest.DeviceInfo
import java.security.Provider
import javax.crypto.Cipher

/** The platform calls that a library makes through the app: ciphers, camera profiles, device info. */
interface PlatformHook {
    fun getCipher(transformation: String?, provider: Provider?): Cipher

    fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean

    fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile

    fun createDeviceInfo(): DeviceInfo

    /** Drops what the hook keeps. */
    fun reset()
}
