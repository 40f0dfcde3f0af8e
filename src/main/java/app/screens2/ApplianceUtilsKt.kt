/*
 * Screen entry point and helpers for appliance tasks. ApplianceScreen feeds
 * ApplianceScreenViewModel state into a scrollable scaffold, and buildTaskModel picks a
 * type-specific mapper through taskMapperFor. app and fontScale read the application singleton,
 * and serializeModel turns a serializer result into UTF-8 bytes or null.
 */
@file:JvmName("ApplianceUtilsKt")
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import com.ixretra.oneapp.android.OneApp
import scaffold.AppScaffold
import com.datadog.android.api.InternalLogger
import logging.LogLevel
import logging.LogTarget
import mappers.DishwasherTaskMapper
import mappers.DryerTaskMapper
import mappers.OvenTaskMapper
import mappers.WasherTaskMapper
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import com.datadog.android.core.persistence.Serializer
import purifier.AirPurifierTaskMapper
import screen.ApplianceScreenViewModel
import styles.ContainerColor
import app.tasks.TaskMapper
import taskmodels.TaskModel
import tasks.TaskEntity
import checkout.StatefulViewModel
import java.util.Locale

@Composable
fun ApplianceScreen(
    viewModel: ApplianceScreenViewModel = koinViewModel(),
    navController: NavController,
    onBackNavigation: (NavController) -> Unit,
) {
    // One collected snapshot feeds both the content and the footer, so they render the same state.
    val latestState = viewModel.uiState.collectAsState().value
    StatefulViewModel.launchOnce(viewModel) { viewModel.load() }
    // Whenever ObserveEvents invokes the handler, it navigates back with the given controller and
    // ignores any event value.
    ObserveEvents(viewModel) {
        onBackNavigation(navController)
    }
    AppScaffold(
        topBar = { ScreenTopBar(navController) },
        content = { ApplianceScreenContent(latestState, viewModel) },
        isScrollable = true,
        containerColor = ContainerColor.OnSurface,
    ) {
        ApplianceScreenFooter(latestState)
    }
}

fun buildTaskModel(taskEntity: TaskEntity, appliances: List<Appliance>): TaskModel {
    // The first appliance with a matching id wins. With no match, the type is null, taskMapperFor
    // returns null, and the fallback model holds only the entity; the same fallback applies when a
    // mapper returns null. Example: applianceId 7 against appliances with ids 3 and 5 yields
    // TaskModel(taskEntity).
    val appliance = appliances.firstOrNull { it.id == taskEntity.applianceId }
    val mapper = taskMapperFor(appliance?.type)
    val model = mapper?.map(taskEntity, appliance)

    return model ?: TaskModel(
        taskEntity = taskEntity
    )
}

val fontScale: Float
    get() = if (OneApp.instance != null) {
        app.resources.configuration.fontScale
    } else {
        1f
    }

val app: OneApp
    get() = OneApp.instance
        ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")

fun taskMapperFor(type: ApplianceType?): TaskMapper? {
    if (type == null) return null
    // Checks run in order, so a type satisfying several predicates gets the first matching mapper,
    // and any other type gets null. Each call resolves the mapper from the global Koin context;
    // nothing is cached.
    return when {
        type.isOven() -> GlobalContext.get().get<OvenTaskMapper>()
        type.isWasher() -> GlobalContext.get().get<WasherTaskMapper>()
        type.isDryer() -> GlobalContext.get().get<DryerTaskMapper>()
        type.isDishwasher() -> GlobalContext.get().get<DishwasherTaskMapper>()
        type.isAirPurifier() -> GlobalContext.get().get<AirPurifierTaskMapper>()
        else -> null
    }
}

fun <T : Any> Serializer<T>.serializeModel(
    model: T,
    internalLogger: InternalLogger,
): ByteArray? = try {
    // Yields null both when serialize returns null and when anything is thrown, Errors included.
    serialize(model)?.toByteArray(Charsets.UTF_8)
} catch (e: Throwable) {
    // The message lambda reaches the logger unevaluated and formats with Locale.US; the failure is
    // logged to both user and telemetry targets.
    internalLogger.log(
        LogLevel.ERROR,
        listOf(LogTarget.USER, LogTarget.TELEMETRY),
        { String.format(Locale.US, "Error serializing %s model", model!!.javaClass.simpleName) },
        e,
    )
    null
}
