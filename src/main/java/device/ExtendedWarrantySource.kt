package device

/** Where the extended-warranty screens were opened from; the warranty view models only keep it. */
class ExtendedWarrantySource
