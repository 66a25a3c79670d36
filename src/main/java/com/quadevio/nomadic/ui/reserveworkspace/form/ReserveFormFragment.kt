/*
 * Drives a workspace reservation form: the user picks dates in a multi-day calendar dialog, then
 * picks a floor and an area through one shared spinner, and confirms in a summary modal. fillViews
 * runs initialize, which needs the views that attachViews binds. initialize injects dependencies,
 * gets ReserveFormViewModel, wires the listeners and subscribes to the view model's LiveData. User
 * actions go to the view model, and its LiveData updates come back to toggle fields, buttons, the
 * spinner, dialogs and modals. When the hosting activity implements OnFragmentInteractionListener,
 * it is told about chosen dates, the blueprint button and the manual form, and it is handed to the
 * view model on confirmation.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.transition.Transition
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.core.BUTTON_UNABLED
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.CustomTypefaceSpan
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.quadevio.nomadic.ui.reserveworkspace.form.model.DateCustomUI
import com.quadevio.nomadic.ui.reserveworkspace.form.model.ResumeUI
import com.quadevio.nomadic.ui.util.ModalFactory
import com.quadevio.nomadic.ui.util.UIUtil
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as its own click listener for both reserve buttons and its own item-selected listener for
 * the spinner. The OnSelectDateListener it implements passes chosen calendars to the view model in
 * onSelect.
 */
class ReserveFormFragment : ParentFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    OnSelectDateListener {

    /**
     * Set in initialize. Because it is lateinit, any observer or listener that reaches it before
     * then throws.
     */
    internal lateinit var viewModel: ReserveFormViewModel
    private lateinit var spinnerAdapter: SpinnerAdapter

    private lateinit var buttonBlueprint: ImageView
    private lateinit var dateEditText: EditText

    private lateinit var floorInputLayout: View
    private lateinit var areaInputLayout: View
    private lateinit var codeLayout: LinearLayout

    /**
     * Set in onAttach only when the host context implements OnFragmentInteractionListener, and
     * cleared in onDetach. Every use goes through ?., so without a host listener those calls are
     * skipped.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Filled by the Dagger inject call at the start of initialize; both modal helpers below depend
     * on it.
     */
    @Inject
    lateinit var modalFactory: ModalFactory
    /**
     * Created only by customDatePicker when customDate emits. showDatePickerDialog reads it, so
     * customDate must emit before showDatePicker does.
     */
    private lateinit var datePickerFragment: DatePickerFragment

    internal var dateForRemove: Calendar? = null

    /**
     * Attached to the activity's shared-element enter transition in addStartAnimation. The three
     * inputs are hidden while the transition runs, and only the date and floor inputs are handed
     * back for reveal when it ends. The area input's visibility is left to the enableArea
     * observer.
     */
    private val transitionListener = object : Transition.TransitionListener {

        override fun onTransitionStart(p0: Transition?) {
            UIUtil().hideViews(
                view!!.findViewById<TextInputLayout>(R.id.reserve_workspace_date_input),
                floorInputLayout,
                areaInputLayout
            )
        }

        override fun onTransitionResume(p0: Transition?) {
            //Do nothing
        }

        override fun onTransitionPause(p0: Transition?) {
            //Do nothing
        }

        override fun onTransitionCancel(p0: Transition?) {
            //Do nothing
        }

        override fun onTransitionEnd(p0: Transition?) {
            UIUtil().visibilityViewsInCascade(
                this@ReserveFormFragment.view!!.findViewById<TextInputLayout>(R.id.reserve_workspace_date_input),
                floorInputLayout
            )
        }
    }

    /**
     * A second OnSelectDateListener that forwards the selected calendars to the view model, the
     * same way onSelect does.
     */
    internal val listener = OnSelectDateListener {
        viewModel.onSelectedDate(it)
    }

    private lateinit var codeEditText: EditText

    /**
     * Layout resource for the base class to inflate; every findViewById in this class looks up ids
     * from it.
     */
    override fun getInflateView(): Int {
        return R.layout.fragment_reserve_form
    }

    /**
     * Binds the views that are later used directly rather than through findViewById. Each cast
     * throws if its id is missing from the layout.
     */
    override fun attachViews(view: View, context: Context) {
        this.buttonBlueprint = view.findViewById(R.id.reserve_workspace_blueprint) as ImageView
        this.dateEditText = view.findViewById(R.id.reserve_workspace_date_text) as EditText
        this.floorInputLayout = view.findViewById(R.id.reserve_workspace_floor_input) as View
        this.areaInputLayout = view.findViewById(R.id.reserve_workspace_area_input) as View
        this.codeLayout = view.findViewById(R.id.reserve_workspace_code_layout) as LinearLayout
        this.codeEditText = view.findViewById(R.id.reserve_workspace_code_text) as EditText
    }

    /**
     * Logs the call and then runs the setup in initialize.
     */
    override fun fillViews(context: Context) {
        Timber.v("${javaClass.simpleName}.fillViews")
        initialize()
    }

    /**
     * A host that does not implement OnFragmentInteractionListener leaves mListener null. The
     * calendar permission check runs on every attach, and the user's answer arrives in
     * onRequestPermissionsResult.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }

        if (!hasCalendarPermission()) {
            requestCalendarPermission()
        }
    }

    /**
     * Repeats the reveal done at the end of the enter transition, so the date and floor inputs are
     * handed back for display on every resume, whether or not a transition ran.
     */
    override fun onResume() {
        super.onResume()

        UIUtil().visibilityViewsInCascade(
            this@ReserveFormFragment.view!!.findViewById<TextInputLayout>(R.id.reserve_workspace_date_input),
            floorInputLayout
        )
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Forwards the raw adapter position to the view model, without the +1 shift that the
     * showSelector observer applies when it sets the selection.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        viewModel.onItemSelected(position)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {

    }

    /**
     * Tells the buttons apart by identity against the views found in this fragment's layout; a
     * click from any other view does nothing.
     */
    override fun onClick(view: View) {
        if (view === this.view?.findViewById<Button>(R.id.reserve_workspace_button)) {
            viewModel.onMainButtonClicked()
        } else if (view === this.view?.findViewById<Button>(R.id.reserve_workspace_manual_button)) {
            viewModel.onManualButtonClicked()
        }
    }

    /**
     * Injection comes first because the modal observers use modalFactory. The view model gets its
     * activity before checkData runs. Observers are registered last, after every view they touch
     * has been set up.
     */
    private fun initialize() {

        DaggerActivityComponent.builder()
            .applicationComponent(NomadicApp.get(context!!).applicationComponent)
            .build()
            .inject(this)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is not shared
        // with the activity or with other fragments.
        viewModel = ViewModelProviders.of(this).get(ReserveFormViewModel::class.java)
        viewModel.mActivity = activity as BaseActivity

        viewModel.checkData()

        // The inputs start hidden; transitionListener or onResume hands them back for display.
        UIUtil().hideViews(
            view!!.findViewById<TextInputLayout>(R.id.reserve_workspace_date_input),
            floorInputLayout, areaInputLayout
        )
        dateEditText.setTypeface(
            ResourcesCompat.getFont(
                dateEditText.context,
                R.font.montserrat_medium
            )
        )
        dateEditText.setText(null)
        // Gaining focus opens the date flow through the view model. The clearFocus at the end
        // fires this listener again with hasFocus false, which re-enables the field. Focus is
        // therefore dropped at once, and the next tap gains it and fires again.
        dateEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onDateFieldClicked()
            } else {
                dateEditText.isEnabled = true
            }
            dateEditText.clearFocus()
        }

        // The adapter also receives the spinner itself. The spinner's item listener is this
        // fragment, which forwards to onItemSelected.
        spinnerAdapter = SpinnerAdapter(baseActivity!!, R.layout.spinner_item, view!!.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner))

        this.view?.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner)?.adapter = spinnerAdapter

        this.view?.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner)?.onItemSelectedListener =
            this
        setUpEditText(this.view?.findViewById(R.id.reserve_workspace_floor_text) as EditText)
        setUpEditText(this.view?.findViewById(R.id.reserve_workspace_area_text) as EditText)

        // Both buttons start disabled and dimmed until the enableButton and enableManualButton
        // LiveData turn them on.
        enableButton(false)
        enableManualButton(false)

        this.view?.findViewById<Button>(R.id.reserve_workspace_button)?.typeface =
            ResourcesCompat.getFont(context!!, R.font.montserrat_semibold)
        this.view?.findViewById<Button>(R.id.reserve_workspace_button)?.setOnClickListener(this)
        this.view?.findViewById<Button>(R.id.reserve_workspace_manual_button)
            ?.setOnClickListener(this)

        // Without a host listener, tapping the blueprint image does nothing.
        this.view?.findViewById<ImageView>(R.id.reserve_workspace_blueprint)?.setOnClickListener {
            if (mListener != null) {
                mListener?.onBlueprintButtonClicked()
            }
        }
        addStartAnimation()
        observeViewModel()
    }

    /**
     * Shared setup for the floor and area fields, which open a spinner-based selection instead of
     * accepting typing. The first branch runs when hasFocus equals the spinner's isEnabled:
     * gaining focus with the spinner enabled, or losing focus with it disabled, calls the
     * selection that matches this field. A missing spinner yields null and never matches.
     * clearFocus ends each focus at once so a later tap fires again, and long clicks are turned
     * off.
     */
    private fun setUpEditText(editText: EditText) {
        editText.setText(null)

        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if ((hasFocus == this.view?.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner)?.isEnabled)) {
                    if (editText === this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)) {
                        viewModel.onFloorSelectionClicked()
                    }
                    if (editText === this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)) {
                        viewModel.onAreaSelectionClicked()
                    }
                } else if (!hasFocus) {
                    editText.isEnabled = true
                }
                editText.clearFocus()
            }
        editText.isLongClickable = false
    }

    /**
     * Children appearing in the form fade from alpha 0 to 1 while sliding from 200 pixels to the
     * right into place, because LayoutTransition runs this animator on each appearing child. The
     * shared-element listener hides the inputs and hands them back for reveal around the enter
     * transition.
     */
    private fun addStartAnimation() {
        val layoutTransition = LayoutTransition()
        val animation1 = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X, 200f, 0f
            )
        )
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animation1)

        this.view?.findViewById<RelativeLayout>(R.id.reserve_workspace_form)?.layoutTransition =
            layoutTransition

        baseActivity!!.window.sharedElementEnterTransition.addListener(
            transitionListener
        )
    }

    /**
     * Every observer here is tied to the fragment's lifecycle, so it only receives values while
     * the fragment is started.
     */
    private fun observeViewModel() {
        viewModel.customDate.observe(this, Observer {
            customDatePicker(it)
        })
        viewModel.showDatePicker.observe(this, Observer {
            showDatePickerDialog(it)
        })

        viewModel.dateTextView.observe(this, Observer {
            // Each dash-separated part keeps everything except its last four characters, then adds
            // back its last two. For example, "12/03/2024" becomes "12/03/" + "24" = "12/03/24".
            // An empty text (no dates selected) has no parts and gives an empty field.
            var formattedDate = ""
            var dateSplit = if (it.isEmpty()) listOf() else it.split("-")
            // Each dash part must have at least four characters, or substring throws.
            for (date in dateSplit) {
                formattedDate =
                    "$formattedDate${date.substring(
                        0,
                        date.length - 4
                    )}${date.substring(date.length - 2, date.length)}-"
            }
            // The joined text keeps a trailing dash. Over 32 characters it is cut to 31 characters
            // plus "...", otherwise the dash is dropped. Two dates give "12/03/24-13/03/24-" (18
            // characters), which becomes "12/03/24-13/03/24". Four dates give 36 characters and
            // are cut.
            formattedDate = if (formattedDate.length > 32) {
                formattedDate.substring(0, 31) + "..."
            } else {
                formattedDate.dropLast(1)
            }
            dateEditText.setText(formattedDate)

            // The blueprint button shows only once some date text exists.
            if (formattedDate.isBlank()) {
                buttonBlueprint.visibility = View.GONE
            } else {
                buttonBlueprint.visibility = View.VISIBLE
            }
        })

        viewModel.selectedDates.observe(this, Observer {
            // Copies the dates into a new ArrayList before handing them to the host.
            mListener?.onDateSelected(ArrayList(it))
        })

        // A null selector is ignored. Otherwise the list is replaced and the stored position is
        // shifted by one before selection, so position 0 selects row 1. The false argument skips
        // the selection animation, and performClick opens the dropdown right away.
        viewModel.showSelector.observe(this, Observer { spinnerUI ->
            if (spinnerUI != null) {
                spinnerAdapter.refreshList(spinnerUI.data)
                this.view?.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner)
                    ?.setSelection(spinnerUI.position + 1, false)
                this.view?.findViewById<AppCompatSpinner>(R.id.reserve_workspace_spinner)
                    ?.performClick()
            }
        })

        viewModel.enableFloor.observe(this, Observer {
            // A null value counts as disabled. A true value changes nothing here, so the floor
            // field keeps whatever state it already had.
            if (it == null || !it) {
                this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)?.isFocusable =
                    false
                this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)?.isClickable =
                    false
                this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)?.isEnabled =
                    false
                this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)
                    ?.setCompoundDrawables(null, null, null, null)
            }
        })

        viewModel.floorTextView.observe(this, Observer {
            this.view?.findViewById<EditText>(R.id.reserve_workspace_floor_text)?.setText(it)
        })

        // Three states: true shows an enabled area field with a dropdown icon, false shows it
        // disabled with no icons, and null keeps its space on screen but makes it invisible.
        viewModel.enableArea.observe(this, Observer {
            if (it == true) {
                areaInputLayout.visibility = View.VISIBLE
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)?.isEnabled =
                    true
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)
                    ?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_dropdown, 0
                    )
            } else if (it == false) {
                areaInputLayout.visibility = View.VISIBLE
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)?.isEnabled =
                    false
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)
                    ?.setCompoundDrawables(null, null, null, null)
            } else {
                areaInputLayout.visibility = View.INVISIBLE
            }
        })

        // A null text clears the field instead of leaving the previous area in place.
        viewModel.areaTextView.observe(this, Observer {
            if (it != null) {
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)?.setText(it)
            } else {
                this.view?.findViewById<EditText>(R.id.reserve_workspace_area_text)?.setText("")
            }
        })

        // This observer and the next three skip null values.
        viewModel.enableButton.observe(this, Observer {
            if (it != null) {
                enableButton(it)
            }
        })

        viewModel.enableManualButton.observe(this, Observer {
            if (it != null) {
                enableManualButton(it)
            }
        })

        viewModel.showYourReserveModal.observe(this, Observer {
            if (it != null) {
                showYourReserveModal(it)
            }
        })

        viewModel.showModal.observe(this, Observer {
            if (it != null)
                showModal(it)
        })

        // Any emission, including null, asks the host to open the manual form.
        viewModel.showManualForm.observe(this, Observer {
            mListener?.onFormManualScreen()
        })

        // True swaps the main button for the code entry layout; null or false shows the main
        // button and hides the code layout.
        viewModel.enableManualType.observe(this, Observer {
            this.view?.findViewById<Button>(R.id.reserve_workspace_button)?.visibility =
                if (it != null && it) View.GONE else View.VISIBLE
            codeLayout.visibility = if (it != null && it) View.VISIBLE else View.GONE
        })

        viewModel.codeCityText.observe(this, Observer {
            this.view?.findViewById<TextView>(R.id.reserve_workspace_code_city_text)?.text = it
        })

        viewModel.codeText.observe(this, Observer {
            this.codeEditText.setText(it)
        })

        viewModel.workplaceSelected.observe(this, Observer { })

        viewModel.workplacesLiveData.observe(this, Observer { workplace ->
            // Se corrobora si el workplace corresponde al workplace seleccionado
            if (workplace.code == viewModel.code) {
                viewModel.checkWorkplaceData(workplace)
            }
        })

    }

    /**
     * Each customDate emission replaces the picker fragment with one bounded by the new minimum
     * and maximum dates. Its date-set callback does nothing.
     */
    private fun customDatePicker(it: DateCustomUI) {
        datePickerFragment = DatePickerFragment(it.minDate, it.maxDate).apply {
            this.onDateSetListener = DatePickerDialog.OnDateSetListener { _, _, _, _ -> }
        }
    }

    /**
     * Opens the multi-day picker only when datePickerFragment is neither visible nor added. The
     * picker takes its preselected days from getSelectedDays.
     */
    private fun showDatePickerDialog(it: ArrayList<Date>?) {

        if (!datePickerFragment.isVisible) {
            if (!datePickerFragment.isAdded) {
                openManyDaysPicker()
            }
        }
    }

    /**
     * A disabled button stays on screen and fades to the BUTTON_UNABLED alpha instead of hiding;
     * an enabled one animates back to full opacity.
     */
    private fun enableButton(it: Boolean) {
        this.view?.findViewById<Button>(R.id.reserve_workspace_button)?.isEnabled = it

        this.view?.findViewById<Button>(R.id.reserve_workspace_button)?.animate()
            ?.alpha(if (it) 1f else BUTTON_UNABLED)
            ?.start()
    }

    private fun enableManualButton(it: Boolean) {
        this.view?.findViewById<Button>(R.id.reserve_workspace_manual_button)?.isEnabled = it

        this.view?.findViewById<Button>(R.id.reserve_workspace_manual_button)?.animate()
            ?.alpha(if (it) 1f else BUTTON_UNABLED)
            ?.start()
    }

    /**
     * The summary text leaves out the address, which the modal receives as a separate argument
     * along with the date. Only a confirm value of 1 starts the reservation; any other value does
     * nothing here.
     */
    private fun showYourReserveModal(resumeUI: ResumeUI) {
        modalFactory.showYourReserveWorkplaceModal(
            context,
            reserveResumeSpannableWidthouAdress(
                resumeUI
            ),
            resumeUI.address,
            resumeUI.date,
            object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    if (confirm == 1)
                        viewModel.onConfirmReserveWorkstationClicked(mListener)
                }
            }
        )
    }

    /**
     * Shows the given text under the warning title with an OK label; the last two arguments are
     * null.
     */
    private fun showModal(it: String) {
        modalFactory.showModal(
            context,
            getString(R.string.modal_warning_title),
            it,
            getString(R.string.general_ok),
            null,
            null
        )
    }

    private fun reserveResumeSpannable(resumeUI: ResumeUI): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (resumeUI.workplace != null) {
            spannableStringBuilder.append(
                createSpannable(
                    context!!,
                    resumeUI.workplace + "\n\n",
                    R.font.montserrat_bold,
                    16
                )
            )
        }
        spannableStringBuilder
            .append(
                createSpannable(
                    context!!,
                    resumeUI.office + " ",
                    R.font.montserrat_bold,
                    20
                )
            )
            .append(
                createSpannable(
                    context!!,
                    resources.getString(R.string.general_floor, resumeUI.floor) + "\n",
                    R.font.montserrat_medium,
                    14
                )
            )
            .append(
                createSpannable(
                    context!!,
                    resumeUI.address + "\n",
                    R.font.montserrat_regular,
                    14
                )
            )
        return spannableStringBuilder
    }

    /**
     * Builds the modal summary: an optional workplace line in bold 16 followed by a blank line,
     * the office in bold 20 with a trailing space, then the floor text in medium 14. For a null
     * workplace, office "B" and floor 3, the text is "B " followed by general_floor formatted with
     * 3.
     */
    private fun reserveResumeSpannableWidthouAdress(resumeUI: ResumeUI): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (resumeUI.workplace != null) {
            spannableStringBuilder.append(
                createSpannable(
                    context!!,
                    resumeUI.workplace + "\n\n",
                    R.font.montserrat_bold,
                    16
                )
            )
        }
        spannableStringBuilder
            .append(
                createSpannable(
                    context!!,
                    resumeUI.office + " ",
                    R.font.montserrat_bold,
                    20
                )
            )
            .append(
                createSpannable(
                    context!!,
                    resources.getString(R.string.general_floor, resumeUI.floor),
                    R.font.montserrat_medium,
                    14
                )
            )

        return spannableStringBuilder
    }

    /**
     * Both spans cover the whole text. Passing true to AbsoluteSizeSpan reads the size as dp.
     * SPAN_INCLUSIVE_INCLUSIVE lets the size span grow over text inserted at either end, while the
     * typeface span uses flags 0.
     */
    private fun createSpannable(
        context: Context,
        text: String,
        fontRes: Int,
        size: Int
    ): SpannableString {
        val spannableString = SpannableString(text).apply {
            setSpan(CustomTypefaceSpan(context, "", fontRes), 0, length, 0)
            setSpan(AbsoluteSizeSpan(size, true), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    /**
     * Builds and configures the multi-day picker in a coroutine on the main dispatcher, so the
     * work runs on the UI thread. A touch listener on the picker container handles the add, remove
     * and confirm controls by hit-testing tagged TextViews. The label and the continue button
     * follow viewModel.selectedDayCount and showSelectionLabel.
     */
    private fun openManyDaysPicker() {
        GlobalScope.launch(Dispatchers.Main) {

        val picker = manyDaysPickerBuilder(
            this@ReserveFormFragment,
            ::getSelectedDays,
            {
                // Turns each Calendar the builder passes into a CalendarDay for the same date,
                // labelled with the hotPink colour resource.
                CalendarDay(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)).apply {
                    labelColor = R.color.hotPink
                }
            },
            getFormattedSimpleDateFull(viewModel.getMinDateCalendar().time),
            getFormattedSimpleDateFull(viewModel.getMaxDateCalendar().time),
            strAddCalendar = context?.getString(R.string.workstationdatepicker_add),
            strRemoveCalendar = context?.getString(R.string.workstationdatepicker_delete),
            strNotForRemove = context?.getString(R.string.workstationdatepicker_cantremove),
            strHeaderDay = context?.getString(R.string.calendar_day),
            strHeaderDays = context?.getString(R.string.calendar_days),
            strDaySelected = context?.getString(R.string.calendar_selected)
        )


        // This is read once, when the dialog is built; setting viewModel.selectedDayCount updates this same
        // object, so the bounds checks below see the counter they change.
        val selectionLabel = viewModel.showSelectionLabel.value

        // Returning false on ACTION_DOWN lets the container's own touch handling see the press;
        // every other action returns true and is consumed here.
        picker.container.setOnTouchListener(View.OnTouchListener { view: View, event: MotionEvent ->
            val array = IntArray(2)
            view.getLocationOnScreen(array)

          when (event.getAction())
            {
                MotionEvent.ACTION_DOWN ->
                {
                    // The container's on-screen origin, used to turn each tag's view-relative
                    // rectangle into screen coordinates that can be compared with rawX and rawY.
                    var intViewX = array[0]
                    var intViewY = array[1]
                    // event.y must lie in a band scaled from the view height. The upper bound
                    // multiplies first: for a 1000-pixel view it is 980*1000/1170 = 837. The lower
                    // bound divides first, so for any height under 1170 the quotient
                    // view.height/1170 is 0 and the lower bound is 0.
                    if(event.y <= (980*view.height)/1170 && event.y >= 212*(view.height/1170) )
                    {
                        if (view is LinearLayout)
                        {
                            var iconText = view.findViewWithTag<TextView>("DIconText")
                            val left = iconText.left
                            val top = iconText.top
                            val width = iconText.getWidth()
                            val height = iconText.getHeight()
                            // A press counts only when its screen point falls inside the tagged
                            // TextView's rectangle, shifted by the container's on-screen position
                            // from getLocationOnScreen.
                            if (event.rawX >= left + intViewX && event.rawX <= (left + width) + intViewX && event.rawY >= (top + intViewY) && event.rawY <= (top + height) + intViewY)
                            {
                                // Add: while the shared counter is below 8, the label shows the
                                // next count and the counter grows by one. At 8 a dialog appears
                                // instead, so the counter stops at 8.
                                if (selectionLabel != null && selectionLabel.value < 8)
                                {
                                    picker.label.text = getString(R.string.workstationdatepicker_datesselected,selectionLabel.value+1)
                                    // viewModel.selectedDayCount must be non-null here, or the !! throws.
                                    viewModel.selectedDayCount = viewModel.selectedDayCount!! +1
                                } else
                                {
                                    viewModel.showDialog(getString(R.string.workstationdatepicker_more7))
                                }

                            }
                        }
                    }
                    // The remove and confirm checks share this one upper bound and have no lower
                    // bound; both are tested on every press inside it.
                    if(event.y <= (1080*view.height)/1170)
                    {
                        if (view is LinearLayout)
                        {
                            var iconText = view.findViewWithTag<TextView>("DIconine")
                            val left = iconText.left
                            val top = iconText.top
                            val width = iconText.getWidth()
                            val height = iconText.getHeight()
                            if (event.rawX >= left + intViewX && event.rawX <= (left + width) + intViewX && event.rawY >= (top + intViewY) && event.rawY <= (top + height) + intViewY)
                            {
                                // Remove: above 1, the label shows one fewer and the counter drops
                                // by one. At 1 a dialog appears instead, so the counter does not
                                // go below 1 on this path.
                                if (selectionLabel != null && selectionLabel.value > 1)
                                {
                                    picker.label.text = getString(R.string.workstationdatepicker_datesselected,selectionLabel.value-1)
                                    viewModel.selectedDayCount = viewModel.selectedDayCount!! -1
                                } else
                                {
                                    viewModel.showDialog(getString(R.string.workstationdatepicker_less1))
                                }
                            }
                        }
                        if (view is LinearLayout)
                        {
                            val iconText = view.findViewWithTag<TextView>("DIconfecha")
                            val left = iconText.left
                            val top = iconText.top
                            val width = iconText.getWidth()
                            val height = iconText.getHeight()
                            if(event.rawX >= (left + intViewX) && event.rawX <= ((left + width) + intViewX) && event.rawY >= top + intViewY && event.rawY <= ((top + height) + intViewY) )
                            {
                                // Confirm: a count of exactly 1 shows a dialog. Otherwise,
                                // including when selectionLabel is null, continue is disabled, the
                                // calendar's selected dates go to the view model and the picker is
                                // dismissed.
                                if(selectionLabel != null && selectionLabel.value == 1)
                                {
                                    viewModel.showDialog(getString(R.string.workstationdatepicker_atleast1))
                                } else {
                                    picker.continueButton.isEnabled = false
                                    picker.countSelected.text = getString(R.string.calendar_selected)
                                    val calendariosSeleccionados = picker.calendarView.selectedDates
                                    viewModel.onSelectedDate(calendariosSeleccionados)
                                    picker.countSelected.text =  getString(R.string.calendar_selected)
                                    picker.dismiss()
                                }
                            }
                        }
                    }
                    false
                }
                else ->
                {
                    var condicion = true
                    condicion
                }
            }
        })

        // The initial state reads the counter. Above 1, it shows the count and the plural header
        // with continue enabled. At 1 or below, it shows the remaining-dates text and the singular
        // header with continue disabled. A null counter throws at !!.
        picker.title.text = getString(R.string.general_title)
        if(viewModel.selectedDayCount!! >1)
        {
            picker.label.setText(getString(R.string.workstationdatepicker_datesselected,viewModel.selectedDayCount))
            picker.countSelected.text = getString(R.string.calendar_days)
            picker.continueButton.isEnabled = true
        } else {
            picker.label.text = getString(R.string.workstationdatepicker_datesleft)
            picker.countSelected.text = getString(R.string.calendar_day)
            picker.continueButton.isEnabled = false
        }
        picker.labelForMax7.isVisible = false
        // Any daily text makes labelForMax7 visible and enabled with that message.
        viewModel.dailyText.observe(this@ReserveFormFragment, Observer {
            picker.labelForMax7.isVisible = true
            picker.labelForMax7.isEnabled = true
            picker.labelForMax7.text = it
        })
        // Only counts 1 and 8 change the picker here; other values keep whatever the touch handler
        // last wrote. At 1 continue is disabled, and at 8 it is enabled with the count shown.
        viewModel.showSelectionLabel.observe(this@ReserveFormFragment, Observer{
           if(it != null)
           {
                when (it.value)
                {
                    1-> { picker.label.text = getString(R.string.workstationdatepicker_datesleft)
                        picker.continueButton.isEnabled = false}
                        8->{
                            picker.label.text = getString(R.string.workstationdatepicker_datesselected,it.value)
                            picker.continueButton.isEnabled = true
                        }
                    }
           }
        })

        // Takes the same confirm path as the tagged confirm control, but without the check for a
        // count of 1.
        picker.countSelected.setOnClickListener {
            picker.continueButton.isEnabled = false
            picker.countSelected.text = getString(R.string.calendar_selected)
           val calendariosSeleccionados = picker.calendarView.selectedDates
            viewModel.onSelectedDate(calendariosSeleccionados)
            picker.countSelected.text =  getString(R.string.calendar_selected)
            picker.dismiss()
        }

        picker.root.viewTreeObserver.addOnGlobalLayoutListener {
            // rootHeight is the root height from the outer pass. The inner listener hides
            // labelForMax7 whenever the root width equals that height.
            val rootHeight = picker.root.rootView.height

            picker.root.viewTreeObserver.addOnGlobalLayoutListener {
                val rootWidth = picker.root.rootView.width
                // For example, a 1080 by 1080 root gives 0 and hides the label, while a 1080 by
                // 1920 root gives 840 and leaves it as it is.
                val squareDiffWidth = (rootHeight - rootWidth).absoluteValue

                when {
                    squareDiffWidth == 0 -> {
                        picker.labelForMax7.visibility = View.GONE
                        picker.labelForMax7.isEnabled = false
                    }
                }
            }
        }

        }
    }

    /**
     * Passed by reference to the picker builder as the source of preselected days.
     */
    internal fun getSelectedDays(): MutableList<Calendar> {
        val list = mutableListOf<Calendar>()
        // A null searchDates gives an empty list. Each date is wrapped in a new Calendar in
        // the default time zone.
        for(date in viewModel.searchDates ?: emptyList()){
            list.add(Calendar.getInstance().apply {
                time = date
            })
        }
        return list
    }

    /**
     * Calendar library callback: sends the chosen days to the view model, the same as the listener
     * field, then prints their count to standard output.
     */
    override fun onSelect(calendars: List<Calendar>) {
        viewModel.onSelectedDate(calendars)
        println("selecionadoalfinasas: ${calendars.size}")
    }

//    ///PERMISO ANDROID
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 901 is handled. An empty result array counts as denied, and either
        // outcome is only reported in a short toast.
        if (requestCode == 901) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(requireContext(), "permiso garantizado", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "permiso denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }

        ///////FORMAR FECHAS, traerlas la fecha formateada
    fun getFormattedSimpleDateFull(date: Date?): String {
        // Formats the date as a short weekday, a short month and a two-digit day in the default
        // locale; a null date gives an empty string. capitalize upper-cases only the first
        // character.
        val dateFormated = date?.let { SimpleDateFormat("EE, MMM dd", Locale.getDefault()).format(date) }.orEmpty().capitalize()
        var completo: String = ""

        // When the fourth character is a dot, every dot in the text is removed, so "Xyz., Abc. 05"
        // becomes "Xyz, Abc 05". Texts of three characters or fewer skip the index check.
        if (dateFormated.length > 3 && dateFormated.capitalize()[3] == '.') {
            completo = dateFormated.capitalize().replace(".", "")
        } else
        {
            completo = dateFormated.capitalize()
        }
        return completo
    }
}
