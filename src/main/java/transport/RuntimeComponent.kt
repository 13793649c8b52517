package transport

import javax.inject.Provider

/**
 * The providers that AppEnvironment.buildComponents wires together for the event transport
 * runtime (executor, application context, backend registry, schema manager, event store, runtime).
 * Each slot is filled once by buildComponents; the later factories read earlier slots back.
 */
class RuntimeComponent {
    var defaultProvider: Provider<*>? = null
    var contextFactory: Provider<*>? = null
    var creatorProvider: Provider<*>? = null
    var contextWrapperFactory: Provider<*>? = null
    var storeProvider: Provider<*>? = null
    var runtimeProvider: Provider<*>? = null
}

/**
 * Views a provider slot as the Provider<T> a factory parameter asks for. The slots are stored
 * untyped because several of the provided types are package-private in the transport runtime.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.typed(): Provider<T> = this as Provider<T>
