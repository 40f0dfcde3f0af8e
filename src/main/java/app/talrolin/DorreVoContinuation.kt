package app.talrolin

import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import kotlin.jvm.internal.Ref
import tA.Continuation

class DorreVoContinuation(
    val useCase: SendDorreVoToDryerUseCase,
    completion: Continuation<Any?>?
) : vA.ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    var objectRef: Ref.ObjectRef<*>? = null
    
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this as a resumed call, which the use case reads.
        label = label or Int.MIN_VALUE
        // The use case is re-entered with this continuation, so its saved state carries on.
        return useCase.sendDorreVoToDryer(null, this)
    }
}
