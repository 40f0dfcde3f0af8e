/*
 * Runs the use case's stored action on the saved input. Any Success is replaced by Success(true),
 * so its payload is dropped, and a Failure is returned unchanged. Any other OptionalValue throws
 * NoWhenBranchMatchedException.
 */
package bh

import com.ixretra.oneapp.components.domain.core.usecase.`UseCase$Companion$invoke$1`
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.Success

class ApplianceCheckSuspendLambda(
    val block: `UseCase$Companion$invoke$1`
) : suspend (Any?) -> OptionalValue {
    override suspend fun invoke(savedInput: Any?): OptionalValue {
        return when (val value = (block.action as suspend (Any?) -> OptionalValue)(savedInput)) {
            is Success -> {
                Success(true)
            }
            is Failure -> value
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
