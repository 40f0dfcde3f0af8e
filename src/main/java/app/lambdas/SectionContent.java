/*
 * Restart lambda that redraws one of two composables around the same ComposableLambda content. $id
 * 0 calls SectionScreens.section, and any other id calls SignInClientFactory.SignInPanel, both
 * with the stored flags after bit 0 is set.
 */
package app.lambdas;

import app.screens2.SectionScreens;

import auth.signin.SignInClientFactory;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContent implements Function2 {
    public final int $id;
    public final ComposableLambda state;
    public final int $changedFlags;

    /**
     * i is the change flags and i2 the id, so the id comes last.
     */
    public SectionContent(ComposableLambda state, int i, int i2) {
        this.$id = i2;
        this.state = state;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object snapshot1, Object snapshot) {
        int id = $id;
        Composer composer = (Composer) snapshot1;
        ((Integer) snapshot).getClass();
        switch (id) {
            case 0:
                {
                    int updated = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                    SectionScreens.section(state, composer, updated);
                    return Unit.INSTANCE;
                }

            default:
                {
                    int updated = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                    SignInClientFactory.SignInPanel(state, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
