package app.provider

import app.country.CountryFlowValue
import org.koin.core.component.KoinComponent

/**
 * The initializer of one of an app.country.CountryFlowComponent's lazies (variants 4 and 5).
 * [kind] names the value: 21 and 25 the store, 22 and 26 the form, 23 and 27 the session.
 */
class ModuleLazyProvider(private val component: KoinComponent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val value = when (kind) {
            21, 25 -> CountryFlowValue.STORE
            22, 26 -> CountryFlowValue.FORM
            else -> CountryFlowValue.SESSION
        }
        return value.resolve(component)
    }
}
