package app.checkout.models

/**
 * The program store of an oven's expanded view. It keeps no state of its own: its definition
 * only makes sure the event bus and the page repository are ready first.
 */
class StorageUseCase
