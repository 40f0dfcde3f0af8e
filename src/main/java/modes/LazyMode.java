package modes;

import kotlin.LazyThreadSafetyMode;

/**
 * The lazy initialisation modes under the name the compiled setup middlewares give them: each is
 * Kotlin's {@link LazyThreadSafetyMode} of the same name.
 */
public final class LazyMode {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
