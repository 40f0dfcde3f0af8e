package app.account;

import composable.ComposableLambda;

/**
 * Holds the composable lambda that wraps EmptyCardIconContent, so callers reuse one instance
 * instead of allocating one per composition.
 */
public abstract class EmptyCardIconHolder {
    /**
     * The integer is the lambda's composition key; changing it makes the runtime treat this as a
     * different group and lose remembered state.
     */
    public static final ComposableLambda emptyCardIcon = new ComposableLambda(EmptyCardIconContent.INSTANCE, 1471821719, false);
}
