package app.consent.onboarding

/**
 * The onboarding item that an air quality list stands in (app.lambdas.RunLambda passes it to
 * AirQualityComponents.VisibleItemList); no file reads anything of it.
 */
class OnboardingItem
