package legal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The legal documents of one source: for each kind, the document address per region. */
data class LegalDocuments(
    val terms: Map<String, String> = emptyMap(),
    val privacy: Map<String, String> = emptyMap(),
    val collection: Map<String, String> = emptyMap(),
)

/** A source of legal documents and the region they are picked for. */
data class LegalSource(
    val documents: LegalDocuments? = null,
    val region: String = "",
)

/** Whether the regional documents are used instead of the global ones. */
data class LegalSettings(val useRegionalLinks: Boolean = false)

/** The remotely configured legal documents. */
data class LegalRemoteConfig(
    val legalSettings: LegalSettings = LegalSettings(),
    val globalLegal: LegalSource = LegalSource(),
    val regionalLegal: LegalSource = LegalSource(),
)

/** What the legal information screen reads. */
data class LegalAppState(val remoteConfig: LegalRemoteConfig = LegalRemoteConfig())

/** The legal information screen's model; its state holds the configured legal documents. */
class LegalInfoViewModel(initial: LegalAppState = LegalAppState()) : ViewModel() {
    val appState: MutableState<LegalAppState> = mutableStateOf(initial)
}

/** The links of each kind of legal document: label key to address. */
data class LegalLinks(
    val termsLinks: List<Pair<String, String>>,
    val privacyLinks: List<Pair<String, String>>,
    val collectionLinks: List<Pair<String, String>>,
)

/** The documents of [documents] for [region], each with its kind's label key. */
fun resolveLegalLinks(region: String, documents: LegalDocuments): LegalLinks {
    fun pick(key: String, byRegion: Map<String, String>): List<Pair<String, String>> =
        listOfNotNull(byRegion[region]?.let { key to it })
    return LegalLinks(
        termsLinks = pick("Legal_Terms", documents.terms),
        privacyLinks = pick("Legal_Privacy", documents.privacy),
        collectionLinks = pick("Legal_Collection", documents.collection),
    )
}
