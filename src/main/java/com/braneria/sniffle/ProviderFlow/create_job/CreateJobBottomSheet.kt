/*
 * Collects a new walk request (walk type, dog count, start time, instructions and an optional
 * voucher) and shows the running price. The results go into package-level variables rather than
 * being returned. Submitting pops the back stack and asks the companion's listener to switch to
 * the loader sheet. onViewCreated resets those variables and ends by clicking the first walk type,
 * so the sheet opens at 15 minutes, one dog and price 7. Any change to walk type or dog count
 * clears the voucher, because the voucher was validated against the old jobCost.
 */
package com.braneria.sniffle.ProviderFlow.create_job

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.ValidateVoucherResponse
import com.braneria.sniffle.presentation.CreateJobMapFragment
import com.vanniktech.emoji.EmojiTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Request values are written by this sheet and read after it closes. As top-level properties they
 * outlive the fragment, and onViewCreated resets them. jobTime is 24-hour HH:mm, zero-padded, and
 * jobDate is yyyy-MM-dd.
 */
var jobTime: String = ""

var jobDate: String = ""

/**
 * The add and subtract handlers keep this between 1 and 5.
 */
var dogCount: Int = 1

var catCount: Int = 0

/**
 * Walk length in minutes as a string: "15", "30" or "60". calculateJob picks the per-dog rate from
 * it.
 */
var duration: String = "15"


/**
 * Price as a whole-number string (dogCount times the per-dog rate). It is also the amount sent for
 * voucher validation and the struck-through original in the discounted label.
 */
var jobCost: String = "15"

var instructions: String = ""

/**
 * Set at submit only when a voucher was validated, otherwise empty.
 */
var voucherCode: String = ""

class CreateJobBottomSheet : Fragment() {

    lateinit var mContext: Context
    lateinit var necessitiesWalk: TextView
    lateinit var neighbourhoodWalk: TextView
    lateinit var descoveryWalk: TextView
    lateinit var instructionToPetWalker: EditText
    lateinit var changeJobStatus: MaterialButton
    lateinit var dogEmoji: EmojiTextView
    lateinit var dogCountTxt: TextView
    lateinit var resetPetSelection: TextView
    lateinit var jobTimeAndDate: TextView
    lateinit var scheduleNow: MaterialButton
    lateinit var selectJobTimeAndDate: ImageView
    lateinit var scheduleLayout: LinearLayout
    lateinit var jobPrice: TextView
    lateinit var subtract_pet_from_walk: ImageView
    lateinit var add_pet_from_walk: ImageView
    lateinit var etVoucher: TextView
    lateinit var btnValidateVoucher: MaterialButton
    lateinit var tvChooseTime: TextView
    /**
     * Text of the selected walk button.
     */
    var petWalkerType = ""
    var price = 0
    /**
     * Per-dog rate of the selected walk (7, 10 or 15), used by the reset handler. selectWalk keeps
     * it in step with duration.
     */
    var priceType = 7
    /**
     * Time captured when the fragment is created. The label shows it in now mode, and timePicker
     * compares the chosen label with it to decide whether a schedule was set.
     */
    private var defaultTime = SimpleDateFormat("MMM dd, yyyy HH:mm").format(Date())
    /**
     * True once a time that differs from defaultTime was picked. While it is false, submit stamps
     * the current time plus 15 minutes.
     */
    var isSchedule = false
    val currentDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Discounted total from the last successful validation, used only for the price label.
     */
    var costAfterDiscount = ""
    var isVoucherValidated = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.create_job_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jobTimeAndDate = view.findViewById(R.id.jobTimeAndDate)
        selectJobTimeAndDate = view.findViewById(R.id.selectJobTimeAndDate)
        necessitiesWalk = view.findViewById(R.id.necessitiesWalk)
        neighbourhoodWalk = view.findViewById(R.id.neighbourhoodWalk)
        descoveryWalk = view.findViewById(R.id.descoveryWalk)
        instructionToPetWalker = view.findViewById(R.id.instructionToPetWalker)
        changeJobStatus = view.findViewById(R.id.changeJobStatus)
        dogEmoji = view.findViewById(R.id.dogEmoji)
        dogCountTxt = view.findViewById(R.id.dogCountTxt)
        resetPetSelection = view.findViewById(R.id.resetPetSelection)
        scheduleNow = view.findViewById(R.id.scheduleNow)
        scheduleLayout = view.findViewById(R.id.scheduleLayout)
        jobPrice = view.findViewById(R.id.jobPrice)
        subtract_pet_from_walk = view.findViewById(R.id.subtract_pet_from_walk)
        add_pet_from_walk = view.findViewById(R.id.add_pet_from_walk)
        etVoucher = view.findViewById(R.id.etVoucher)
        btnValidateVoucher = view.findViewById(R.id.btnValidateVoucher)
        tvChooseTime = view.findViewById(R.id.tvChooseTime)
        // Resets the shared request values, because they persist from any earlier request.
        jobCost = "15"
        dogCount = 1
        catCount = 0
        jobDate = ""
        jobTime = ""
        duration = "15"
        instructions = ""
        jobTimeAndDate.setText(defaultTime)
        scheduleNow.setBackgroundColor(resources.getColor(R.color.btnColor))
        scheduleNow.setTextColor(resources.getColor(R.color.white))
        // Add stops at 5 dogs and subtract stops at 1. Both recompute the price, which also clears
        // the voucher, even when the count did not change.
        add_pet_from_walk.setOnClickListener {
            if (dogCount != 5) {
                dogCount += 1
                dogCountTxt.visibility = View.VISIBLE
                dogCountTxt.text = dogCount.toString()
            }
            calculateJob()
        }
        subtract_pet_from_walk.setOnClickListener {
            if (dogCount != 1) {
                dogCount -= 1
                dogCountTxt.visibility = View.VISIBLE
                dogCountTxt.text = dogCount.toString()

            }
            calculateJob()
        }
        // Switches back to now mode: restores the unselected styling and stamps jobDate and
        // jobTime with the current time plus 15 minutes.
        scheduleNow.setOnClickListener {
            isSchedule = false
            scheduleNow.setBackgroundColor(resources.getColor(R.color.btnColor))
            scheduleNow.setTextColor(resources.getColor(R.color.white))
            scheduleLayout.background = ContextCompat.getDrawable(
                this.mContext!!,
                R.drawable.edit_field_bg
            )
            jobTimeAndDate.setTextColor(mContext.resources.getColor(R.color.black))
            tvChooseTime.setTextColor(mContext.resources.getColor(R.color.black_title))
            selectJobTimeAndDate.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
            getCurrentTime()
            jobTimeAndDate.setText(defaultTime)
        }
        // Per-dog rates: 7 for 15 minutes, 10 for 30 minutes, 15 for 60 minutes.
        necessitiesWalk.setOnClickListener {
            selectWalk(necessitiesWalk, 7, "15")
        }
        neighbourhoodWalk.setOnClickListener {
            selectWalk(neighbourhoodWalk, 10, "30")
        }
        descoveryWalk.setOnClickListener {
            selectWalk(descoveryWalk, 15, "60")
        }
        // Returns to one dog at the current rate, e.g. 1 × 10 = "10" on a 30-minute walk.
        resetPetSelection.setOnClickListener {
            dogCount = 1
            dogCountTxt.text = dogCount.toString()
            val str =(dogCount * priceType).toString()
            jobPrice.setText("Total:   €${str.toString()}")
            jobCost = str
            resetVoucher()
        }

        // Submit requires non-empty instructions. An unscheduled request gets a fresh now-plus-15
        // time at this moment rather than when the sheet opened. The listener is notified last,
        // after the request values have been stored.
        changeJobStatus.setOnClickListener {
            if (dogCount == 0) {
                Toast.makeText(this@CreateJobBottomSheet.mContext!!, "Please select pet.", Toast.LENGTH_LONG).show()
            }else if(instructionToPetWalker.text.toString().isEmpty()){
                Toast.makeText(this@CreateJobBottomSheet.mContext!!, "Please write instruction.", Toast.LENGTH_LONG).show()
            }
            else {
                if (!isSchedule) {
                    getCurrentTime()
                }

                voucherCode = if (isVoucherValidated) etVoucher.text.toString() else ""
                instructions =  instructionToPetWalker.text.toString()
                // Pops through the activity's framework fragment manager, not the support one.
                activity?.let {
                    it.fragmentManager?.popBackStack()
                }
                instructionToPetWalker.text.clear()
                // Nothing happens if no listener has been set on the companion.
                setCreatedJobListBottomSheet?.changeSheet(
                    "loaderBottomSheet",
                    CreateJobMapFragment.loaderBottomSheet
                )
            }
        }
        scheduleLayout.setOnClickListener {
            datePicker()
        }
        btnValidateVoucher.setOnClickListener {
            if (etVoucher.text.toString().isEmpty()) {
                Toast.makeText(
                    mContext, getString(R.string.label_please_input_voucher), Toast.LENGTH_LONG
                ).show()
            } else {
                validateVoucher()
            }
        }
        // Selects the 15-minute walk so that price, duration and styling start in a known state.
        necessitiesWalk.performClick()
    }

    /**
     * Applies a walk type. It clears any voucher, stores the rate and duration, and prices the
     * walk as dogCount × rate (e.g. 3 dogs × 10 = "30"). It then restyles the buttons so only the
     * tapped one looks selected. The price is left untouched when dogCount is 0.
     */
    @SuppressLint("SetTextI18n")
    private fun selectWalk(button: TextView, priceVal: Int, walkDuration: String) {
        resetVoucher()
        priceType = priceVal

        if (dogCount != 0) {
            val str = (dogCount * priceVal).toString()
            jobPrice.text = mContext.getString(R.string.label_total, str)
            jobCost = str
        }
        duration = walkDuration
        petWalkerType = button.text.toString()
        for (i in listOf(
            necessitiesWalk,
            neighbourhoodWalk,
            descoveryWalk
        )) {
            i.background = ContextCompat.getDrawable(this.mContext!!, R.drawable.round_text_view)
            i.setTextColor(mContext.resources.getColor(R.color.btnColor))
        }
        button.background =
            ContextCompat.getDrawable(this.mContext!!, R.drawable.selected_pet_walker_bg)

        button.setTextColor(mContext.resources.getColor(R.color.white))

    }

    /**
     * Stamps today's date and the time 15 minutes from now, both zero-padded; at 9:05 jobTime
     * becomes "09:20".
     */
    fun getCurrentTime() {
        jobDate = currentDate.format(Date())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 15)
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val minHour = if (minutes.toString().length > 1) minutes.toString() else "0$minutes"
        val realHour = if (hour.toString().length > 1) hour.toString() else "0$hour"
        val currentTime = "$realHour:$minHour"
        jobTime = currentTime

    }

    /**
     * Shows a date picker that starts today and blocks earlier days, then opens the time picker
     * once a date is chosen.
     */
    fun datePicker() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // The picker's month is 0-based, so one is added and single digits are padded: monthOfYear
        // 8 with day 3 gives "-09-03" after the year.
        val datePickerDialog = DatePickerDialog(
            mContext,
            { view, year, monthOfYear, dayOfMonth ->
                jobDate = "$year-${if (monthOfYear < 9) "0${monthOfYear + 1}" else { (monthOfYear + 1).toString() }}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()}"
                Log.d("currentTime", jobDate)
                timePicker()
            },
            year,
            month,
            day
        )
        // Earlier days are disabled by setting the minimum to the present moment.
        datePickerDialog.datePicker.minDate = c.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Shows an AM/PM-style time picker starting at the current time, and rounds the chosen time up
     * to the next quarter hour.
     */
    fun timePicker() {
        val c1 = Calendar.getInstance()
        val hour = c1[Calendar.HOUR_OF_DAY]
        val minute = c1[Calendar.MINUTE]

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            mContext,
            { view, hourOfDay, minutes ->
                val interval = 15
                val selectedminutes = minutes
                val selectedhour = hourOfDay
                val remainder: Int = selectedminutes % interval
                // Rounds up to a multiple of 15: 7 → 15, 30 → 30, 53 → 60. The outer % 15 leaves
                // exact quarters unchanged, since (15 - 0) % 15 is 0.
                val new_minutes = selectedminutes + (interval - remainder) % interval
                // 60 minutes rolls into the next hour through Calendar, so 23 becomes 0. The
                // minutes are then 0, so appending "0" yields "00".
                if (new_minutes == 60) {
                    c1[Calendar.HOUR_OF_DAY] = selectedhour
                    c1.add(Calendar.HOUR_OF_DAY, 1)
                    c1[Calendar.MINUTE] = 0
                    val newHour = c1[Calendar.HOUR_OF_DAY]
                    val newMinutes = c1[Calendar.MINUTE]
                    jobTimeAndDate.text = "$jobDate $newHour:${newMinutes}0"
                    jobTime = "${if (newHour.toString().length > 1) newHour.toString() else "0$newHour"}:${newMinutes}0"

                    Log.d("currentTime", "4324234" + newHour.toString())
                } else {
                    // The label shows the hour unpadded while jobTime pads it, e.g. the label ends
                    // "9:15" and jobTime is "09:15".
                    val paddedMinutes = if (new_minutes < 10) "0$new_minutes" else new_minutes.toString()
                    jobTimeAndDate.text = "$jobDate $selectedhour:$paddedMinutes"
                    jobTime = "${if (selectedhour.toString().length > 1) selectedhour.toString() else "0$selectedhour"}:$paddedMinutes"
                    Log.d("currentTime", selectedhour.toString())
                }
                // Any label other than the default time switches to scheduled mode with the
                // highlighted styling, and the now button is shown as unselected.
                if (jobTimeAndDate.text.toString() != defaultTime) {
                    isSchedule = true
                    scheduleLayout.background = ContextCompat.getDrawable(
                        this.mContext!!,
                        R.drawable.selected_pet_walker_bg
                    )
                    jobTimeAndDate.setTextColor(mContext.resources.getColor(R.color.white))
                    tvChooseTime.setTextColor(mContext.resources.getColor(R.color.white))
                    selectJobTimeAndDate.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    scheduleNow.setBackgroundColor(resources.getColor(R.color.white))
                    scheduleNow.setTextColor(resources.getColor(R.color.btnColor))
                }

            },
            hour,
            minute,
            false
        )
        timePickerDialog.show()
    }

    /**
     * Reprices from duration, not priceType, at 7, 10 or 15 per dog for 15, 30 or 60 minutes, so 4
     * dogs on a 60-minute walk give "60". Any other duration leaves the price unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun calculateJob() {
        resetVoucher()
        if (duration == "15") {
            if (dogCount != 0) {
                val str = (dogCount * 7).toString()
                jobPrice.text = getString(R.string.label_total, str)
                jobCost = str
            }
        } else if (duration == "30") {
            if (dogCount != 0) {
                val str = (dogCount * 10).toString()
                jobPrice.text = getString(R.string.label_total, str)
                jobCost = str
            }
        } else if (duration == "60") {
            if (dogCount != 0) {
                val str = (dogCount * 15).toString()
                jobPrice.text = getString(R.string.label_total, str)
                jobCost = str
            }
        }
        resetVoucher()
    }

    /**
     * Called whenever jobCost can change, so that a voucher validated against an old price is not
     * submitted.
     */
    private fun resetVoucher() {
        etVoucher.text = ""
        isVoucherValidated = false
    }

    /**
     * Sends the typed code with the current jobCost. The callback moves to the main thread before
     * touching views. On success the label reads "Total:   €<discounted>/€<original>", greyed from
     * the slash onward with the original struck through. For example, a cost of 20 discounted to
     * 15 shows "€15" normally, "/€20" in grey, and "€20" struck through.
     */
    private fun validateVoucher() {
        AlertManger.getInstance().progressBarWhiteBackground(mContext)
        network.getInstance()
            .validateVoucher(mContext, etVoucher.text.toString(), jobCost, object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    GlobalScope.launch(Dispatchers.Main) {
                        AlertManger.getInstance().dismissAlert()
                        val voucherResponse: ValidateVoucherResponse =
                            data as ValidateVoucherResponse
                        this@CreateJobBottomSheet.costAfterDiscount =
                            voucherResponse.data?.totalPrice.toString()
                        this@CreateJobBottomSheet.isVoucherValidated = true
                        val jobPrice = this@CreateJobBottomSheet.jobPrice
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append("Total:   €" + this@CreateJobBottomSheet.costAfterDiscount)
                        val foregroundColorSpan =
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@CreateJobBottomSheet.mContext,
                                    R.color.hint_color
                                )
                            )
                        // length marks where the grey span starts (at the slash), and length2
                        // marks the start of the struck-through original price.
                        val length = spannableStringBuilder.length
                        spannableStringBuilder.append("/")
                        val strikethroughSpan = StrikethroughSpan()
                        val length2 = spannableStringBuilder.length
                        spannableStringBuilder.append(
                            "€" + jobCost
                        )
                        spannableStringBuilder.setSpan(
                            strikethroughSpan,
                            length2,
                            spannableStringBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.setSpan(
                            foregroundColorSpan,
                            length,
                            spannableStringBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        jobPrice.text =
                            SpannedString(spannableStringBuilder)
                    }
                }

                // A failed validation leaves isVoucherValidated false and shows the server's
                // message.
                override fun onError(error: CError) {
                    GlobalScope.launch(Dispatchers.Main) {
                        AlertManger.getInstance().dismissAlert()
                        this@CreateJobBottomSheet.isVoucherValidated = false
                        Toast.makeText(this@CreateJobBottomSheet.mContext, error.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**
     * Static listener set by the hosting screen. On submit it receives the switch to the loader
     * sheet.
     */
    companion object {
        var setCreatedJobListBottomSheet: ChangeBottomSheet? = null
    }


}
