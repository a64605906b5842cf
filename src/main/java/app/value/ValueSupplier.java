package app.value;

import o3.a_2;

/**
 * V is shared with both parents, so one implementation serves as either.
 */
public interface ValueSupplier<V> extends ValueSource<V>, a_2<V> {
    V get();
}
