/*
 * EditText that reports IME actions and back presses to callbacks set by its owner. Only Done and
 * unspecified actions reach setKeyboardAction's callback, whose result decides whether the action
 * is consumed. onKeyPreIme runs keyboardDismissAction for back-key down and up events before the
 * IME sees them, and returns false so the keyboard still closes.
 */
package ui.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

open class KeyboardAwareEditText protected constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    var keyboardDismissAction: (() -> Unit)? = null

    fun setKeyboardAction(callback: () -> Boolean) {
        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_UNSPECIFIED -> callback()
                else -> false
            }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if(event.keyCode == KeyEvent.KEYCODE_BACK) {
            keyboardDismissAction?.invoke()
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
