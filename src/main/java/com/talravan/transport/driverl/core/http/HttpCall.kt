/*
 * Runs one network request per instance, and the setup block passed to the constructor configures
 * its callbacks before the request starts. With no network it only reports the error. Otherwise it
 * moves through several steps. On the main thread it shows progress, waits the optional delay and
 * calls start. On IO it reads the optional cache and delivers it through success, then calls the
 * api with a 60-second limit. It then sends the result or a mapped error on the main thread. The
 * view model's progressOb carries each stage's NetworkState, and over() ends the request and
 * clears most callbacks so they cannot fire later.
 */
package com.talravan.transport.driverl.core.http

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.hjq.toast.Toaster
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.base.NetworkState
import com.talravan.transport.driverl.core.ext.application
import com.talravan.transport.driverl.core.ext.logE
import com.talravan.transport.driverl.core.ext.networkValid
import com.talravan.transport.driverl.reybao.core.R
import java.io.InterruptedIOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.lwg.core.http.TokenRefreshFailException
import org.lwg.core.http.UserDelException
import org.lwg.core.http.UserInvalidException
import retrofit2.HttpException

/**
 * scope defaults to the view model's viewModelScope, and if both are null job stays null and
 * nothing is launched. Settings made inside call are in place before the request starts, because
 * init runs call and then makeCall.
 */
class HttpCall<T>(var viewModel: BaseViewModel?, val scope: CoroutineScope? = viewModel?.viewModelScope, call: HttpCall<T>.() -> Unit) {
    private var timeout: (() -> Unit)? = null
    private var start: (() -> Unit)? = null
    private var fail: ((t: T?, proCode: Int, proMsg: String) -> Unit)? = null
    private var success: ((T?) -> Unit)? = null
    private var readFromCache: (() -> T)? = null
    private var api: (suspend () -> BeanResult<T>)? = null
    private var over: (() -> Unit)? = null
    private var showDialog: (() -> Boolean)? = null//是否显示dialog
    private var showToast: (() -> Boolean)? = null//是否显示默认的toast
    /**
     * Returning true for a proCode stops onFail's default toast, but fail has already been invoked
     * by then.
     */
    private var consumeError: ((proCode: Int) -> Boolean)? = null
    private var networkError: (() -> Unit)? = null
    private var job: Job? = null
    /**
     * Supplies milliseconds to wait on the main thread before start runs; zero or a negative value
     * skips the wait.
     */
    private var delay: (() -> Long)? = null

    init {
        call(this)
        makeCall()
    }

    /**
     * Each setter stores its lambda and returns this for chaining, and passing null removes that
     * callback.
     */
    fun api(c: (suspend () -> BeanResult<T>)?): HttpCall<T> {
        api = c
        return this
    }

    fun success(s: ((T?) -> Unit)?): HttpCall<T> {
        success = s
        return this
    }

    fun readFromCache(s: (() -> T)?): HttpCall<T> {
        readFromCache = s
        return this
    }

    fun fail(f: ((t: T?, proCode: Int, proMsg: String) -> Unit)?): HttpCall<T> {
        fail = f
        return this
    }


    fun onStart(s: (() -> Unit)?): HttpCall<T> {
        start = s
        return this
    }

    fun timeout(s: (() -> Unit)?): HttpCall<T> {
        timeout = s
        return this
    }

    fun over(s: (() -> Unit)?): HttpCall<T> {
        over = s
        return this
    }

    fun consumeError(s: ((proCode: Int) -> Boolean)?): HttpCall<T> {
        consumeError = s
        return this
    }

    fun showDialog(b: () -> Boolean): HttpCall<T> {
        showDialog = b
        return this
    }

    fun showToast(b: () -> Boolean): HttpCall<T> {
        showToast = b
        return this
    }

    fun networkError(b: (() -> Unit)?): HttpCall<T> {
        networkError = b
        return this
    }

    fun delay(b: (() -> Long)?): HttpCall<T> {
        delay = b
        return this
    }

    private fun makeCall() {
        // With no network nothing is launched. The networkError callback replaces the default
        // NETWORK_ERROR, and over still runs so listeners get REQUEST_DONE. NETWORK_ERROR is set,
        // not posted: over's post would replace a pending one before observers saw it.
        if (!networkValid()) {
            if (networkError == null) {
                viewModel?.progressOb?.value = NetworkState.NETWORK_ERROR
            }
            networkError?.let {
                it()
            }
            over()
            return
        }
        // If scope is null, job is null and the request is never sent, so neither success nor over
        // runs.
        job = scope?.launch {
            withContext(Dispatchers.Main) {
                // A missing showDialog counts as true, so REQUESTING is posted unless the lambda
                // returns false.
                if (showDialog?.invoke() != false) {
                    viewModel?.progressOb?.postValue(NetworkState.REQUESTING)
                }
                val delayTime = delay?.invoke() ?: 0
                if (delayTime > 0) {
                    delay(delayTime)
                }
                start?.invoke()
            }
            val cache = withContext(Dispatchers.IO) {
                readFromCache?.invoke()
            }
            // A non-null cache is delivered to success first, and the network call still follows,
            // so success can run twice: once with cached data and once with fresh data.
            if (cache != null) {
                viewModel?.progressOb?.postValue(NetworkState.HANDLE_CACHE)
                success?.let {
                    it(cache)
                }
            }
            // Stays true unless the catch block runs. A null beanResult is then handled as a
            // timeout, and that includes an api that is null or returns null.
            var timeOut = true
            val beanResult = withContext(Dispatchers.IO) {
                // 60 * 1000L is 60000 ms, and when it runs out withTimeoutOrNull yields null
                // instead of throwing.
                withTimeoutOrNull(60 * 1000L) {
                    val res: BeanResult<T>? = try {
                        api?.invoke()
                    } catch (e: Exception) {
                        e.message.logE()
                        // Switches to Main so that the fail callbacks, toasts and progressOb
                        // changes run on the main thread.
                        withContext(Dispatchers.Main) {
                            when (e) {
                                is TokenRefreshFailException -> {//刷新失败，需要重新登录
                                    // Posts TOKEN_INVALID without calling onFail, so fail is not
                                    // invoked for this case.
                                    viewModel?.progressOb?.postValue(NetworkState.TOKEN_INVALID)
                                }

                                is UserInvalidException -> {//账户无效
                                    viewModel?.progressOb?.postValue(NetworkState.USER_INVALID)
                                    // Uses code 530 with blockToast true, so fail still runs but
                                    // the default toast is skipped.
                                    onFail(null, 530, "用户失效", true)
                                }

                                is UserDelException -> {
                                    viewModel?.progressOb?.postValue(NetworkState.USER_DEL)
                                    onFail(null, 406, e.message)
                                }

                                is HttpException -> {
                                    // The error body is tried first as a BeanResult with a
                                    // non-empty proMsg, next as an HttpError with a first
                                    // violation message, and last falls back to the HTTP status
                                    // and exception message. For a body with no proMsg but
                                    // violations [{message:"x"}], fail gets err.status and "x".
                                    val response = e.response()
                                    val string = response?.errorBody()?.string()
                                    var bean: BeanResult<T>? = null
                                    try {
                                        bean = Gson().fromJson(string, BeanResult::class.java) as? BeanResult<T>
                                    } catch (e: Exception) {
                                        // body is not a BeanResult
                                    }
                                    if (!bean?.proMsg.isNullOrEmpty()) {
                                        onFail(null, proCode = bean!!.proCode, proMsg = bean!!.proMsg)
                                    } else {
                                        var err: HttpError? = null
                                        try {
                                            err = Gson().fromJson(string, HttpError::class.java)
                                        } catch (e: Exception) {
                                            // body is not an HttpError
                                        }
                                        if (err?.violations?.firstOrNull()?.message.isNullOrEmpty()) {
                                            onFail(null, proCode = e.code(), proMsg = e.message)
                                        } else {
                                            onFail(null, proCode = err!!.status, proMsg = err?.violations?.firstOrNull()?.message)
                                        }
                                    }
                                }

                                is UnknownHostException -> {
                                    // Reports code 404 with the tip text followed by the exception
                                    // message, then evicts pooled connections on IO so the next
                                    // request opens fresh ones.
                                    onFail(null, 404, application.getString(R.string.unknown_host_tips) + e.message)
                                    withContext(Dispatchers.IO) {
                                        OkHttpUtil.util.okHttpClient.connectionPool.evictAll()
                                    }
                                }

                                is JsonSyntaxException -> {
                                }

                                is InterruptedIOException -> {
                                    // Code 0 with the disconnected-network text.
                                    onFail(null, 0, application.getString(R.string.custom_toast_network_disconnected))
                                }

                                is MalformedJsonException -> {
                                    "Json解析异常".logE()
                                }

                                else -> {
                                    // Any other exception reaches fail with code 0 and its
                                    // message, and the disconnected-network toast is shown as
                                    // well.
                                    onFail(null, 0, e.message)
                                    Toaster.show(R.string.custom_toast_network_disconnected)
                                }
                            }
                        }
                        // Marks this null result as an already-handled error so the timeout branch
                        // below is skipped.
                        timeOut = false
                        null
                    }
                    res

                }
            }

            withContext(Dispatchers.Main) {
                if (beanResult != null) {
                    when (beanResult.proCode) {
                        // A repeated request only finishes, with neither success nor fail invoked.
                        ResponCode.REPEAT_REQ -> {
                            over()
                        }

                        // Posts TOKEN_INVALID without calling over, so REQUEST_DONE is not posted
                        // and the callbacks stay set here.
                        ResponCode.CODE_NOT_LOGIN -> {
                            viewModel?.progressOb?.postValue(NetworkState.TOKEN_INVALID)
                        }

                        ResponCode.SUCCESS -> {
                            success?.let {
                                it(beanResult.proData)
                            }
                            over()
                        }

                        else -> {
                            // Other codes pass proData, proCode and proMsg to fail before
                            // finishing.
                            onFail(beanResult.proData, beanResult.proCode, beanResult.proMsg)
                            over()
                        }
                    }

                } else {
                    // The default timeout toast shows only when no timeout callback was set, and
                    // the connection pool is evicted in either case.
                    if (timeOut) {
                        if (timeout == null) {
                            Toaster.show(R.string.network_time_out)
                        }
                        timeout?.invoke()
                        withContext(Dispatchers.IO) {
                            OkHttpUtil.util.okHttpClient.connectionPool.evictAll()
                        }
                    }
                    // This path also follows every handled exception, so each failed call ends in
                    // over().
                    job?.cancel()
                    over()

                }
            }
        }
    }

    /**
     * fail always runs first, with a null proMsg turned into "". After that consumeError can stop
     * the toast. Otherwise the toast shows unless showToast returns false or blockToast is true,
     * and any current toast is cancelled first.
     */
    private fun onFail(t: T?, proCode: Int, proMsg: String?, blockToast: Boolean = false) {
        fail?.let {
            it(t, proCode, proMsg ?: "")
        }
        if (consumeError?.invoke(proCode) == true) {
            return
        }
        if (showToast?.invoke() != false && !blockToast) {//启用toast
            Toaster.cancel()
            Toaster.show(proMsg)
        }


    }

    /**
     * over is set to null after it is invoked, so a second call does not rerun the callback but
     * does post REQUEST_DONE again. readFromCache, showDialog, showToast, consumeError and delay
     * are not cleared.
     */
    private fun over() {
        over?.invoke()
        viewModel?.progressOb?.postValue(NetworkState.REQUEST_DONE)
        job?.cancel()
        networkError = null
        timeout = null
        api = null
        success = null
        over = null
        fail = null
        start = null

    }

}
