package app.feed.ui;

/**
 * Holds three text content lambdas, each wrapped once under its own fixed key; the keys must stay
 * distinct.
 */
public abstract class TextLambdas {
    public static final G0.f_2 firstLambda;
    public static final G0.f_2 secondLambda;
    public static final G0.f_2 thirdLambda;

    static {
        ContentLambda firstSource = ContentLambda.firstTextContent;
        firstLambda = new G0.f_2(firstSource, -1047854620, false);
        ContentLambda secondSource = ContentLambda.secondTextContent;
        secondLambda = new G0.f_2(secondSource, -1780654949, false);
        ContentLambda thirdSource = ContentLambda.thirdTextContent;
        thirdLambda = new G0.f_2(thirdSource, 163316956, false);
    }
}
