package app.appliance.ui3

/** The tutorial that the sign-in sheet may offer. */
class TutorialUseCase
