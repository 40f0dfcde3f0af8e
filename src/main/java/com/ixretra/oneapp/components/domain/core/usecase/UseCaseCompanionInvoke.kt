package com.ixretra.oneapp.components.domain.core.usecase

/**
 * The use case that `UseCase.Companion.invoke(action)` builds around a suspend lambda, under the
 * compiled name its callers give it: [UseCaseInvoker], which runs that lambda.
 */
typealias `UseCase$Companion$invoke$1` = UseCaseInvoker
