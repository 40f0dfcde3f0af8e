package app.ui6

import app.effects.EffectHandler

/** The view model of the onboarding's done screen: its item toggles go to [delegate] (see [ItemToggleBase]). */
class OnboardingDoneViewModel(delegate: EffectHandler) : ItemToggleBase(delegate)
