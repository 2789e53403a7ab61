// Stand-in for Forge's event bus implementation: only what witcherworld needs; not the real class.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * register() takes the public @SubscribeEvent methods (static ones for a Class, instance ones for an
 * object; a second register of the same target does nothing).
 * Listeners run by priority (HIGHEST first), in the order they were added within a priority.
 * A listener knows its event type from the method parameter, an explicit Class, or the Consumer's
 * generic interface. A lambda's type can't be read at runtime: such a listener is offered every
 * event until its own parameter cast rejects one (ClassCastException raised right at the call): the
 * type that cast names is then taken as its event type, and other events are skipped from then on.
 */
public class EventBus implements IEventBus {
    private final EnumMap<EventPriority, List<Listener>> listeners = new EnumMap<>(EventPriority.class);
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public EventBus() {
        for (EventPriority p : EventPriority.values()) listeners.put(p, new CopyOnWriteArrayList<>());
    }

    private static final class Listener {
        final Object owner;
        final Class<?> eventType; // null: unknown (lambda)
        final Type genericFilter; // null: any
        final boolean receiveCanceled;
        final Consumer<Event> action;
        final Set<Class<?>> rejected = ConcurrentHashMap.newKeySet();
        volatile Class<?> castType; // a lambda's parameter type, learned from the first event its cast rejected

        Listener(Object owner, Class<?> eventType, Type genericFilter, boolean receiveCanceled, Consumer<Event> action) {
            this.owner = owner;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.receiveCanceled = receiveCanceled;
            this.action = action;
        }

        boolean accepts(Event event) {
            if (eventType != null && !eventType.isInstance(event)) return false;
            if (eventType == null && rejected.contains(event.getClass())) return false;
            if (eventType == null && castType != null && !castType.isInstance(event)) return false;
            if (genericFilter != null) {
                return event instanceof GenericEvent<?> g && genericFilter.equals(g.getGenericType());
            }
            return true;
        }
    }

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            OnlyIn onlyIn = m.getAnnotation(OnlyIn.class);
            if (onlyIn != null && onlyIn.value() != FMLEnvironment.dist) continue;
            boolean isStatic = Modifier.isStatic(m.getModifiers());
            if (isStatic != isClass) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + (isClass
                        ? " must be static: register() was given a class" : " must not be static: register() was given an instance"));
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
            }
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            Type generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && param instanceof ParameterizedType pt) {
                Type arg = pt.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType ap ? ap.getRawType() : arg;
                if (!(generic instanceof Class<?>)) generic = null; // wildcard: any
            }
            add(sub.priority(), new Listener(target, m.getParameterTypes()[0], generic, sub.receiveCanceled(), e -> invoke(m, receiver, e)));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        // Forge resolves a lambda's event type when it is added and throws if it cannot; this stub
        // instead offers an untyped lambda every event until its cast rejects one.
        addConsumer(priority, receiveCanceled, typeOf(consumer), consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        addConsumer(priority, receiveCanceled, eventType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void addConsumer(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
        Consumer<Event> c = (Consumer<Event>) consumer;
        add(priority, new Listener(consumer, type, null, receiveCanceled, c));
    }

    /** The event type of a Consumer class that names it (class Foo implements Consumer<BarEvent>); null for lambdas. */
    private static Class<?> typeOf(Consumer<?> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType pt && pt.getRawType() == Consumer.class
                    && pt.getActualTypeArguments()[0] instanceof Class<?> c && Event.class.isAssignableFrom(c)) {
                return c;
            }
        }
        return null;
    }

    private void add(EventPriority priority, Listener l) {
        listeners.get(priority).add(l);
    }

    @Override
    public void unregister(Object target) {
        registered.remove(target);
        for (List<Listener> list : listeners.values()) list.removeIf(l -> l.owner == target);
    }

    @Override
    public boolean post(Event event) {
        for (EventPriority p : EventPriority.values()) {
            for (Listener l : new ArrayList<>(listeners.get(p))) {
                if (event.isCanceled() && !l.receiveCanceled) continue;
                if (!l.accepts(event)) continue;
                if (l.eventType != null) {
                    l.action.accept(event);
                } else {
                    callUntyped(l, event);
                }
            }
        }
        return event.isCanceled();
    }

    private static void callUntyped(Listener l, Event event) {
        try {
            l.action.accept(event);
        } catch (ClassCastException ex) {
            if (!isArgumentCast(ex, event)) throw ex;
            l.rejected.add(event.getClass());
            // from now on the listener is typed: later mismatches never reach the cast (whose exception,
            // once the JIT makes it a fast throw, has no message left to recognise it by)
            Matcher m = CAST_TARGET.matcher(ex.getMessage());
            if (m.find()) {
                try {
                    l.castType = Class.forName(m.group(1), false, l.action.getClass().getClassLoader());
                } catch (ClassNotFoundException | LinkageError unknown) {
                    // stays untyped; the rejected set still skips this event class
                }
            }
        }
    }

    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to class (\\S+)");

    /** True when the cast that failed is the lambda's own cast of its argument, not one inside the handler. */
    private static boolean isArgumentCast(ClassCastException ex, Event event) {
        String msg = ex.getMessage();
        if (msg == null || !msg.startsWith("class " + event.getClass().getName() + " cannot be cast")) return false;
        for (StackTraceElement el : ex.getStackTrace()) {
            if (el.getClassName().contains("$$Lambda")) continue;
            return el.getClassName().equals(EventBus.class.getName()) && el.getMethodName().equals("callUntyped");
        }
        return false;
    }
}
