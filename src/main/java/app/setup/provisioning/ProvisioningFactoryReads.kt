package app.setup.provisioning

import app.core.AppConfig
import app.errors2.ErrorDescriptor
import app.feed12.BrandSource

// What ProvisioningUiFactory reads under other names.

/** The brand settings of the app's configuration: the brand the app runs as. */
val AppConfig.brandSettings: BrandSource get() = BrandSource()

/** The product an error names: the error's details, as the error reports them. */
val ErrorDescriptor.productName: String get() = errorDetails ?: ""

/** The error's code. */
val ErrorDescriptor.code: String get() = errorCode ?: ""
