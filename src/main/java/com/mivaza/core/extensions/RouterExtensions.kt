/*
 * Conductor helpers: wrap a controller in a transaction that fades on push and pop and is tagged
 * with its class name, and fetch the controller on top of a router's backstack.
 */
package com.mivaza.core.extensions

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

fun Controller.fadeRouterTransaction(): RouterTransaction {
    return RouterTransaction.with(this)
            .pushChangeHandler(FadeChangeHandler())
            .popChangeHandler(FadeChangeHandler())
            .tag(controllerTag())
}

fun Router.currentController(): Controller? {
    // The last backstack entry is the top; an empty backstack gives null.
    return backstack.lastOrNull()?.controller()
}

/**
 * canonicalName is null for anonymous or local classes, leaving such transactions untagged.
 */
fun Controller.controllerTag(): String? {
    return javaClass.canonicalName
}
