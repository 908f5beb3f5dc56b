/*
 * Launches work in viewModelScope with error and completion callbacks.
 */
package com.cytetor.lib.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
) {
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        //出异常了的处理
        onError(throwable)
    }) {
        // onComplete runs in finally, so on failure it comes before onError; it also runs on
        // cancellation, which never reaches the handler.
        try {
            block()
        } finally {
            onComplete()
        }
    }
}
