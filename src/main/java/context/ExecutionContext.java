package context;

/**
 * The context that a SuspendAction is run in (result.SuspendAction#execute). Its callers only pass
 * it on and cast to it, so it has no members.
 */
public interface ExecutionContext {
}
