package app.dorrevo

/** An appliance that carries DorreVo: whether it is supported and its data ([DorreVo]). */
interface DorreVoProvider {
    fun dorreVo(): DorreVo
}
