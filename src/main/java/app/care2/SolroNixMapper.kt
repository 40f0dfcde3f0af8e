/*
 * Maps care appliance data into appliance models and keeps those models current. createAppliance
 * builds a model from a SolroNixEntity's reported components, withLines applies streamed metrics,
 * withOrigin applies capabilities, withCharge carries display fields over from another appliance,
 * and refreshAppliance reconciles a model again. Both build paths resolve the appliance type and
 * create a components manager through the ApplianceRepository. They force remote control disabled
 * and an offline state for unreachable non-dishwashers, derive resources through the
 * ProgramFactory, and pick state rules to build commands. The repository's appliances map is
 * shared state: withOrigin reuses a manager cached there by appliance id and stores any manager it
 * creates.
 */
package app.care2

import app.errors.LoggedException
import app.alerts.ComponentLookup
import app.alerts.StringComponent
import app.alerts.ReportComponent
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel
import app.appliance13.asAppliance
import app.appliance13.asApplianceModel
import app.appliance13.DishwasherAppliance2 as DishwasherAppliance
import app.appliance13.TumbleDryerAppliance2 as TumbleDryerAppliance
import app.appliance13.WashingMachineModel2 as WashingMachineModel
import app.appliance13.WasherDryerAppliance2 as WasherDryerAppliance
import app.appliance30.ApplianceRepository
import app.capabilities.Capabilities
import app.care.CareWasherDryerResources
import care.appliance.dryer.CareTumbleDryerResources
import app.solronix.SolroNixEntity
import app.solronix.state
import app.components.ComponentsManager
import app.components.ComponentsManagerCapabilitiesLess
import app.optimistic.UpdateSource
import app.converters.ComponentConverter
import app.dishwasher.CareDishwasherResources
import L7.ApplianceEntity
import app.laundry2.ApplianceStateUpdater
import app.laundry2.ProgramFactory
import app.observer.Observer
import app.payments.ops.PaymentOperations
import app.programs.CareProgram
import app.rules.StateMachineLogicCustomisation
import app.snapshot.ComponentsSnapshot
import app.socket2.MetricsEntity
import app.stepper.StepperLogger
import app.viewmapper.ViewMapperSchedulerData
import app.washer.errors.CareWashingMachineResources
import app.connectivity2.FeatureArea
import appliance.clean.ApplianceCommandTracker
import appliance.clean.ApplianceIdUtils
import appliance.rules.ApplianceStateRules
import appliance.rules.DelegatingStateRules
import appliance.state.MelroZa
import appliance.state.LockState
import solronix.SolroNixCreationData
import solronix.CareResourcesCreationData
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import oneapp.providers.MetricParser
import app.ui11.ApplianceFields
import app.ui11.AppText
import caldatia.findComponentValue
import caldatia.getIntOrZero
import app.ui10.buildDryingState
import app.care2.createResources
import app.care2.getOwnerValue
import app.care2.validate

/**
 * Implements the PaymentOperations callbacks for care appliances. commandTracker is optional and
 * is only told about started states when metrics arrive in withLines, while updater builds and
 * reconciles the final models.
 */
class SolroNixMapper(
    private val commandTracker: ApplianceCommandTracker?,
    private val logger: StepperLogger,
    val updater: ApplianceStateUpdater,
    private val modelResolver: ProgramFactory,
    private val componentsManager: ApplianceRepository
) : PaymentOperations {

    /**
     * Both flags are constant true, so includeDewrinkler and includeSteam below come down to
     * whether the type supports steam.
     */
    private val steamModeEnabled = true
    private val dewrinklerEnabled = true

    fun createAppliance(
        entity: SolroNixEntity?,
        info: CalneTec?,
        stateMachineEnabled: Boolean
    ): ApplianceModel? {

        // A null entity and a null applianceId both return here, so the rest of the method can use
        // entity without null checks.
        if (entity?.applianceId == null) {
            return null
        }

        val properties = entity.properties
        val applianceId = entity.applianceId
        // Reported components come from properties.state; missing properties or state pass an
        // empty list to collect.
        val components =
            ApplianceIdUtils.collect(applianceId, properties?.state?.reportedComponents ?: emptyList())

        val applianceData = entity.applianceData
        val type = ApplianceType.resolve(applianceData?.applianceType)
        // Only washer-dryers get a state machine customisation; every other type passes null.
        val customisations = when (type) {
            ApplianceType.WasherDryer -> StateMachineLogicCustomisation.WasherDryer
            else -> null
        }
        // Without a QuickSelect component, an enabled steam mode turns the reported program into SteamRefresh
        // unless the program already is the steam dewrinkler program.
        val updatedComponents = if (
            type == ApplianceType.WasherDryer && ComponentLookup.find(
                OptionKey.QuickSelect.key,
                components
            ) == null
        ) {
            // Example: a washer-dryer with no QuickSelect reports steam mode payload true and some
            // program X. Its Program component is replaced by a StringComponent holding the
            // SteamRefresh id, marked as a user selection. If the program is already the
            // dewrinkler id, or the steam payload is anything but true, the list stays as it was.
            // With no steam component, the fallback after let keeps it too.
            val steamComponent =
                ComponentLookup.find(OptionKey.EWX1943ASteamMode.key, components)
            val programComponent = ComponentLookup.find(OptionKey.Program.key, components)
            steamComponent?.let {
                val steamProgramId = programComponent?.payload
                // With a steam component but no Program component, steamProgramId is null and
                // steamFix is true, yet the map below finds no Program label, so no component
                // changes.
                val steamFix =
                    steamComponent.payload == true && steamProgramId != CareProgram.SteamDewrinklerPrSteamCashmere.id
                if (steamFix) {
                    // Only the component labelled with the Program key is swapped; the order and
                    // every other component are kept.
                    components.map { c ->
                        if (c.label() == OptionKey.Program.key) {
                            StringComponent(
                                c.label(),
                                CareProgram.SteamRefresh.id,
                                DataSource.UserSelections.value
                            )
                        } else {
                            c
                        }
                    }
                } else {
                    components
                }
            } ?: components
        } else {
            components
        }

        val includeDewrinkler = dewrinklerEnabled && type.supportsSteam()
        val includeSteam = steamModeEnabled && type.supportsSteam()
        // Capabilities are null on this path. The manager is built from updatedComponents, so it
        // sees the steam rewrite rather than the raw report.
        val manager = componentsManager.createAppliance(
            applianceId,
            ApplianceType.resolve(applianceData?.applianceType),
            null,
            updatedComponents,
            customisations,
            includeDewrinkler = includeDewrinkler,
            includeSteam = includeSteam,
            stateMachineEnabled = stateMachineEnabled
        )

        val connectionState = ConnectionState.parse(entity.connectionState)
        val chargeCommands = manager.getComponents()
        // This state is read before the offline override below, so it reflects what the appliance
        // itself reported.
        val state = ApplianceFields.getApplianceState(chargeCommands)
        AppText.validate(chargeCommands)

        // An unreachable appliance (other than a dishwasher) gets remote control disabled and an offline state
        val offlineComponents =
            if (ApplianceType.resolve(applianceData?.applianceType) != ApplianceType.Dishwasher &&
                (connectionState != ConnectionState.Connected || state == MelroZa.Offline)
            ) {
                listOf(
                    StringComponent(
                        OptionKey.RemoteControl.code.code,
                        LockState.DISABLED.state,
                        DataSource.Root.value
                    ),
                    StringComponent(
                        OptionKey.ApplianceState.code.code,
                        MelroZa.Offline.state,
                        DataSource.Root.value
                    )
                )
            } else {
                // Either condition is enough. A washing machine that is Connected but reports
                // Offline still gets both overrides, while a disconnected dishwasher gets none.
                emptyList()
            }

        // The overrides are written under both update sources before any state is read back below.
        manager.replaceItems(offlineComponents, UpdateSource.DataFromApi)
        manager.replaceItems(offlineComponents, UpdateSource.UIActions)

        // Bounds logging checks StartTime and StopTime in updatedComponents, the list after any
        // steam rewrite.
        componentsManager.logIfOutOfBounds(
            applianceId,
            listOf(OptionKey.StartTime, OptionKey.StopTime),
            updatedComponents
        )
        // Parsed from the same entity field as connectionState above, so both hold the same value.
        val currentConnectionState = ConnectionState.parse(entity.connectionState)

        // Components are read again after the overrides, so melroZa and remoteControl reflect the
        // forced offline values where they apply.
        val currentComponents = manager.getComponents()
        val melroZa = ApplianceFields.getApplianceState(currentComponents)
        val remoteControl = ApplianceFields.getRemoteControl(currentComponents)
        // Scheduler data pairs the MinFinishInTime value, read through getIntOrZero, with whether
        // a finish-in option is present.
        val schedulerData = ViewMapperSchedulerData(
            getIntOrZero(ApplianceFields.getComponent(currentComponents, OptionKey.MinFinishInTime)),
            ApplianceFields.hasFinishIn(currentComponents)
        )

        val valid = manager.isValid()
        val modelName = info?.modelName
        val pnc = entity.pnc

        val resourcesData = CareResourcesCreationData(
            type,
            pnc,
            melroZa,
            remoteControl,
            currentConnectionState,
            currentComponents,
            valid,
            modelName
        )
        // When no resources can be made for this data, the whole mapping yields null, and
        // withEntity then falls back to CareAppliance.of.
        val resources = modelResolver.createResources(resourcesData) ?: return null

        val ownerValue = ApplianceFields.getOwnerValue(currentComponents)
        // Dishwashers get dishwasher rules even if their id would select delegating rules. Other
        // ids picked by usesDelegatingRules get non-dishwasher rules wrapped in
        // DelegatingStateRules. All remaining ids get plain non-dishwasher rules.
        val buildCommands = (when {
            type == ApplianceType.Dishwasher -> ApplianceStateRules(isDishwasher = true)
            ApplianceIdUtils.usesDelegatingRules(
                applianceId
            ) -> DelegatingStateRules(
                ApplianceStateRules(
                    isDishwasher = false
                )
            )
            else -> ApplianceStateRules(isDishwasher = false)
        }).buildCommands(
            manager,
            resources.getSettings(),
            resources.getSchedule(),
            type
        )

        // Serialized from the collected reported components, not updatedComponents, so this copy
        // keeps the program as reported, before the steam rewrite.
        val serializedComponents = ComponentLookup.join(components)
        val creationData = SolroNixCreationData(
            type,
            entity,
            info,
            currentConnectionState,
            resources,
            melroZa,
            remoteControl,
            manager,
            ownerValue,
            buildCommands,
            schedulerData,
            serializedComponents
        )

        return updater.buildAppliance(creationData)
    }

    override fun withLines(
        current: Appliance,
        lines: java.util.ArrayList<*>,
        observer: Observer?
    ): Appliance {
        // Only MetricsEntity items of the untyped list are kept; every other item is dropped
        // without notice.
        val list = ArrayList(lines.filterIsInstance<MetricsEntity>())
        // A CareAppliance has no components manager: the metrics go into its reported properties.
        if (current is CareAppliance) return current.withMetrics(list)
        var model = current.asApplianceModel() as ApplianceModel
        try {
            // Washer-dryers and washing machines are updated only when at least one metric
            // arrived. Every other model type goes through the update even with an empty list.
            val containsTrackedKey =
                when (model) {
                    is WasherDryerAppliance -> {
                        list.isNotEmpty()
                    }

                    is WashingMachineModel -> {
                        list.isNotEmpty()
                    }

                    else -> {
                        true
                    }
                }

            if (containsTrackedKey) {
                val parsed = MetricParser.parseItems(list)
                // Parsed items that are not ReportComponent are ignored before collecting under
                // the model id.
                val components = ApplianceIdUtils.collect(model.id, parsed.filterIsInstance<ReportComponent>())
                // When a tracker is present, it is given the new components before the manager is
                // updated with them.
                commandTracker?.trackStartedState(
                    applianceId = model.id,
                    type = model.type,
                    components = components
                )
                // These components are tagged as web socket data, unlike the API and UI sources
                // used while building.
                model.componentsManager.replaceItems(
                    components,
                    UpdateSource.DataFromWebSocketMessage
                )
                // Only the first metric named connectivityState is consulted.
                val reportedState = ConnectionState.parse(
                    list.firstOrNull { props -> props.name == "connectivityState" }?.value
                )
                // Keep the known connection state when the metrics don't report one
                val connectionState = if (reportedState == ConnectionState.NotSet) {
                    model.connectionState
                } else {
                    reportedState
                }
                val reconcileAppliance = updater.reconcileAppliance(model, connectionState, components)
                // A null reconcile result keeps the previous model, even though its components
                // manager has already been given the new components.
                if (reconcileAppliance != null) {
                    model = reconcileAppliance
                }
            }
        } catch (e: Exception) {
            // Any failure is logged under the Care feature area, and the model is returned as it
            // stood when the exception was thrown.
            logError(e, "Error mapping care appliance from metrics", model.id)
        }
        return model.asAppliance() as Appliance
    }

    override fun withEntity(
        source: ApplianceEntity,
        info: CalneTec?,
        observer: Observer?
    ): Appliance? {
        // A source that is not a SolroNixEntity becomes null and leads to a null result; the
        // state machine is always enabled on this path.
        val model = createAppliance(source as? SolroNixEntity, info, true)
        // When createAppliance gives null, the same cast entity and info are handed to
        // CareAppliance.of instead.
        return model?.asAppliance() ?: CareAppliance.of(source as? SolroNixEntity, info)
    }

    override fun withOrigin(
        appliance: Appliance?,
        capabilities: Capabilities
    ): Appliance? {
        // A null appliance, or one without a model, yields null.
        val el = appliance?.asApplianceModel() ?: return null
        // A CareAppliance has no components manager to apply capabilities to (its model's repository
        // is null); the care screens fetch its capabilities themselves (CareApplianceCapabilities).
        if (appliance is CareAppliance) return appliance

        val type = el.type
        val customisations = when (type) {
            ApplianceType.WasherDryer -> StateMachineLogicCustomisation.WasherDryer
            else -> null
        }

        // Without a QuickSelect capability, the steam dewrinkler program settings are also offered as SteamRefresh
        val quickSelectKey = OptionKey.QuickSelect.key
        val values = capabilities.values
        // Example: with no QuickSelect entry but a steam mode entry, the Program map's dewrinkler
        // entry is also stored under the SteamRefresh id. The same inner map object then sits
        // under both keys, and the passed capabilities are changed in place. If the Program map or
        // the dewrinkler entry is missing, nothing changes.
        if (values[quickSelectKey] == null && values[OptionKey.EWX1943ASteamMode.key] != null) {
            val programMap = values[OptionKey.Program.key] as? MutableMap<String, Map<String, Any?>>
            (programMap?.get(CareProgram.SteamDewrinklerPrSteamCashmere.id) as? MutableMap<String, Any?>)?.let {
                programMap!![CareProgram.SteamRefresh.id] = it
            }
        }

        val includeDewrinkler = dewrinklerEnabled && type.supportsSteam()
        val includeSteam = steamModeEnabled && type.supportsSteam()
        // A manager cached for this id is reused as it is, which skips the offline override, the
        // caching and the bounds logging in also. Those steps run only when a new manager is
        // created from the capabilities and the current model's components. That requires the
        // model's manager to be a ComponentsManagerCapabilitiesLess.
        val manager = componentsManager.appliances[el.id]
            ?: componentsManager.createAppliance(
                el.id,
                el.type,
                capabilities,
                (el.componentsManager as ComponentsManagerCapabilitiesLess).components,
                customisations,
                false,
                includeDewrinkler,
                includeSteam,
                true
            ).also {
                val connectionState = el.connectionState
                val chargeCommands = it.getComponents()
                val state = ApplianceFields.getApplianceState(chargeCommands)
                AppText.validate(chargeCommands)
                // An unreachable appliance (other than a dishwasher) gets remote control disabled and an offline state
                val offlineComponents =
                    if (el.type != ApplianceType.Dishwasher &&
                        (connectionState != ConnectionState.Connected || state == MelroZa.Offline)
                    ) {
                        listOf(
                            StringComponent(
                                OptionKey.RemoteControl.code.code,
                                LockState.DISABLED.state,
                                DataSource.Root.value
                            ),
                            StringComponent(
                                OptionKey.ApplianceState.code.code,
                                MelroZa.Offline.state,
                                DataSource.Root.value
                            )
                        )
                    } else {
                        emptyList()
                    }
                it.replaceItems(offlineComponents, UpdateSource.DataFromApi)
                it.replaceItems(offlineComponents, UpdateSource.UIActions)
                // Once cached, later withOrigin calls for this id take the reuse branch.
                componentsManager.appliances[el.id] = it
                componentsManager.logCapabilitiesIfOutOfBounds(
                    listOf(OptionKey.StartTime, OptionKey.StopTime),
                    values,
                    el.id
                )
            }

        val connectionState = el.connectionState
        val components = manager.getComponents()
        val melroZa = ApplianceFields.getApplianceState(components)
        val remoteControl = ApplianceFields.getRemoteControl(components)

        // A missing appliance or pnc falls back to an empty pnc.
        val pnc = el.asAppliance()?.pnc() ?: ""

        val resourcesData = CareResourcesCreationData(
            type,
            pnc,
            melroZa,
            remoteControl,
            connectionState,
            components,
            manager.isValid(),
            el.asAppliance()?.info?.modelName
        )

        // No resources means null for the whole call, although a newly created manager stays
        // cached.
        val a2 = modelResolver.createResources(resourcesData) ?: return null

        val value = ApplianceFields.getOwnerValue(components)

        val buildCommands = (when {
            type == ApplianceType.Dishwasher -> ApplianceStateRules(isDishwasher = true)
            ApplianceIdUtils.usesDelegatingRules(
                el.id
            ) -> DelegatingStateRules(
                ApplianceStateRules(
                    isDishwasher = false
                )
            )
            else -> ApplianceStateRules(isDishwasher = false)
        }).buildCommands(manager, a2.getSettings(), a2.getSchedule(), type)

        val schedulerData = ViewMapperSchedulerData(
            getIntOrZero(ApplianceFields.getComponent(components, OptionKey.MinFinishInTime)),
            ApplianceFields.hasFinishIn(components)
        )

        // Each branch casts a2 to the resources class of its own type, so the ProgramFactory must
        // return resources matching the model type.
        val result = when (el) {
            is WasherDryerAppliance -> {
                val resources = a2 as CareWasherDryerResources
                // Options are filtered by the owner component's value, or by an empty string when
                // that value is absent.
                val options = manager.filterByMode(value?.value ?: "", emptyList())
                val snapshot = ComponentsSnapshot(manager.getComponents())
                el.copy(
                    componentsManager = manager,
                    viewMapper = el.viewMapper.copy(
                        commands = buildCommands,
                        resources = resources,
                        options = options,
                        componentLookup = { key: OptionKey -> manager.getByKey(key) },
                        schedulerData = schedulerData,
                        snapshot = snapshot,
                        componentsProvider = { keys: List<OptionKey> -> buildComponentMap(manager, keys) }
                    ),
                    dorreVo = buildDryingState(manager.getComponents(), type)
                )
            }

            is WashingMachineModel -> {
                val resources = a2 as CareWashingMachineResources
                el.copy(
                    componentsManager = manager,
                    viewMapper = el.viewMapper.copy(
                        commands = buildCommands,
                        resources = resources,
                        options = manager.filterByMode(value?.value ?: "", emptyList()),
                        snapshot = ComponentsSnapshot(manager.getComponents()),
                        componentLookup = { key: OptionKey -> manager.getByKey(key) },
                        schedulerData = schedulerData,
                        componentsProvider = { keys: List<OptionKey> -> buildComponentMap(manager, keys) }
                    ),
                    dorreVo = buildDryingState(manager.getComponents(), type)
                )
            }

            is TumbleDryerAppliance -> {
                val resources = a2 as CareTumbleDryerResources
                val options = manager.filterByMode(value?.value ?: "", emptyList())
                val snapshot = ComponentsSnapshot(manager.getComponents())
                el.copy(
                    componentsManager = manager,
                    viewMapper = el.viewMapper.copy(
                        commands = buildCommands,
                        resources = resources,
                        options = options,
                        componentLookup = { key: OptionKey -> manager.getByKey(key) },
                        schedulerData = schedulerData,
                        snapshot = snapshot,
                        componentsProvider = { keys: List<OptionKey> -> buildComponentMap(manager, keys) }
                    ),
                    dorreVo = buildDryingState(manager.getComponents(), type)
                )
            }

            is DishwasherAppliance -> {
                // Dishwashers get no snapshot, componentsProvider or dorreVo, unlike the three
                // laundry types.
                val resources = a2 as CareDishwasherResources
                val options = manager.filterByMode(value?.value ?: "", emptyList())
                el.copy(
                    componentsManager = manager,
                    viewMapper = el.viewMapper.copy(
                        commands = buildCommands,
                        resources = resources,
                        options = options,
                        schedulerData = schedulerData,
                        componentLookup = { key: OptionKey -> manager.getByKey(key) }
                    )
                )
            }

            else -> el
        }
        // Other model types keep all their fields, but a manager for them has still been created
        // and cached above.
        return result.asAppliance()
    }

    override fun withCharge(
        current: Appliance,
        source: Appliance
    ): Appliance {
        var el = current.asApplianceModel() as ApplianceModel
        val sourceAppliance = source.asApplianceModel() as ApplianceModel
        try {
            val name = sourceAppliance.name
            // Options are computed from the current model's Program value, or an empty string when
            // it is absent. A non-string value throws here; the catch logs it and el is returned
            // unchanged.
            val options = el.componentsManager.filterByMode(
                findComponentValue(OptionKey.Program, el.componentsManager) as String? ?: "",
                emptyList()
            )
            // Fields are copied only when both models have the same type. Dryers and washing
            // machines also take source's dorreVo, while washer-dryers and dishwashers keep their
            // own. Mismatched types leave el unchanged.
            if (el is TumbleDryerAppliance && sourceAppliance is TumbleDryerAppliance) {
                el = el.copy(
                    name = name,
                    isFavorite = sourceAppliance.isFavorite,
                    viewMapper = sourceAppliance.viewMapper.copy(options = options),
                    dorreVo = sourceAppliance.dorreVo
                )
            } else if (el is WashingMachineModel && sourceAppliance is WashingMachineModel) {
                el = el.copy(
                    name = name,
                    isFavorite = sourceAppliance.isFavorite,
                    viewMapper = sourceAppliance.viewMapper.copy(options = options),
                    dorreVo = sourceAppliance.dorreVo
                )
            } else if (el is WasherDryerAppliance && sourceAppliance is WasherDryerAppliance) {
                el = el.copy(
                    name = name,
                    isFavorite = sourceAppliance.isFavorite,
                    viewMapper = sourceAppliance.viewMapper.copy(options = options)
                )
            } else if (el is DishwasherAppliance && sourceAppliance is DishwasherAppliance) {
                el = el.copy(
                    name = name,
                    isFavorite = sourceAppliance.isFavorite,
                    viewMapper = sourceAppliance.viewMapper.copy(options = options)
                )
            }
        } catch (e: Exception) {
            logError(e, "Error mapping care appliance from source", el.id)
        }
        return el.asAppliance() as Appliance
    }

    fun logError(e: Exception, message: String, applianceId: String) {
        // The exception is wrapped in a LoggedException with the same message, so the logger
        // receives the original as its cause.
        val exception = LoggedException(e.message, e)
        logger.log(
            message,
            error = exception,
            featureArea = FeatureArea.Care,
            applianceId = applianceId
        )
    }

    companion object {
        fun buildComponentMap(
            manager: ComponentsManager,
            list: List<OptionKey>
        ): LinkedHashMap<String, EcpApplianceComponent> {
            // Example: keys [Program, StartTime, Program], where StartTime has no component, give
            // a map holding only Program. The repeated key replaces the entry but keeps its first
            // position, because a LinkedHashMap keeps the insertion order of a key on
            // re-insertion.
            val componentMap: LinkedHashMap<String, EcpApplianceComponent> = LinkedHashMap()
            for (key in list) {
                val info = manager.getByKey(key)
                if (info != null) {
                    val name = key.key
                    componentMap.put(
                        name,
                        EcpApplianceComponent(
                            name,
                            ComponentConverter.toComponentValue(info, null),
                            ComponentConverter.toDetails(name, info)
                        )
                    )
                }
            }
            return componentMap
        }
    }

    fun refreshAppliance(after: Appliance): Appliance {
        val model = after.asApplianceModel()
        if (model != null) {
            // The manager is refreshed before reconciling, and reconcile receives no new
            // components, only the model's current connection state.
            model.componentsManager.refresh()
            val refreshed = updater.reconcileAppliance(
                model,
                model.connectionState,
                emptyList()
            )?.asAppliance()
            // A null model or a null reconcile result returns the input as given, although the
            // model's manager has still been refreshed.
            if (refreshed != null) {
                return refreshed
            }
        }
        return after
    }
}
