package auth.account

import app.connectivity.AllJoynEnroller
import org.koin.core.component.KoinComponent

/**
 * Lazy initializer of a store flow's dependency, chosen by [index], resolved from the caller's
 * Koin. Only index 13 is built (app.notify.FlowFactory kind 2): the store of onboarded appliances,
 * app.connectivity.AllJoynEnroller, that app.onboarding.action.ApplianceCommand saves to and
 * removes from.
 */
class AccountProvider(private val component: KoinComponent, val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        13 -> component.getKoin().get<AllJoynEnroller>()
        else -> throw IllegalArgumentException("AccountProvider has no dependency $index")
    }
}
