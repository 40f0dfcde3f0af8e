package provisioning.ecp

import app.ui10.ScreenHelpers2
import app.wellbeing.reducer.DescribedResponse

/**
 * The loggable description of an ECP module reply, by the same rule as for an OCP answer
 * ([ScreenHelpers2.describeObject]): the reply's own description when it gives one, otherwise its
 * text form.
 */
internal fun ScreenHelpers2.describeObject(m: EcpInfo): String =
    if (m is DescribedResponse) m.describe() else m.toString()
