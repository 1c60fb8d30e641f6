package cn.selsalia.baselibrary.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counts down from total, one tick per second (total, total - 1, ..., 1), then calls onFinish.
 * Cancelling the job, or the scope, stops the count without onFinish.
 */
fun countDownCoroutines(
    total: Int = 60,
    scope: CoroutineScope,
    onTick: ((Int) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job = flow {
    for (i in total downTo 1) {
        emit(i)
        delay(1000)
    }
}.onStart { onStart?.invoke() }
    .onEach { onTick?.invoke(it) }
    .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
    .launchIn(scope)
