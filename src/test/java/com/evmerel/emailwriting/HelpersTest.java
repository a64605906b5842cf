/*
 * Unit checks for small shared helpers under the Robolectric application: DateUtils formatting and
 * minute counting, the application's epoch-second id and singleton, the Options container with its
 * defaults, equality and disk-cache digest, and the collection-to-array functions. Tests that read
 * the clock compute the expected value from the same clock a moment earlier and allow a difference
 * of one.
 */
package com.evmerel.emailwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.option.Options;
import app.ui.DateUtils;
import app.util.CollectionToArrayKtKt;
import com.bumptech.glide.load.Option;
import com.evmerel.emailwriting.application.BaseApplication;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the public helpers. */
public class HelpersTest extends AppTestBase {

    @Test
    public void formatDateTimeShowsTimeTodayAndDateOtherDays() {
        long now = System.currentTimeMillis();
        // A time from today is shown as the 12-hour time alone.
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now), DateUtils.formatDateTime(now));
        // The 400L makes the product long; 400 days is 34,560,000,000 ms, beyond int range, and
        // always lands on another date, so the full pattern is expected.
        long lastYear = now - 400L * 24 * 60 * 60 * 1000;
        assertEquals(new SimpleDateFormat("dd/MM/yyyy | hh:mm a", Locale.getDefault()).format(lastYear),
                DateUtils.formatDateTime(lastYear));
    }

    @Test
    public void minutesUntilNextWindowCountToNineThenToTwentyOne() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime nine = now.toLocalDate().atTime(9, 0);
        // Before 09:00 the target is 09:00 today, otherwise 21:00 today; at 08:30 the count is 30,
        // and at 10:00 it is 660.
        LocalDateTime target = now.isBefore(nine) ? nine : now.toLocalDate().atTime(21, 0);
        long expected = ChronoUnit.MINUTES.between(now, target);
        long actual = DateUtils.getMinutesUntilNextWindow();
        // the two clocks are read a moment apart
        assertEquals(expected, actual, 1);
    }

    @Test
    public void uniqueIdIsTheEpochSecond() {
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis() / 1000;
        long id = application.generateUniqueId();
        // The id is the epoch second, so it may be one past the second read just before it.
        assertEquals(before, id, 1);
        assertSame(application, BaseApplication.Companion.getInstance());
    }

    @Test
    public void optionsKeepValuesDefaultsAndDigest() throws Exception {
        // A disk option whose updater feeds only its key into the digest, and a memory-only option
        // whose default is "none".
        Option<Integer> size = Option.disk("size", 1, (key, value, digest) -> digest.update(key));
        Option<String> label = Option.memory("label", "none");
        Options options = new Options().set(size, 7);
        assertEquals(Integer.valueOf(7), options.get(size));
        assertEquals("none", options.get(label));
        options.set(label, null);
        // Setting null is stored as a value, so get returns null rather than the default.
        assertNull(options.get(label));

        Options copy = new Options();
        copy.putAll(options);
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        // A copy made with putAll must match in equality, hash and disk-cache digest.
        assertArrayEquals(digest(options), digest(copy));
        // The same option with a different value makes two Options unequal.
        assertNotEquals(options, new Options().set(size, 8));
    }

    private static byte[] digest(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // digest() finishes and returns the SHA-256 of everything the Options wrote into it.
        return digest.digest();
    }

    /** A collection whose size() is not the number of elements that it iterates. */
    private static AbstractCollection<Object> lying(int size, List<Object> elements) {
        // Iteration and size disagree on purpose, to show which one toArray follows.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return elements.iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayFollowsTheIteratorNotTheSize() {
        assertArrayEquals(new Object[]{"a", "b"}, CollectionToArrayKtKt.toArray(Arrays.asList("a", "b")));
        assertEquals(0, CollectionToArrayKtKt.toArray(Collections.emptyList()).length);
        // Size 3 with one element yields one entry, and size 1 with three elements yields three,
        // so the result length follows the iterator.
        assertArrayEquals(new Object[]{"a"}, CollectionToArrayKtKt.toArray(lying(3, Arrays.asList("a"))));
        assertArrayEquals(new Object[]{"a", "b", "c"},
                CollectionToArrayKtKt.toArray(lying(1, Arrays.asList("a", "b", "c"))));
    }

    @Test
    public void toTypedArrayReusesALargeEnoughArray() {
        Object[] large = {"x", "x", "x"};
        // An array large enough is filled in place and returned, with the slot after the last
        // element set to null and later slots left as "x".
        assertSame(large, CollectionToArrayKtKt.toTypedArray(Arrays.asList("a"), large));
        assertArrayEquals(new Object[]{"a", null, "x"}, large);
        Object[] small = new String[1];
        // An array too small is replaced by a new one of the same runtime type, String[], sized to
        // the collection.
        Object[] grown = CollectionToArrayKtKt.toTypedArray(Arrays.asList("a", "b"), small);
        assertNotSame(small, grown);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[]{"a", "b"}, grown);
    }
}
