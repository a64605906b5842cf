package app.value;

/**
 * A source of values of type V; ValueSupplier is one that is also a Kotlin Function0.
 */
public interface ValueSource<V> {
}
