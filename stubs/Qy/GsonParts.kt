// Adapter, not library code: the R8-merged name of Gson's JsonIOException.
package Qy

typealias r_2 = com.google.gson.JsonIOException
