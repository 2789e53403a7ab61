// Stand-in for Forge's LazyOptional: only what witcherworld calls; not the real class.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

/** A capability value made on first use; invalidate() makes it absent for good. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private synchronized T getValue() {
        if (!isValid || supplier == null) return null;
        // A supplier that returns null throws NullPointerException here, while Forge throws
        // IllegalStateException.
        if (resolved == null) resolved = Objects.requireNonNull(supplier.get(), "LazyOptional supplier returned null");
        return resolved;
    }

    public boolean isPresent() {
        return getValue() != null;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = getValue();
        if (v != null) consumer.accept(v);
    }

    public <U> Optional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        T v = getValue();
        return v == null ? Optional.empty() : Optional.ofNullable(mapper.apply(v));
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(getValue());
    }

    public T orElse(T other) {
        T v = getValue();
        return v != null ? v : other;
    }

    public T orElseGet(NonNullSupplier<? extends T> other) {
        T v = getValue();
        return v != null ? v : other.get();
    }

    public T orElseThrow() {
        T v = getValue();
        if (v == null) throw new java.util.NoSuchElementException("No value present");
        return v;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        T v = getValue();
        if (v == null) throw exceptionSupplier.get();
        return v;
    }

    /**
     * This stub only clears the valid flag, while Forge also runs the listeners registered through
     * addListener when a value is invalidated.
     */
    public void invalidate() {
        if (this == EMPTY) return;
        synchronized (this) {
            isValid = false;
        }
    }
}
