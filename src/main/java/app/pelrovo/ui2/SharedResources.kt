package app.pelrovo.ui2

import app.api.Keys
import core.TextResolver

/**
 * The shared string resources that the dishwasher dispenser screens name as
 * `SharedResources.string.X` (PelrovoSaveAction, PelrovoConfigHandler): each is the app's text of
 * the key of that name, resolved through the app's texts when read.
 */
object SharedResources {
    @Suppress("ClassName")
    object string {
        val Alttext_RefillDetergentL = SharedString("Alttext_RefillDetergentL")
        val Alttext_RefillDetergentR = SharedString("Alttext_RefillDetergentR")
        val Autotodose_Clean_Intro = SharedString("Autotodose_Clean_Intro")
        val Error_SomethingWentWrong_Title = SharedString("Error_SomethingWentWrong_Title")
        val LeftDispenser_Header = SharedString("LeftDispenser_Header")
        val PelroVo_Clean_1 = SharedString("PelroVo_Clean_1")
        val PelroVo_Clean_2 = SharedString("PelroVo_Clean_2")
        val PelroVo_Clean_3 = SharedString("PelroVo_Clean_3")
        val PelroVo_Clean_4 = SharedString("PelroVo_Clean_4")
        val PelroVo_Clean_5 = SharedString("PelroVo_Clean_5")
        val Pelrovo_CleanLeft_Header = SharedString("Pelrovo_CleanLeft_Header")
        val Pelrovo_CleanRight_Header = SharedString("Pelrovo_CleanRight_Header")
        val Pelrovo_Default = SharedString("Pelrovo_Default")
        val RightDispenser_Header = SharedString("RightDispenser_Header")
        val Snackbar_SettingUpdated = SharedString("Snackbar_SettingUpdated")
    }
}

/** One shared string: the text of the key [key]. */
class SharedString(val key: String) {
    fun getString(): String = TextResolver.resolve(Keys.keyOf(key))
}
