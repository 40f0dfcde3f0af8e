package app.coroutine3;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument method of its receiver (for example a NavController's
 * popBackStack), as the compiled screens build it: calling it calls that method on the receiver
 * and gives its result. {@code kind} is the number the compiled code gives the call site.
 */
public final class BoundFunctionRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object target = getBoundReceiver();
        try {
            return target.getClass().getMethod(getName()).invoke(target);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No method " + getName() + " on " + target.getClass().getName(), e);
        }
    }
}
