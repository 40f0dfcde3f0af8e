/*
 * Holds one static composition local, created when the class loads. Its default value comes from a
 * DefaultFactory constructed with 10.
 */
package app.help;

import locals.DefaultFactory;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class HelpStore {

    public static final DynamicProvidableCompositionLocal store;

    static {
        DefaultFactory factory = new DefaultFactory(10);
        // Under structural equality, providing a value that is equal by equals to the current one
        // does not count as a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        store = new DynamicProvidableCompositionLocal(policy, factory);
    }
}
