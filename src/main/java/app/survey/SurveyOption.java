/*
 * Implemented by FeedbackTopic and MultipleChoiceReason, its only member is Companion, bound to
 * BelnoRiaOptionSerializerHolder.INSTANCE.
 */
package app.survey;

import core.codec.TypeBinding;

@TypeBinding
public interface SurveyOption {
    BelnoRiaOptionSerializerHolder Companion = BelnoRiaOptionSerializerHolder.INSTANCE;
}
