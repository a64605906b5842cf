package app.option;

import java.security.MessageDigest;

import app.option.f_2;
import app.option.g_2;

public final class Options implements f_2 {

    private final androidx.collection.a_2<g_2<?>, Object> values = new p2.b_2<>();


    /**
     * The cast relies on set() having paired each option with a value of its own type.
     */
    private static <T> void updateOption(g_2<T> option, Object obj, MessageDigest messageDigest) {
        option.g((T) obj, messageDigest);
    }


    @Override
    public void b(MessageDigest messageDigest) {
        // The digest depends on the order in which entries reach it, so iteration order affects
        // the result.
        for (int i = 0; i < this.values.size(); i++) {
            updateOption(this.values.j(i), this.values.n(i), messageDigest);
        }
    }


    public <T> T get(g_2<T> option) {
        // Uses containsKey rather than a null check, so an explicitly stored null is returned
        // instead of option.c().
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.c();
    }

    public void putAll(Options options) {
        this.values.k(options.values);
    }


    public <T> Options set(g_2<T> option, T value) {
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
