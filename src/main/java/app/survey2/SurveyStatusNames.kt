package app.survey2

/*
 * The survey answer hierarchy under the names its serializer gives it ([SurveyStatusSerializer]):
 * the sealed answer type, the two-valued thumb answer and the five-valued rating answer.
 */

typealias BelnoRiaStatusInterface = SurveyAnswer

typealias WelveViaSurveyStatuses = ThumbAnswer

typealias BelnoRiaStatus = RatingAnswer
