/*
 * Carries a one-shot data event and an optional one-shot response event for a success or loading
 * state. Equality and hashing combine both fields, yet Event compares by identity, so equal
 * ResponseData needs the same Event objects.
 */
package app.state;

import java.util.Objects;

public final class ResponseData<T> {
    public final Event<T> data;
    public final Event<Response> response;

    @SuppressWarnings("unchecked")
    public ResponseData(Event<? extends T> data, Event<Response> response) {
        // The unchecked cast lets an Event of a subtype of T be stored as Event<T>.
        this.data = (Event<T>) data;
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ResponseData) {
                ResponseData<?> other = (ResponseData<?>) o;
                if (Objects.equals(data, other.data) && Objects.equals(response, other.response)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (data != null ? data.hashCode() : 0) * 31;
        return result + (response != null ? response.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Data(data=" + data + ", response=" + response + ")";
    }
}
