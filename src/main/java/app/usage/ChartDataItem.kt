package app.usage

/**
 * The usage chart that a graph with a time scale draws (app/ui10/ColdStorageComposables.kt's
 * GraphWithTimeScale): the usage screens' chart model.
 */
typealias ChartDataItem = ProbeConfigResult
