package sysinfo

/** Whether the device's state (battery, power saving) lets uploads run now. */
interface SystemInfoProvider {
    fun canUpload(): Boolean
}
