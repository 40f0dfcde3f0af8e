/*
 * Registers a Koin factory that builds a new ApplyLormeLixUseCase per request, resolving its
 * argument.
 */
package lormelix.di

import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase
import org.koin.dsl.module

object LormeLixModule {
    val module = module {
        factory { ApplyLormeLixUseCase(get()) }
    }
}
