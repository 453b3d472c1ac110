/*
 * Stores a creator function from A to T and exposes no members.
 */
package app.common.creator

class ValueFactory<T, in A>(private var creator: (A) -> T) {
}
