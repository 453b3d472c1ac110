/*
 * Base for one transformer object that can be applied through compose to Single, Flowable, Maybe,
 * Observable and Completable streams, keeping the element type unchanged.
 */
package com.mivaza.common

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

abstract class RxTransformer<Type> : SingleTransformer<Type, Type>,
    FlowableTransformer<Type, Type>,
    MaybeTransformer<Type, Type>,
    ObservableTransformer<Type, Type>,
    CompletableTransformer
