/*
 * Pairs the Single's value with each latest Flowable item, emitting once both have produced.
 */
package com.mivaza.core.extensions

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

fun <T1, T2> Single<T1>.combineToPair(flowable: Flowable<T2>): Flowable<Pair<T1, T2>> =
    Flowable.combineLatest(toFlowable(), flowable, BiFunction { t1: T1, t2: T2 -> t1 to t2 })
