package app.features

import app.country.CountryFlowValue
import org.koin.core.component.KoinComponent

/**
 * The initializer of one of an app.country.CountryFlowComponent's lazies (variant 6, the one the
 * setup actions build). [kind] names the value: 18 the store, 19 the form, 20 the session.
 */
class FeatureLazyProvider(private val component: KoinComponent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val value = when (kind) {
            18 -> CountryFlowValue.STORE
            19 -> CountryFlowValue.FORM
            else -> CountryFlowValue.SESSION
        }
        return value.resolve(component)
    }
}
