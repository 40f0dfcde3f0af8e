package app.appliance.keys

import app.effect.HealthState
import app.internal.DishwasherRepository

/**
 * The program texts of an appliance whose id is flagged for fallback keys: the texts of [keys]
 * (the program's own keys), handed on unchanged.
 */
class FallbackTextKeys(private val keys: HealthState) : DishwasherRepository by keys
