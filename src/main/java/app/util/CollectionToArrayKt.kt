/*
 * Copies a collection into an array while tolerating a size that changes during iteration. Each
 * function allocates for the reported size and fills the array from the iterator. It grows by
 * about half when more elements arrive than expected and trims when fewer arrive. toTypedArray
 * reuses the caller's array when it is large enough and writes a null after the last element. An
 * empty result from toArray is always the shared EMPTY_ARRAY.
 */
package app.util

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        } else {
            var idx = 0
            // The size is read before iterating, so later elements may not fit and earlier
            // estimates may overshoot.
            var result = arrayOfNulls<Any>(size)
            while (true) {
                result[idx++] = iterator.next()

                if (idx >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // More elements than the reported size: grow by about half
                    val cap = idx * 3 + 1 ushr 1
                    // For example, with idx 10 the new capacity is (10*3+1) ushr 1 = 15. When
                    // idx*3+1 overflows, cap may not exceed idx, so the array jumps to the
                    // 2147483645 limit, or throws once it is already there.
                    if (cap <= idx) {
                        if (idx >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        result = Arrays.copyOf(result, 2147483645)
                    } else {
                        result = Arrays.copyOf(result, cap)
                    }
                } else if (!iterator.hasNext()) {
                    // Fewer elements arrived than reported, so the array is cut to exactly idx
                    // entries.
                    return Arrays.copyOf(result, idx)
                }
            }
        }
    }
}

fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size: Int = this.size

    if (size == 0) {
        // Even with nothing to copy, the first slot is set to null, matching the end marker
        // written for non-empty results.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    } else {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            var idx = 0
            // Reuse the given array when it is large enough, else allocate one of the same component type
            var result = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>

            while (true) {
                result[idx++] = iterator.next()

                if (idx >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    // More elements than the reported size: grow by about half
                    val cap = idx * 3 + 1 ushr 1
                    if (cap <= idx) {
                        if (idx >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        result = Arrays.copyOf(result, 2147483645)
                    } else {
                        result = Arrays.copyOf(result, cap)
                    }
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // Mark the end of the elements in the caller's array
                        array[idx] = null
                        return array
                    }

                    // The array was allocated here, so it is trimmed to the elements actually read
                    // instead of being null-terminated.
                    return Arrays.copyOf(result, idx)
                }
            }
        } else {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
    }
}

/**
 * A single zero-length array is shared by every empty result of toArray.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
