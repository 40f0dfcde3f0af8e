package result;

import context.ExecutionContext;

/**
 * An action run with a request in an {@link ExecutionContext}. {@link #invoke} is the untyped form
 * that callers holding the action as a function use; implementations pass it on to
 * {@link #execute}.
 */
public interface SuspendAction {
    Object execute(ExecutionContext context, Object request);

    Object invoke(Object request, Object context);
}
