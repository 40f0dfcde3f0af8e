package accounts

/** A linked provider of the account. */
interface LinkedProvider {
    fun id(): String
}

/** One entry of the account's provider list: the provider it stands for. */
data class ProviderEntry(val provider: LinkedProvider)
