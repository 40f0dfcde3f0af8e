package core.lazy;

/**
 * Entries follow LazyMode order: SYNCHRONIZED maps to 1, PUBLICATION to 2, NONE to 3.
 */
public abstract class LazyModeMappings {
    // Switch labels indexed by LazyMode ordinal.
    public static final int[] $SwitchMap$core$lazy$LazyMode = {1, 2, 3};
}
