package app.ui6

import app.effects.EffectHandler

/** The view model of the terms screen for a country without its terms: its item toggles go to [delegate] (see [ItemToggleBase]). */
class MissingCountryTermsState(delegate: EffectHandler) : ItemToggleBase(delegate)

/** The view model of the terms screen shown when there are no terms: its item toggles go to [delegate] (see [ItemToggleBase]). */
class NoTermsState(delegate: EffectHandler) : ItemToggleBase(delegate)

/** The view model of the terms screens while nothing is asked: its item toggles go to [delegate] (see [ItemToggleBase]). */
class TermsIdleState(delegate: EffectHandler) : ItemToggleBase(delegate)
