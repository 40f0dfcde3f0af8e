/*
 * Runs the side effects of setup actions and feeds follow-up actions back through the collector,
 * so the handlers form chains. Amber contents lead to PncValidated. Discovered appliances are
 * first enriched with instructions and category contents, then with image URLs, and are finally
 * emitted as NewBLEApplianceWithSanityContents. Animation requests resolve a name or token to a
 * URL before loading or downloading it. API calls use a locale tag made of the app language and
 * the upper-cased country code, and action types not listed in the when are ignored.
 */
package app.appliance31

import app.wellbeing.reducer.Action2 as Action
import L7.ApplianceProductImageUrl
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.applianceCategoryOf
import app.appliance29.ApplianceStateChange
import app.care.meatball.ProvisioningInstructions
import app.setup2.DiscoveredAppliance as ApplianceState
import app.image.format.ImageFormat
import app.setup2.ApplianceSyncDone
import app.setup2.DownloadLottieByToken
import app.setup2.DownloadLottieByUrl
import app.setup2.GetAmberScreenContents
import app.setup2.GetAmberScreenContentsDone
import app.setup2.GetApplianceImageUrls
import app.setup2.GetDiscoveredAppliancesScreenContents
import app.setup2.GetYellowScreenContents
import app.setup2.GetYellowScreenContentsDone
import app.setup2.LoadConnectingAnimation
import app.setup2.LoadLottieAnimation
import app.setup2.NewBLEApplianceWithSanityContents
import app.setup2.PncValidated
import app.setup2.SetupState
import app.util.buildImageUrl
import kotlinx.coroutines.flow.FlowCollector
import app.setup2.PncValidated.INSTANCE as PncValidated

internal suspend fun runSetupAction(
    actionItem: Action,
    scope: FlowCollector<Action>,
   repository: ApplianceRepository,
    prevState: SetupState
) {
    when(actionItem) {
        is GetAmberScreenContents -> {
            // Only the first nine characters of the pnc are sent, and a shorter pnc is sent whole.
            // When actionWhenDone is set, the fetch result goes unused: ApplianceStateChange is
            // emitted first, then that action.
            val json = repository.api.fetchPnc("${repository.appContext.languageCode()}-${repository.appContext.countryCode().uppercase()}", actionItem.pnc.take(9))
            actionItem.actionWhenDone?.let {
                scope.emit(ApplianceStateChange(actionItem.pnc))
                scope.emit(it)
            } ?:run {
                // A missing payload or an unsuccessful response still ends in PncValidated, just
                // as the Done branch below does after a success.
                if (json.data != null && json.success) scope.emit(GetAmberScreenContentsDone(json.data as ProvisioningInstructions))
                else scope.emit(PncValidated)
            }
        }
        is GetYellowScreenContents -> {
            val json = repository.api.fetchCategory("${repository.appContext.languageCode()}-${repository.appContext.countryCode().uppercase()}", actionItem.category)
            if (json.data != null && json.success) scope.emit(GetYellowScreenContentsDone(json.data as List<*>))
            else scope.emit(GetYellowScreenContentsDone(null))
            // ApplianceSyncDone is emitted in every case, after the contents, even when they are
            // null.
            scope.emit(ApplianceSyncDone)
        }
        is GetAmberScreenContentsDone -> {
            scope.emit(PncValidated)
        }
        is GetDiscoveredAppliancesScreenContents -> {
            val localeTag = "${repository.appContext.languageCode()}-${repository.appContext.countryCode().uppercase()}"
            val newList = mutableListOf<ApplianceState>()
            // The cache belongs to the whole state rather than to each appliance, so a cached
            // value is applied to every appliance in the list. Fetched responses are used by their
            // data alone, without checking success.
            actionItem.discoveredAppliances.forEach {
                // Cached values from the state are used first, the API is asked only for missing ones
                val steps = prevState.cache.steps
                    ?: (repository.api.fetchPnc(localeTag, it.pnc).data as ProvisioningInstructions?)?.steps
                val appliance = it.type.categoryId()
                val categoryContents = prevState.cache.categoryContents
                    ?: repository.api.fetchCategory(localeTag, appliance).data as List<*>?
                newList.add(it.copy(message = steps, categoryContents = categoryContents))
            }
            scope.emit(GetApplianceImageUrls(newList))
        }
        is GetApplianceImageUrls-> {
            val cachedList = mutableListOf<ApplianceState>()
            actionItem.discoveredAppliances.forEach {
                // Only major and OCP appliances have an image URL fetched. Any other category, and
                // any failed fetch, keeps the entry unchanged, and list order is preserved.
                when (applianceCategoryOf(it.type)) {
                    ApplianceCategory.MAJOR_APPLIANCES, ApplianceCategory.OCP_APPLIANCES -> {
                        val json = repository.api.fetchImageUrl(it.pnc)
                        if (json.data != null && json.success) cachedList.add(it.copy(imageUrl = (json.data as ApplianceProductImageUrl).imageUrl))
                        else cachedList.add(it)
                    }
                    else -> cachedList.add(it)
                }
            }
            scope.emit(NewBLEApplianceWithSanityContents(cachedList))
        }
        is DownloadLottieByToken -> {
            repository.imageLoader.lottieUrlForToken(actionItem.token)?.let { url ->
                scope.emit(DownloadLottieByUrl(url))
            }
        }
        is DownloadLottieByUrl -> {
            // Without an image host nothing is downloaded. Collecting with an empty body runs the
            // download flow to completion and drops everything it emits.
            prevState.environment.imageHost?.let { host ->
                repository.downloader.download(
                    buildImageUrl(actionItem.url, host, ImageFormat.WEBP)
                ).collect { }
            }
        }
        is LoadLottieAnimation -> {
            repository.controlService.load(actionItem.url)
        }
        is LoadConnectingAnimation -> {
            // If no URL is found for the name, nothing is emitted and no animation loads.
            repository.imageLoader.lottieUrlForName("Connecting_right")?.let { url ->
                scope.emit(LoadLottieAnimation(url))
            }
        }
    }
}
