package app.main;

import composition.ComposableLambda;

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
        onboardingContent = new ComposableLambda(contentLambda, 1759766377, false);
        ContentLambda contentLambda2 = ContentLambda.loadingContent;
        welcomeContent = new ComposableLambda(contentLambda2, 1490270923, false);
    }
}
