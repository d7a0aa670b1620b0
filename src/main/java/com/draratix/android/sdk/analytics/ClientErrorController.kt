package com.draratix.android.sdk.analytics

/**
 * Receives the client errors that ThreadAssert reports.
 */
interface ClientErrorController
