package app.di

/** A class that resolves its services from the container it names. */
interface DependencyComponent {
    fun getContainer(): app.container.DependencyContainer
}
