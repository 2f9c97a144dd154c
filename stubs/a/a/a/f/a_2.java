// Stand-in for the HTTP library's callback type (shrunk name): every method does nothing until a
// subclass overrides it. e_2 calls them on the main thread.
package a.a.a.f;

public abstract class a_2<T> {

    public void onStart() {
    }

    public void onLoading(long total, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
