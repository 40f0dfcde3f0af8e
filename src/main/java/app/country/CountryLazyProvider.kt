package app.country

import U9.ContextService
import app.appliance.state2.ApplianceStateFactory
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent

/**
 * The three values behind a [CountryFlowComponent]'s lazies, as its getters read them: the store
 * ([ApplianceStateFactory]), the form ([ContextService]) and the session (the app's
 * [LabelResolver], from the component's Koin).
 */
enum class CountryFlowValue {
    STORE,
    FORM,
    SESSION;

    /** This value, resolved for [component]. */
    fun resolve(component: KoinComponent): Any = when (this) {
        STORE -> ApplianceStateFactory
        FORM -> ContextService.instance
        SESSION -> component.getKoin().get<LabelResolver>()
    }
}

/**
 * The initializer of one of a [CountryFlowComponent]'s lazies (variants 1 to 3). [kind] names the
 * value: 1 and 6 the store, 2 and 7 the form, 0, 3 and 8 the session.
 */
class CountryLazyProvider(private val component: KoinComponent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val value = when (kind) {
            1, 6 -> CountryFlowValue.STORE
            2, 7 -> CountryFlowValue.FORM
            else -> CountryFlowValue.SESSION
        }
        return value.resolve(component)
    }
}
