/*
 * One class keeps a single untyped target object and plays many unrelated roles by casting that
 * object to whatever type each method needs. Targets include a list of camera quirks, a rule
 * engine, a coroutine dispatcher, a measurement manager, barcode data, a consent text provider, a
 * credential continuation and a weak map of screen timings. The constructor that was used decides
 * what target holds, so a method whose cast does not match the stored object throws
 * ClassCastException. Several methods chain through the same target: captureViewImage draws a view
 * and hands the bitmap to saveImageAsPng, which builds MediaStore columns for insertImage. The
 * activity hooks share one WeakHashMap, and a duration is only measured when a resume comes before
 * the pause.
 */
package app.holder

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.camera.core.impl.Quirk
import app.appliance.operating.ApplianceState
import app.robot.model.RemoteControlState
import barcode.BarcodeSource
import app.result.ApplianceCapabilities
import checks.StateChecks
import serviceapi.ServiceProxy as x_2
import com.google.android.gms.common.internal.Preconditions as Checks
import androidx.core.content.ContextCompat as ContextColors
import androidx.core.content.ContextCompat as ContextDirs
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.ComponentValue as ComponentConfiguration
import componentvalue.EcpApplianceComponent
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text as TextValue
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import consent.BaseConsentTextProvider
import app.consent.text.ConsentTextProvider
import consentcontent.ConsentContent
import creation.ContextFactory
import androidx.credentials.exceptions.GetCredentialException as RequestException
import androidx.credentials.CredentialManagerCallback as CredentialCallback
import androidx.credentials.GetCredentialResponse as CredentialResult
import definitions.Definition
import app.appliance.data.ApplianceData
import entries.ApplianceEntryBuilder
import app.obtazo.ApplianceEntry
import exports.ExportFile
import flags.FlagDefaults
import com.google.common.util.concurrent.FutureCallback
import futures.ListFuture
import inject.InstanceProvider
import javax.inject.Provider
import java.io.File
import java.io.IOException
import java.util.WeakHashMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.connectivity2.LabelResolver
import app.text.resolveText
import legal.Checkbox
import app.legal.LegalInformationItem
import measurement.MeasurementContext
import measurement.MeasurementManager
import measurement.UploadCallback
import nodes.LinkedNode
import org.json.JSONObject
import phenotype.PhenotypeContext
import properties.PropertyModel
import properties.Rule
import properties.ValueType
import region.Region
import registry.DefinitionRegistry
import com.google.android.gms.common.api.internal.RemoteCall
import requests.ServiceRequest
import java.lang.Runnable as PendingTask
import serviceapi.ParcelWriter
import serviceapi.ServiceClient
import serviceapi.ServiceProxy
import serviceapi.TaskCallback
import settings.Settings
import settings.SettingsJsonTransform
import settingsdefault.DefaultSettingsJsonTransform
import settingsv3.SettingsV3JsonTransform
import shared.BarcodeData
import shared.PropertyMapping
import tasks.TaskSource
import app.api.Keys
import texts.textFor
import themes.ThemeColors
import time.CurrentTimeProvider
import timing.ScreenTiming
import uptime.UptimeClock
import wallclock.WallClock

/**
 * Each interface is met by casting target and delegating to it, so an instance only satisfies the
 * interfaces whose methods match the object it was built with.
 */
class ObjectWrapper : FutureCallback<Void?>, UploadCallback, Resolver<Any?>, ApplianceEntryBuilder, BarcodeSource,
    RemoteCall<ServiceClient, TaskSource>, CredentialCallback<CredentialResult, RequestException>, ConsentContent,
    Provider<ContextFactory> {
    /**
     * Public and mutable, and JvmField exposes it as a plain Java field, so any caller can swap
     * the object that every later method casts.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any method that casts it to a non-null type throws until target is
     * assigned.
     */
    constructor() {
        this.target = null
    }

    /**
     * The list is copied into a fresh ArrayList, so later changes to the caller's list are not
     * seen here. The quirk helpers cast target to ArrayList, and this constructor is what
     * guarantees that type.
     */
    constructor(list: List<*>) {
        this.target = ArrayList(list)
    }

    /**
     * Stores the object as given, so its type must match whichever methods are called later.
     */
    constructor(o: Any?) {
        this.target = o
    }

    /**
     * Picks the target by number. 7 gives the LabelResolver read by getConfig, and 9 gives the IO
     * dispatcher used by insertImage and saveDownloadedFile. 15 gives the WeakHashMap used by the
     * activity hooks, and any other value, for example 0, falls to a new DefinitionRegistry for
     * applyDefinition.
     */
    constructor(i: Int) {
        when (i) {
            7 -> {
                this.target = LabelResolver()
            }
            8 -> {
                this.target = MutableStateFlow(emptyMap<Any?, Any?>())
            }
            9 -> {
                this.target = Dispatchers.IO
            }
            15 -> {
                this.target = WeakHashMap<Any?, Any?>()
            }
            else -> {
                this.target = DefinitionRegistry()
            }
        }
    }

    /**
     * Stores the manager that onUploadComplete casts target to.
     */
    constructor(manager: MeasurementManager, s: String?) {
        this.target = manager
    }

    /**
     * The marker file lives in the no-backup directory, which backup does not restore. When the
     * marker is missing but the preferences already hold entries, those entries came back from a
     * restore, so they are wiped. If the marker already exists, the check ran on an earlier start
     * and the constructor returns at once.
     */
    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.target = sharedPreferences
        val noBackupDir = ContextDirs.getNoBackupFilesDir(context)
        val file = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (file.exists()) {
            return
        }
        try {
            // createNewFile returns false when the file appeared in the meantime, and then nothing
            // is cleared.
            if (file.createNewFile()) {
                val all: Map<String?, *>
                // The read happens under this wrapper's lock, so it cannot interleave with the
                // clear below or with other code that locks the same instance.
                synchronized(this) {
                    all = sharedPreferences.getAll()
                }
                if (all.isEmpty()) {
                    return
                }
                Log.i("FirebaseMessaging", "App restored, clearing state")
                synchronized(this) {
                    // commit writes synchronously, so the cleared state is on disk before the
                    // constructor returns.
                    sharedPreferences.edit().clear().commit()
                }
            }
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so a failure to create the file is only reported when debug
            // logging is enabled for the tag. The constructor then continues without clearing
            // anything.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun joinSimpleNames(quirks: ObjectWrapper): String {
            val list = ArrayList<String?>()
            for (it in quirks.target as ArrayList<Quirk>) {
                list.add(it.javaClass.simpleName)
            }
            return list.joinToString(" | ")
        }
    }

    /**
     * Version 3 selects the V3 transform. Any other version, for example 2, logs an error and
     * falls back to the default transform. getInt throws JSONException when the key is absent, and
     * target must be a CurrentTimeProvider.
     */
    fun parseSettings(obj: JSONObject): Settings {
        val version = obj.getInt("settings_version")
        var transform: SettingsJsonTransform? = null
        if (version != 3) {
            val str = "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values."
            Log.e("FirebaseCrashlytics", str, null)
            transform = DefaultSettingsJsonTransform(11)
        } else {
            transform = SettingsV3JsonTransform(11)
        }
        return transform.buildFromJson(this.target as CurrentTimeProvider, obj)
    }

    override fun getSettingsMap(): LinkedHashMap<*, *> {
        return (this.target as ConsentTextProvider).settingsMap()
    }

    /**
     * Walks the property names held by the rule engine and keeps only names found in both maps.
     * The result is keyed by the component's own name, not by the property key, so two properties
     * mapping to one component name collapse to one entry. When duplicateModel is true,
     * configurations are mostly kept as they are. Otherwise the model's current value is merged in
     * whenever its runtime type fits, and the configuration's own value is used when it does not.
     */
    fun buildRuleList(
        appliancePropertyConfigs: Map<String, EcpApplianceComponent>,
        modelProperties: Map<String, PropertyModel>,
        duplicateModel: Boolean
    ): Map<String, ComponentUpdate> {
        val propertyKeys = (this.target as RuleEngineImpl).propertyNames.toList()
        val destination = ArrayList<Pair<String, ComponentUpdate>>()
        for (s in propertyKeys) {
            val property = modelProperties.get(s)
            if (property != null) {
                val rules = property.values.copy()
                val propertyModel = PropertyModel(s, rules)
                val props = appliancePropertyConfigs.get(s)
                if (props != null) {
                    val config = props.configuration
                    val currentValue = rules.currentValue
                    val rules2 = props.details
                    // Options are rebuilt from the model in both modes. The model value replaces
                    // the current selection only when it is a String.
                    if (config is OptionsSelector) {
                        val selector: OptionsSelector
                        if (duplicateModel) {
                            selector = config.copy(options = PropertyMapping.optionsFor(propertyModel))
                        } else {
                            val value = currentValue.value as? String ?: config.currentValue
                            selector = config.copy(options = PropertyMapping.optionsFor(propertyModel), currentValue = value)
                        }
                        val props2 = props.copy(configuration = selector, details = PropertyMapping.detailsFor(propertyModel, rules2))
                        val modelProperty = ComponentUpdate(props2, !duplicateModel)
                        destination.add(Pair(props.name, modelProperty))
                    } else if (config is StepRangeInteger) {
                        // Unlike the other branches, the update flag is true for both values of
                        // duplicateModel. Example: config min 0, max 10, step 1, current 5 with a
                        // model min of 2, null max, null step and current 7 gives min 2, max 10,
                        // step 1, current 7.
                        var value = currentValue.value as? Int
                        var range: ComponentConfiguration = config
                        if (!duplicateModel) {
                            val min = rules.min.value as Int? ?: config.min
                            val max = rules.max.value as Int? ?: config.max
                            val step = rules.step.value as Int? ?: config.step
                            if (value == null) {
                                value = config.currentValue
                            }
                            range = config.copy(min = min, max = max, step = step, currentValue = value)
                        }
                        val props3 = props.copy(configuration = range, details = PropertyMapping.detailsFor(propertyModel, rules2))
                        val modelProperty2 = ComponentUpdate(props3, true)
                        destination.add(Pair(props.name, modelProperty2))
                    } else if (config is BooleanValue) {
                        val flag: BooleanValue
                        if (duplicateModel) {
                            flag = config
                        } else {
                            // A model value that is not a Boolean keeps the configuration's
                            // current value.
                            val b = currentValue.value as? Boolean
                            flag = config.copy(currentValue = b ?: config.currentValue)
                        }
                        val props4 = props.copy(configuration = flag, details = PropertyMapping.detailsFor(propertyModel, rules2))
                        val modelProperty3 = ComponentUpdate(props4, !duplicateModel)
                        destination.add(Pair(props.name, modelProperty3))
                    } else if (config is ChoiceValue) {
                        val choice: ChoiceValue
                        if (duplicateModel) {
                            choice = config
                        } else {
                            // Only the current value comes from the model, and only when it is an
                            // Int. The default is carried over.
                            choice = ChoiceValue(currentValue.value as? Int ?: config.currentValue, config.defaultValue)
                        }
                        val props5 = props.copy(configuration = choice, details = PropertyMapping.detailsFor(propertyModel, rules2))
                        val modelProperty4 = ComponentUpdate(props5, !duplicateModel)
                        destination.add(Pair(props.name, modelProperty4))
                    } else if (config is ArrayValue<*>) {
                        val array: ArrayValue<*>
                        var modelProperty5: ComponentUpdate
                        if (duplicateModel) {
                            array = config
                            modelProperty5 = ComponentUpdate(props.copy(configuration = array, details = PropertyMapping.detailsFor(propertyModel, rules2)), false)
                        } else {
                            // The flag is true only when the model supplies a List. A missing or
                            // non-list value falls back to the configured list with flag false.
                            val list = currentValue.value as? List<*>
                            if (list != null) {
                                array = ArrayValue(list)
                                modelProperty5 = ComponentUpdate(props.copy(configuration = array, details = PropertyMapping.detailsFor(propertyModel, rules2)), true)
                            } else {
                                array = ArrayValue(config.currentValue)
                                modelProperty5 = ComponentUpdate(props.copy(configuration = array, details = PropertyMapping.detailsFor(propertyModel, rules2)), false)
                            }
                        }
                        destination.add(Pair(props.name, modelProperty5))
                    } else if (config is TextValue) {
                        val text: TextValue
                        var modelProperty6: ComponentUpdate
                        if (duplicateModel) {
                            text = config
                            modelProperty6 = ComponentUpdate(props.copy(configuration = text, details = PropertyMapping.detailsFor(propertyModel, rules2)), false)
                        } else {
                            // Outside duplicate mode the flag is true even when the model value
                            // was not a String and the configured text was kept.
                            val currentValue2 = currentValue.value as? String ?: config.currentValue
                            text = TextValue(currentValue2, config.defaultValue)
                            modelProperty6 = ComponentUpdate(props.copy(configuration = text, details = PropertyMapping.detailsFor(propertyModel, rules2)), true)
                        }
                        destination.add(Pair(props.name, modelProperty6))
                    } else if (config is StepRangeDouble) {
                        // Double and unsigned ranges, like a null configuration, pass through
                        // unchanged with flag false, and their details are not rebuilt from the
                        // model.
                        val modelProperty7 = ComponentUpdate(props, false)
                        destination.add(Pair(props.name, modelProperty7))
                    } else if (config is StepRangeUInteger) {
                        val modelProperty8 = ComponentUpdate(props, false)
                        destination.add(Pair(props.name, modelProperty8))
                    } else if (config == null) {
                        val modelProperty9 = ComponentUpdate(props, false)
                        destination.add(Pair(props.name, modelProperty9))
                    } else {
                        // Any other configuration subtype stops the whole build with an exception.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // toMap keeps the last pair for a repeated component name.
        return destination.toMap()
    }

    fun applyDefinition(definition: Definition) {
        // target must be the DefinitionRegistry made by the default branch of the Int constructor.
        val nodeList = (this.target as DefinitionRegistry).lookup(definition)
        if (nodeList != null) {
            var node = LinkedNode.NEXT.get(nodeList) as LinkedNode
            while (!node.equals(nodeList)) {
                node = node.nextNode()
            }
        }
    }

    override fun buildConsentItems(): List<LegalInformationItem> {
        // Builds one item with an unchecked checkbox. The short marketing text has its
        // placeholder, named by the title key's id, replaced with the resolved title. The privacy
        // paragraph is appended to it, and listOfNotNull drops whichever paragraph is null.
        val provider = this.target as ConsentTextProvider
        val checkbox = Checkbox(false)
        val labels = provider.labels()
        val consentText = labels.resolveText(Keys.key("Checkbox_MarketingConsent_EU_OneApp_Short"))
        val titleKey = Keys.key("IxretraGroup_Title")
        val title = provider.resolve(titleKey)
        val text = BaseConsentTextProvider.joinParagraphs(listOfNotNull(
            BaseConsentTextProvider.replacePlaceholder(consentText, titleKey.id.value as String, title),
            provider.labels().textFor("PrivacyAndTerms_CheckboxInfo")
        ))
        // The links map holds the single pair returned for the title key.
        val links = mapOf(provider.link(Keys.key("IxretraGroup_Title")))
        return listOf(LegalInformationItem(leftAccessory = checkbox, text = text, links = links))
    }

    fun getRuleEngine(): RuleEngineImpl {
        return this.target as RuleEngineImpl
    }

    suspend fun insertImage(context: Context, bitmap: Bitmap, values: ContentValues): Result<Uri> {
        // Runs on the dispatcher in target, which the Int constructor with 9 sets to
        // Dispatchers.IO. runCatching turns any exception into a failed Result, including the one
        // from checkNotNull when insert returns null.
        return withContext(this.target as CoroutineDispatcher) {
            runCatching {
                val resolver = context.contentResolver
                val uri = checkNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
                // When openOutputStream returns null, nothing is written but the inserted uri is
                // still returned as success. PNG is lossless, so the quality value of 100 has no
                // effect on the output.
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                uri
            }
        }
    }

    /**
     * The name defaults to the current time in milliseconds, for example "1700000000000", and the
     * folder to Pictures. The relative_path column exists only on API 29 and later.
     */
    suspend fun saveImageAsPng(context: Context, r: Bitmap, fileName: String?, directory: String?): Result<Uri> {
        // One timestamp feeds the name default and both date columns, so they always agree.
        val currentTimeMillis = System.currentTimeMillis()
        val displayName = fileName ?: currentTimeMillis.toString()
        val relativePath = directory ?: Environment.DIRECTORY_PICTURES
        val contentValues = ContentValues()
        contentValues.put("mime_type", "image/png")
        contentValues.put("date_added", currentTimeMillis)
        contentValues.put("datetaken", currentTimeMillis)
        contentValues.put("_display_name", displayName)
        contentValues.put("relative_path", relativePath)
        val result = insertImage(context, r, contentValues)
        // The bitmap is recycled after the insert completes, whether it succeeded or failed, so
        // callers must not use it afterwards.
        r.recycle()
        return result
    }

    suspend fun saveDownloadedFile(context: Context, file: ExportFile, fileName: String?, subDirectory: String?, mimeType: String?): Result<Uri> {
        // Any exception from saveTo comes back as a failed Result rather than being thrown.
        return withContext(this.target as CoroutineDispatcher) {
            runCatching { file.saveTo(context, fileName, subDirectory, mimeType) }
        }
    }

    suspend fun captureViewImage(context: Context, view: View, backgroundColor: Int?, fileName: String?, directory: String?): Result<Uri> {
        // The bitmap takes the view's current size. A view that is not laid out has width or
        // height 0, and createBitmap then throws before any Result is built.
        val width = view.getWidth()
        val height = view.getHeight()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background is picked in order: the given color, then the view's own background
        // drawable, then a theme color with a fallback color when the view has no drawable.
        val unit = if (backgroundColor != null) {
            canvas.drawColor(backgroundColor)
            Unit
        } else {
            val drawable = view.getBackground()
            if (drawable != null) {
                drawable.draw(canvas)
                Unit
            } else {
                null
            }
        }
        if (unit == null) {
            canvas.drawColor(ThemeColors.resolveColor(context, 2130903362, ContextColors.getColor(context, 2131034936)))
        }
        // The view is drawn after the background so its content sits on top of it.
        view.draw(canvas)
        return saveImageAsPng(context, bitmap, fileName, directory)
    }

    /**
     * Starts from a copy of componentValues, so the caller's map is not changed. Results from the
     * rule engine are merged over it. Passing destination into evaluate lets the rules see values
     * already gathered. An unknown component or a null configuration returns the copy unchanged.
     */
    fun buildComponentValues(componentName: String, definition: Map<String, EcpApplianceComponent>, componentValues: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> {
        val destination = LinkedHashMap(componentValues)
        val props = definition.get(componentName)
        if (props != null) {
            val configuration = props.configuration
            if (configuration != null) {
                val component = this.target as RuleEngineImpl
                if (configuration is OptionsSelector) {
                    destination.putAll(component.evaluate(componentName, mapOf(ValueType.CurrentValue to configuration.currentValue), destination, true))
                } else if (configuration is StepRangeInteger) {
                    // Both min and max must be present, or nothing is evaluated. Step defaults to
                    // 1, and the current value falls back to the default and then to min. Example:
                    // min 0, max 100, with no step, current or default, sends Min 0, Max 100, Step
                    // 1 and CurrentValue 0.
                    if (configuration.min != null) {
                        val b = configuration.min
                        if (configuration.max != null) {
                            val c = configuration.max
                            val step = configuration.step ?: 1
                            val stepValue = configuration.currentValue ?: configuration.defaultValue ?: b
                            val modelValues = mapOf(
                                ValueType.Min to b,
                                ValueType.Max to c,
                                ValueType.Step to step,
                                ValueType.CurrentValue to stepValue
                            )
                            destination.putAll(component.evaluate(componentName, modelValues, destination, true))
                        }
                    }
                } else if (configuration is BooleanValue) {
                    destination.putAll(component.evaluate(componentName, mapOf(ValueType.CurrentValue to configuration.currentValue), destination, true))
                } else if (configuration is ChoiceValue) {
                    destination.putAll(component.evaluate(componentName, mapOf(ValueType.CurrentValue to configuration.currentValue), destination, true))
                } else if (configuration is ArrayValue<*>) {
                    // An array with no current value is skipped, while the other types pass their
                    // current value even when it is null.
                    if (configuration.currentValue != null) {
                        destination.putAll(component.evaluate(componentName, mapOf(ValueType.CurrentValue to configuration.currentValue), destination, true))
                    }
                } else if (configuration is TextValue) {
                    destination.putAll(component.evaluate(componentName, mapOf(ValueType.CurrentValue to configuration.currentValue), destination, true))
                } else if (configuration !is StepRangeDouble && configuration !is StepRangeUInteger) {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        return destination
    }

    fun requireContext(): Any? {
        // Installs FlagDefaults lazily, only the first time this runs.
        if (PhenotypeContext.defaults == null) {
            PhenotypeContext.defaults = FlagDefaults()
        }
        synchronized(PhenotypeContext.lock) {
        }
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    override fun getFeatureFlags(): LinkedHashMap<*, *> {
        return (this.target as ConsentTextProvider).featureFlags()
    }

    override fun getTitle(): String {
        return (this.target as ConsentTextProvider).title()
    }

    /**
     * isAssignableFrom also matches subclasses of c. findInstance below matches the exact class
     * only.
     */
    fun hasInstanceOf(c: Class<*>): Boolean {
        val quirks = this.target as ArrayList<Quirk>
        val it = quirks.iterator()
        while (it.hasNext()) {
            if (c.isAssignableFrom(it.next().javaClass)) {
                return true
            }
        }
        return false
    }

    /**
     * Must run on the worker thread of an initialized manager. The pending row ids are taken and
     * cleared at once. Only code 200 or 204 with no error counts as success, so 200 with an error
     * takes the failure path. The finally block resets the uploading flag and releases the lock on
     * every path, including thrown exceptions.
     */
    override fun onUploadComplete(s: String?, i: Int, error: IOException?, response: ByteArray?, map: Map<*, *>?) {
        val manager = this.target as MeasurementManager
        manager.scheduler().checkOnWorkerThread()
        manager.verifyInitialized()
        try {
            var body = response
            if (body == null) {
                // A null body is replaced with an empty array so the size can be logged. For
                // example, a 204 with no body logs size 0.
                body = ByteArray(0)
            }
            val rowIds = manager.pendingRowIds
            Checks.checkNotNull(rowIds)
            manager.pendingRowIds = null
            if ((i == 200 || i == 204) && error == null) {
                try {
                    val lastSuccess = manager.uploadTimes.lastSuccess
                    lastSuccess.set(manager.clock().currentTimeMillis())
                    // A success resets the failure time to 0 before the uploaded rows are deleted.
                    manager.uploadTimes.lastFailure.set(0L)
                    manager.scheduleNextUpload()
                    manager.logger().verbose.logValues("Successful upload. Got network response. code, size", i, body.size)
                    val store = manager.store
                    MeasurementManager.requireInitialized(store)
                    // All deletions share one transaction. A thrown SQLiteException skips
                    // setTransactionSuccessful, so endTransaction in the finally block rolls back
                    // every delete.
                    store.beginTransaction()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val queueStore = manager.store
                                MeasurementManager.requireInitialized(queueStore)
                                queueStore.checkOnWorkerThread()
                                queueStore.checkStarted()
                                val database = queueStore.getWritableDatabase()
                                val args = arrayOf(rowId.toString())
                                try {
                                    // Each row id must delete exactly one row. Deleting zero rows
                                    // is raised as an error like any database failure.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val logger = (queueStore.owner as MeasurementContext).logger
                                    MeasurementContext.requireActive(logger)
                                    logger.error.logValue(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                val retryIds = manager.retryRowIds
                                // A failed delete is tolerated only for ids listed in retryRowIds.
                                // Any other id rethrows and aborts the batch.
                                if (retryIds == null || !retryIds.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        val committingStore = manager.store
                        MeasurementManager.requireInitialized(committingStore)
                        committingStore.setTransactionSuccessful()
                    } finally {
                        val closingStore = manager.store
                        MeasurementManager.requireInitialized(closingStore)
                        closingStore.endTransaction()
                    }
                    manager.retryRowIds = null
                    val networkMonitor = manager.networkMonitor
                    MeasurementManager.requireInitialized(networkMonitor)
                    // When connected with more data waiting, the next upload starts at once.
                    // Otherwise nextUploadAt is set to -1 and the next upload is rescheduled.
                    if (networkMonitor.isConnected() && manager.hasPendingData()) {
                        manager.uploadData()
                    } else {
                        manager.nextUploadAt = -1L
                        manager.scheduleNextUpload()
                    }
                    manager.uploadDisabledAt = 0L
                    return
                } catch (e: SQLiteException) {
                    // A database error after a successful upload disables uploading from the
                    // current elapsed time. It returns without raising the retry counts of the
                    // rows.
                    manager.logger().error.logValue(e, "Database error while trying to delete uploaded bundles")
                    manager.uploadDisabledAt = manager.clock().elapsedRealtime()
                    manager.logger().verbose.logValue(manager.uploadDisabledAt, "Disable upload, time")
                    return
                }
            }
            manager.logger().verbose.logValues("Network upload failed. Will retry later. code, error", i, error)
            val lastFailure = manager.uploadTimes.lastFailure
            lastFailure.set(manager.clock().currentTimeMillis())
            // Codes 503 and 429 also record a backoff time on top of the failure time.
            if (i == 503 || i == 429) {
                val lastBackoff = manager.uploadTimes.lastBackoff
                lastBackoff.set(manager.clock().currentTimeMillis())
            }
            val store = manager.store
            MeasurementManager.requireInitialized(store)
            // Every row of the failed batch has its retry count raised before the next upload is
            // scheduled.
            store.incrementRetryCount(rowIds)
            manager.scheduleNextUpload()
        } finally {
            manager.uploading = false
            manager.releaseUploadLock()
        }
    }

    override fun attachCompleter(completer: Completer<Any?>): Any {
        val future = this.target as ListFuture
        // A completer can be attached only once. A second call fails the state check.
        StateChecks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        // The returned label only describes the future and includes this wrapper's toString.
        return "ListFuture[" + this + ']'
    }

    fun applyRules(list: List<*>) {
        // Each element must be a Pair of a PropertyModel and an Array of Rule. Rules are stored
        // under the model's name, replacing any earlier rules for that name.
        for (m in list as List<Pair<*, *>>) {
            val ruleEngine = this.getRuleEngine()
            val propertyModel = m.first as PropertyModel
            val rules = m.second as Array<Rule>
            ruleEngine.rules.put(propertyModel.name, rules)
        }
    }

    /**
     * Takes the min and max of the corner points. Points (10,20), (50,15), (40,60) and (5,55) give
     * Rect(5, 15, 50, 60). An empty array never enters the loop and keeps MAX_VALUE for left and
     * top and MIN_VALUE for right and bottom.
     */
    override fun getBoundingBox(): Rect? {
        val barcode = this.target as BarcodeData
        if (barcode.cornerPoints != null) {
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            for (point in barcode.cornerPoints) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun getName(): String {
        return (this.target as BarcodeData).rawValue
    }

    /**
     * Each call builds a new factory from the provided instance, which must be a Context, together
     * with new clocks.
     */
    override fun get(): ContextFactory {
        return ContextFactory((this.target as InstanceProvider<*>).instance as Context, WallClock(2), UptimeClock(2))
    }

    override fun getFormat(): Int {
        return (this.target as BarcodeData).format
    }

    /**
     * Returns the barcode's value type, not an offset.
     */
    override fun getOffset(): Int {
        return (this.target as BarcodeData).valueType
    }

    override fun onFailure(e: Throwable) {
    }

    /**
     * Requires the LabelResolver made by the Int constructor with 7.
     */
    override fun getConfig(): LabelResolver {
        return this.target as LabelResolver
    }

    override fun buildEntry(
        appliancePNC: String,
        applianceState: ApplianceState,
        active: Boolean,
        capabilities: ApplianceCapabilities?,
        remoteControlState: RemoteControlState,
        data: ApplianceData
    ): ApplianceEntry? {
        return null
    }

    override fun getSubtitle(): String {
        return (this.target as ConsentTextProvider).subtitle()
    }

    /**
     * The header item comes first and the region section second.
     */
    override fun buildSections(region: Region): List<LegalInformationItem> {
        val provider = this.target as ConsentTextProvider
        return listOf(
            provider.headerItem(),
            provider.sectionItem(region)
        )
    }

    override fun onSuccess(result: Void?) {
        (this.target as PendingTask).run()
    }

    fun findInstance(c: Class<*>): Quirk? {
        // Returns the first quirk whose class equals c exactly, in list order, or null when there
        // is none.
        val quirks = this.target as ArrayList<Quirk>
        val it = quirks.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.javaClass == c) {
                return next
            }
        }
        return null
    }

    override fun getPoints(): Array<Point>? {
        return (this.target as BarcodeData).cornerPoints
    }

    override fun onError(e: RequestException) {
        // The continuation is resumed only while active. One that was cancelled or already resumed
        // is left alone, since resuming it twice would throw.
        val continuation = this.target as CancellableContinuation<CredentialResult>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    fun onActivityPaused(view: Activity) {
        // An activity with no entry is ignored. A null start gives a duration of 0. Example: a
        // start of 1,000,000 and a pause at 4,000,000 store 3,000,000 ns.
        val timing = (this.target as WeakHashMap<*, *>).get(view) as ScreenTiming?
        if (timing != null) {
            val start = timing.startNanos
            timing.durationNanos = if (start != null) System.nanoTime() - start else 0L
            if (timing.stopOnPause) {
                timing.running = false
            }
        }
    }

    override fun onResult(result: CredentialResult) {
        val continuation = this.target as CancellableContinuation<CredentialResult>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun getDefaultState(): ApplianceEntry? {
        return null
    }

    override fun getEmptyMap(): Map<String, String> {
        this.target as ConsentTextProvider
        return emptyMap()
    }

    fun onActivityResumed(view: Activity) {
        // WeakHashMap keys let finished activities be collected without being removed here.
        val map = this.target as WeakHashMap<Any?, Any?>
        val timing: ScreenTiming?
        if (map.containsKey(view)) {
            timing = map.get(view) as ScreenTiming?
        } else {
            timing = ScreenTiming(System.nanoTime())
            map.put(view, timing)
        }
        if (timing != null && timing.startNanos == null) {
            timing.startNanos = System.nanoTime()
        }
    }

    override fun accept(client: ServiceClient, taskSource: TaskSource) {
        // The request, then the callback binder carrying taskSource, then a null string are
        // written in that order. The receiving side reads a Parcel in the order it was written.
        // The parcel is then handed to the proxy with code 63.
        val request = this.target as ServiceRequest
        val proxy: x_2 = client.getService() as ServiceProxy
        val callback = TaskCallback(taskSource, 2)
        val parcel = proxy.J()
        ParcelWriter.writeTypedObject(parcel, request)
        ParcelWriter.writeStrongBinder(parcel, callback)
        parcel.writeString(null)
        proxy.L(parcel, 63)
    }
}
