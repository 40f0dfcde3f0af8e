package app.feed.ui;

/**
 * Wraps the three route lambdas and the two lazy item lambdas once, at class load, each under its
 * own fixed key.
 */
public abstract class ComposableLambdas {
    public static final G0.f_2 firstLambda;
    public static final G0.f_2 secondLambda;
    public static final G0.f_2 thirdLambda;
    public static final G0.f_2 fourthLambda;
    public static final G0.f_2 fifthLambda;

    static {
        ScreenRouteLambda slideRoute = ScreenRouteLambda.slideRoute;
        // Each wrapper has its own integer key; two wrappers must not share a key.
        firstLambda = new G0.f_2(slideRoute, -894225008, false);
        ScreenRouteLambda composeRoute = ScreenRouteLambda.composeRoute;
        secondLambda = new G0.f_2(composeRoute, 917825285, false);
        ScreenRouteLambda dialogRoute = ScreenRouteLambda.dialogRoute;
        thirdLambda = new G0.f_2(dialogRoute, -1233657850, false);
        LazyItemContent itemContent = LazyItemContent.ITEM_CONTENT;
        fourthLambda = new G0.f_2(itemContent, 2052797073, false);
        LazyItemContent itemContentFallback = LazyItemContent.ITEM_CONTENT_FALLBACK;
        fifthLambda = new G0.f_2(itemContentFallback, 1553970298, false);
    }
}
