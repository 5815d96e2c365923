/*
 * Callback interface that receives one result of type T, such as an inflated View.
 */
package callback;

public interface ViewCallback<T> {

    void onResult(T result);
}
