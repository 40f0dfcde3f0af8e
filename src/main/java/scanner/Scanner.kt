package scanner

import base.StateViewModel

/** The code scanner's view model (app/callbacks/CallbackDispatcher kinds 16-20). */
interface ScannerViewModel : StateViewModel {
    fun onCodeEntered(code: String)
}

/** What the scanner read (seen only in a cast). */
class ScanResult
