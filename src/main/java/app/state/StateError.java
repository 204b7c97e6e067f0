/*
 * Wraps the Response behind a failed state and compares by value through it; a null response is
 * allowed and hashes to 0. DataState.Factory.ofResponse places one inside a one-shot Event.
 */
package app.state;

import java.util.Objects;

public final class StateError {
    public final Response response;

    public StateError(Response response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StateError) {
                StateError other = (StateError) o;
                if (Objects.equals(response, other.response)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return response != null ? response.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StateError(response=" + response + ")";
    }
}
