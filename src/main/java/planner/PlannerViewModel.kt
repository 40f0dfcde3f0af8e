/*
 * Lets a planner be told when one of its parameters changes.
 */
package planner

import parameters.Parameter

interface PlannerViewModel {
    fun onParameterChanged(parameter: Parameter)
}
