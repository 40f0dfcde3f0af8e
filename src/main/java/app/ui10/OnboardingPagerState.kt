package app.ui10

/** The onboarding pager's state: its pages' items (null while not loaded). */
data class OnboardingPagerState(val items: List<Any?>? = null)
