package app.appliance12;

import app.survey.SurveyType;

/**
 * Maps SurveyType ordinals to case numbers from 1 to 4; unlisted constants stay 0.
 */
public abstract class ApplianceModeSwitchMap {
    public static final int[] $SwitchMap$app$survey$SurveyType;

    static {
        int[] is = new int[SurveyType.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot 0 and the class
        // still loads.
        try {
            is[SurveyType.LOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyType.FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyType.RECIPE_OPTIMIZER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyType.ASSISTED_COOKING_FEEDBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$survey$SurveyType = is;
    }
}
