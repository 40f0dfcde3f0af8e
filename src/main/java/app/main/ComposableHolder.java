package app.main;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

/**
 * Holds one wrapper per ContentLambda singleton so callers share a stable instance rather than
 * building one each time.
 */
public abstract class ComposableHolder {
    public static final ComposableLambda onboardingContent;
    public static final ComposableLambda welcomeContent;

    static {
        ContentLambda contentLambda = ContentLambda.previewContent;
        // The integer key must stay fixed; changing it gives the wrapper a new identity to the
        // composer.
        onboardingContent = new ComposableLambdaImpl(1759766377, false, contentLambda);
        ContentLambda contentLambda2 = ContentLambda.loadingContent;
        welcomeContent = new ComposableLambdaImpl(1490270923, false, contentLambda2);
    }

    /**
     * MainActivity's content: the themed start screens (welcomeContent). Kotlin callers compiled
     * with the Compose plugin see this @Composable declaration and are compiled into calls of
     * Content(Composer, int) below, which does the work; it is never reached from such a caller.
     */
    @Composable
    public static void Content() {
        throw new IllegalStateException("ComposableHolder.Content() is composable: call it from a composition");
    }

    /** The compiled form of Content(): a restartable group around welcomeContent. */
    public static void Content(Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1306287312);
        if (changed != 0 || !group.getSkipping()) {
            ((ComposableLambdaImpl) welcomeContent).invoke(group, 0);
        } else {
            group.skipToGroupEnd();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Composer c, Integer ignored) -> {
                Content(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
