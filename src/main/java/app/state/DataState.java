/*
 * Holds one UI state snapshot: an optional one-shot error, a loading flag and optional one-shot
 * data with its response. The nested factory builds the error, success and loading shapes,
 * wrapping values in Event so observers consume them once. Equality and hashing run over all three
 * fields, but Event keeps identity equality, so separately built states match only when their
 * events are the same objects or absent.
 */
package app.state;

import java.util.Objects;

public final class DataState<T> {
    public static final Factory factory = new Factory();
    public Event<StateError> error;
    public LoadingState loading;
    public ResponseData<T> data;

    public DataState() {
        // Default state: not loading, with no error and no data.
        this(null, new LoadingState(false), null);
    }

    public DataState(Event<StateError> error, LoadingState loading, ResponseData<T> data) {
        this.error = error;
        this.loading = loading;
        this.data = data;
    }

    public final Event<StateError> getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DataState) {
                DataState<?> other = (DataState<?>) o;
                if (Objects.equals(error, other.error) && Objects.equals(loading, other.loading)
                        && Objects.equals(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (error != null ? error.hashCode() : 0) * 31;
        result = (result + (loading != null ? loading.hashCode() : 0)) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataState(error=" + error + ", loading=" + loading + ", data=" + data + ")";
    }

    public static final class Factory {
        private Factory() {}

        public final <T> DataState<T> ofResponse(Response response) {
            // Error state: the Response wrapped in a StateError event, not loading, and no data.
            return new DataState<>(new Event<>(new StateError(response)), new LoadingState(false), null);
        }

        public final <T> DataState<T> ofSuccess(T data, Response response) {
            return new DataState<>(null, new LoadingState(false),
                    new ResponseData<>(Event.factory.of(data), Event.factory.ofResponse(response)));
        }

        public final <T> DataState<T> ofLoading(boolean isLoading, T cachedData) {
            // A null cachedData yields no data event, though a ResponseData is still created
            // around it.
            return new DataState<>(null, new LoadingState(isLoading),
                    new ResponseData<>(Event.factory.of(cachedData), null));
        }
    }
}
