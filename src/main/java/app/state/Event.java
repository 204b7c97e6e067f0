/*
 * Wraps a value meant to be handled once: consume returns the content on its first call and null
 * on every later call, while content stays readable directly. The factory methods return null
 * instead of an Event when given a null value.
 */
package app.state;

public class Event<T> {
    public static final Factory factory = new Factory();
    public boolean hasBeenHandled;
    public final T content;

    public Event(T content) {
        this.content = content;
    }

    public final T consume() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    @Override
    public String toString() {
        return "Event(content=" + content + ", hasBeenHandled=" + hasBeenHandled + ')';
    }

    public static final class Factory {
        private Factory() {}

        public final <T> Event<T> of(T value) {
            if (value != null) {
                return new Event<>(value);
            }
            return null;
        }

        public final Event<Response> ofResponse(Response value) {
            if (value != null) {
                return new Event<>(value);
            }
            return null;
        }
    }
}
