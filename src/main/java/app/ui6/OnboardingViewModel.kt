package app.ui6

import app.effects.EffectHandler

/**
 * The view model of the onboarding's terms screen (country change terms): its item toggles go to
 * [delegate] (see [ItemToggleBase]), as those of [OnboardingDoneViewModel] do.
 */
class OnboardingViewModel(delegate: EffectHandler) : ItemToggleBase(delegate)
