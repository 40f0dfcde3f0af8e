package app.room.lookup

import app.flow12.Failure
import app.flow12.Success
import app.flow12.OptionalValue as ValueSupplier
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Writes a flag into [result] for each emitted value.
 * Kind 0 checks the oven family; any other kind checks whether the data is non-empty.
 */
class FlagCallback(
    private val result: Ref.BooleanRef,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The value must match the kind: kind 0 expects a Success holding an OvenStatus, any other
     * kind expects a ValueSupplier; anything else throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val oven = ((value as Success).data as OvenStatus).calneTec
                val family: OvenFamily? = oven?.let {
                    OvenFamily.resolve(it.type)
                }
                // A null calneTec gives a null family, so the flag is false rather than an
                // error.
                result.element = (family == OvenFamily.CASSIA)
            }
            else -> {
                val items = value as ValueSupplier
                val hasData = when (items) {
                    is Success -> (items.data as Collection<*>).isNotEmpty()
                    is Failure -> false
                    else -> false
                }
                result.element = hasData
            }
        }
    }
}
