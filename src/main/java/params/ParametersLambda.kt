package params

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters a screen hands to its view model's definition ([kind] 2: the recipe library's
 * two route keys, in order).
 */
class ParametersLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(first, second)
}
