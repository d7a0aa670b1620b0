/*
 * Wraps a no-argument lambda in a class, and calling the wrapper runs that lambda.
 */
package com.brinetia.ui.view.video

private class ActionWrapper(val action: () -> Unit): () -> Unit{
    override operator fun invoke() =
        action.invoke()
}
