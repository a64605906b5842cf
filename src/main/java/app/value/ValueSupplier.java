/*
 * Declares a no-argument get that supplies a value and joins ValueSource with Kotlin's Function0.
 */
package app.value;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier<V> extends ValueSource<V>, Function0<V> {
    V get();
}
