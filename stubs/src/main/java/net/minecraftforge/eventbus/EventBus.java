// Plain stand-in for Forge: EventBus, the one IEventBus implementation (game bus and mod buses).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.IGenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            method.setAccessible(true);
            Object receiver = isClass ? null : target;
            Consumer<Event> invoker = event -> {
                try {
                    method.invoke(receiver, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException re) {
                        throw re;
                    }
                    if (cause instanceof Error err) {
                        throw err;
                    }
                    throw new RuntimeException(cause);
                }
            };
            Type filter = null;
            Type generic = method.getGenericParameterTypes()[0];
            if (IGenericEvent.class.isAssignableFrom(params[0]) && generic instanceof ParameterizedType pt) {
                Type arg = pt.getActualTypeArguments()[0];
                filter = arg instanceof ParameterizedType argType ? argType.getRawType() : arg instanceof Class<?> ? arg : null;
            }
            add(new Listener(target, sub.priority(), sub.receiveCanceled(), params[0], filter, invoker));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type stays null, so post learns it by trial on first delivery; Forge instead
        // resolves it from the consumer's generic type when the listener is added.
        add(new Listener(consumer, EventPriority.NORMAL, false, null, null, castConsumer(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(consumer, priority, receiveCanceled, eventType, null, castConsumer(consumer)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.eventType != null && !l.eventType.isInstance(event)) {
                continue;
            }
            if (l.genericFilter != null && !(event instanceof IGenericEvent<?> g && l.genericFilter.equals(g.getGenericType()))) {
                continue;
            }
            if (l.eventType == null) {
                // The verdict is kept per concrete event class, so the trial runs once per class;
                // a subclass of an accepted event is tried again on its own.
                Boolean accepts = l.accepted.get(event.getClass());
                if (accepts == null) {
                    accepts = tryAccept(l, event);
                    l.accepted.put(event.getClass(), accepts);
                    // A successful trial has already delivered the event, so it is not delivered a
                    // second time; Forge never runs a listener just to find its type.
                    continue;
                }
                if (!accepts) {
                    continue;
                }
            }
            l.invoker.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    /**
     * A consumer given without its event type (a method reference) casts its argument on entry.
     * Hidden lambda frames are left out of stack traces, so a ClassCastException whose top frame
     * is this method (or the consumer's own accept) came from that cast: the event is not of the
     * consumer's type. Any other ClassCastException comes from the listener's body and is rethrown.
     */
    private static boolean tryAccept(Listener l, Event event) {
        try {
            l.invoker.accept(event);
            return true;
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            if (trace.length > 0) {
                StackTraceElement top = trace[0];
                // The first test matches the cast in castConsumer's wrapper, the second a cast
                // that fails in the consumer's own accept, whether a named class or a lambda.
                boolean here = top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().startsWith("lambda$castConsumer");
                boolean own = top.getMethodName().equals("accept")
                        && (top.getClassName().equals(l.owner.getClass().getName()) || top.getClassName().contains("$$Lambda"));
                if (here || own) {
                    return false;
                }
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Consumer<Event> castConsumer(Consumer<T> consumer) {
        Consumer<Event> raw = (Consumer<Event>) (Consumer<?>) consumer;
        return event -> raw.accept(event);
    }

    private synchronized void add(Listener listener) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= listener.priority.ordinal()) {
            i++;
        }
        listeners.add(i, listener);
    }

    private static final class Listener {
        final Object owner;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> eventType;
        final Type genericFilter;
        final Consumer<Event> invoker;
        final Map<Class<?>, Boolean> accepted = new ConcurrentHashMap<>();

        Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> invoker) {
            this.owner = owner;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.invoker = invoker;
        }
    }
}
