package app.codec

import app.connectivity2.DeviceInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ServiceHolder : KoinComponent {
    // Resolved eagerly from the global Koin context
    val queries: DeviceInfoProvider = get()
}
