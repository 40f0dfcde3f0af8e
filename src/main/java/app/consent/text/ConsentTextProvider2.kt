package app.consent.text

import app.onboarding.ScreenId
import composecontext.DefaultState

/**
 * The default state of the screen [id] as the effect handlers build it (app.effects.EffectHandler);
 * beside ConsentTextProvider, whose interface shape the consent texts use.
 */
class ConsentTextProvider2(val id: ScreenId) : DefaultState
