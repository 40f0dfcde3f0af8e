package device

/** Where the extended-warranty screens were opened from; the warranty view models only keep it (CYCLE.md ruling 5). */
class ExtendedWarrantySource
