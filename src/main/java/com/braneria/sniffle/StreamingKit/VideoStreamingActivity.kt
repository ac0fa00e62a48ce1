/*
 * Shows a pager of videos and lets the viewer report the content they are watching. onCreate picks
 * where the list comes from. When the shared flag isStreamFromMeida is set, it uses the shared
 * videoMediaArray and clears the flag. Otherwise getVideos asks the network singleton for the list
 * and builds the adapter in its success callback. Both paths end in swipeToSpecificItem, which
 * reads the shared itemPosition. The report icon opens a dialog with eight radio choices, and Send
 * passes the chosen label to reportProfile, which posts it together with contentIdForReport.
 */
package com.braneria.sniffle.StreamingKit

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.braneria.sniffle.Adapters.itemPosition
import com.braneria.sniffle.Adapters.isStreamFromMeida
import com.braneria.sniffle.Adapters.videoMediaArray
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.Models.StreamingVideosMainModel
import com.braneria.sniffle.StreamingKit.Models.VideoData

/**
 * Owns one ViewPager2 and rebuilds its adapter whenever a list of videos becomes available.
 */
class VideoStreamingActivity : AppCompatActivity() {
    lateinit var view_pager_stories: ViewPager2
    /**
     * Replaced each time a list arrives, so it always matches the pager's current adapter.
     */
    private lateinit var videoStreamingAdapter:VideoStreamingAdapter
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and reachable from other
         * classes; each onCreate reassigns it to that instance's view.
         */
        lateinit var reportContent: ImageView
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_streaming)
        view_pager_stories = findViewById(R.id.view_pager_stories)
        reportContent = findViewById(R.id.reportContent)
        // Dispatches on the clicked view's id; only reportContent has a case, and any other id
        // does nothing.
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.reportContent ->  showReportContentDailog()
                
            }
        }
        reportContent.setOnClickListener(listener)

        // The shared flag decides whether to reuse a list already held in memory or to fetch one
        // over the network.
        if (isStreamFromMeida){
            videoStreamingAdapter= VideoStreamingAdapter(this, videoMediaArray)
            view_pager_stories.adapter = videoStreamingAdapter
            // The flag is cleared only after the adapter has been built from videoMediaArray, so
            // the next launch fetches from the network unless someone sets the flag again.
            isStreamFromMeida = false
            // Runs after the adapter is attached, because setCurrentItem can only reach a page the
            // adapter already provides.
            swipeToSpecificItem()
        }else{
            getVideos()
        }

    }
    fun showReportContentDailog(){
        val dailog: Dialog
        dailog = Dialog(this@VideoStreamingActivity)
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog ignores back presses and outside taps, so it closes only through Cancel or
        // through a reportProfile callback.
        dailog.setCancelable(false)
        dailog.setContentView(R.layout.report_contents_alert_view)
        dailog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dailog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        val sexual_content = dailog.findViewById<RadioButton>(R.id.sexualContent)
        val voiletContent = dailog.findViewById<RadioButton>(R.id.voiletContent)
        val hateFullContent = dailog.findViewById<RadioButton>(R.id.hateFullContent)
        val harasment = dailog.findViewById<RadioButton>(R.id.harasmentContent)
        val imminentContent = dailog.findViewById<RadioButton>(R.id.imminentContent)
        val harmfulContent = dailog.findViewById<RadioButton>(R.id.harmfulContent)
        val promoteContent = dailog.findViewById<RadioButton>(R.id.promoteContent)
        val spamContent = dailog.findViewById<RadioButton>(R.id.spamContent)
        val cancel = dailog.findViewById<TextView>(R.id.cancel)
        val send = dailog.findViewById<TextView>(R.id.send)
        // Stays null until a reason is tapped; Send checks it before reporting anything.
        var selectedReportText: String? = null
        // A disabled button gets report_text_color and an enabled one gets btnColor, so the
        // selected button's tint shows btnColor.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(
            this.resources.getColor(R.color.report_text_color),
            this.resources.getColor(R.color.btnColor)
        )
        val myList = ColorStateList(states, colors)
        // Every reason listener follows the same order: reset all eight buttons, highlight the
        // tapped one, then store its label. Resetting first means only the last tapped reason
        // stays highlighted.
        sexual_content.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            sexual_content.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            sexual_content.buttonTintList = myList
            // The visible label text itself is what gets sent as the report reason.
            selectedReportText = sexual_content.text.toString()
        }

        voiletContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            voiletContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            voiletContent.buttonTintList = myList
            selectedReportText = voiletContent.text.toString()
        }
        hateFullContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            hateFullContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            hateFullContent.buttonTintList = myList
            selectedReportText = hateFullContent.text.toString()
        }
        harasment.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            harasment.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            harasment.buttonTintList = myList
            selectedReportText = harasment.text.toString()
        }
        imminentContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            imminentContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            imminentContent.buttonTintList = myList
            selectedReportText = imminentContent.text.toString()
        }
        harmfulContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            harmfulContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            harmfulContent.buttonTintList = myList
            selectedReportText = harmfulContent.text.toString()
        }
        promoteContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            promoteContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            promoteContent.buttonTintList = myList
            selectedReportText = promoteContent.text.toString()
        }
        spamContent.setOnClickListener {
            setColors(
                sexual_content,
                voiletContent,
                hateFullContent,
                harasment,
                imminentContent,
                harmfulContent,
                promoteContent,
                spamContent
            )
            spamContent.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            spamContent.buttonTintList = myList
            selectedReportText = spamContent.text.toString()
        }
        // Reporting needs a chosen reason; without one, the dialog stays open and a toast asks for
        // a selection.
        send.setOnClickListener {
            if (selectedReportText != null) {
                reportProfile(selectedReportText, dailog)
            } else {
                Toast.makeText(this, getString(R.string.please_select_report_reason), Toast.LENGTH_LONG).show()
            }
        }
        cancel.setOnClickListener { dailog.dismiss() }
        dailog.show()
    }

    /**
     * Puts all eight buttons back to the unselected look: report_text_color for both the tint and
     * the text.
     */
    fun setColors(
        sexualContent: RadioButton, voiletContent: RadioButton, hateFullContent: RadioButton
        , harasmentContent: RadioButton, imminentContent: RadioButton, harmfulContent: RadioButton
        , promoteContent: RadioButton, spamContent: RadioButton
    ) {

        // Both states map to the same color, so the tint does not change whether or not a button
        // is enabled.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(
            this.resources.getColor(R.color.report_text_color),
            this.resources.getColor(R.color.report_text_color)
        )
        val myList = ColorStateList(states, colors)

        sexualContent.buttonTintList = myList
        voiletContent.buttonTintList = myList
        hateFullContent.buttonTintList = myList
        harasmentContent.buttonTintList = myList
        imminentContent.buttonTintList = myList
        harmfulContent.buttonTintList = myList
        promoteContent.buttonTintList = myList
        spamContent.buttonTintList = myList

        sexualContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        voiletContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        hateFullContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        harasmentContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        imminentContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        harmfulContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        promoteContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))
        spamContent.setTextColor(ContextCompat.getColorStateList(this, R.color.report_text_color))

    }
    /**
     * Shows the progress bar first and only then checks its inputs. The network call happens only
     * when both contentIdForReport and the reason are non-null.
     */
    fun reportProfile(reason: String?, dialog: Dialog) {
        AlertManger.getInstance().progressBar(this)
        val contentId = contentIdForReport
        if (contentId != null&&reason!=null) {
           
          
                    // Each callback wraps its work in runOnUiThread, so the dialogs are touched on
                    // the main thread whichever thread the network layer calls back on.
                    network.getInstance().reportContentProfile(this,contentId,reason, object : CallBackListiner {
                        override fun onSuccess(data: Any) {
                            runOnUiThread {
                                AlertManger.getInstance().dismissAlert()
                                dialog.dismiss()
                                // On success, the progress bar and the report dialog are closed
                                // before the confirmation dialog is shown.
                                AlertManger.getInstance().statusDailog(this@VideoStreamingActivity, getString(R.string.content_reported_successfully))
                            }
                        }

                        // On failure, the report dialog is also dismissed, and the error's message
                        // is shown in a status dialog.
                        override fun onError(error: CError) {
                            runOnUiThread {
                                dialog.dismiss()
                                AlertManger.getInstance().dismissAlert()
                                AlertManger.getInstance().statusDailog(this@VideoStreamingActivity, error.message.toString())
                            }
                        }


                    })




            
        }
    }
    /**
     * Fetches the video list; the pager receives an adapter only from inside the success callback.
     */
    fun getVideos(){
        AlertManger.getInstance().progressBar(this)
        network.getInstance().getVideos(this,object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread{
                    // The progress bar is dismissed before the data is parsed, so it is gone even
                    // if parsing throws.
                    AlertManger.getInstance().dismissAlert()
                    // Casting the data to StreamingVideosMainModel and reading model.data.data
                    // with !! can both throw. The catch drops any exception, which leaves the
                    // pager as it was.
                    try {   val model=data as StreamingVideosMainModel
                        // The items are copied into a fresh ArrayList, so the adapter holds its
                        // own mutable list rather than the model's.
                        val list:MutableList<VideoData> = ArrayList<VideoData>()
                        list.addAll(model.data.data!!)
                        videoStreamingAdapter= VideoStreamingAdapter(this@VideoStreamingActivity, list)
                        view_pager_stories.adapter = videoStreamingAdapter
                        // Called only after the new adapter is attached, as in onCreate.
                        swipeToSpecificItem()
                    }catch (e:Exception){
                        
                    }
                 
                }
            }

            // On error, only the progress bar is dismissed; nothing is shown to the viewer.
            override fun onError(error: CError) {
                runOnUiThread(){
                    AlertManger.getInstance().dismissAlert()
                }
            }


        })
    }

    fun swipeToSpecificItem(){
      // -1 means no target page. For example, itemPosition 3 jumps straight to the fourth page,
      // and false turns off the smooth-scroll animation.
      if (itemPosition != -1){
          view_pager_stories.setCurrentItem(itemPosition, false)
      }
    }
    /**
     * Takes a View so a layout can bind it as a click handler; it just delegates to onBackPressed.
     */
    fun backPress(view: View) {
       onBackPressed()
    }

}
