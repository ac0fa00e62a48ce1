/*
 * Previews a captured or picked photo or video and then uploads it. What is shown and how it is
 * sent depend on globals shared with CameraKit (isImage, videoUri, videoFile, isFromGallery) and
 * on this file's top-level imageUrl, so these must be set before the activity starts. onCreate
 * shows a still in the ImageView or plays the video in the VideoView. The upload handler sends
 * gallery videos and processed photos through uploadFile, and camera videos through
 * ImageUtil.upload. Each successful upload sets navigation flags and opens MainActivity; leaving
 * the screen clears isImage and imageUrl.
 */
package com.braneria.sniffle.Activities

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.CameraKit.videoFile
import com.braneria.sniffle.CameraKit.videoUri
import com.braneria.sniffle.CameraKit.isFromGallery
import com.braneria.sniffle.CameraKit.isImage
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.ImageUtil
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R

import java.io.File

/**
 * Top-level, so it outlives any one activity instance; when non-null it is loaded with Glide
 * instead of videoUri, and dismissActivity and onBackPressed reset it to null.
 */
var imageUrl : String? = null
class VideoPlayerActivity : AppCompatActivity() {

    lateinit var videoView: VideoView
    lateinit var selectedImage: ImageView
    // global variable
     var mediaControls // used to display mediacontroller on videoview
            : MediaController? = null
     /**
      * Holds the "videoPath" extra as text; a missing extra gives the text "null", since toString
      * on a null String? returns that word.
      */
     lateinit var videoPath: String
     /**
      * Stays true when the intent has no "fromCameo" extra; only an explicit extra can turn it
      * off.
      */
     var isFromCameo = true
     lateinit var  upload : TextView
     lateinit var  userCaption : EditText

    // When the activity is called.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        videoView = findViewById(R.id.videoView)
        upload = findViewById(R.id.upload)
        selectedImage = findViewById(R.id.selectedImage)
        userCaption = findViewById(R.id.userCaption)
        videoPath = (intent.getStringExtra("videoPath") as String?).toString()// getting video path from intent

        // Reading the extra only when present keeps the true default instead of getBooleanExtra's
        // false fallback.
        if (intent.hasExtra("fromCameo")){
            isFromCameo = intent.getBooleanExtra("fromCameo",false)
        }



        // The caption field is shown and focused only in this mode; its text is still read by both
        // upload paths either way.
        if (isFromCameo){
            userCaption.visibility = View.VISIBLE
            userCaption.requestFocus()

        }

        // isImage comes from CameraKit, not from the intent, so it reflects whatever the capture
        // screen last set.
        if (isImage){
            selectedImage.visibility = View.VISIBLE
            videoView.visibility = View.GONE

            // A remote image can only be viewed here, because the upload button is hidden.
            if (imageUrl != null){
                upload.visibility = View.GONE
                Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.profile_detial_placeholder)
                    .into(selectedImage)

            }else{
                // A local photo is shown from CameraKit's videoUri; uploadVideo later reads the
                // bitmap back from this view.
                selectedImage.setImageURI(videoUri)

            }





        }else{
            selectedImage.visibility = View.GONE
            videoView.visibility = View.VISIBLE

        // creating a media controller
        if (mediaControls == null) {
            // Created once per activity and anchored to the VideoView so the controls appear over
            // it.
            mediaControls = MediaController(this)
            // and anchor it to the videoview
            mediaControls!!.setAnchorView(videoView)
        }
        videoView.setMediaController(mediaControls)


        // Plays from the intent path, while the upload uses CameraKit's videoFile, so the two must
        // point to the same media.
        videoView.setVideoURI(Uri.parse(videoPath))
        videoView.requestFocus()

        // starting the video
        videoView.start()

        videoView.setOnCompletionListener {
        }
        // Returning false leaves error handling to VideoView's default behaviour.
        videoView.setOnErrorListener { mp, what, extra ->
            false
        }




    }}

    /**
     * Clears the shared image state before closing so the next launch does not inherit a stale
     * photo or URL.
     */
    fun dismissActivity(view: View) {
        isImage = false
        imageUrl = null
        finish()

    }

    fun uploadVideo(view: View) {

        // Three routes: gallery video goes straight to uploadFile, camera video goes to
        // ImageUtil.upload with the caption, and photos are rebuilt from the view first.
        if (!isImage){

            if (isFromGallery){

                AlertManger.getInstance().progressBar(this)
                uploadFile(videoFile)

            }else {

                AlertManger.getInstance().progressBar(this)

                // Callbacks may come off the main thread, so each one switches to runOnUiThread
                // before touching the alert, toasts or navigation.
                ImageUtil.upload(videoFile,userCaption.text.toString(),this,object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        runOnUiThread {


                            AlertManger.getInstance().dismissAlert()
                            // These flags and isPublicCall are set together on every successful
                            // upload, here and in uploadFile.
                            isVideoCapture = true
                            isNavigationDone = false
                            SessionManager.getInstance().isPublicCall = true

                            Toast.makeText(
                                this@VideoPlayerActivity,
                                getString(R.string.label_your_pict_has_been_approvd),
                                Toast.LENGTH_LONG
                            ).show()
                            val intent = Intent(this@VideoPlayerActivity, MainActivity::class.java)
                            intent.putExtra("isVideoCapture", true)
                            startActivity(intent)
                            finish()




                        }
                    }

                    override fun onError(error: CError) {


                        runOnUiThread {

                            AlertManger.getInstance().dismissAlert()

                            Toast.makeText(
                                this@VideoPlayerActivity,
                                getString(R.string.label_upload_video_failed),
                                Toast.LENGTH_LONG
                            ).show()



                        }
                    }

                })

            }
        }else{
            AlertManger.getInstance().progressBar(this)
             // The ImageView must hold a BitmapDrawable; any other drawable makes this cast throw.
             val bitmap = (selectedImage.drawable as BitmapDrawable).bitmap

            // The bitmap is written to a file, rotated if needed and then compressed, each step
            // taking the previous step's path.
            val file = SessionManager.getInstance().createImageDir(this, bitmap!!)
            val finalFile =
                SessionManager.getInstance().rotateImageIfNeeded(file!!).path
            // A random 20-character name keeps successive compressed photos from overwriting each
            // other.
            val name = MessageActivity.randomString(20) + ".jpg"

           val compressedImage =  SessionManager.getInstance()
               .compressImageByDimensions(finalFile!!, 800, 600, name,this)








            uploadFile(compressedImage)











        }






    }

    /**
     * Does nothing when file is null; no request is made and neither callback runs.
     */
    fun uploadFile(file : File?){


        file?.let {

        // isImage is passed so the server call can tell a photo from a video, and the same flag
        // picks the success toast below.
        network.getInstance().uploadVideo(this, file,isImage, userCaption.text.toString(),object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {


                    AlertManger.getInstance().dismissAlert()
                    isVideoCapture = true
                    isNavigationDone = false
                    SessionManager.getInstance().isPublicCall = true

                    if (isImage){

                        Toast.makeText(
                            this@VideoPlayerActivity,
                            getString(R.string.label_your_pict_has_been_approvd),
                            Toast.LENGTH_LONG
                        ).show()

                    }else{

                        Toast.makeText(
                            this@VideoPlayerActivity,
                            getString(R.string.label_your_photo_has_been_uploaded),
                            Toast.LENGTH_LONG
                        ).show()

                    }
                    // The isVideoCapture extra is passed to MainActivity along with the global
                    // flag of the same name set above.
                    val intent = Intent(this@VideoPlayerActivity, MainActivity::class.java)
                    intent.putExtra("isVideoCapture", true)
                    startActivity(intent)
                    finish()




                }
            }

            // On failure the user stays on this screen with the media still loaded, so the upload
            // can be tried again.
            override fun onError(error: CError) {


                runOnUiThread {

                    AlertManger.getInstance().dismissAlert()

                    Toast.makeText(
                        this@VideoPlayerActivity,
                        getString(R.string.we_are_work_on_application),
                        Toast.LENGTH_LONG
                    ).show()



                }
            }

        })
    }

    }


    /**
     * Clears the same shared state as dismissActivity, so the system back button and the close
     * button leave the globals alike.
     */
    override fun onBackPressed() {
        isImage = false
        imageUrl = null
        super.onBackPressed()
    }
}
