/*
 * Base class for bottom sheet dialogs that inflates a subclass layout, runs subclass hooks, logs
 * lifecycle events through ContextUtils and guards show against finishing activities and duplicate
 * tags. setupData runs in onCreate once dialogContext is set, and initViews then runs in
 * onCreateView before the layout is inflated, so initViews cannot reach the returned view.
 * onViewCreated keeps the sheet cancelable and routes key events to onBackKeyPressed, which
 * dismisses it on release of the back key.
 */
package ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.util.ContextUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Deprecated("Migrate UI to Compose")
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreate from requireContext, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogContext: Context

    /**
     * The layout that onCreateView inflates.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun initViews()

    abstract fun setupData()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogContext = requireContext()
        setupData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        initViews()
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            ContextUtils.logLifecycleEvent(
                it, javaClass.simpleName, "_CREATE"
            )
        }

        // Keeps touches outside the sheet able to dismiss it, while the back key goes through the
        // listener below.
        isCancelable = true

        dialog?.setOnKeyListener { di: DialogInterface, type: Int, evt: KeyEvent ->
            onBackKeyPressed(di, type, evt)
        }

    }

    override fun onResume() {
        super.onResume()

        context?.let {
            ContextUtils.logLifecycleEvent(
                it, javaClass.simpleName, "_RESUME"
            )
        }
    }

    override fun onPause() {
        super.onPause()

        context?.let {
            ContextUtils.logLifecycleEvent(
                it, javaClass.simpleName, "_PAUSE"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        context?.let {
            ContextUtils.logLifecycleEvent(
                it, javaClass.simpleName, "_DESTROY"
            )
        }
    }

    @CallSuper
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Don't show the dialog over a finishing activity
        if ((context as? Activity)?.isFinishing == true) {
            return
        }

        // Check we're not trying to open same dialog twice
        fragmentManager.findFragmentByTag(tag)?.let {
            return
        }
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // at the cost of losing the dialog if that state is restored. An IllegalStateException
        // from the transaction is logged as _DIALOG_SHOW_EX and is not rethrown.
        try {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()

            context?.let {
                ContextUtils.logEvent(
                    it,
                    javaClass.simpleName,
                    "_DIALOG_SHOW"
                )
            }

        } catch (e:IllegalStateException) {

            context?.let {
                ContextUtils.logEvent(
                    it,
                    javaClass.simpleName,
                    "_DIALOG_SHOW_EX"
                )
            }
        }
    }

    /**
     * Returns true only for the release of the back key, which is consumed after logging
     * _DIALOG_NEGATIVE and dismissing. The press and every other key return false and pass
     * through.
     */
    private fun onBackKeyPressed(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            context?.let {
                ContextUtils.logLifecycleEvent(
                    it, javaClass.simpleName, "_DIALOG_NEGATIVE"
                )
            }
            dismiss()

            handled = true
        }
        return handled
    }
}
