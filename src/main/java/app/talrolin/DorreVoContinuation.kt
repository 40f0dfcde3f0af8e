/*
 * Continuation that re-enters SendDorreVoToDryerUseCase.sendDorreVoToDryer when resumed, keeping
 * its state in its fields.
 */
package app.talrolin

import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DorreVoContinuation(
    val useCase: SendDorreVoToDryerUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    var objectRef: Ref.ObjectRef<*>? = null
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before re-entry, with null as the call's first argument.
        label = label or Int.MIN_VALUE
        return useCase.sendDorreVoToDryer(null, this)
    }
}
