/*
 * Pairs a title with a description; its toString labels them PeacockErrorPresenter.
 */
package errors2

public data class ErrorMessage(public val title: String, public val description: String) {

    public override fun toString(): String {
        return ((("PeacockErrorPresenter(title=" + this.title) + ", description=") + this.description) + ')'
    }
}
