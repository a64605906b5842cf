/*
 * Stores Glide Option values in a map and acts as a Glide Key, so a set of options can join a
 * cache key and be compared or hashed. set and putAll fill the map, get reads it with a fallback
 * to each option's default, and updateDiskCacheKey feeds every stored option into a MessageDigest.
 * equals and hashCode depend only on the map's contents.
 */
package app.option;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    /**
     * Glide's CachedHashCodeArrayMap keeps its computed hash code until the map changes, so
     * repeated hashCode calls on an unchanged Options do not rehash every entry.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();


    /**
     * The cast is unchecked; it relies on set having stored a value of the option's own type T for
     * that key.
     */
    private static <T> void updateOption(Option<T> option, Object obj, MessageDigest messageDigest) {
        option.update((T) obj, messageDigest);
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Visits entries by index in the map's own order, and each Option decides how its value
        // updates the digest.
        for (int i = 0; i < this.values.size(); i++) {
            updateOption(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }


    public <T> T get(Option<T> option) {
        // Uses containsKey rather than a null check, so an explicitly stored null is returned
        // instead of option.getDefaultValue().
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options options) {
        // Copies all entries from the other instance; for an option present in both maps, the
        // incoming value replaces the one already here.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }


    /**
     * Returns this so calls can be chained; putting the same option again replaces its earlier
     * value.
     */
    public <T> Options set(Option<T> option, T value) {
        this.values.put(option, value);
        return this;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return this.values.hashCode();
    }


    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
