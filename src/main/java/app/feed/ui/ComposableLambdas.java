/*
 * Builds five ComposableLambdaImpl wrappers in the static initialiser, each under its own fixed
 * key and with false as the second argument. Three wrap the ScreenRouteLambda singletons and two
 * wrap LazyItemContent values. Because the fields are static final, each wrapper is created once
 * and reused by every caller.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;
    public static final ComposableLambdaImpl fourthLambda;
    public static final ComposableLambdaImpl fifthLambda;

    static {
        // slideRoute, composeRoute and dialogRoute are cases 0, 1 and 2 of ScreenRouteLambda.
        ScreenRouteLambda slideRoute = ScreenRouteLambda.slideRoute;
        firstLambda = new ComposableLambdaImpl(-894225008, false, slideRoute);
        ScreenRouteLambda composeRoute = ScreenRouteLambda.composeRoute;
        secondLambda = new ComposableLambdaImpl(917825285, false, composeRoute);
        ScreenRouteLambda dialogRoute = ScreenRouteLambda.dialogRoute;
        thirdLambda = new ComposableLambdaImpl(-1233657850, false, dialogRoute);
        LazyItemContent itemContent = LazyItemContent.ITEM_CONTENT;
        fourthLambda = new ComposableLambdaImpl(2052797073, false, itemContent);
        LazyItemContent itemContentFallback = LazyItemContent.ITEM_CONTENT_FALLBACK;
        fifthLambda = new ComposableLambdaImpl(1553970298, false, itemContentFallback);
    }
}
