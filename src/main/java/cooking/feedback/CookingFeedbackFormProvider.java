/*
 * Builds the assisted-cooking feedback form each time it is invoked as a Kotlin Function0. It
 * turns every FeedbackRating into an option with an emoji and a Yes or No label, and every
 * MultipleChoiceReason into an unchecked checkbox. It then adds a free-text field and a submit
 * button. Every visible string comes from getString(keyOf(...)), and the form starts in
 * FormState.IDLE with ApplianceMode.ASSISTED_COOKING_FEEDBACK.
 */
package cooking.feedback;

import static app.api.Keys.keyOf;
import static app.connectivity2.ResourceStrings.getString;
import static kotlin.collections.CollectionsKt.collectionSizeOrDefault;

import app.feature.model.ApplianceMode;
import app.feature.model.ChoiceQuestion;
import app.feature.model.FormState;
import app.feature.model.SubmitButton;
import app.feature.model.TextField;
import app.feature.model.TextFieldConfig;
import app.survey.MultipleChoiceReason;
import app.faq.rating.FeedbackRating;
import survey.checkbox.AssistedCookingSurveyCheckboxData;

import feedback.form.FeedbackFormState;
import feedback.form.FeedbackOption;
import feedback.mapping.FeedbackRatingMappings;

import feedback.question.CheckboxQuestion;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CookingFeedbackFormProvider implements Function0 {
    @Override
    public final Object invoke() {
        String string = getString(keyOf("CookingAssistant_Feedback_Header"));
        Iterable entries = FeedbackRating.getEntries();
        // The list is presized to the entry count, or to 10 when the entries are not a Collection.
        ArrayList arrayList = new ArrayList(collectionSizeOrDefault(entries, 10));
        for (FeedbackRating rating : (Iterable<FeedbackRating>) entries) {
            // The switch map turns the rating's ordinal into a case number: 1 selects the up emoji
            // and Yes, and 2 selects the down emoji and No. Any other number throws
            // NoWhenBranchMatchedException in the first switch.
            int[] switchMap = FeedbackRatingMappings.$SwitchMap$app$survey2$FeedbackRating;
            String str;
            switch (switchMap[rating.ordinal()]) {
                case 1:
                    str = "\uD83D\uDC4D";  // thumbs up
                    break;
                case 2:
                    str = "\uD83D\uDC4E";  // thumbs down
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String str2;
            switch (switchMap[rating.ordinal()]) {
                case 1:
                    str2 = getString(keyOf("Yes_Button"));
                    break;
                case 2:
                    str2 = getString(keyOf("No_Button"));
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            arrayList.add(new FeedbackOption(str, str2, rating));
        }
        // The options keep the order in which getEntries returned the ratings.
        ChoiceQuestion feedbackFormField = new ChoiceQuestion(13, null, null, arrayList);
        String string6 = getString(keyOf("Survey_WhyNo_Q"));
        Iterable entries2 = MultipleChoiceReason.getEntries();
        ArrayList arrayList2 = new ArrayList(collectionSizeOrDefault(entries2, 10));
        for (MultipleChoiceReason reason : (Iterable<MultipleChoiceReason>) entries2) {
            // Each checkbox starts unchecked and shows the text found under that reason's own
            // string key.
            arrayList2.add(new AssistedCookingSurveyCheckboxData(getString(reason.getStringKey()), reason, false));
        }
        CheckboxQuestion checkboxQuestion = new CheckboxQuestion(string6, arrayList2);
        TextField feedbackFormField2 = new TextField(getString(keyOf("MoreFeedback_Label")), new TextFieldConfig(getString(keyOf("Form_AddThoughts_Hint")), 2));
        return new FeedbackFormState(string, null, feedbackFormField, checkboxQuestion, feedbackFormField2, new SubmitButton(getString(keyOf("Submit_Button"))), FormState.IDLE, getString(keyOf("snackbar_save_failed")), ApplianceMode.ASSISTED_COOKING_FEEDBACK);
    }
}
