package com.ixretra.oneapp.care.appliance.presentation.domain.usecases

import app.appliance13.WashingMachineModel
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlin.reflect.KClass

/*
 * What ShouldPresentCareInAppReviewUseCase reads beside kotlinx-datetime: the units of its review
 * cooldown and of the appliance age it waits for (placeholders: a month each),
 * the device's time zone, the stored last review date and the appliances' creation dates.
 */

/** The unit of the pause between two in-app review prompts. */
internal val DateTimeUnit.Companion.reviewCooldownUnit: DateTimeUnit get() = DateTimeUnit.MONTH

/** The unit of the age an appliance reaches before the in-app review is offered. */
internal val DateTimeUnit.Companion.applianceAgeUnit: DateTimeUnit get() = DateTimeUnit.MONTH

/** The device's time zone. */
internal fun TimeZone.Companion.systemDefault(): TimeZone = currentSystemDefault()

/** The entry stored under [key] in [mode], as [CacheManager.get] reads it. */
internal fun <T : Any> CacheManager.read(mode: StorageMode, key: String, valueClass: KClass<T>, forceCacheReload: Boolean) =
    get(mode, key, valueClass, forceCacheReload)

/** When the washing machine was added; null where the model does not say. */
internal val WashingMachineModel.created: LocalDateTime?
    get() = (this as? app.appliance.model.Appliance)?.created
