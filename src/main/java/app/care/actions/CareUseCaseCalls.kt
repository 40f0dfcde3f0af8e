package app.care.actions

import app.appliance13.ApplianceModel
import app.connectivity2.AppContext
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.Success
import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl
import flow.FlowResult
import org.koin.core.context.GlobalContext
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.HandleCareInAppReviewPresentationUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.ShouldPresentCareInAppReviewUseCase

// The care screen's use cases in the call form that its actions (app.care.actions) use.

/** Whether the in-app review may be presented for [appliance] ([ShouldPresentCareInAppReviewUseCase.evaluate]). */
internal suspend operator fun ShouldPresentCareInAppReviewUseCase.invoke(appliance: ApplianceModel): OptionalValue =
    evaluate(appliance)

/** Records that the in-app review was presented for [appliance]. */
internal suspend operator fun HandleCareInAppReviewPresentationUseCase.invoke(appliance: ApplianceModel): OptionalValue =
    recordReviewPrompt(appliance)

/** The value of a success; null for a failure. */
internal fun OptionalValue.getOrNull(): Any? = value

/** The address of [appliance]'s user manual: a success with the URL, or the failure the use case gives. */
internal suspend operator fun GetCareUserManualUrl.invoke(appliance: ApplianceModel): OptionalValue =
    when (val result = handleEvent(appliance)) {
        is FlowResult.Success -> Success(result.value)
        is FlowResult.Failure -> Failure(result.error)
    }

/** Opens [url] (its text) outside the app, through the app's context. */
internal fun CareViewModel.openUrl(url: Any?) {
    GlobalContext.get().get<AppContext>().openUrl(url?.toString().orEmpty())
}
