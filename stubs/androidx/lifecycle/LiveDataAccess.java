// Stands in for the synthetic accessor (access$postValue) through which a class nested in a LiveData
// subclass posts to it: LiveData.postValue is protected, reachable from this package.
package androidx.lifecycle;

public final class LiveDataAccess {
    private LiveDataAccess() {
    }

    public static <T> void postValue(LiveData<T> liveData, T value) {
        liveData.postValue(value);
    }
}
