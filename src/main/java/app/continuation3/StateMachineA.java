/*
 * Continuation object for ProductRepository.getProductDetails2 that carries key, value, current,
 * repository, result and label across a suspension; invokeSuspend stores the incoming result and
 * calls that method again with this object.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineA extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ProductRepository this$0;
    public String value;
    public String current;
    public ProductRepository repository;

    public StateMachineA(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits as they were, e.g. a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProductDetails2(null, null, null, this);
    }
}
