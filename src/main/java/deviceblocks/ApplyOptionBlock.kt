/*
 * Wraps one option change as a suspending function value: invoking it with any coroutine scope
 * suspends until the repository's applyOption call for the stored device and option returns.
 */
package deviceblocks

import deviceinfo.DeviceInfo
import devices.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import options.DeviceOption

/** Applies [option] to [device] through [repository] (kind 1; [completion] is unused). */
class ApplyOptionBlock(
    val repository: DeviceRepository,
    val device: DeviceInfo,
    val option: DeviceOption,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.applyOption(device, option)
    }
}
