package com.mivaza.core.base

import com.pl.library.cms.base.model.CmsResult
import com.mivaza.common.Failure
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base class for presenters to guarantee a clearable contract for memory purposes
 * As well as allowing consolidated error handling
 */
abstract class BasePresenter : Clearable {

    private val compositeDisposable = CompositeDisposable()

    //loading infrastructure tracking
    private val loadingStates = mutableMapOf<Any, Boolean>()

    //when there is a loading state change (or there is none) dispatch to whoever wishes to observe
    // by calling [onLoadingStarted] or [onLoadingFinished] in this case they are base class protected methods
    private fun dispatchLoading(isLoading: Boolean) = when (isLoading) {
        // The argument is whether any tracked source is still true. With A and B loading, A ending
        // leaves {A:false, B:true} and calls onLoadingStarted again; only B ending calls
        // onLoadingFinished.
        true -> onLoadingStarted()
        else -> onLoadingFinished()
    }

    //error infrastructure, visible in sub classes
    protected val errorMapper = ErrorMapper()

    //clear out our states etc
    override fun clear() {
        // Finished sources stay in the map as false, so only this removes their entries.
        loadingStates.clear()
        compositeDisposable.clear()
    }


    /**
     * No-op by default. It can fire again while already loading, so overrides should handle repeat
     * calls.
     */
    protected open fun onLoadingStarted() {}

    protected open fun onLoadingFinished() {}

    //wrap Cms result handler, with a success or failure handler
    protected fun <T> Flowable<CmsResult<T>>.subscribeFlowableResult(
        success: (T) -> Unit,
        failure: (Failure) -> Unit
    ): Disposable = subscribe(
        { cmsResult ->
            when (cmsResult) {
                is CmsResult.Success -> success(cmsResult.data)
                is CmsResult.Error -> failure(errorMapper.map(cmsResult.exception))
            }
        },
        //map the throwable to a failure and invoke the failure function
        { failure(errorMapper.map(it)) }
    )

    // subscribe and map each result to success or failure
    fun <T> Single<CmsResult<T>>.subscribeResult(
        success: (T) -> Unit,
        failure: (Failure) -> Unit
    ): Disposable = subscribe(
        {
            // A CmsResult.Error item and a stream throwable both reach the same failure callback
            // as a mapped Failure.
            when (it) {
                is CmsResult.Success -> success(it.data)
                is CmsResult.Error -> failure(errorMapper.map(it.exception))
            }
        },
        { throwable ->
            failure(errorMapper.map(throwable))
        }
    )

    //track a flowable
    protected fun <T> Flowable<T>.trackFlowable(): Flowable<T> =
        doOnSubscribe { loadingStates[this] = true; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnComplete { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnError { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }


    //track a source that emits one result
    protected fun <T> Single<T>.trackObservable(): Single<T> =
        doOnSubscribe { loadingStates[this] = true; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnSuccess { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnError { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }

    //track a completable
    protected fun Completable.trackCompletable(): Completable =
        doOnSubscribe { loadingStates[this] = true; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnComplete { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }
            .doOnError { loadingStates[this] = false; dispatchLoading(loadingStates.containsValue(true)) }

    // push the disposable on the composite disposable
    protected fun Disposable.addToComposite(): Disposable =
        apply {
            // Returns the same receiver so this can end a subscription chain.
            compositeDisposable.add(this)
        }

}
