/*
 * Process-wide publish and subscribe hub: consumers register on the single instance, and each send
 * calls every registered consumer synchronously on the sender's thread, in the order they
 * registered.
 */
package bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The app's event bus: screens subscribe to the events that other screens post.
 */
public final class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * The copy-on-write list lets subscribers join or leave while send is looping; such changes
     * take effect from the next send.
     */
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus getInstance() {
        return instance;
    }

    public RxBus toObservable() {
        return this;
    }

    public void subscribe(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    /**
     * Removal matches by equals, so the same Consumer reference given to subscribe must be passed
     * here.
     */
    public void unsubscribe(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(Object event) {
        for (Consumer<Object> subscriber : subscribers) {
            // An exception from one subscriber ends the loop, so later subscribers miss that
            // event.
            subscriber.accept(event);
        }
    }
}
