/*
 * Binds a list of chat messages to RecyclerView rows, drawing each one as a right-hand bubble when
 * its sender_id equals the logged-in user's profile id (read once at construction) and as a
 * left-hand bubble otherwise. Each row is text, a map for "location" messages whose body is
 * "lat,lng", or an image that comes from a server storage path, a local uri, or a download through
 * MessageActivity's RTM client into a temp file made by createImageFile. A date header above the
 * row is hidden when its day label matches the row before it. Tapping an image opens
 * LostPetDetailsActivity, and tapping a map opens MapActivity. The adapter casts its context to
 * MessageActivity for RTM downloads, and it reads and clears MessageActivity's static isSendImage
 * flag, writing capFile when it does.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.MapActivity
import com.braneria.sniffle.Chat_Manager.CustomMessageModel
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.model.MessageBean
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmRequestId
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ChatMessagesAdapter(val activity: Context,val selfChatData: ArrayList<CustomMessageModel>)
    : RecyclerView.Adapter<ChatMessagesAdapter.MyViewHolder>(){
    /**
     * Absolute path of the most recent temp file from createImageFile; each new download
     * overwrites it.
     */
    var currentImageURi = ""
    /**
     * Profile id of the logged-in user, or null when there is no auth user; with a null id, only
     * messages whose sender_id is also null count as the user's own.
     */
    var id: Int? = null
    init {
        val authUser=  SessionManager.getInstance().getAuthUser(activity)
        val authMainModel: AuthMainModel? = authUser
        id=authMainModel?.profileMain?.id
        // Maps are initialised once here, before any row's MapView is created or asked for a map.
        MapsInitializer.initialize(activity)
    }

    /**
     * Each row inflates both the left and the right bubble with all their views; onBindViewHolder
     * shows the views of one side and hides the rest.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewOtherMsg: TextView = itemView.findViewById(R.id.item_msg_l)
        val imageViewOtherImg: ImageView = itemView.findViewById(R.id.item_img_l)
        val textViewSelfMsg: TextView = itemView.findViewById(R.id.item_msg_r)
        val imageViewSelfImg: ImageView = itemView.findViewById(R.id.item_img_r)
        val layoutLeft: RelativeLayout = itemView.findViewById(R.id.item_layout_l)
        val layoutRight: RelativeLayout = itemView.findViewById(R.id.item_layout_r)
        val progressBarOther: ProgressBar = itemView.findViewById(R.id.progressBarOther)
        val progressBarSelf: ProgressBar = itemView.findViewById(R.id.progressBarSelf)
        val msgTime: TextView = itemView.findViewById(R.id.msgTime)
        val mapView_R: MapView = itemView.findViewById(R.id.mapView_R)
        val mapView_L: MapView = itemView.findViewById(R.id.mapView_L)
        val item_msg_rtime: TextView = itemView.findViewById(R.id.item_msg_rtime)
        val item_msg_ltime: TextView = itemView.findViewById(R.id.item_msg_ltime)

    }

    /**
     * Using the position as the view type gives every position its own type, so a pooled holder is
     * only ever rebound at the position it was created for, together with the visibility and maps
     * set on it earlier.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The same layout is inflated for every view type; the type number only keeps holders apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.msg_item_layout, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Binding runs in three steps: image click listeners, then the date header, then the body
     * chosen by msg_type and sender.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Picks the image source for the viewer: a non-null message is a server storage path, a
        // null rtmImageMessage means a local uri, and otherwise the media is first downloaded.
        holder.imageViewOtherImg.setOnClickListener {
            val intent = Intent(activity, LostPetDetailsActivity::class.java)
            if(selfChatData[position].message!=null)
            {
                intent.putExtra("isFromChat",true)
                intent.putExtra("isFromServer",true)
                intent.putExtra("imageUrl","https://api.chatapp.example/public/storage/${selfChatData[position].message}")
                activity.startActivity(intent)
            }else{
                if(selfChatData[position].rtmImageMessage==null)
                {
                    intent.putExtra("isFromChat",true)
                    intent.putExtra("isFromServer",false)
                    intent.putExtra("imageUrl",selfChatData[position].uri)
                    activity.startActivity(intent)
                }else{
                    // The RTM media is fetched into a fresh temp file, and the viewer only opens
                    // after the download succeeds, with the file path as imageUrl.
                    val imageFile = createImageFile()
                    val requestId = RtmRequestId()
                    (activity as MessageActivity).mRtmClient.downloadMediaToFile(selfChatData[position].rtmImageMessage?.getMediaId(), imageFile.path, requestId, object : ResultCallback<Void?> {
                        // Both callbacks post to the UI thread before they touch the intent, the
                        // activity or the log.
                        override fun onSuccess(aVoid: Void?) {
                            (activity as MessageActivity).runOnUiThread(Runnable {
                                intent.putExtra("isFromChat",true)
                                intent.putExtra("isFromServer",false)
                                intent.putExtra("imageUrl","${imageFile.path}")
                                activity.startActivity(intent)
                            })
                        }

                        // On failure the error description is only logged, and no screen is
                        // opened.
                        override fun onFailure(errorInfo: ErrorInfo) {
                            (activity as MessageActivity).runOnUiThread(Runnable {
                                Log.d("error", errorInfo.errorDescription.toString())
                            })
                        }
                    })
                }
            }
        }
        // The user's own image has no RTM case: it opens either the server path or the stored uri.
        holder.imageViewSelfImg.setOnClickListener {
            val intent = Intent(activity, LostPetDetailsActivity::class.java)
            if(selfChatData[position].message!=null)
            {
                intent.putExtra("isFromChat",true)
                intent.putExtra("isFromServer",true)
                intent.putExtra("imageUrl","https://api.chatapp.example/public/storage/${selfChatData[position].message}")
            }else{
                intent.putExtra("isFromChat",true)
                intent.putExtra("isFromServer",false)
                intent.putExtra("imageUrl",selfChatData[position].uri)
            }
            activity.startActivity(intent)

        }
        // The header is shown unless this row's day label, or matchDate when the label is empty,
        // equals the previous row's. For example, two messages that both get the same non-empty
        // label leave the second row without a header.
        if(position>0)
        {
            // Every message needs a non-null time, and covertChatTimeToText must not return null,
            // or the !! operators throw here.
            if(!SessionManager.getInstance().covertChatTimeToText(activity,selfChatData[position].time!!)?.equals("")!!) {
                val currText=  SessionManager.getInstance().covertChatTimeToText(activity,selfChatData[position].time!!)
                if (currText.equals(SessionManager.getInstance().covertChatTimeToText(activity,selfChatData[position-1].time!!))){
                    holder.msgTime.visibility= View.GONE
                }else{
                    holder.msgTime.setText(SessionManager.getInstance().covertChatTimeToText(activity,selfChatData[position].time!!))
                }

            }
            else if (SessionManager.getInstance().matchDate(selfChatData[position].time!!) == SessionManager.getInstance().matchDate(selfChatData[position-1].time!!)){
                holder.msgTime.visibility = View.GONE
            }else{
                holder.msgTime.setText(selfChatData[position].time?.let { SessionManager.getInstance().setChatTime(activity, it) })
            }
        }else{
            if(SessionManager.getInstance().covertChatTimeToText(activity,selfChatData[position].time!!)?.equals("")!!) {
                holder.msgTime.setText(selfChatData[position].time?.let { SessionManager.getInstance().matchDate(it) })
            }else{
                holder.msgTime.setText(SessionManager.getInstance().setChatTime(activity,selfChatData[position].time!!))
            }
        }

        //MESSAGE OR IMAGE
        if (selfChatData[position].msg_type?.lowercase().equals("TEXT".lowercase())) {
            // The own side uses the right layout and item_msg_rtime; the branch below mirrors it
            // on the left.
            if (selfChatData[position].sender_id == id) {
                holder.textViewSelfMsg.visibility = View.VISIBLE
                holder.layoutRight.visibility = View.VISIBLE
                holder.layoutLeft.visibility = View.GONE
                holder.textViewOtherMsg.visibility = View.GONE
                holder.imageViewSelfImg.visibility = View.GONE
                holder.imageViewOtherImg.visibility = View.GONE
                holder.textViewSelfMsg.text = selfChatData[position].message
                holder.item_msg_rtime.visibility=View.VISIBLE
                holder.item_msg_rtime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
            } else {
                holder.textViewOtherMsg.visibility = View.VISIBLE
                holder.layoutLeft.visibility = View.VISIBLE
                holder.layoutRight.visibility = View.GONE
                holder.textViewSelfMsg.visibility = View.GONE
                holder.imageViewSelfImg.visibility = View.GONE
                holder.imageViewOtherImg.visibility = View.GONE
                holder.textViewOtherMsg.text = selfChatData[position].message
                holder.item_msg_ltime.visibility=View.VISIBLE
                holder.item_msg_ltime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
            }
        }else if(selfChatData[position].msg_type.equals("location")){
            if (selfChatData[position].sender_id == id) {
                holder.mapView_R?.visibility = View.VISIBLE
                holder.textViewSelfMsg.visibility= View.GONE
                holder.layoutRight.visibility = View.VISIBLE
                holder.layoutLeft.visibility = View.GONE
                holder.textViewOtherMsg.visibility = View.GONE
                holder.imageViewSelfImg.visibility = View.GONE
                holder.imageViewOtherImg.visibility = View.GONE
                holder.item_msg_rtime.visibility=View.VISIBLE
                holder.item_msg_rtime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
                // The body is split on commas into latitude and longitude, so "12.5,77.6" gives
                // LatLng(12.5, 77.6); a null body, a missing comma or text that is not a number
                // throws.
                val arr=selfChatData[position].message?.split(",")?.toTypedArray()
                // A MapView needs onCreate before it can show a map; calling onResume right after
                // starts it inside the row, because no activity lifecycle is forwarded to it here.
                holder.mapView_R.onCreate(null)
                holder.mapView_R.onResume()
                val lng = LatLng(arr!![0].toDouble(), arr[1].toDouble())
                // The map arrives asynchronously, and then it gets a click handler, a fixed marker
                // at the parsed point and a camera centred there.
                holder.mapView_R.getMapAsync{googleMap->
                    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                    // Both branches start MapActivity with the same latitude and longitude, passed
                    // as strings.
                    googleMap.setOnMapClickListener {
                        if(selfChatData[position].sender_id == holder.mapView_R.id){
                            val intent= Intent(activity,MapActivity::class.java)
                            intent.putExtra("lat",lng.latitude.toString())
                            intent.putExtra("lng",lng.longitude.toString())
                            activity.startActivity(intent)
                        }else{
                            val intent= Intent(activity,MapActivity::class.java)
                            intent.putExtra("lat",lng.latitude.toString())
                            intent.putExtra("lng",lng.longitude.toString())
                            activity.startActivity(intent)
                        }
                    }
                    // Returning true consumes marker taps, so the map's default marker handling
                    // does not run.
                    googleMap?.setOnMarkerClickListener {
                        return@setOnMarkerClickListener true
                    }
                    // Zoom gestures are off, so the map inside the bubble stays at the zoom the
                    // camera animates to.
                    googleMap?.uiSettings?.setZoomGesturesEnabled(false)
                    googleMap?.addMarker(MarkerOptions().position(LatLng(arr!![0].toDouble(),arr[1].toDouble())))
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(arr!![0].toDouble(),arr[1].toDouble())))
                    // After the instant move, the camera animates to zoom level 15 over 2000 ms
                    // with no completion callback.
                    googleMap?.animateCamera(CameraUpdateFactory.zoomTo(15f),2000,null)
                }
            } else {
                // The other side's map repeats the right-hand setup on mapView_L with the same
                // parsed point.
                holder.mapView_L.visibility = View.VISIBLE
                holder.textViewOtherMsg.visibility = View.GONE
                holder.layoutLeft.visibility = View.VISIBLE
                holder.layoutRight.visibility = View.GONE
                holder.textViewSelfMsg.visibility = View.GONE
                holder.imageViewSelfImg.visibility = View.GONE
                holder.imageViewOtherImg.visibility = View.GONE
                holder.item_msg_ltime.visibility=View.VISIBLE
                holder.item_msg_ltime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
                val arr=selfChatData[position].message?.split(",")?.toTypedArray()
                holder.mapView_L?.onCreate(null)
                holder.mapView_L?.onResume()
                val lng = LatLng(arr!![0].toDouble(), arr[1].toDouble())
                holder.mapView_L?.getMapAsync { googleMap ->
                    googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                    googleMap?.uiSettings?.setZoomGesturesEnabled(false)
                    googleMap?.setOnMarkerClickListener {
                        return@setOnMarkerClickListener true
                    }
                    googleMap?.setOnMapClickListener {
                        if(selfChatData[position].sender_id == holder.mapView_L.id){
                            val intent= Intent(activity,MapActivity::class.java)
                            intent.putExtra("lat",lng.latitude.toString())
                            intent.putExtra("lng",lng.longitude.toString())
                            activity.startActivity(intent)
                        }else{
                            val intent= Intent(activity,MapActivity::class.java)
                            intent.putExtra("lat",lng.latitude.toString())
                            intent.putExtra("lng",lng.longitude.toString())
                            activity.startActivity(intent)
                        }
                    }
                    googleMap?.addMarker(MarkerOptions().position(lng))
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(lng))
                    googleMap?.animateCamera(CameraUpdateFactory.zoomTo(15f),2000,null)
                }
            }
        } else {
            // Any message that is not text or location falls through to here and is shown as an
            // image.
            if (selfChatData[position].sender_id == id) {
                holder.layoutRight.visibility = View.VISIBLE
                holder.layoutLeft.visibility = View.GONE
                holder.imageViewSelfImg.visibility = View.VISIBLE
                holder.imageViewOtherImg.visibility = View.GONE
                holder.textViewSelfMsg.visibility = View.GONE
                holder.textViewOtherMsg.visibility = View.GONE
                holder.item_msg_rtime.visibility=View.VISIBLE
                holder.item_msg_rtime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
                // A non-null body is a relative path under the server's public storage, which
                // Glide loads with a placeholder and caches as source data on disk.
                if (selfChatData[position].message != null) {
                    Glide.with(activity).load("https://api.chatapp.example/public/storage/${selfChatData[position].message}")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.place_holder)
                        .into(holder.imageViewSelfImg)
                    // When MessageActivity.isSendImage is set, the bitmap now in the image view is
                    // written out by createImageDir into MessageActivity.capFile, and the flag is
                    // cleared so only one bind does this. The drawable must be a BitmapDrawable,
                    // or the cast throws.
                    if (MessageActivity.isSendImage){
                        val selfBitMap=(holder.imageViewSelfImg?.drawable as BitmapDrawable).bitmap
                        MessageActivity.capFile=SessionManager.getInstance().createImageDir(activity,selfBitMap)
                        MessageActivity.isSendImage=false
                    }
                }else{
                    // With no server path, the stored uri string is set straight on the view.
                    holder.imageViewSelfImg.setImageURI(Uri.parse(selfChatData[position].uri))
                    if (MessageActivity.isSendImage){
                        val selfBitMap=(holder.imageViewSelfImg?.drawable as BitmapDrawable).bitmap
                        MessageActivity.capFile=SessionManager.getInstance().createImageDir(activity,selfBitMap)
                        MessageActivity.isSendImage=false
                    }
                }
            } else {
                // Images from other users mirror the own side, with one more source: an RTM image
                // message that must be downloaded first.
                holder.layoutRight.visibility = View.GONE
                holder.layoutLeft.visibility = View.VISIBLE
                holder.imageViewSelfImg.visibility = View.GONE
                holder.imageViewOtherImg.visibility = View.VISIBLE
                holder.textViewSelfMsg.visibility = View.GONE
                holder.textViewOtherMsg.visibility = View.GONE
                holder.item_msg_ltime.visibility=View.VISIBLE
                holder.item_msg_ltime.text= selfChatData[position].time?.let { SessionManager.getInstance().convertdatetoTime(it) }
                if (selfChatData[position].message != null) {
                    Glide.with(activity).load("https://api.chatapp.example/public/storage/${selfChatData[position].message}")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.place_holder)
                        .into(holder.imageViewOtherImg)
                    // Same capture of the shown bitmap into capFile as on the own side, driven by
                    // the shared static flag.
                    if (MessageActivity.isSendImage){
                        val selfBitMap=(holder.imageViewOtherImg?.drawable as BitmapDrawable).bitmap
                        MessageActivity.capFile=SessionManager.getInstance().createImageDir(activity,selfBitMap)
                        MessageActivity.isSendImage=false
                    }
                } else {
                    // Without a server path, a row without an RTM message loads its uri through
                    // Picasso, and a row with one downloads the media.
                    if(selfChatData[position].rtmImageMessage==null)
                    {
                        // Picasso shows the placeholder while loading and on error, and the
                        // capture into capFile happens only in onSuccess, after the image is in
                        // the view.
                        Picasso.get()
                            .load(selfChatData[position].uri)
                            .placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder)
                            .into(holder.imageViewOtherImg, object : Callback {
                                override fun onSuccess() {
                                    if (MessageActivity.isSendImage){
                                        val selfBitMap=(holder.imageViewOtherImg?.drawable as BitmapDrawable).bitmap
                                        MessageActivity.capFile=SessionManager.getInstance().createImageDir(activity,selfBitMap)
                                        MessageActivity.isSendImage=false
                                    }
                                }

                                // A failed load keeps the error placeholder and does nothing else.
                                override fun onError(e: Exception?) {
                                }
                            })
                    }
                    else{
                        // The media is downloaded into a new temp file and shown from that path;
                        // each bind of this row downloads again into another file.
                        val imageFile = createImageFile()
                        val requestId = RtmRequestId()
                        (activity as MessageActivity).mRtmClient.downloadMediaToFile(selfChatData[position].rtmImageMessage?.getMediaId(), imageFile.path, requestId, object : ResultCallback<Void?> {
                            override fun onSuccess(aVoid: Void?) {
                                (activity as MessageActivity).runOnUiThread(Runnable {
                                    // The path has no scheme, and once the file exists the image
                                    // view loads it from that path.
                                    holder.imageViewOtherImg.setImageURI(Uri.parse(imageFile.path))
                                    if (MessageActivity.isSendImage){
                                        val selfBitMap=(holder.imageViewOtherImg?.drawable as BitmapDrawable).bitmap
                                        MessageActivity.capFile=SessionManager.getInstance().createImageDir(activity,selfBitMap)
                                        MessageActivity.isSendImage=false
                                    }

                                })
                            }

                            // A failed download only logs, and the view keeps whatever it showed
                            // before.
                            override fun onFailure(errorInfo: ErrorInfo) {
                                (activity as MessageActivity).runOnUiThread(Runnable {
                                    Log.d("erroe", errorInfo.errorDescription.toString())
                                })
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Sets a map click handler that opens MapActivity with the given point. Both branches of the
     * sender_id check against id behave the same way, and the position is looked up when the map
     * is clicked.
     */
    private fun setMapLocation(googleMap: GoogleMap, lng: LatLng, position: Int) {
        googleMap.setOnMapClickListener {
            if(selfChatData[position].sender_id == id){
                val intent=Intent(activity,MapActivity::class.java)
                intent.putExtra("lat",lng.latitude.toString())
                intent.putExtra("lng",lng.longitude.toString())
                activity.startActivity(intent)
            }else{
                val intent=Intent(activity,MapActivity::class.java)
                intent.putExtra("lat",lng.latitude.toString())
                intent.putExtra("lng",lng.longitude.toString())
                activity.startActivity(intent)
            }
        }
    }

    /**
     * One row per message, so the count follows selfChatData directly, and the caller must notify
     * the adapter after changing the list.
     */
    override fun getItemCount(): Int {
        return selfChatData.size
    }
    /**
     * The file name is "JPEG_", a yyyyMMdd_HHmmss timestamp and "_", to which createTempFile adds
     * a unique part and ".jpg". The file goes in the app's external Pictures directory, and the !!
     * throws if that directory is unavailable. Any IOException from createTempFile reaches the
     * caller.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File { // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // The last created path is kept in currentImageURi as well as being returned.
        currentImageURi = image.absolutePath
        return image
    }

    /**
     * The item id equals the position, matching the view type scheme.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Callback type that receives the MessageBean of a clicked message.
     */
    interface OnItemClickListener {
        fun onItemClick(message: MessageBean)
    }
}
