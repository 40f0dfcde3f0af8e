/*
 * Declares a Koin module that registers both care in-app review use cases as factories, so each
 * request builds a new instance whose constructor arguments are resolved from the container.
 */
package care.inappreview

import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.HandleCareInAppReviewPresentationUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.ShouldPresentCareInAppReviewUseCase
import org.koin.dsl.module

val CareInAppReviewModule = module {
    factory { ShouldPresentCareInAppReviewUseCase(get()) }
    factory{ HandleCareInAppReviewPresentationUseCase(get(), get(), get()) }
}
