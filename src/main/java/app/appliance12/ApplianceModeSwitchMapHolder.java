package app.appliance12;

import app.survey.SurveyType;

/**
 * Same mapping idea as ApplianceModeSwitchMap, but FILTER is case 1 and LOVE case 2, so the two
 * tables cannot be swapped.
 */
public abstract class ApplianceModeSwitchMapHolder {
    public static final int[] $SwitchMap$app$survey$SurveyType;

    static {
        int[] is = new int[SurveyType.values().length];
        try {
            is[SurveyType.FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SurveyType.LOVE.ordinal()] = 2;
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
