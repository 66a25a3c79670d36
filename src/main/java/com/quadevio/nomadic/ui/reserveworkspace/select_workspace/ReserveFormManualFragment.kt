/*
 * Lets the user type a workspace code by hand for the office picked in the hosting activity.
 * onCreate copies that office id into the view model and starts loading free seating, and a
 * successful load is handed back through setOfficeCode. Each keystroke sends the city code label
 * and the typed code to the view model. Its LiveData then recolors the field, swaps the state icon
 * and message, clears focus or asks the listener to change screen. The activity's OK button,
 * keyboard-closed and back callbacks come in through OnActivityInteractionListener and are
 * forwarded to the view model or mListener.
 */
package com.quadevio.nomadic.ui.reserveworkspace.select_workspace

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.ReservationUtil
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.reserveworkspace.OnActivityInteractionListener
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceActivity
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.ui.util.hideKeyboard

class ReserveFormManualFragment : ParentFragment(), OnActivityInteractionListener{

    override fun getInflateView(): Int =
        R.layout.fragment_reserve_form_manual
    /**
     * Stays null until onCreate reads it from the hosting activity, and it is then mirrored into
     * the view model.
     */
    var officeIdSelected : Int? = null
    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?., so events that arrive
     * while detached are dropped.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var codeEditText: EditText
    private lateinit var stateLayout: LinearLayout
    private lateinit var stateImage: ImageView

    private lateinit var viewModel: ReserveFormManualViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change, though loadFreeSeating is called again on every onCreate.
        viewModel = ViewModelProviders.of(this).get(ReserveFormManualViewModel::class.java)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ReserveWorkspaceActivity.
        officeIdSelected = (activity as ReserveWorkspaceActivity).officeIdSelected
        viewModel.officeIdSelected = officeIdSelected
        viewModel.loadFreeSeating()
    }

    override fun attachViews(view: View, context: Context) {
        codeEditText = view.findViewById(R.id.reserve_workspace_code_text)
        stateLayout = view.findViewById(R.id.reserve_workspace_state_container)
        stateImage = view.findViewById(R.id.reserve_workspace_image_state)
    }

    override fun fillViews(context: Context) {
        // INVISIBLE keeps the row's space in the layout; it becomes visible only once
        // showCodeResult emits.
        stateLayout.visibility = View.INVISIBLE
        // The back key only drops the focus of the code field
        codeEditText.setOnKeyListener{ view: View?, i: Int, keyEvent: KeyEvent? ->
            if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                view!!.clearFocus()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }

        // Focus is lost through the back key handler above, through the clearFocus LiveData, or by
        // the user moving away; each of these paths hides the keyboard and asks for the manual
        // button animation.
        codeEditText.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) viewModel.onKeyboardStatus(true) else {
                activity?.let { hideKeyboard(it, codeEditText) }
                mListener?.onManualButtonAnimation()
            }
        }

        codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(editText: CharSequence?, start: Int, before: Int, count: Int) {
                // The city prefix is read from the label on every change, so before codeCityText
                // has emitted the view model receives whatever text the layout starts with.
                viewModel.onCodeTextChanged(mListener, requireView().findViewById<TextView>(R.id.reserve_workspace_code_city_text).text.toString(),editText.toString())
            }
        })

        observeViewModel()
    }

    private fun observeViewModel() {
         // The same value fills two labels: the shortened form from ReservationUtil and the full
         // text, which onTextChanged later reads back.
         viewModel.codeCityText.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.reserve_workspace_code_city_text2).text = ReservationUtil.getShortCodeCity(it)
            requireView().findViewById<TextView>(R.id.reserve_workspace_code_city_text).text = it
        })

         viewModel.showCodeResult.observe(this, Observer {
            // The value is a nullable Boolean, and null is handled as a third state separate from
            // true and false.
            when {
                it == true -> {
                    codeEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
                    stateImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_ok))
                    requireView().findViewById<TextView>(R.id.reserve_workspace_text_state).text = getString(R.string.reserve_workspace_manual_valid)
                }
                it == false -> {
                    codeEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
                    stateImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancel))
                    requireView().findViewById<TextView>(R.id.reserve_workspace_text_state).text = getString(R.string.reserve_workspace_manual_not_valid)
                }
                // No result: the code field gets disabled and an error is shown
                else -> {
                    // The field stays disabled, and neither other branch turns it back on.
                    codeEditText.isEnabled = false
                    stateImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancel))
                    requireView().findViewById<TextView>(R.id.reserve_workspace_text_state).text = getString(R.string.reserve_workspace_manual_error)
                }
            }
            // Runs after every branch, so any emitted result, null included, reveals the state
            // row.
            stateLayout.visibility = View.VISIBLE
        })

         viewModel.clearFocus.observe(this, Observer { codeEditText.clearFocus() })

         viewModel.goFormScreen.observe(this, Observer { mListener?.onFormScreen(false) })

         // Loading and Error only toggle the activity's spinner; only Success passes the list on,
         // so after an error the city code is never set.
         viewModel.listFreeSeating.observe(this, Observer<Resource<List<FreeSeating>>> {
            when(it) {
                is Resource.Loading -> {
                    (activity as BaseActivity).showLoading()
                }
                is Resource.Success -> {
                    (activity as BaseActivity).hideLoading()
                    viewModel.setOfficeCode(it.data)
                }
                is Resource.Error -> {
                    (activity as BaseActivity).hideLoading()
                }
            }
        })

        // A successful workplace lookup hands control to goForm; as above, the activity must
        // extend BaseActivity or the cast throws.
        viewModel.workplaceSelected.observe(this, Observer<Resource<List<Workplace>>> {
            when(it) {
                is Resource.Loading -> {
                    (activity as BaseActivity).showLoading()
                }
                is Resource.Success -> {
                    (activity as BaseActivity).hideLoading()
                    viewModel.goForm()
                }
                is Resource.Error -> {
                    (activity as BaseActivity).hideLoading()
                }
            }
        })
    }

    override fun onOkButtonClicked() {
        viewModel.onValidImageClicked()
    }

    override fun onKeyboardClosed() {
        viewModel.onKeyboardStatus(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host does not implement OnFragmentInteractionListener.
        mListener = context as OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * The workplace is reset before the listener is told to leave the form screen, and the manual
     * validation is then reported as failed with no value.
     */
    override fun onBackPressed() {
        viewModel.resetWorkplace()
        mListener?.onFormScreen(false)
        mListener?.onManualReservationValidation(false, null)
    }

}
