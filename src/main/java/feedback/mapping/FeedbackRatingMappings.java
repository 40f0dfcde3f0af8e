package feedback.mapping;

import app.faq.rating.FeedbackRating;

/**
 * The switch table of FeedbackRating in the compiled form the cooking feedback provider reads it:
 * each rating's case number (1 for liked, 2 for disliked), indexed by the rating's ordinal.
 */
public final class FeedbackRatingMappings {
    public static final int[] $SwitchMap$app$survey2$FeedbackRating;

    static {
        int[] table = new int[FeedbackRating.values().length];
        table[FeedbackRating.LIKED.ordinal()] = 1;
        table[FeedbackRating.DISLIKED.ordinal()] = 2;
        $SwitchMap$app$survey2$FeedbackRating = table;
    }

    private FeedbackRatingMappings() {
    }
}
