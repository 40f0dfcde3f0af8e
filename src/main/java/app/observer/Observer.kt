package app.observer

/**
 * What the appliance state mappers are given to watch a mapping (createFromBackendData, withLines,
 * withEntity take one, or null). The mappers only test it for a firmware-update observer and hand
 * it on, so it declares nothing of its own.
 */
interface Observer
