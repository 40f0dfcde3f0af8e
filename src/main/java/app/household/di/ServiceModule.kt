package app.household.di

import app.config.ApiConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

object ServiceModule : KoinComponent {
    // Lazy delegate that is never read; callers use the eagerly resolved value below.
    private val lazyService: ApiConfig by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Resolved from Koin as soon as the object is first used, so ApiConfig must already be
     * registered at that point.
     */
    val service: ApiConfig = get()
}
