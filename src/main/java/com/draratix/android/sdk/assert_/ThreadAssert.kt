/*
 * Declares thread checks whose implementations share a ClientErrorController, plus a static helper
 * that builds a violation message naming the current thread and one caller frame from the stack
 * trace.
 */
package com.draratix.android.sdk.assert_

import com.draratix.android.sdk.analytics.ClientErrorController

internal interface ThreadAssert {

    var clientErrorController: ClientErrorController

    object ThreadViolationMessage {
        // Use this helper to provide more detailed explanation which thread is expected and more useful information about the calling
        @JvmStatic
        fun formatThreadViolation(expectedThread: String): String {
            // Fixed depth into the current stack trace; with that many frames or fewer, method and
            // class stay null and the line stays -1.
            val stackElementIndex = 4
            val stackTrace = Thread.currentThread().stackTrace

            var methodName: String? = null
            var className: String? = null
            var lineNumber = -1
            if (stackTrace.size > stackElementIndex) {
                val stackElement = stackTrace[stackElementIndex]
                methodName = stackElement.methodName
                className = stackElement.className
                lineNumber = stackElement.lineNumber
            }
            // String.format prints null names as "null", so a shallow stack still yields a
            // message.
            return String.format(
                "Method %s must called on the %s Thread. But was calling on the %s thread. Class: %s, line: %d",
                methodName,
                expectedThread,
                Thread.currentThread().name,
                className,
                lineNumber
            )
        }
    }

    fun shouldNeverBeCalled(errorMessage: String)

    fun runningOnMainThread()

    fun runningOnBackgroundThread()
}
