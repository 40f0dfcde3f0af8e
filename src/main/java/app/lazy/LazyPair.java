/*
 * Holds two lazily created dependencies chosen by an integer variant. Each is wrapped in a Kotlin
 * Lazy built in SYNCHRONIZED mode, so its initializer runs on first access only, and at most once
 * even when several threads read it. The constructor's switch picks the factory type and its two
 * integer arguments. Variants 1 to 4 and the default use ServiceResolver, and variants 5 to 9 use
 * ServiceProvider with arguments rising by two per variant. Both factories receive this instance,
 * and the fields are typed Object, so a reader must cast them to kotlin.Lazy before calling
 * getValue().
 */
package app.lazy;

import kotlin.LazyThreadSafetyMode;
import app.country.ServiceResolver;
import app.di9.ServiceProvider;
import app.hood.OvenComponent2;
import kotlin.LazyKt;

public final class LazyPair extends OvenComponent2 {
    /**
     * The Lazy for the first dependency of the chosen variant, assigned exactly once on every
     * constructor path, as final requires.
     */
    public final Object first;
    public final Object second;

    // The variant selects which pair of lazily resolved dependencies is held.
    public LazyPair(int variant) {
        // For example, variant 3 gives ServiceResolver arguments 26 and 27, and variant 7 gives
        // ServiceProvider arguments 4 and 5.
        switch(variant) {
            case 1: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceResolver(this, 19));
                this.second = LazyKt.lazy(lazyMode, new ServiceResolver(this, 20));
                // Returning here stops execution from falling into the next case, which would
                // assign the final fields a second time.
                return;
            }
            case 2: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceResolver(this, 21));
                this.second = LazyKt.lazy(lazyMode, new ServiceResolver(this, 22));
                return;
            }
            case 3: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceResolver(this, 26));
                this.second = LazyKt.lazy(lazyMode, new ServiceResolver(this, 27));
                return;
            }
            case 4: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceResolver(this, 28));
                this.second = LazyKt.lazy(lazyMode, new ServiceResolver(this, 29));
                return;
            }
            case 5: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceProvider(this, 0));
                this.second = LazyKt.lazy(lazyMode, new ServiceProvider(this, 1));
                return;
            }
            case 6: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceProvider(this, 2));
                this.second = LazyKt.lazy(lazyMode, new ServiceProvider(this, 3));
                return;
            }
            case 7: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceProvider(this, 4));
                this.second = LazyKt.lazy(lazyMode, new ServiceProvider(this, 5));
                return;
            }
            case 8: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceProvider(this, 6));
                this.second = LazyKt.lazy(lazyMode, new ServiceProvider(this, 7));
                return;
            }
            case 9: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceProvider(this, 8));
                this.second = LazyKt.lazy(lazyMode, new ServiceProvider(this, 9));
                return;
            }
            // Any variant outside 1 to 9, including 0 and negative values, lands here and gets
            // ServiceResolver arguments 17 and 18 instead of failing.
            default: {
                LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
                this.first = LazyKt.lazy(lazyMode, new ServiceResolver(this, 17));
                this.second = LazyKt.lazy(lazyMode, new ServiceResolver(this, 18));
            }
        }
    }
}
