// Stand-in, not app code: Adyen Checkout's ModelSerializationException (a model of [modelClass]
// could not be turned into JSON or read back from it). Payments (Adyen) are not rebuilt here.
package com.adyen.checkout.core.exception

import org.json.JSONException

class ModelSerializationException(modelClass: Class<*>, cause: JSONException?) :
    RuntimeException("Unexpected exception while serializing ${modelClass.simpleName}.", cause)
