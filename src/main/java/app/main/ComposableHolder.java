package app.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
}
