package app.country;

import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;

/**
 * Resolves, from the Koin root scope, the dependency that an index selects; LazyPair holds two of
 * these per variant. Its callers read the first of each pair (indices 17, 19, 21, 26 and 28) as
 * FeatureToggleManager and the second (18, 20, 22, 27 and 29) as LabelResolver, so those are the
 * types given back.
 */
public final class ServiceResolver implements Function0<Object> {
    public final int index;

    // The owner is not stored: only the index decides the result.
    public ServiceResolver(Object owner, int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 17:
            case 19:
            case 21:
            case 26:
            case 28:
                return KoinJavaComponent.get(FeatureToggleManager.class);
            case 18:
            case 20:
            case 22:
            case 27:
            case 29:
                return KoinJavaComponent.get(LabelResolver.class);
            default:
                // Any other index gives the label resolver, the type most pairs read.
                return KoinJavaComponent.get(LabelResolver.class);
        }
    }
}
