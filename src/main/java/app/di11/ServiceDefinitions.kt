/*
 * Holds Koin definition lambdas. Most are Scope.(ParametersHolder) factories that build a new
 * instance with no arguments, while applianceStore resolves FlowViewModel and RecipeUpdateStep
 * from the scope. The remaining three are Int-receiver mappers that read a string from a
 * connection state or a zone.
 */
package app.di11

import app.appliance33.ApplianceStore
import app.map.ConnectionState
import app.modules.StepHolder
import app.recipe.update.RecipeUpdateStep
import app.viewmodel2.FlowViewModel
import app.zones.ZoneRvc
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.service.ServiceRegistry
import to.PageCache
import to.PageIndex
import to.PageList
import to.PageLoader
import to.PageSorter

object ServiceDefinitions
{
	val forwardPrepStep: Scope.(ParametersHolder) -> StepHolder =
		{ StepHolder() }

	val forwardPrepCache: Scope.(ParametersHolder) -> PageCache =
		{ PageCache() }

	val loader: Scope.(ParametersHolder) -> PageLoader =
		{ PageLoader() }

	val pageList: Scope.(ParametersHolder) -> PageList =
		{ PageList() }

	val pageListSorter: Scope.(ParametersHolder) -> PageSorter =
		{ PageSorter() }

	val pageListFilter: Scope.(ParametersHolder) -> PageIndex =
		{ PageIndex() }

	val bluetoothServiceRegistry: Scope.(ParametersHolder) -> ServiceRegistry =
		{ ServiceRegistry() }

	// The Int receiver is not read.
	val applianceConnectionState: Int.(ConnectionState) -> String =
		{ r -> r.state }

	val applianceConnectionError: Int.(ConnectionState) -> String =
		{ r -> r.state }

	// A null zone label maps to an empty string.
	val wifiSsid: Int.(ZoneRvc) -> String =
		{ zone -> zone.label ?: "" }

	// get throws if either dependency has no definition in the scope.
	val applianceStore: Scope.(ParametersHolder) -> ApplianceStore =
		{
			ApplianceStore(get<FlowViewModel>(), get<RecipeUpdateStep>())
		}
}
