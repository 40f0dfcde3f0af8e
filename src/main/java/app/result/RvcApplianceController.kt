/*
 * Keeps an appliance's live component state and updates it from reported values, running rule
 * evaluation and program-option resolution; it also answers self-clean questions about a robot
 * vacuum wrapper. The constructor decides which half works: the ApplianceWrapper constructor
 * stores the wrapper for the self-clean members, while the capabilities constructor builds a state
 * machine, registers its rules and replays the initial reports. Component state is one BuildResult
 * held in results and replaced by a copy at every step, so each call sees the merges made by
 * earlier calls. Most mutating calls then clear the cached program code and user options, which
 * makes the next updateProgram call rebuild them.
 */
package app.result

import app.alerts.ReportComponent
import app.alerts.findProgramName
import app.api.TextKey
import app.api.textKey
import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesComplexProgramOption
import cleaning.ApplianceWrapper
import cleaning.CapabilityKey as CleaningKey
import cleaning.DesiredSelfClean
import cleaning.Spacing
import app.errors.LoggedException
import app.rules.StateMachineLogicCustomisation
import app.holder.RuleEngineImpl as ApplianceRuleList
import app.holder.ComponentUpdate as Flagged
import app.holder.ObjectWrapper
import app.rvc.RvcSettings
import app.rvc.SelfCleanSupport
import app.statemachine.ApplianceStateMachineStatus
import app.statemachine.buildMachine
import app.statemachine.value
import app.stepper.StepperLogger
import app.connectivity2.FeatureArea as LogCategory
import app.connectivity2.StringResolver
import app.warnings.WarningList
import componentvalue.AccessLevel
import componentvalue.OptionKey as ComponentKey
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent as LogicalComponent
import componentvalue.ComponentValue as LogicalComponentValue
import org.koin.core.component.KoinComponent
import wellbeing.Visibility
import cleaning.status
import wellbeing.get
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger

/**
 * Fields are typed Any, and each method casts them to the type it expects, so a method only works
 * on an instance built by the constructor that stored that type. results holds the working
 * BuildResult for the capabilities constructor and the wrapper's components for the other
 * constructor.
 */
class RvcApplianceController : KoinComponent {

    /**
     * Set to 1 by the ApplianceWrapper constructor and to 0 by the capabilities constructor.
     */
    val kind: Int
    /**
     * Holds either the ApplianceWrapper or the Capabilities; the self-clean members,
     * collectUserSelections and getProgramComponents cast it.
     */
    val subject: Any
    /**
     * Holds either the SelfCleanSupport from Koin or the optional customisation, which
     * updateProgram reads as StateMachineLogicCustomisation.
     */
    val delegate: Any?
    val rulesEnabled: Boolean
    /**
     * Resolved from Koin on first use and shared by buildMachine, castMapOrNull and
     * logStateMachineError.
     */
    val logger: Lazy<StepperLogger>
    /**
     * Holds either a StringResolver for self-clean labels or the ObjectWrapper around the rule
     * engine used by executeRules, updateProgram and replaceComponents.
     */
    val helper: Any
    /**
     * Holds either the RvcSettings or the lazily resolved state machine validator.
     */
    val provider: Any
    /**
     * Starts as the wrapper's status or a state-machine status; buildUpdatedComponent replaces it
     * with a Failure on a cast error, and the error logs report its current value.
     */
    var machineStatus: Any?
    var results: Any?

    constructor(rvc: ApplianceWrapper) {
        // The robot vacuum constructor takes its collaborators from Koin and mirrors the wrapper's
        // status and components; it builds no state machine and registers no rules.
        kind = 1
        subject = rvc
        logger = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<StepperLogger>() }
        delegate = getKoin().get<SelfCleanSupport>()
        provider = getKoin().get<RvcSettings>()
        helper = StringResolver()
        machineStatus = rvc.status
        // Rules are enabled when the vacuum mode capability is present
        rulesEnabled = (rvc.capabilities?.get(CleaningKey.VacuumMode)?.let { Visibility.Visible }
            ?: Visibility.Invisible).isVisible
        results = rvc.components
    }

    /**
     * Builds the state machine from the capabilities, validates it and replays the reported
     * components so that results starts out matching the appliance. With silent set, build errors
     * are not logged and machineStatus keeps the last status assigned to it. If the build throws,
     * an empty BuildResult is used, so later updates find no components to change.
     */
    constructor(
        applianceId: String,
        capabilities: Capabilities,
        reportedComponents: List<ReportComponent>,
        customisation: StateMachineLogicCustomisation?,
        silent: Boolean,
        rulesEnabled: Boolean
    ) {
        kind = 0
        subject = capabilities
        delegate = customisation
        this.rulesEnabled = rulesEnabled
        logger = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<StepperLogger>() }
        val ruleEngine = ObjectWrapper(ApplianceRuleList())
        helper = ruleEngine
        val validator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<StateMachineValidator>() }
        provider = validator
        var status: ApplianceStateMachineStatus = ApplianceStateMachineStatusLoading
        machineStatus = status
        var built: BuildResult
        try {
            built = buildMachine(capabilities, applianceId, logger.value)
            status = validator.value.validate(built.componentDictionary)
            machineStatus = status
            // A Loading result from validate counts as success; any other status is logged unless
            // silent, and the rules are registered either way.
            if (status !is ApplianceStateMachineStatusLoading && !silent) {
                logStateMachineError(status, "Error building StateMachine", null)
            }
            ruleEngine.register(built.rules)
        } catch (e: Exception) {
            if (!silent) {
                val error = ApplianceStateMachineStatusError(e)
                machineStatus = error
                logStateMachineError(error, "Error building StateMachine", e)
            }
            // The empty fallback keeps results a BuildResult, so the casts in the later methods
            // still succeed.
            built = BuildResult(
                capabilities,
                LinkedHashMap(),
                ArrayList(),
                emptyMap(),
                emptyMap(),
                "",
                WarningList(emptyList())
            )
        }
        results = built
        // Clearing programCode and userOptions empties the cache that updateProgram checks, so its
        // next call rebuilds the options.
        val withoutProgram = built.copy(programCode = "")
        results = withoutProgram
        results = withoutProgram.copy(userOptions = emptyMap())

        // Reports are replayed in label order. For each one, the converted value and the derived
        // user-selection components are merged, selections are resolved against the dictionary and
        // merged back, and then the rules run in ERD mode. Every evaluated component is merged
        // here, not only the changed ones as in updateComponent.
        reportedComponents.sortedBy { it.label }.forEach { component ->
            mergeComponents(buildUpdatedComponent(component, (results as BuildResult).componentDictionary))
            mergeComponents(collectUserSelections(component, (results as BuildResult).componentDictionary))
            val current = results as BuildResult
            val resolved = ruleEngine.rules.resolve(current.componentDictionary, current.userSelectionsUpdates)
            val merged = ruleEngine.rules.merge((results as BuildResult).componentDictionary, resolved, true)
            results = (results as BuildResult).copy(userSelectionsUpdates = merged)
            mergeComponents(executeRules(component, true).value())
        }

        // The program named in the reports is resolved with erd and updateProgramName both set, so
        // program capabilities choose the selected options and access. The returned options are
        // folded into the selection updates before the cache is cleared again.
        val userOptions = updateProgram(findProgramName(reportedComponents), emptyList(), true, true)
        val mergedSelections = ruleEngine.rules.merge(userOptions, (results as BuildResult).userSelectionsUpdates, true)
        val withSelections = (results as BuildResult).copy(userSelectionsUpdates = mergedSelections)
        results = withSelections
        val clearedProgram = withSelections.copy(programCode = "")
        results = clearedProgram
        results = clearedProgram.copy(userOptions = emptyMap())
    }

    /**
     * Applies one report and returns only the components that the rules changed. Example: if the
     * rules evaluate A and B but only B's object differs from the stored one, only B is merged and
     * returned. A label in componentsTriggerToIgnore still has its own value stored but returns an
     * empty map.
     */
    fun updateComponent(
        component: ReportComponent,
        componentsTriggerToIgnore: List<String>,
        erd: Boolean,
    ): Map<String, LogicalComponent> {
        mergeComponents(
            buildUpdatedComponent(
                component,
                (results as BuildResult).componentDictionary
            )
        )
        val ruleResults = if (!componentsTriggerToIgnore.contains(component.label)) {
            val userSelections = collectUserSelections(
                component,
                (results as BuildResult).componentDictionary,
            )
            mergeComponents(userSelections)
            val allResults = executeRules(
                component,
                erd
            )
            // This is read after the selection merge, so the comparison is against a dictionary
            // that already holds this report. Keys produced by the rules that are absent from the
            // dictionary are dropped.
            val currentComponents = (results as BuildResult).componentDictionary
            allResults
                .filter { (key, flagged) ->
                    val current = flagged.`object`
                    val previous = currentComponents[key]
                    previous != null && (current != previous)
                }.value()
                .also(::mergeComponents)
        } else {
            emptyMap()
        }
        // The cache is cleared even when nothing changed, so updateProgram rebuilds the options
        // against the new values.
        val withoutProgram = (results as BuildResult).copy(programCode = "")
        results = withoutProgram
        results = withoutProgram.copy(userOptions = emptyMap())
        return ruleResults
    }

    /**
     * Applies the reports one at a time in label order, each seeing the state the previous one
     * left. If two reports change the same key, the later label's value wins in the combined map,
     * while the key keeps the position where it was first inserted.
     */
    fun updateComponents(
        components: List<ReportComponent>,
        componentsTriggerToIgnore: List<String>,
        erd: Boolean
    ): LinkedHashMap<String, LogicalComponent> {
        val combinedRuleResults = LinkedHashMap(emptyMap<String, LogicalComponent>())
        components.sortedBy { it.label }.forEach { reportedComponent ->
            val ruleResults = updateComponent(
                reportedComponent,
                componentsTriggerToIgnore,
                erd
            )
            combinedRuleResults.putAll(ruleResults)
        }

        return combinedRuleResults
    }

    /**
     * Returns a one-entry map from the report's label to the stored component rebuilt around the
     * converted payload, keeping its name and meta. An unknown label gives an empty map. A stored
     * component with a null object, or a payload type that toComponentValue does not handle, gets
     * a null value. The caller merges the result.
     */
    fun buildUpdatedComponent(
        report: ReportComponent,
        currentComponents: Map<String, LogicalComponent>
    ): Map<String, LogicalComponent> {
        return try {
            val currentFeature = currentComponents[report.label]

            currentFeature?.let {
                val newValue = it.`object`?.run {
                    toComponentValue(report.payload, this)
                }

                val updatedComponent = (report.label to LogicalComponent(currentFeature.name, newValue, currentFeature.meta))
                mapOf(updatedComponent)
            } ?: emptyMap()
        } catch (castException: ClassCastException) {
            // A payload whose type differs from the stored value's type fails the casts in
            // toComponentValue, and that marks the machine as failed for this label.
            val failure = ApplianceStateMachineStatusFailure(report.label)
            machineStatus = failure
            logStateMachineError(failure, "Error updating StateMachine components", castException)
            emptyMap()
        } catch (e: Exception) {
            // Any other error leaves the status as it is and only logs it.
            logStateMachineError(machineStatus as ApplianceStateMachineStatus, "Error updating StateMachine components", e)
            emptyMap()
        }
    }

    /**
     * Builds the user-selection components that the capabilities link to a reported value, but
     * only for labels already in the dictionary. Reports on components whose meta level is a cycle
     * memory, DorreVoWM, personalization or last-used-program source yield nothing; a missing meta
     * does not block them.
     */
    fun collectUserSelections(
        report: ReportComponent,
        currentComponents: Map<String, LogicalComponent>,
    ): Map<String, LogicalComponent> {
        val capabilities = subject as Capabilities
        return currentComponents[report.label]?.let { currFeature ->
            val rawSelections = capabilities.findUserSelections(report.label, report.payload.toString())
                ?.takeIf { currFeature.meta?.level != DataSource.CycleMemory1 }
                ?.takeIf { currFeature.meta?.level != DataSource.CycleMemory2 }
                ?.takeIf { currFeature.meta?.level != DataSource.CycleMemory3 }
                ?.takeIf { currFeature.meta?.level != DataSource.DorreVoWM }
                ?.takeIf { currFeature.meta?.level != DataSource.CyclePersonalization }
                ?.takeIf { currFeature.meta?.level != DataSource.LastUsedProgram }

            // The capability options are the entries whose key contains the user-selections key,
            // ignoring case, and whose value is a plain ComponentInfo rather than a complex
            // program option. A failed cast gives an empty map.
            rawSelections?.let { filteredRaw ->
                val capabilityUserSelectionsOptions = castMapOrNull<String, ComponentInfo>(
                    capabilities.componentDictionary.filter {
                        it.key.contains(DataSource.UserSelections.fullKey(), true) && it.value is ComponentInfo &&
                                it.value !is EcpCapabilitiesComplexProgramOption
                    }
                ) ?: emptyMap()

                // Pairs each capability option with the first current key that its own key
                // contains, rebuilding the meta from the option. When several options match one
                // key, the last one wins.
                val liveUserSelections = capabilityUserSelectionsOptions.mapNotNull { (optionKey, option) ->
                    val key = currentComponents.keys.find { curr ->
                        optionKey.contains(curr)
                    } ?: ""

                    currentComponents[key]?.let { liveFeature ->
                        key to liveFeature.copy(meta = CapabilityMapper.details(optionKey, option))
                    }
                }.toMap()

                // Each raw selection becomes a component whose value uses the option already
                // chosen in userSelectionsUpdates. Its level comes from the matching live option,
                // or is Root when there is none.
                filteredRaw.map { (key, value) ->
                    val selectedValue = (results as BuildResult).userSelectionsUpdates[key]?.selection?.option?.value
                    val componentValue = CapabilityMapper.value(value, selectedValue)
                    val details = CapabilityMapper.details(key, value)
                    val component = LogicalComponent(key, componentValue, details)
                    val type = liveUserSelections[key]?.meta?.level ?: DataSource.Root
                    key to component.copy(meta = details.copy(level = type))
                }.toMap()
            } ?: emptyMap()

        } ?: emptyMap()
    }

    /**
     * Runs the rule engine for the reported label. The selection updates it returns are stored in
     * results before evaluate runs, so evaluation sees them. It returns an empty map when rules
     * are disabled. On any exception it returns every current component flagged false; these equal
     * the stored ones, so updateComponent returns nothing for that report.
     */
    fun executeRules(
        report: ReportComponent,
        erd: Boolean
    ): Map<String, Flagged> {
        return if (rulesEnabled) {
            val label = report.label
            val current = results as BuildResult
            val components = current.componentDictionary
            val ruleEngine = helper as ObjectWrapper
            val allResults = try {
                val updates = ruleEngine.execute(
                    label,
                    components,
                    current.userSelectionsUpdates
                )
                val updated = (results as BuildResult).copy(userSelectionsUpdates = updates)
                results = updated
                ruleEngine.evaluate(components, updated.userSelectionsUpdates, erd)
            } catch (e: Exception) {
                logStateMachineError(machineStatus as ApplianceStateMachineStatus, "Error executing RuleEngine", e)
                components.map { it.key to Flagged(it.value, false) }.toMap()
            }
            allResults
        } else {
            emptyMap()
        }
    }

    /**
     * Builds the user options for a program: each component the program lists that the dictionary
     * also holds, with its value and access updated from the program capabilities. The result is
     * cached in userOptions and reused while programName equals programCode and the cache is not
     * empty. Most update methods clear both, so a fresh build is the usual case. updateProgramName
     * stores the name as programCode, which is what makes a cache hit possible.
     */
    fun updateProgram(
        programName: String,
        actualReportedComponents: List<ReportComponent>,
        erd: Boolean,
        updateProgramName: Boolean
    ): Map<String, LogicalComponent> {
        if (programName != (results as BuildResult).programCode || (results as BuildResult).userOptions.isEmpty()) {
            val programComponents = getProgramComponents(programName)
            val allowedIds = programComponents?.keys ?: emptySet()
            // The customisation's validator decides from the actual reports whether this is a user
            // event; without a customisation or a validator, it is not.
            val customisation = delegate as StateMachineLogicCustomisation?
            val isUserEvent = customisation?.validator?.invoke(actualReportedComponents) ?: false

            // Program ids that are missing from the dictionary are skipped.
            val userOptions = allowedIds.mapNotNull { key ->
                val componentInfo = (results as BuildResult).componentDictionary[key] ?: return@mapNotNull null
                val meta = componentInfo.meta
                val currentAccess = meta?.access
                var finalValue = componentInfo.`object`
                // In ERD mode the selected option is taken from the program capabilities; otherwise,
                // on a user event, the customised rules update the user selections.
                if (erd) {
                    if (finalValue is OptionsSelector) {
                        val capability = programComponents?.get(key)
                        if (capability != null) {
                            val selected = CapabilityMapper.value(capability, componentInfo.simpleValue)
                            if (selected != null) {
                                finalValue = selected
                            }
                        }
                    }
                } else if (isUserEvent && customisation != null) {
                    val current = results as BuildResult
                    val rules = (helper as ObjectWrapper).rules
                    val selections = (results as BuildResult).userSelectionsUpdates
                    // Only the selection updates change here; the component value stays as stored.
                    results = current.copy(
                        userSelectionsUpdates = customisation.handler.execute(finalValue, key, rules, selections)
                    )
                }

                val capability = programComponents?.get(key)
                val capabilityAccess = capability?.access?.let { AccessLevel.fromValue(it) }
                val capabilityDisabled = capability?.disabled

                // Capability access, converted through AccessLevel.fromValue, overrides the stored
                // access. The capability's disabled flag is applied only in ERD mode.
                val updatedCapabilities = meta?.copy(
                    access = capabilityAccess ?: meta.access,
                    disabled = if (erd && capabilityDisabled != null) capabilityDisabled else meta.disabled
                )

                // Outside ERD mode, a component that is currently read-only keeps its stored meta,
                // so program access cannot change it. ERD mode always applies the updated meta.
                key to when {
                    erd -> componentInfo.copy(`object` = finalValue, meta = updatedCapabilities)
                    currentAccess == AccessLevel.ReadOnly -> componentInfo.copy(`object` = finalValue)
                    else -> componentInfo.copy(`object` = finalValue, meta = updatedCapabilities)
                }
            }.toMap()

            results = (results as BuildResult).copy(userOptions = userOptions)
        }
        if (updateProgramName) {
            results = (results as BuildResult).copy(programCode = programName)
        }
        return (results as BuildResult).userOptions

    }

    /**
     * Resolves selections against the supplied components before they are merged, stores the
     * merged selections, then lays the components over the dictionary and clears the program
     * cache. No rules are executed.
     */
    fun replaceComponents(componentsData: LinkedHashMap<String, LogicalComponent>) {
        val ruleEngine = helper as ObjectWrapper
        val resolved = ruleEngine.rules.resolve(componentsData, (results as BuildResult).userSelectionsUpdates)
        val merged = ruleEngine.rules.merge(componentsData, resolved, true)
        results = (results as BuildResult).copy(userSelectionsUpdates = merged)
        mergeComponents(componentsData)
        val withoutProgram = (results as BuildResult).copy(programCode = "")
        results = withoutProgram
        results = withoutProgram.copy(userOptions = emptyMap())
    }

    /**
     * Keys in the updates replace existing entries and new keys are added; nothing is removed.
     * Example: {a:1, b:2} merged with {b:3, c:4} gives {a:1, b:3, c:4}.
     */
    fun mergeComponents(componentsUpdates: Map<String, LogicalComponent>) {
        val merged = (results as BuildResult).componentDictionary + componentsUpdates
        results = (results as BuildResult).copy(componentDictionary = merged)
    }

    /**
     * Returns the component infos for a program id from the map stored under the Program
     * definition key. It returns null when the id is absent or its entry fails the cast. A missing
     * or non-map program entry gives an empty lookup, so the result is null as well.
     */
    fun getProgramComponents(id: String): Map<String, ComponentInfo>? {
        val rawPrograms = (subject as Capabilities).componentDictionary[ComponentKey.Program.definition().key]
        val programs = if (rawPrograms != null) {
            castMapOrNull<String, Any>(rawPrograms) ?: emptyMap()
        } else {
            emptyMap()
        }
        return programs[id]?.let { castMapOrNull<String, ComponentInfo>(it) }
    }

    // Casts an untyped map entry by entry; a mismatch is logged and yields null
    private inline fun <reified K : Any, reified V : Any> castMapOrNull(value: Any): Map<K, V>? = try {
        // Reified type parameters let the is-checks test the real key and value types at run time;
        // require throws IllegalArgumentException, which is caught below.
        require(value is Map<*, *>) { "This object $value cannot be cast to Map" }
        value.map { entry ->
            val key = entry.key
            // K and V are non-null, so a null key or value fails the check. Example:
            // castMapOrNull<String, Int> on mapOf("a" to "b") fails on the value and returns null.
            require(key is K) { "Key ${entry.key?.let { it::class }} cannot be cast to ${K::class}" }
            val item = entry.value
            require(item is V) { "Value ${entry.value?.let { it::class }} cannot be cast to ${V::class}" }
            key to item
        }.toMap()
    } catch (e: IllegalArgumentException) {
        logger.value.log(e.message ?: "", e, LogCategory.General)
        null
    }

    /**
     * Priority order: a full dustbin wins, then a station that is washing or drying, then the
     * reported self-clean mode, and Idle when no self-clean state is present. Example: a full
     * dustbin while washing gives EmptyDustbin.
     */
    fun findSelfCleanStatus(): DesiredSelfClean {
        val rvc = subject as ApplianceWrapper
        val isFull = rvc.selfCleanState?.dustbinFull ?: false
        if (isFull) return DesiredSelfClean.EmptyDustbin

        return when (rvc.selfCleanState?.stationStatus) {
            Spacing.Washing -> DesiredSelfClean.WashMop
            Spacing.Drying -> DesiredSelfClean.DryMop
            else -> rvc.selfCleanState?.selfClean ?: DesiredSelfClean.Idle
        }
    }

    /**
     * Only the empty-bin and wash-mop states have a description; drying and every other state give
     * null.
     */
    fun getSelfCleanDescription(): TextKey? = when (findSelfCleanStatus()) {
        DesiredSelfClean.EmptyDustbin -> textKey("RVCStatus_EmptyBin_Desc")
        DesiredSelfClean.WashMop -> textKey("RVCStatus_WashMop_Desc")
        else -> null
    }

    /**
     * For the three self-clean modes, the label is Auto when the matching automatic flag is true,
     * and Off when it is false or unknown. Other modes pass a null key to the resolver.
     */
    fun getSelfCleanModeLabel(selfClean: DesiredSelfClean): String {
        val rvc = subject as ApplianceWrapper
        val label = when (selfClean) {
            DesiredSelfClean.WashMop -> {
                if (rvc.selfCleanState?.autoWashMop == true) textKey("Mode_Auto") else textKey("General_Status_Off")
            }

            DesiredSelfClean.DryMop -> {
                if (rvc.selfCleanState?.autoDryMop == true) textKey("Mode_Auto") else textKey("General_Status_Off")
            }

            DesiredSelfClean.EmptyDustbin -> {
                if (rvc.selfCleanState?.autoEmptyDustbin == true) textKey("Mode_Auto") else textKey("General_Status_Off")
            }

            else -> null
        }
        return (helper as StringResolver).getString(label)
    }

    /**
     * Always false for WellbeingMidas appliances; for any other type it follows the optional
     * feature flag.
     */
    val isSelfCleanSupported: Boolean
        get() = when ((subject as ApplianceWrapper).applianceType) {
            ApplianceType.WellbeingMidas -> false
            else -> this.isOptionalFeatureEnabled
        }

    /**
     * A missing flag counts as disabled.
     */
    val isOptionalFeatureEnabled: Boolean
        get() = (subject as ApplianceWrapper).optionalFeatureEnabled ?: false

    /**
     * Also true when the dustbin is full, the same first check as findSelfCleanStatus; otherwise
     * true only while the station reports washing or drying.
     */
    val isWashingOrDrying: Boolean
        get() {
            val saving = (subject as ApplianceWrapper).selfCleanState
            val isOn = saving?.dustbinFull ?: false
            if (isOn) return true

            return saving?.stationStatus in listOf(Spacing.Washing, Spacing.Drying)
        }

    /**
     * Wraps the message and status in a LoggedException, with the original exception as its cause
     * when there is one, and logs it under the General category.
     */
    fun logStateMachineError(status: ApplianceStateMachineStatus, message: String, exception: Throwable?) {
        logger.value.log(
            message,
            LoggedException("msg: $message, stateMachineError: $status", exception),
            LogCategory.General
        )
    }

    companion object {
        /**
         * Chooses the new value type from the payload's runtime type and casts the stored value to
         * the matching type, so a mismatched pair throws ClassCastException, which
         * buildUpdatedComponent catches. A UInt payload turns a signed range into an unsigned one
         * by converting the bounds with toUInt, which wraps negative numbers, so -1 becomes
         * 4294967295. Null and unhandled payload types give null.
         */
        fun toComponentValue(
            newValue: Any?,
            componentValue: LogicalComponentValue
        ): LogicalComponentValue? = when (newValue) {
            is Boolean -> BooleanValue(
                newValue,
                (componentValue as BooleanValue).defaultValue
            )

            is Int -> {
                val range = componentValue as StepRangeInteger
                val max = range.max
                // A value above a non-zero maximum keeps the current value
                val accepted = if (max == null || max == 0 || newValue <= max) newValue else null
                // The last argument is true only when the payload equals 65535, the UShort
                // maximum. Example: with max 100, a payload of 150 keeps the old value; with max
                // 0, it is accepted.
                StepRangeInteger(
                    range.min,
                    max,
                    range.step,
                    range.defaultValue,
                    accepted ?: range.value,
                    newValue.toString() == UShort.MAX_VALUE.toString()
                )
            }

            is UInt -> when (componentValue) {
                is StepRangeInteger -> StepRangeUInteger(
                    componentValue.min?.toUInt(),
                    componentValue.max?.toUInt(),
                    componentValue.step?.toUInt(),
                    componentValue.defaultValue?.toUInt(),
                    newValue
                )

                is StepRangeUInteger -> StepRangeUInteger(
                    componentValue.min,
                    componentValue.max,
                    componentValue.step,
                    componentValue.defaultValue,
                    newValue
                )

                else -> null
            }

            is String -> {
                // The options and default are kept, and the payload becomes the selected value as
                // given.
                val selector = componentValue as OptionsSelector
                OptionsSelector(selector.options, newValue, selector.defaultValue)
            }

            is Double -> {
                // The bounds and allowed values are kept, and the payload replaces the value
                // without being compared to them.
                val range = componentValue as StepRangeDouble
                StepRangeDouble(
                    range.min,
                    range.max,
                    range.step,
                    range.defaultValue,
                    newValue,
                    range.allowedValues
                )
            }

            is List<*> -> ArrayValue(newValue)
            else -> null
        }
    }
}
