/*
 * Gathers the collaborators that schedule work uses and presents them as a Handler. It adds no
 * behaviour of its own, so each dependency is reached only through its public property.
 */
package app.schedule

import app.connectivity2.ErrorReporter
import app.connectivity2.EventTracker
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.format.ResultFormatter
import app.handler.Handler
import app.mapping.CommandMapper
import app.request.RequestExecutor
import app.rules.RuleEvaluator
import app.schedule.data.ScheduleRepository

/**
 * All nine dependencies are non-nullable constructor values, so every caller must supply each one
 * in this order.
 */
class ScheduleHandler(
    val requestExecutor: RequestExecutor,
    val scheduleRepository: ScheduleRepository,
    val ruleEvaluator: RuleEvaluator,
    val eventTracker: EventTracker,
    val errorReporter: ErrorReporter,
    val commandMapper: CommandMapper,
    val resultFormatter: ResultFormatter,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val featureToggleManager: FeatureToggleManager,
) : Handler
