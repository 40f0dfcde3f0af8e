package layouts;

import androidx.compose.ui.Modifier;

/**
 * Compose foundation's padding in the form that hand-compiled Java calls it:
 * {@code padding$default(modifier, start, top, end, bottom, mask)}, sizes in dp, a set bit of
 * {@code mask} leaving that side at its default (0 dp). It hands on to the library through
 * {@link adapters.ComposeBridge}.
 */
public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier padding$default(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return adapters.ComposeBridge.padding$default(modifier, start, top, end, bottom, mask, null);
    }
}
