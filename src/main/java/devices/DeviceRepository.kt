package devices

import deviceinfo.DeviceInfo
import options.DeviceOption

/** Applies options to devices. */
interface DeviceRepository {
    suspend fun applyOption(device: DeviceInfo, option: DeviceOption)
}
