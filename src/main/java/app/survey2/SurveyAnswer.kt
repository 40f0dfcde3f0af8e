package app.survey2

/**
 * An answer given on a survey's first step: a rating on the five-step scale ([RatingAnswer]) or a
 * thumb up or down ([ThumbAnswer], after assisted cooking). The follow-up question depends on it.
 * [SurveyStatusSerializer] writes the hierarchy under its stored names (BelnoRiaStatusInterface,
 * WelveViaSurveyStatuses, BelnoRiaStatus; see SurveyStatusNames.kt).
 */
sealed interface SurveyAnswer

/** A rating on the five-step scale, from very unhappy to very happy. */
enum class RatingAnswer : SurveyAnswer {
    VERY_UNHAPPY,
    UNHAPPY,
    NEUTRAL,
    HAPPY,
    VERY_HAPPY,
}

/** A thumb up or down. */
enum class ThumbAnswer : SurveyAnswer {
    THUMB_UP,
    THUMB_DOWN,
}
