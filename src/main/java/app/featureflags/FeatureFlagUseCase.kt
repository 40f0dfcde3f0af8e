package app.featureflags

class FeatureFlagUseCase
