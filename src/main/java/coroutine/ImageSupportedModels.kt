package coroutine

/** The upper-cased names that a product image is requested for: the repository's [ApplianceRepository.uppercaseTypes]. */
val ApplianceRepository.imageSupportedModels: List<String> get() = uppercaseTypes
