package y0;

import androidx.compose.runtime.Composer;

/**
 * The composer's "nothing remembered yet" marker ({@code Composer.Companion.getEmpty()}) under the
 * name hand-compiled Java screens compare remembered values with.
 */
public final class ComposerEmpty {
    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
