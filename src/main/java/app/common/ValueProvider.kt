/*
 * Contract for any object that returns an integer on request.
 */
package app.common

interface ValueProvider {

    fun getValue(): Int
}
