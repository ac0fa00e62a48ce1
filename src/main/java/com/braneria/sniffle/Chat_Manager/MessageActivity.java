/*
 * Runs a chat screen for one peer or one RTM channel. init reads the intent extras, registers an
 * RTM client listener, loads the server history into chatMessages and then marks the chat as seen.
 * Text, image and location messages are appended to chatMessages first and then sent through the
 * RTM client. In peer mode, saveChat records each one on the server with a sent flag taken from
 * the send result. The shared fields isImage, isLocation, file and currentTime carry details of
 * what was sent into those asynchronous callbacks. Incoming peer messages join the list only when
 * they come from the open peer.
 */
package com.braneria.sniffle.Chat_Manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.imageview.ShapeableImageView;
import com.braneria.sniffle.Activities.LostPetDetailsActivity;
import com.braneria.sniffle.Activities.PublicProfileActivity;
import com.braneria.sniffle.Adapters.ChatMessagesAdapter;
import com.braneria.sniffle.CameraKit.CameoActivity;
import com.braneria.sniffle.Chat_Manager.model.MessageBean;
import com.braneria.sniffle.Chat_Manager.model.MessageListBean;
import com.braneria.sniffle.Chat_Manager.rtmtutorial.ChatManager;
import com.braneria.sniffle.Chat_Manager.utils.ImageUtil;
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil;
import com.braneria.sniffle.Fragments.HomeKt;
import com.braneria.sniffle.Interfaces.CallBackListiner;
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate;
import com.braneria.sniffle.Managers.AlertManger;
import com.braneria.sniffle.Managers.SessionManager;
import com.braneria.sniffle.Managers.network;
import com.braneria.sniffle.Models.CError;
import com.braneria.sniffle.Models.ChatMessageHistoryModels.ChatHistoryMainModel;
import com.braneria.sniffle.Models.ChatMessageHistoryModels.SelfChatData;
import com.braneria.sniffle.Models.LatLngModel;
import com.braneria.sniffle.Models.ProfileModels.User;
import com.braneria.sniffle.MyApp;
import com.braneria.sniffle.R;
import com.shasin.notificationbanner.Banner;
import com.squareup.picasso.Picasso;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.EasyImage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Keeps two lists side by side. mMessageBeanList holds RTM message beans for caching and colors,
 * while chatMessages backs the on-screen adapter. Each send path and each matching receive path
 * updates both before notifying the adapter.
 */
public class MessageActivity extends Activity {
    private final String TAG = "MessageActivity";
    public static final int  RC_MULTIPLE_PERMISSION_CODE = 12224;
    private TextView selection_chat_btn;
    private TextView mTitleTextView;
    private RecyclerView mRecyclerView;
    private EditText mMsgEditText;
    private ImageView mBigImage;
    /**
     * Taken from the chat manager in init. It creates, sends and uploads every RTM message and
     * creates the channel, and it stays null if MyApp returns no chat manager.
     */
    public RtmClient mRtmClient;
    private ChatManager mChatManager;
    private RtmClientListener mClientListener;
    /**
     * RTM message beans of this conversation. In peer mode they are seeded from the MessageUtil
     * cache and the chat manager, then grown by each send and matching receive. onDestroy writes
     * them back to MessageUtil, and getMessageColor scans them.
     */
    private List<MessageBean> mMessageBeanList = new ArrayList<>();
    private boolean mIsPeerToPeerMode = true;
    private String mUserId = "";
    /**
     * Set to targetName in peer mode. The RTM account actually addressed and matched is name + "-"
     * + mPeerId.
     */
    private String mPeerId = "";
    private String mChannelName = "";
    /**
     * Display name from the intent, shown as the title and then passed through
     * checkSpecialCharacter at the end of init. Its final value forms the prefix of the peer
     * account used both for sending and for matching incoming messages.
     */
    private String name = "";
    /**
     * Receiver id from the intent, used as the peer id, the channel name and the server-side
     * partner id. Every path that builds a CustomMessageModel row calls Integer.parseInt on it, so
     * those paths need decimal integer text such as "42".
     */
    private String targetName="";
    private RtmChannel mRtmChannel;
    /**
     * Shown in the channel title. It starts at 1, is replaced by the getMembers result after
     * joining, and then moves by one on each join or leave event.
     */
    private int mChannelMemberCount = 1;
    public static final String [] MULTIPLE_PERMISSION = new String []{

            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static boolean isSendImage = false;

    /**
     * Set when an uploaded image is sent, and read by the sendPeerMessage callbacks to save the
     * message as IMAGE. isLocation is checked first, so a true isLocation wins over it.
     */
    private Boolean isImage = false;
    /**
     * Path of the last image handled by uploadMessageContent. The local row shows it, and the peer
     * send callbacks save it as the message of IMAGE entries.
     */
    private String file = "";
    /**
     * Static, so it outlives a single activity instance. While non-null, saveChat rotates it and
     * sends that file with each server save request. uploadMessageContent leaves it pointing at
     * the compressed image.
     */
    public static File capFile = null;

    /**
     * Raw history rows from the server, kept so getChatMessages can convert them and size the
     * first scroll.
     */
    ArrayList<SelfChatData> selfChatData = new ArrayList<>();
    /**
     * Backing list of the chat adapter. History rows arrive reversed, and new rows are appended at
     * the end, each followed by notifyItemInserted for the last index.
     */
    ArrayList<CustomMessageModel> chatMessages = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ChatMessagesAdapter chatMessagesAdapter;

    public ChatHistoryDelegate refreashChat;

    /**
     * Static listener for the chat list screen. Every call to it here sits inside a try block or
     * behind a null check, so a null delegate only produces a caught and logged exception.
     */
    public static ChatHistoryDelegate chatHistoryDelegate = null;
    private TextView distance;

    public ArrayList<User> profiles;
    private ShapeableImageView profile_image;

    public Boolean isProfile = false;
    /**
     * Index passed back to chatHistoryDelegate so the list screen updates the matching row. It is
     * read from the "positon" extra and defaults to 0.
     */
    private int position = 0;
    /**
     * Timestamp of the latest sent or received message in yyyy-MM-dd HH:mm:ss form. saveChat reads
     * it later when updating the history delegate, so it reflects whichever message set it last.
     */
    String currentTime="";
    /**
     * Set only by shareLocation and consumed by the sendPeerMessage callbacks, which test it
     * before isImage.
     */
    Boolean isLocation = false;
    private FusedLocationProviderClient fusedLocationClient;
    private final int PHOTO_EDITOR_REQUEST_CODE = 231;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // When true, a click on the title goes back instead of opening the public profile.
        isProfile = getIntent().getBooleanExtra("isProfile",false);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        init();
    }

    private void init() {
        mChatManager = MyApp.Companion.getChatManager();
        if (mChatManager != null) {
            mRtmClient = mChatManager.getRtmClient();
        }
        // This listener routes incoming peer messages and connection changes into this screen.
        // onDestroy unregisters it, so each registration here has a matching removal.
        mClientListener = new MyRtmClientListener();
        mChatManager.registerListener(mClientListener);
        Intent intent = getIntent();

        // The extra key is matched exactly as spelled here, so the caller must use the same
        // spelling.
        position = intent.getIntExtra("positon",0);

        // get chat mode
        mIsPeerToPeerMode = intent.getBooleanExtra("chatMode", true);

        // get user id
        mUserId = intent.getStringExtra("userId");

        targetName = intent.getStringExtra("targetName");

        // When the extra is missing, a fixed string is used instead. Picasso then shows
        // place_holder if it cannot load the path.
        String userPicture = (intent.getStringExtra("userPicture") != null ? intent.getStringExtra("userPicture") : "https"+"dsfsfsdfds");

        name = intent.getStringExtra("name");

        mTitleTextView = findViewById(R.id.message_title);
        selection_chat_btn = findViewById(R.id.selection_chat_btn);
        if (mIsPeerToPeerMode) {
            // get peer id
            mPeerId = targetName;
            mTitleTextView.setText(name);
            // find cached message bean list of current peer
            MessageListBean messageListBean = MessageUtil.getExistMessageListBean(mPeerId);
            if (messageListBean != null) {
                mMessageBeanList.addAll(messageListBean.getMessageBeanList());
            }
            MessageListBean mb = new MessageListBean(mPeerId, mChatManager);
            mMessageBeanList.addAll(mb.getMessageBeanList());
            // Offline message delivery is switched off on the chat manager while peer messages are
            // sent from here.
            mChatManager.enableOfflineMessage(false);
        } else {
            // get channel name
            mChannelName = targetName;
            mChannelMemberCount = 1;
            // With a channel named "pets", the title starts as "pets(1)". refreshChannelTitle
            // rewrites it once the member list arrives.
            mTitleTextView.setText(MessageFormat.format("{0}({1})", mChannelName, mChannelMemberCount));
            // create and join channel
            createAndJoinChannel();
        }

        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isProfile){
                        onBackPressed();
                    }else {
                        // Stores the FromChat flag as "True" in the session, then opens
                        // PublicProfileActivity for targetName.
                        SessionManager.INSTANCE.getInstance().setStrings(MessageActivity.this,"FromChat","True");
                        Intent intent = new Intent(MessageActivity.this, PublicProfileActivity.class);
                        intent.putExtra("userID", targetName.toString());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView = findViewById(R.id.message_list);
        mMsgEditText = findViewById(R.id.message_edittiext);
        profile_image = findViewById(R.id.profile_image);
        distance = findViewById(R.id.distance);

        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is bound before any history arrives, so messages sent or received while the
        // history request runs appear right away.
        chatMessagesAdapter = new ChatMessagesAdapter(MessageActivity.this,chatMessages);
        mRecyclerView.setAdapter(chatMessagesAdapter);

        mBigImage = findViewById(R.id.big_image);
        Picasso.get().load(userPicture).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(profile_image);

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the enclosing method's intent. The local Intent declared next is not in
                // scope yet, so this still sees the activity's extras.
                String userPicture = (intent.getStringExtra("userPicture") != null ? intent.getStringExtra("userPicture") : "https"+"dsfsfsdfds");
                Intent intent = new Intent(MessageActivity.this, LostPetDetailsActivity.class);
                intent.putExtra("isFromChat", true);
                intent.putExtra("isFromServer", true);
                intent.putExtra("imageUrl", userPicture);
                startActivity(intent);

            }
        });


        mMsgEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only recolors the send button: btnColor while the field has text, text_color
                // when it is empty. Whether anything is sent is decided separately in onClick.
                if (charSequence.length() != 0) {
                    selection_chat_btn.setTextColor(ContextCompat.getColorStateList(MessageActivity.this, R.color.btnColor));

                } else {
                    selection_chat_btn.setTextColor(ContextCompat.getColorStateList(MessageActivity.this, R.color.text_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Shows the progress bar. seenAllChats dismisses it after the history request succeeds or
        // fails.
        getChatMessages();


        // The name is sanitized only after the title was set. The title therefore shows the raw
        // name, while the peer account uses the sanitized one.
        name = SessionManager.INSTANCE.getInstance().checkSpecialCharacter(name);

        //Setup Distance Method is called here
        setDistance();


    }

    /**
     * Shows the distance between the stored user coordinates and HomeKt's coordinates. For
     * example, 850 m becomes "(850 m " plus the away string plus ")". If either coordinate pair is
     * missing, the view keeps its layout visibility, and any exception hides it.
     */
    private void setDistance(){
        try {
            LatLngModel latlng = SessionManager.INSTANCE.getInstance().getUserLatLng(MessageActivity.this);
            if (latlng.getLat() != null && latlng.getLng() != null) {
                if (HomeKt.getDiflat() != null && HomeKt.getDiflng() != null){
                    int distanceMetres = SessionManager.INSTANCE.getInstance().productDistance(HomeKt.getDiflat(),HomeKt.getDiflng(),latlng.getLat(),latlng.getLng());
                    distance.setVisibility(View.VISIBLE);
                    if (distanceMetres < 1000){
                        String meter = "("+String.valueOf(distanceMetres)+" m "+getString(R.string.away)+")";
                        distance.setText(meter);
                    }else {
                        // Integer division truncates, so 2750 m shows as 2 km and 1999 m as 1 km.
                        int km = distanceMetres / 1000;
                        String meter = "("+String.valueOf(km)+" km "+getString(R.string.away)+")";
                        distance.setText(meter);
                    }
                }
            }
        }catch (Exception e){
            distance.setVisibility(View.GONE);
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // In peer mode, the beans are stored under mPeerId so the next init for this peer can
        // reload them. In channel mode, the channel is left and released instead.
        if (mIsPeerToPeerMode) {
            MessageUtil.addMessageListBeanList(new MessageListBean(mPeerId, mMessageBeanList));
        } else {
            leaveAndReleaseChannel();
        }

        // Removes this listener from the manager so it stops delivering messages to this finished
        // activity.
        mChatManager.unregisterListener(mClientListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1009 is the camera request started in showImagePickerDialog. uploadMessageContent sends
        // whatever file AlertManger currently holds and does nothing when it holds none.
        if (requestCode == 1009) {
            // Capture Image from camera
            uploadMessageContent();
        } else if (requestCode == 1099) {
            // Gallery
            if (data == null || data.getData() == null) {
                return;
            }
            Uri imageUri = data.getData();
            Bitmap bitmap = null;
            try {
                // On IOException the bitmap stays null and is still passed on to createImageDir.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            File filepickupload = SessionManager.INSTANCE.getInstance().createImageDir(MessageActivity.this, bitmap);

            // The copy is handed over through AlertManger, the same place uploadMessageContent
            // reads from for camera shots.
            AlertManger.INSTANCE.getInstance().setValue(filepickupload);

            uploadMessageContent();

        }
    }

    /**
     * Builds a string of the given length from 62 letters and digits, such as the 20 characters
     * used for compressed image names. A length of 0 or less returns an empty string.
     */
    public static String randomString(int lenght) {
        StringBuilder stringBuilder = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rnd = new Random();
        for (int i = 0; i < lenght; i++)
            stringBuilder.append(chars.charAt(rnd.nextInt(chars.length())));
        return stringBuilder.toString();
    }

    private boolean hasMultiplePermission() {
        return EasyPermissions.hasPermissions(this, MULTIPLE_PERMISSION);
    }

    @AfterPermissionGranted(RC_MULTIPLE_PERMISSION_CODE)
    void MultiplePermissionTask() {
        if (hasMultiplePermission()) {

            pickImage();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.please_accept_permission), RC_MULTIPLE_PERMISSION_CODE, MULTIPLE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted rerun of
        // MultiplePermissionTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Click handler for the send button, the image button and the enlarged image, dispatched on
     * the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selection_chat_btn:
                String msg = mMsgEditText.getText().toString();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                } catch (Throwable t) {
                }
                // Whitespace-only input is ignored, but the untrimmed text is what gets sent.
                if (!msg.trim().isEmpty()) {
                    // create message
                    RtmMessage message = mRtmClient.createMessage();
                    message.setText(msg);

                        // Both flags are cleared before sending so that the peer callback saves
                        // this message as TEXT.
                        isImage = false;
                        isLocation = false;
                        // The message is added to both lists before the network send, so it shows
                        // even when the send later fails.
                        MessageBean messageBean = new MessageBean(mUserId, message, true);
                        mMessageBeanList.add(messageBean);

                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                        currentTime = time;

                        // The sender is the logged-in user and the receiver is targetName parsed
                        // as an integer.
                        chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)), msg,"TEXT",null,null, time));
                        chatMessagesAdapter.notifyItemInserted(chatMessages.size() - 1);
                        mRecyclerView.scrollToPosition(chatMessages.size() - 1);

                        if (mIsPeerToPeerMode) {
                            try {
                                sendPeerMessage(message,msg);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            sendChannelMessage(message);
                        }

                    mMsgEditText.setText("");
                }
                break;
            case R.id.selection_img_btn:
                // Opens the options dialog with image upload, location sharing and cancel.
                ShowLogoutPopUp();
                break;
            case R.id.big_image:
                mBigImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void pickImage() {
        EasyImage.openChooserWithGallery(this, "", 0);
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Sends to the account name + "-" + mPeerId; for example, name "Max" and peer "42" give
     * "Max-42". It then records the result on the server through saveChat. Nothing is sent when
     * mChatManager is null.
     */
    private void sendPeerMessage(RtmMessage message, String msg) {
        try {

            if (mChatManager!= null) {
                mRtmClient.sendMessageToPeer(name + "-" + mPeerId.toString(), message, mChatManager.getSendMessageOptions(), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void responseInfo) {
                        Log.d("success", "File Uplaoding");

                        // The flags are read when the callback fires, not when the send started,
                        // so they describe the latest send. Location is tested first, then image,
                        // and each flag is cleared once used.
                        if (isLocation) {
                            isLocation = false;
                            saveChat(msg, "true","location");
                        } else if (isImage) {
                            isImage = false;
                            // The image save is posted 2000 ms later on the main looper and uses
                            // the file field as it stands at that moment.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.d("success", "File Uplaoding");
                                            saveChat(file, "true","IMAGE");
                                        }
                                    },
                                    2000
                            );
                        } else {
                            isImage = false;
                            saveChat(msg, "true","TEXT");
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Log.d("success", "File Uplaoding");
                        final int errorCode = errorInfo.getErrorCode();
                        runOnUiThread(() -> {
                            // Codes 3 and 4 still record the message on the server with isSent
                            // "false", choosing the type as on success. Codes 1 and 2 only show a
                            // toast and save nothing, and any other code does nothing.
                            switch (errorCode) {
                                case 3:
                                    if (isLocation) {
                                        isLocation = false;
                                        saveChat(msg, "false","location");
                                    } else if (isImage) {
                                        isImage = false;
                                        Log.d("success", "File Uplaoding");
                                        saveChat(file, "false","IMAGE");
                                    } else {
                                        isImage = false;
                                        saveChat(msg,"false","TEXT");
                                    }
                                    break;
                                case 4:
                                    if (isLocation) {
                                        isLocation = false;
                                        saveChat(msg,"false","location");
                                    } else if (isImage) {
                                        isImage = false;
                                        Log.d("success", "File Uplaoding");
                                        saveChat(file, "false","IMAGE");
                                    } else {
                                        isImage = false;
                                        saveChat(msg, "false","TEXT");
                                    }
                                    break;
                                case 1:
                                case 2:
                                    showToast(getString(R.string.send_msg_failed));
                                    break;

                            }
                        });
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts one message to the server with the user id, targetName, the text or file path, the
     * sent flag and the type, plus the rotated capFile when one is set. On success, the delegate
     * row at position is updated with msg, msg_type and currentTime.
     */
    private void saveChat(String msg, String isSent,String msg_type) {

        File filepickupload = null;
        if(capFile != null) {
            filepickupload = SessionManager.INSTANCE.getInstance().rotateImageIfNeeded(capFile);
        }
        network.INSTANCE.getInstance().saveChatMessage(MessageActivity.this, SessionManager.INSTANCE.getInstance().getAuthUser(this).getProfileMain().getId().toString(), targetName, msg, isSent,msg_type, filepickupload, new CallBackListiner() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            MessageActivity.chatHistoryDelegate.updateChatHistory(msg,position,msg_type,currentTime);
                            Log.d("success", "true");
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void onError(CError message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("success", message.getMessage().toString());
                    }
                });
            }
        });

    }

    /**
     * Marks this conversation read on the server and dismisses the progress bar opened by
     * getChatMessages in both outcomes. Only success updates the unread count at position.
     */
    private void seenAllChats() {
        network.INSTANCE.getInstance().seenAllChats(MessageActivity.this, SessionManager.INSTANCE.getInstance().getAuthUser(this).getProfileMain().getId().toString(), targetName,
                new CallBackListiner() {
                    @Override
                    public void onSuccess(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertManger.INSTANCE.getInstance().dismissAlert();
                                Log.d("success", "true");

                                try {
                                    MessageActivity.chatHistoryDelegate.updateChatCount(position);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(CError message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                AlertManger.INSTANCE.getInstance().dismissAlert();
                                Log.d("success", message.getMessage().toString());
                            }
                        });
                    }
                });
    }

    /**
     * Loads the conversation history for the logged-in user and targetName, converts each row into
     * a CustomMessageModel and binds the result.
     */
    private void getChatMessages() {
        AlertManger.INSTANCE.getInstance().progressBar(MessageActivity.this);
        network.INSTANCE.getInstance().getAlChatMessages(MessageActivity.this, SessionManager.INSTANCE.getInstance().getAuthUser(this).getProfileMain().getId().toString(), targetName,"1000",
                new CallBackListiner() {
                    @Override
                    public void onSuccess(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                ChatHistoryMainModel data = (ChatHistoryMainModel) response;

                                selfChatData.addAll(data.getData().getData());

                                for (SelfChatData data1: selfChatData) {

                                    // Type mapping: any casing of "text" gives TEXT, exactly
                                    // "location" gives location, and everything else, including
                                    // "Location", is shown as IMAGE. A null created_at throws from
                                    // requireNonNull.
                                    if(data1.getMsg_type().toLowerCase().equals("TEXT".toLowerCase())) {

                                        chatMessages.add(new CustomMessageModel(data1.getSender_id(),data1.getReciever_id(),data1.getMessage(),"TEXT",null,null, Objects.requireNonNull(data1.getCreated_at())));

                                    }else if(data1.getMsg_type().equals("location")){

                                        chatMessages.add(new CustomMessageModel(data1.getSender_id(),data1.getReciever_id(),data1.getMessage(),"location",null,null, Objects.requireNonNull(data1.getCreated_at())));

                                    } else {


                                        chatMessages.add(new CustomMessageModel(data1.getSender_id(),data1.getReciever_id(),data1.getMessage(),"IMAGE",null,null, Objects.requireNonNull(data1.getCreated_at())));

                                    }


                                }

                                // The reversal also flips rows that were appended while the
                                // request ran, since they sit in the same list.
                                Collections.reverse(chatMessages);

                                // The adapter is first created in init and is replaced here once
                                // history arrives. The send and receive paths call
                                // chatMessagesAdapter.notifyItemInserted on whichever adapter
                                // is current.
                                mRecyclerView.setLayoutManager(layoutManager);
                                chatMessagesAdapter = new ChatMessagesAdapter(MessageActivity.this,chatMessages);
                                mRecyclerView.setAdapter(chatMessagesAdapter);

                                // The scroll target is the history size minus one; with an empty
                                // history this is -1.
                                mRecyclerView.scrollToPosition(selfChatData.size() -1 );

                                // This is also called from onError, so the progress bar is
                                // dismissed whichever way the request returns, provided the
                                // conversion above completes.
                                seenAllChats();

                            }
                        });
                    }

                    @Override
                    public void onError(CError message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                seenAllChats();
                                Log.d("success", message.getMessage().toString());
                            }
                        });
                    }
                });
    }

    private void createAndJoinChannel() {
        // step 1: create a channel instance
        mRtmChannel = mRtmClient.createChannel(mChannelName, new MyChannelListener());
        // A null channel ends the screen at once, before any join is attempted.
        if (mRtmChannel == null) {
            showToast(getString(R.string.join_channel_failed));
            finish();
            return;
        }

        Log.e("channel",""+mRtmChannel);
        // step 2: join the channel
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.i(TAG, "join channel success");
                // The member count is fetched only after a successful join.
                getChannelMemberList();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, "join channel failed");
                runOnUiThread(() -> {
                    showToast(getString(R.string.join_channel_failed));
                    finish();
                });
            }
        });
    }

    private void getChannelMemberList() {
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> responseInfo) {
                runOnUiThread(() -> {
                    // The list size replaces the starting count of 1; this runs on the UI thread,
                    // like the join and leave updates.
                    mChannelMemberCount = responseInfo.size();
                    refreshChannelTitle();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, "failed to get channel members, err: " + errorInfo.getErrorCode());
            }
        });
    }


    private void sendChannelMessage(RtmMessage message) {
        // Channel sends are never saved to the server, and only codes 1 and 2 produce a toast.
        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                final int errorCode = errorInfo.getErrorCode();
                runOnUiThread(() -> {
                    switch (errorCode) {
                        case 1:
                        case 2:
                            showToast(getString(R.string.send_msg_failed));
                            break;
                    }
                });
            }
        });
    }


    private void leaveAndReleaseChannel() {
        if (mRtmChannel != null) {
            // Leave is sent without a callback, then the channel is released. Nulling the field
            // keeps a second call from touching the released channel.
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmChannel = null;
        }
    }

    class MyChannelListener implements RtmChannelListener {
        @Override
        public void onMemberJoined(RtmChannelMember member) {
            runOnUiThread(() -> {
                mChannelMemberCount++;
                refreshChannelTitle();
            });
        }
        @Override
        public void onMemberLeft(RtmChannelMember member) {
            runOnUiThread(() -> {
                mChannelMemberCount--;
                refreshChannelTitle();
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributeList) {

        }

        @Override
        public void onMemberCountUpdated(int memberCount) {

        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            // Channel text and image messages post an empty action, so they are not added to the
            // chat list.
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {
            runOnUiThread(() -> {
            });
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage fileMessage, RtmChannelMember member) {
            Log.i(TAG, "onMessageReceived erroe");
        }
    }

    class MyRtmClientListener implements RtmClientListener {

        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            runOnUiThread(() -> {
                // State 4 only shows the reconnecting toast. State 5 shows the offline toast, sets
                // result code 1 and closes the screen. Other states are ignored.
                switch (state) {
                    case 4:
                        showToast(getString(R.string.reconnecting));
                        break;

                    case 5:
                        showToast(getString(R.string.account_offline));
                        setResult(1);
                        finish();
                        break;
                }
            });
        }

        @Override
        public void onTokenExpired() {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final String peerId) {
            // Adds the message only when it comes from the open peer's account. A message from
            // anyone else raises a banner, is cached through MessageUtil and is reported as
            // unread.
            runOnUiThread(() -> {

                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                currentTime = time;

                if ((peerId).equals(name + "-" + mPeerId)) {
                    MessageBean messageBean = new MessageBean(peerId, rtmMessage, false);
                    // getMessageColor runs before this bean is added, so the color comes from an
                    // earlier bean of the same account or is picked at random.
                    messageBean.setBackground(getMessageColor(peerId));
                    mMessageBeanList.add(messageBean);


                    // Location messages carry the "@latlng@" suffix added by shareLocation, and
                    // this check ignores case. For "12.5,77.6@latlng@", the split gives
                    // "12.5,77.6" as its first part, which the row shows, while the delegate
                    // receives the full text.
                    if ((rtmMessage.getText().toLowerCase().indexOf("@latlng@".toLowerCase()) != -1)) {

                        String [] strings = rtmMessage.getText().split("@");

                        try {
                            chatHistoryDelegate.updateChatHistory(rtmMessage.getText(),position,"location",currentTime);
                        }catch (Exception e){
                            Log.d("error",e.getMessage().toString());
                        }

                        // isBeSelf picks the direction. Own messages list the user as sender and
                        // targetName as receiver; other messages list them the other way round.
                        if (messageBean.isBeSelf()){

                            chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)),strings[0],"location",null,null,currentTime));
                        }else {
                            chatMessages.add(new CustomMessageModel(Integer.valueOf(Integer.parseInt(targetName)),SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),strings[0],"location",null,null,currentTime));
                        }

                    } else{


                        try {
                            chatHistoryDelegate.updateChatHistory(rtmMessage.getText(),position,"TEXT",currentTime);
                        }catch (Exception e){
                            Log.d("error",e.getMessage().toString());
                        }

                        if (messageBean.isBeSelf()){

                            chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)), rtmMessage.getText(),"TEXT",null,null, currentTime));
                        }else {
                            chatMessages.add(new CustomMessageModel(Integer.valueOf(Integer.parseInt(targetName)),SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(), rtmMessage.getText(),"TEXT",null,null, currentTime));
                        }

                    }

                    chatMessagesAdapter.notifyItemInserted(chatMessages.size() - 1);
                    mRecyclerView.scrollToPosition(chatMessages.size() - 1);
                } else {
                    try {
                        NotificationBanner(peerId);
                        MessageUtil.addMessageBean(peerId, rtmMessage);

                        // The part after the first "-" is the unread id, so "Max-42" gives "42". A
                        // name containing "-", as in "Big-Rex-42", gives "Rex". A peer id without
                        // "-" throws, and the exception is caught.
                        String[] ids = peerId.split("-");

                        unReadChats(ids[1].toString());
                    } catch (Exception e) {
                        Log.d("error",e.getMessage().toString());
                    }

                }
            });
        }

        @Override
        public void onImageMessageReceivedFromPeer(final RtmImageMessage rtmImageMessage,
                                                   final String peerId) {
            // Routed the same way as text messages, but the delegate receives the media id, and
            // the row carries the RtmImageMessage itself with no text. Exceptions in the
            // other-peer branch are swallowed without logging.
            runOnUiThread(() -> {

                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                currentTime = time;

                if ((peerId).equals(name + "-" + mPeerId)) {
                    MessageBean messageBean = new MessageBean(peerId, rtmImageMessage, false);
                    messageBean.setBackground(getMessageColor(peerId));
                    mMessageBeanList.add(messageBean);


                    messageBean.getMessage();

                    try {
                        chatHistoryDelegate.updateChatHistory(rtmImageMessage.getMediaId(),position,"IMAGE",currentTime);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (messageBean.isBeSelf()){

                        chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)),null,"IMAGE",null, rtmImageMessage, currentTime));
                    }else {
                        chatMessages.add(new CustomMessageModel(Integer.valueOf(Integer.parseInt(targetName)),SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),null,"IMAGE",null, rtmImageMessage, currentTime));
                    }

                    chatMessagesAdapter.notifyItemInserted(chatMessages.size() - 1);

                    mRecyclerView.scrollToPosition(chatMessages.size() - 1);
                } else {
                    try {
                        NotificationBanner(peerId);
                        MessageUtil.addMessageBean(peerId, rtmImageMessage);

                        String[] ids = peerId.split("-");

                        unReadChats(ids[1].toString());
                    } catch (Exception e) {

                    }
                }
            });
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String  s) {

        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

        }
    }

    /**
     * Shows a banner at the top for 3000 ms naming the part of peerId before the first "-". For
     * example, "Max-42" shows "Max send you new message".
     */
    private void NotificationBanner(String peerId) {
        Banner.make(findViewById(android.R.id.content), this, Banner.TOP, R.layout.notification_banner_view);
        TextView banner = Banner.getInstance().getBannerView().findViewById(R.id.status_text);
        String spilit[] = peerId.split("-");
        banner.setText(spilit[0] + " send you new message");
        Banner.getInstance().setCustomAnimationStyle(R.style.NotificationAnimationTop);
        Banner.getInstance().setAsDropDown(false);
        Banner.getInstance().setDuration(3000);
        Banner.getInstance().show();
    }

    private void bannerClickListener(RelativeLayout linearLayout) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Banner.getInstance().dismissBanner();
            }
        });
    }

    private void unReadChats(String id) {
        // Reports messages from this peer id as unread. Only an error triggers
        // refreshChatAndMoodList(false) on the delegate; success just logs.
        network.INSTANCE.getInstance().unReadMessages(this, id, new CallBackListiner() {
            @Override
            public void onError(CError message) {
                Log.d("UnReadResponse", message.getMessage().toString());

                try {
                    if(chatHistoryDelegate != null) {
                        chatHistoryDelegate.refreshChatAndMoodList(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(Object response) {
                Log.d("UnReadResponse", "Success");
            }
        });
    }

    /**
     * Reuses the background of the first bean with the same account, so one account keeps one
     * color. An account with no bean yet gets a random entry of MessageUtil.COLOR_ARRAY.
     */
    private int getMessageColor(String account) {
        for (int i = 0; i < mMessageBeanList.size(); i++) {
            if (account.equals(mMessageBeanList.get(i).getAccount())) {
                return mMessageBeanList.get(i).getBackground();
            }
        }
        return MessageUtil.COLOR_ARRAY[MessageUtil.RANDOM.nextInt(MessageUtil.COLOR_ARRAY.length)];
    }

    private void refreshChannelTitle() {
        String titleFormat = getString(R.string.channel_title);
        // Fills the channel_title resource with the channel name and the current member count.
        String title = String.format(titleFormat, mChannelName, mChannelMemberCount);
        mTitleTextView.setText(title);
    }

    private void showToast(final String text) {
        // Wrapped in runOnUiThread so that RTM and network callbacks can call it from any thread.
        runOnUiThread(() -> Toast.makeText(MessageActivity.this, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Builds the message options dialog. It is not cancelable, so only its three buttons close it.
     */
    public void ShowLogoutPopUp() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.chat_message_chooser_alert, null, false);
        TextView uploadImage = view.findViewById(R.id.uploadImage);
        TextView reportAlert = view.findViewById(R.id.reportAlert);
        TextView cancel = view.findViewById(R.id.cancel);
        alertadd.setView(view);
        final AlertDialog dialog = alertadd.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePickerDialog();
                dialog.dismiss();
            }
        });

        reportAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates are read with toString, so a missing latitude or longitude only
                // closes the dialog.
                LatLngModel latLng = SessionManager.INSTANCE.getInstance().getUserLatLng(MessageActivity.this);
                if (latLng == null || latLng.getLat() == null || latLng.getLng() == null) {
                    dialog.dismiss();
                    return;
                }
                // The location is sent as "lat,lng", for example "12.5,77.6", with each coordinate
                // read from a fresh getUserLatLng call.
                String location = SessionManager.INSTANCE.getInstance().getUserLatLng(MessageActivity.this).getLat().toString()+","+SessionManager.INSTANCE.getInstance().getUserLatLng(MessageActivity.this).getLng().toString();
                shareLocation(location);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showImagePickerDialog() {

        // Both options start activities whose results return to onActivityResult: 1009 for the
        // camera and 1099 for the gallery.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.image_picker_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);


        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView takePhoto = dialog.findViewById(R.id.takePhoto);
        TextView browseGallery = dialog.findViewById(R.id.browseGallery);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertManger.INSTANCE.getInstance().setValue(true);

                Intent intent = new Intent(MessageActivity.this, CameoActivity.class);
                startActivityForResult(intent, 1009);
                dialog.dismiss();

            }
        });

        browseGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The gallery chooser accepts any image type, and onActivityResult copies the
                // picked image into a file before uploading.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1099);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Sends the image held by AlertManger. The original path goes to file, a rotated copy is
     * compressed to an 800 by 600 target under a random 20-character .jpg name, and that file is
     * uploaded through ImageUtil. With no file held, nothing happens and no progress bar is shown.
     */
    public void uploadMessageContent() {


        if (AlertManger.INSTANCE.getInstance().getFileValue() != null) {
            File imageFile = AlertManger.INSTANCE.getInstance().getFileValue();


            Log.d("uri", imageFile.toString());

            file = imageFile.getPath().toString();

            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());

            // capFile first holds a createImageDir copy of the decoded bitmap. It is replaced
            // below by the compressed file, which saveChat later attaches to the server request.
            capFile = SessionManager.INSTANCE.getInstance().createImageDir(MessageActivity.this, bitmap);

            AlertManger.INSTANCE.getInstance().progressBar(MessageActivity.this);

            File fileNew = SessionManager.INSTANCE.getInstance().rotateImageIfNeeded(new File(file));

            // For example, a name like "aB3xQ9LmN0pRsT7uVw2Y.jpg", so repeated uploads do not
            // overwrite each other's compressed file.
            String randomName = randomString(20) + ".jpg";
            String imagePath = fileNew.getPath();
            int outWidth = 800;
            int outHeight = 600;

            File compressedImageFile = SessionManager.INSTANCE.getInstance().compressImageByDimensions(
                    imagePath,
                    outWidth,
                    outHeight,
                    randomName,
                    this
            );

            System.out.println("Compressed image saved at: " + compressedImageFile.getAbsolutePath());

            capFile = compressedImageFile;



            // On upload success, the returned image message is sent like any other message.
            // Failure only logs and dismisses the progress bar, so nothing is added to the list.
            ImageUtil.uploadImage(MessageActivity.this, mRtmClient, compressedImageFile.getPath(), new ResultCallback<RtmImageMessage>() {
                @Override
                public void onSuccess(RtmImageMessage rtmImageMessage) {
                    runOnUiThread(() -> {

                        isSendImage = true;
                        MessageBean messageBean = new MessageBean(mUserId, rtmImageMessage, true);
                        // The bean keeps the rotated local file as its cached image.
                        messageBean.setCacheFile(fileNew.getPath());
                        mMessageBeanList.add(messageBean);

                        // isImage is set before the send so that the peer callback saves the file
                        // path as an IMAGE entry.
                        isImage = true;
                        isLocation = false;

                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                        currentTime = time;

                        // The local row shows the original file path rather than the uploaded
                        // media.
                        chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)),null,"IMAGE",file,null,time));

                        chatMessagesAdapter.notifyItemInserted(chatMessages.size() - 1);

                        mRecyclerView.scrollToPosition(chatMessages.size() - 1);

                        AlertManger.INSTANCE.getInstance().dismissAlert();

                        if (mIsPeerToPeerMode) {
                            try {
                                sendPeerMessage(rtmImageMessage,"");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            sendChannelMessage(rtmImageMessage);
                        }
                    });
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Log.d("file", errorInfo.getErrorDescription());
                    runOnUiThread(() -> AlertManger.INSTANCE.getInstance().dismissAlert());
                }
            });


        }
    }

    private void shareLocation(String location) {
        RtmMessage message = mRtmClient.createMessage();
        message.setText(location+"@latlng@");

        isImage = false;

        MessageBean messageBean = new MessageBean(mUserId, message, true);
        mMessageBeanList.add(messageBean);


        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        currentTime = time;

        chatMessages.add(new CustomMessageModel(SessionManager.INSTANCE.getInstance().getAuthUser(MessageActivity.this).getProfileMain().getId(),Integer.valueOf(Integer.parseInt(targetName)),location,"location",null,null,time));
        chatMessagesAdapter.notifyItemInserted(chatMessages.size() - 1);
        // isLocation must be true before sendPeerMessage, whose callback then saves the message as
        // location.
        isLocation = true;
        mRecyclerView.scrollToPosition(chatMessages.size() - 1);

        if (mIsPeerToPeerMode) {

            try {
                sendPeerMessage(message,location);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            sendChannelMessage(message);
        }
    }


    ActivityResultLauncher<Intent> editResultLauncher;
    ActivityResultLauncher<Intent> pickResultLauncher;

    private void editImage(){


    }




}
