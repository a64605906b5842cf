/*
 * MainActivity returns itself as this contract from getCallback.
 */
package app.callbacks

/** A screen that reloads its ads when the app comes back after being stopped. */
interface ActivityViewContract {
    fun onComplete()
}
