// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final String name;
    private T value;

    DeferredHolder(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }

    @Override
    public T get() {
        if (value == null) {
            // Throws IllegalStateException, whereas NeoForge reports an unbound value with a
            // NullPointerException.
            throw new IllegalStateException("Trying to access unbound value: " + name);
        }
        return value;
    }
}
