/*
 * Immutable holder for an optional prefix and an ecpPnc value.
 */
package model

data class ModelInfo(val prefix: String?, val ecpPnc : String)
