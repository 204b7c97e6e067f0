/*
 * Immutable loading flag compared by value; hashCode maps true to 1 and false to 0, consistent
 * with equals, and toString prints the name Loading.
 */
package app.state;

public final class LoadingState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoadingState) {
                LoadingState other = (LoadingState) o;
                if (isLoading == other.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Loading(isLoading=" + isLoading + ")";
    }
}
