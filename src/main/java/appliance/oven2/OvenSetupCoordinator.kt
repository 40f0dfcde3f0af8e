/*
 * Builds the object graph for one oven cavity at construction time, with every dependency pulled
 * from Koin in the init block. Each lookup is fed one of three parameter holders built from the
 * oven status and cavity. The guide loader is resolved and run first with the appliance data. The
 * model info provider is resolved next with the model code and market. The cavity component,
 * controller, state holder and program catalog follow with the oven and cavity, while the region
 * view model takes no parameters.
 */
package appliance.oven2

import app.connectivity2.LabelResolver
import app.hood.CavityComponent
import app.hood.CavityController
import appliance.oven.HotSteamMode
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import market.Market
import appliance.programs.CavityStateHolder
import appliance.oven2.DwGuideLoader
import appliance.setup.ModelInfoProvider
import programs.ProgramCatalog
import regions.RegionViewModel
import app.setup.SetupContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Resolves the dependencies of an oven cavity from Koin when it is created.
 */
class OvenSetupCoordinator(
    labelResolver: LabelResolver,
    setupContext: SetupContext,
    oven: OvenStatus,
    cavity: OvenCavity,
) : KoinComponent {

    /**
     * Parameters are positional: definitions resolved with this holder receive the oven status
     * first and the cavity second.
     */
    val cavityParams: ParametersHolder = parametersOf(oven, cavity)
    /**
     * Holds oven.calneTec, which may be null, and is the only parameter handed to the guide
     * loader.
     */
    val applianceParams: ParametersHolder = parametersOf(oven.calneTec)
    /**
     * Both values come through null-safe calls, so a missing calneTec gives a null model code and
     * whatever Market.fromCode returns for null.
     */
    val modelParams: ParametersHolder = parametersOf(
        oven.calneTec?.modelCode,
        Market.fromCode(oven.calneTec?.marketCode),
    )

    init {
        // loadAll is called before any cavity object is resolved.
        get<DwGuideLoader> { applianceParams }.loadAll()

        // calneTec is read back from the resolved provider rather than taken from the oven, so the
        // checks below use the provider's codes.
        val calneTec = get<ModelInfoProvider> { modelParams }.calneTec
        val family = OvenFamily.resolve(calneTec?.modelCode)
        val market = Market.fromCode(calneTec?.marketCode)
        if (family == OvenFamily.SUPEX) {
            HotSteamMode.fromCode(calneTec?.variantCode)
        } else if (market == Market.LATAM) {
            OvenFamily.resolve(calneTec?.modelCode).ordinal
        }

        // These four lookups share the same oven-and-cavity holder and run in the order written.
        val cavityComponent: CavityComponent = get { cavityParams }
        val cavityController: CavityController = get { cavityParams }
        val cavityStateHolder: CavityStateHolder = get { cavityParams }
        val regionViewModel: RegionViewModel = get()
        val programCatalog: ProgramCatalog = get { cavityParams }
    }
}
