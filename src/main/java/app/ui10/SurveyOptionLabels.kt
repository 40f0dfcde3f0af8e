package app.ui10

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.feature.model.RatingOption
import app.survey.FeedbackTopic
import app.survey2.RatingAnswer

/**
 * The label key of a survey topic. No file gives the topics' label keys (the tree's FeedbackTopic
 * holds none), so each is the topic's name as the code spells it (placeholder).
 */
val FeedbackTopic.labelKey: TextKey
    get() = Keys.keyOf(name)

/**
 * The rating row of the in-app surveys: one option per step of the tree's five-step scale
 * ([RatingAnswer], very unhappy to very happy), in that order, each labelled through the screen's
 * labels under the step's name as its key (placeholder).
 */
object SatisfactionOptions {
    fun buildOptions(labels: LabelResolver): List<RatingOption> =
        RatingAnswer.entries.map { answer -> RatingOption(answer, labels.getString(Keys.keyOf(answer.name))) }
}
