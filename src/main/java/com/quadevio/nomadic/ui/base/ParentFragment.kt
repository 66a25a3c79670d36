/*
 * Base fragment that inflates a layout id supplied by the subclass, then calls attachViews
 * followed by fillViews once the view exists, and logs each lifecycle callback. It registers
 * itself as the host BaseActivity's listener on every resume and whenever it becomes visible to
 * the user. It unregisters on stop and on back press. A host that implements IFragmentComm is kept
 * as mCallback. Subclasses also get helpers to check and request the calendar permissions.
 */
package com.quadevio.nomadic.ui.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import timber.log.Timber

abstract class ParentFragment: Fragment(), BaseActivity.OnActivityListener {

    /**
     * Assigned only in onAttach when the host context implements IFragmentComm, otherwise it stays
     * null, so subclasses must null-check it.
     */
    var mCallback: IFragmentComm? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("${javaClass.simpleName}.onAttach()")
        if (context is IFragmentComm) {
            mCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("${javaClass.simpleName}.onCreateView()")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getInflateView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("${javaClass.simpleName}.onViewCreated()")

        // attachViews runs first so views looked up there are ready when fillViews populates them;
        // both get the view's own context.
        attachViews(view, view.context)
        fillViews(view.context)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("${javaClass.simpleName}.onResume()")
        // Registration repeats on every resume so the listener is restored after onStop cleared
        // it.
        setOnBackListener()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("${javaClass.simpleName}.onStop()")
        removeListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("${javaClass.simpleName}.onCreate()")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("${javaClass.simpleName}.onStart()")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("${javaClass.simpleName}.onPause()")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("${javaClass.simpleName}.onDestroy()")
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("${javaClass.simpleName}.onDetach()")
    }

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Unregisters first, then forwards the back press to the host, and only if the host is a
     * BaseActivity; on any other host nothing further happens.
     */
    override fun onBackPressed() {
        removeListener()
        baseActivity?.onBackPressed()
    }

    private fun removeListener() {
        (activity as? BaseActivity)?.setOnActivityListener(null)
    }

    /**
     * Becoming visible registers this fragment, but becoming hidden does not unregister it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) setOnBackListener()
    }

    private fun setOnBackListener() {
        (activity as? BaseActivity)?.setOnActivityListener(this)
    }

    /**
     * Returns true only when both WRITE_CALENDAR and READ_CALENDAR are granted; when the fragment
     * is not added or has no activity it logs a warning and returns false.
     */
    protected fun hasCalendarPermission(): Boolean {
        return if (isAdded) {
            if (activity != null) {
                val result = ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                Timber.i("${this::class.java.simpleName}.hasCalendarPermission() returns $result")
                result
            } else {
                Timber.w("${this::class.java.simpleName}.hasCalendarPermission()" +
                        " this should not happen, added but activity == null")
                false
            }
        } else {
            Timber.w("${this::class.java.simpleName}.hasCalendarPermission() " +
                    "activity not added.")
            false
        }
    }

    /**
     * 901 is the request code handed back with the result; requireActivity throws if the fragment
     * is not attached.
     */
    protected fun requestCalendarPermission() {
        Timber.i("${this::class.java.simpleName}.requestCalendarPermission()")
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
            901
        )
    }

    /**
     * Layout resource id inflated in onCreateView.
     */
    abstract fun getInflateView(): Int
    abstract fun attachViews(view: View, context: Context)
    abstract fun fillViews(context: Context)
}
