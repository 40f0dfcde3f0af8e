/*
 * Wraps three shared text content lambdas, once each at class initialisation, in
 * ComposableLambdaImpl instances under separate fixed keys, so every caller reuses the same three
 * wrappers.
 */
package app.feed.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextLambdas {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;

    static {
        // firstLambda, secondLambda and thirdLambda wrap firstTextContent, secondTextContent and
        // thirdTextContent respectively.
        ContentLambda firstSource = ContentLambda.firstTextContent;
        firstLambda = new ComposableLambdaImpl(-1047854620, false, firstSource);
        ContentLambda secondSource = ContentLambda.secondTextContent;
        secondLambda = new ComposableLambdaImpl(-1780654949, false, secondSource);
        ContentLambda thirdSource = ContentLambda.thirdTextContent;
        thirdLambda = new ComposableLambdaImpl(163316956, false, thirdSource);
    }
}
