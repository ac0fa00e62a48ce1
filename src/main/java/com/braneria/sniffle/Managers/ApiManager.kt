/*
 * Sends the app's requests to one HTTP API. Each public request method builds form fields, file
 * parts and headers, hands the call to OkHttp to run asynchronously, and returns at once without a
 * result. Replies arrive later on OkHttp's background threads, in a callback object made for that
 * endpoint, which receives the caller's CallBackListiner and Context. Two pieces of state are
 * shared across calls: BASE_URL, which prefixes each relative path, and the mutable
 * OkHttpClient.Builder held in client. The request methods call setHostNameVerifier before
 * client.build(), so the TLS settings it writes into the builder are in the client that runs the
 * call.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.net.Uri
import android.util.Log
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.data.enum_.JobStatus
import com.braneria.sniffle.data.request.CreateJobRequest
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer

/**
 * Keeps no per-request state apart from the builder settings. The session token is fetched from
 * SessionManager again by each authenticated method, so a token stored after a login applies to
 * the next request without rebuilding anything here.
 */
class ApiManager {
    val URL = "api.service.example"
    // The System property sniffle.api.base (e.g. "http://127.0.0.1:8080/") points the app at
    // another server; without it the host above is used.
    val BASE_URL = System.getProperty("sniffle.api.base") ?: ("https://" + URL + "/")
    /**
     * Holds a builder, not a client. Each method turns it into a fresh OkHttpClient with build(),
     * so settings written here later (as setHostNameVerifier does) reach every client built
     * afterwards. The 300-second limits apply separately to connecting, to each socket write and
     * to each socket read. retryOnConnectionFailure lets OkHttp repeat a call quietly after some
     * connection-level failures.
     */
    var client = OkHttpClient.Builder()
        .connectTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
    val MEDIA_TYPE_IMAGE = "image/*".toMediaTypeOrNull()

    /**
     * Logs a user in with a name and password. The push token and the device timezone go with the
     * credentials as multipart fields. No Authorization header is sent, so this call works before
     * any session exists. device_info and version are fixed strings added to the body on every
     * login.
     */
    fun login(
        context: Context,
        userName: String,
        password: String,
        FCMTOKEN: String,
        timezone: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", userName)
            .addFormDataPart("password", password)
            .addFormDataPart("notify_token", FCMTOKEN)
            .addFormDataPart("timezone", timezone)
            .addFormDataPart("device_info", "android")
            .addFormDataPart("version", "3.2.7")
            .build()
        // The !! on http.agent throws NullPointerException when that system property is unset,
        // before anything is enqueued; the same header expression is used by the other requests.
        // "Connection: close" asks the server to drop the connection after the response, so the
        // next call opens a new one.
        val request: Request = Request.Builder().url(BASE_URL + "api/auth/login").post(REQUEST_BODY)
            .addHeader("Cache-Control", "no-cache").addHeader(
                "User-Agent",
                System.getProperty("http.agent")!!
            ).addHeader("Accept", "application/json")
            .addHeader("Connection", "close").build()
        // enqueue returns immediately. LoginCallback then runs on an OkHttp worker thread rather
        // than the caller's thread, so any UI work it triggers must switch threads itself.
        client.build().newCall(request).enqueue(LoginCallback(callback, context))
    }

    /**
     * Registers a new account with api/auth/register. It sends the same push-token, timezone,
     * device and version fields as login, plus date of birth, gender and the register_with value.
     * Like login, it carries no Authorization header.
     */
    fun register(
        context: Context,
        userName: String,
        password: String,
        dob: String,
        gender: String,
        registerwith: String,
        FCMTOKEN: String,
        timezone: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", userName)
            .addFormDataPart("password", password)
            .addFormDataPart("date_of_birth", dob)
            .addFormDataPart("user_gender", gender)
            .addFormDataPart("register_with", registerwith)
            .addFormDataPart("notify_token", FCMTOKEN)
            .addFormDataPart("timezone", timezone)
            .addFormDataPart("device_info", "android")
            .addFormDataPart("version", "3.2.7")
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/register").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json").build()
        // Logs the request's description under the tag TAGI. The multipart fields, including the
        // password, are not part of that text.
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(RegisterCallback(callback, context))
    }

    // Login with Social on server
    fun loginWithSocial(
        context: Context,
        provider: String,
        provider_id: String,
        name: String,
        email: String,
        FCMTOKEN: String,
        timezone: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("provider", provider)
            .addFormDataPart("provider_id", provider_id)
            .addFormDataPart("name",name)
            .addFormDataPart("email",email)
            .addFormDataPart("notify_token", FCMTOKEN)
            .addFormDataPart("timezone", timezone)
            .addFormDataPart("device_info", "android")
            .addFormDataPart("version", "3.2.7")
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/login").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json").addHeader("Content-Type","application/json").build()
        client.build().newCall(request).enqueue(LoginWithSocialCallback(callback, context))
    }

    /**
     * Sends the owner fields with every call. The pet fields are sent only when is_dog is 0,
     * followed by any picture files that still exist. Nullable strings such as instaID and
     * description pass through toString, so a null value arrives at the server as the text "null".
     */
    fun addDog(
        context: Context,
        dog_name: String?,
        dog_gender: String?,
        dog_age: String,
        is_dog: Int,
        pet_type: String,
        description: String?,
        pictureArray: ArrayList<File>,
        looking_forArray: String,
        user_gender: String,
        user_age: String,
        name: String,
        fav_pets: String,
        instaID: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("is_dog", is_dog.toString())
            .addFormDataPart("user_age", user_age)
            .addFormDataPart("user_gender", user_gender)
            .addFormDataPart("insta_id", instaID.toString())
            .addFormDataPart("name", name)
        // Callers may pass the literal text "null" when nothing was chosen. That exact value is
        // replaced by an empty looking_for field; any other text is sent unchanged.
        if (looking_forArray.equals("null")) {
            REQUEST_BODY.addFormDataPart("looking_for", "")
        } else {
            REQUEST_BODY.addFormDataPart("looking_for", looking_forArray)
        }
        REQUEST_BODY.addFormDataPart("description", description.toString())
        // is_dog 0 is the only value that adds dog_age, dog_gender, dog_name, dog_type and
        // fav_pets. Any other value, such as 1, leaves all five out. Null dog_gender or dog_name
        // become "null" through toString.
        if (is_dog == 0) {
            REQUEST_BODY.addFormDataPart("dog_age", dog_age)
            REQUEST_BODY.addFormDataPart("dog_gender", dog_gender.toString())
            REQUEST_BODY.addFormDataPart("dog_name", dog_name.toString())
            REQUEST_BODY.addFormDataPart("dog_type", pet_type)
            REQUEST_BODY.addFormDataPart("fav_pets", fav_pets)
        }
        // All pictures share the part name picture[] and keep list order, so the server receives
        // them as a list. Files missing on disk are skipped without notice; if none exist, the
        // request goes out with no picture parts. File contents are read when OkHttp writes the
        // body, not in this loop.
        for (i in pictureArray.indices) {
            if (pictureArray[i].absoluteFile.exists()) {
                val fileNameWithExt: String = pictureArray[i].name
                REQUEST_BODY.addFormDataPart(
                    "picture[]",
                    fileNameWithExt,
                    RequestBody.create(
                        MEDIA_TYPE_IMAGE,
                        pictureArray[i].absoluteFile
                    )
                )
            }
        }

        val finalRequestBody = REQUEST_BODY.build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/add-dog").post(finalRequestBody)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AddDogCallback(callback, context))
    }

    /**
     * Fetches the signed-in user's pet list with a GET to api/auth/get-dogs. There is no body, and
     * the session token is the only input.
     */
    fun getProfile(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-dogs").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetProfileCallback(callback, context))
    }

    /**
     * Loads one page of profile data in one of two modes, selected by is_profile. In both modes
     * the call is a POST to api/auth with the page number in the query string.
     */
    fun geProfileData(
        pageNumber: Int,
        lat: Double?,
        lng: Double?,
        rad: String,
        per_page: Int,
        is_profile: Boolean,
        context: Context,
        FCMTOKEN: String, timezone: String,
        filterKey: String,
        videoLimit: String,
        userLimit: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY:RequestBody
        var body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // When is_profile is true, the body holds only is_profile=1. When it is false, the body
        // carries the filter, both limits, location, radius, push token, page size, timezone and
        // fixed device fields, with is_profile=0. Nullable lat and lng become "null" when absent;
        // lat 51.5 is sent as "51.5".
        if (is_profile == true) {
            REQUEST_BODY = body.addFormDataPart("is_profile", "1")
                .build()
        } else {
            REQUEST_BODY = body.addFormDataPart("filter", filterKey)
                .addFormDataPart("videos_limit", videoLimit)
                .addFormDataPart("users_limit", userLimit)
                .addFormDataPart("lat", lat.toString())
                .addFormDataPart("lng", lng.toString())
                .addFormDataPart("rad", rad)
                .addFormDataPart("notify_token", FCMTOKEN)
                .addFormDataPart("per_page", "" + per_page)
                .addFormDataPart("is_profile", "0")
                .addFormDataPart("timezone", timezone)
                .addFormDataPart("device_info", "android")
                .addFormDataPart("version", "3.2.7")
                .build()
        }
        // The page number is placed in the query string while per_page travels in the body. For
        // example, pageNumber 3 gives BASE_URL followed by "api/auth?page=3".
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth" + "?page=" + pageNumber).post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json").addHeader("Content-Type", "application/json")
                .addHeader("Authorization","Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
                .build()
        client.build().newCall(request).enqueue(GeProfileDataCallback(callback, context))
    }

    /**
     * Marks one user as a favourite by POSTing fav_to_user_id to api/favourite-users. favProfiles
     * reads the same path with GET.
     */
    fun favourite(context: Context, favToUserId: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fav_to_user_id", favToUserId)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/favourite-users").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(FavouriteCallback(callback, context))
    }

    /**
     * Fetches the mood list with a GET to api/moods. There is no body, and the reply goes to
     * ApiManagerGetMoodsCallback.
     */
    fun getMoods(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/moods").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetMoodsCallback(callback, context))
    }

    /**
     * Sends a mood to another user by POSTing request_to_id and mood_id to api/mood-requests.
     * getMoodRequests reads the same path with GET.
     */
    fun setMood(
        context: Context,
        request_to_id: String,
        mood_id: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("request_to_id", request_to_id)
            .addFormDataPart("mood_id", mood_id)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/mood-requests").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(SetMoodCallback(callback, context))
    }

    /**
     * Reports a user to api/report-users. The reported_type parameter is sent under the field name
     * report_type, not reported_type, alongside reported_to_id and reason.
     */
    fun reportProfile(
        context: Context,
        reported_to_id: String,
        reported_type: String,
        reason: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reported_to_id", reported_to_id)
            .addFormDataPart("report_type", reported_type)
            .addFormDataPart("reason", reason)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/report-users").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(ReportProfileCallback(callback, context))
    }

    /**
     * Blocks one user by POSTing block_to_id to api/block-users. getAllBlockedProfils lists
     * blocked users from the same path with GET.
     */
    fun blockProfile(
        context: Context,
        block_to_id: String, callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("block_to_id", block_to_id)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/block-users").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(BlockProfileCallback(callback, context))
    }

    /**
     * Lists the user's favourites with a GET to api/favourite-users, the same path that favourite
     * writes to.
     */
    fun favProfiles(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/favourite-users").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(FavProfilesCallback(callback, context))
    }

    /**
     * The page size is fixed at 20 and only the page changes; pagerNumber 2 produces
     * "per_page=20&page=2".
     */
    fun getMoodRequests(context: Context, pagerNumber: Int, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/mood-requests?per_page=20&page=$pagerNumber").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetMoodRequestsCallback(callback, context))
    }

    /**
     * Posts one chat message to api/chats, which getAlChatMessages reads with GET. The body is
     * built in one of three branches chosen by msg_type, and every branch sends sender_id,
     * reciever_id, is_read and msg_type.
     */
    fun saveChatMessage(
        context: Context,
        sender_id: String,
        reciever_id: String,
        message: String,
        is_read: String, msg_type: String, file: File?, callback: CallBackListiner,
    ) {
        setHostNameVerifier()
        val REQUEST_BODY: RequestBody
        // "TEXT" and "location" produce identical five-field bodies, with the message as plain
        // text. The comparison is case-sensitive, so "text" or any other type falls through to the
        // file branch.
        if (msg_type.equals("TEXT")) {
            REQUEST_BODY =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("sender_id", sender_id)
                    .addFormDataPart("reciever_id", reciever_id)
                    .addFormDataPart("message", message)
                    .addFormDataPart("is_read", is_read)
                    .addFormDataPart("msg_type", msg_type)
                    .build()
        } else if (msg_type.equals("location")) {
            REQUEST_BODY =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("sender_id", sender_id)
                    .addFormDataPart("reciever_id", reciever_id)
                    .addFormDataPart("message", message)
                    .addFormDataPart("is_read", is_read)
                    .addFormDataPart("msg_type", msg_type)
                    .build()
        } else {
            // The file branch sends the file in a part named message, using the file's own name
            // and the image type whatever msg_type says. If file is null or missing on disk, the
            // body has no message part at all; the missing case only writes a log line.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sender_id", sender_id)
                .addFormDataPart("reciever_id", reciever_id)
                .addFormDataPart("is_read", is_read)
                .addFormDataPart("msg_type", msg_type)
            // The null check runs first, so the !! on file?.exists() never meets a null inside
            // this block.
            if(file!=null){
                if (file?.exists()!!) {
                    builder.addFormDataPart(
                        "message",
                        file.name,
                        RequestBody.create(MEDIA_TYPE_IMAGE, file)
                    )
                } else {
                    Log.d("request", "body")
                }
            }
            REQUEST_BODY = builder.build()
        }

        val request: Request =
            Request.Builder().url(BASE_URL + "api/chats").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(SaveChatMessageCallback(callback, context))
    }

    /**
     * Fetches the chat list page by page. Only page changes between calls; the page size,
     * coordinates and radius are fixed in the query string.
     */
    fun getChatHistory(context: Context, page: Int, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(
                BASE_URL + "api/chat-lists?per_page=200&lat=33.631781248812466&lng=73.07295776861444&rad=1000000&page=${page}"
            ).get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ChatHistoryCallback(callback, context))
    }

    /**
     * Reads messages between two users with a GET to api/chats. The ids and page size are inserted
     * into the query string as given, and OkHttp does not escape & or = inside them, so callers
     * must pass plain values.
     */
    fun getAlChatMessages(
        context: Context,
        sender_id: String,
        reciever_id: String,
        per_page: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val url =
            BASE_URL + "api/chats?sender_id=$sender_id&reciever_id=$reciever_id&per_page=$per_page"
        Log.d("url", url)
        val request: Request =
            Request.Builder().url(
                url
            ).get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AlChatMessagesCallback(callback, context))
    }

    /**
     * Tells the server that the messages between sender_id and reciever_id have been seen, by
     * POSTing both ids to api/chat-seen-all.
     */
    fun seenAllChats(
        context: Context,
        sender_id: String,
        reciever_id: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sender_id", sender_id)
            .addFormDataPart("reciever_id", reciever_id)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/chat-seen-all").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(SeenAllChatsCallback(callback, context))
    }

    /**
     * Lists blocked users with a GET whose query holds page size, coordinates and radius as
     * strings. They are inserted as given, so "31.5" goes out exactly as written.
     */
    fun getAllBlockedProfils(
        context: Context,
        lat: String,
        lng: String,
        per_page: String,
        rad: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val url =
            BASE_URL + "api/block-users?per_page=$per_page&lat=$lat&lng=$lng&rad=$rad"
        Log.d("url", url)
        val request: Request =
            Request.Builder().url(
                url
            ).get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AllBlockedProfilsCallback(callback, context))
    }

    /**
     * Sends a contact message with a reply email to api/contact-us. The session token is included
     * when one exists.
     */
    fun support(
        context: Context,
        email: String,
        message: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", email)
            .addFormDataPart("message", message)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/contact-us").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(SupportCallback(callback, context))
    }

    /**
     * Posts a lost-pet entry with description, address, position and an optional image to
     * api/lost-and-founds. A null lat, lng or rad is sent as the text "null".
     */
    fun addAndLostDog(
        context: Context,
        description: String,
        image: String,
        lat: Double?,
        lng: Double?,
        rad: String?,
        address: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)

        REQUEST_BODY.addFormDataPart("description", description)
        REQUEST_BODY.addFormDataPart("address", address)
        REQUEST_BODY.addFormDataPart("lat", lat.toString())
        REQUEST_BODY.addFormDataPart("lng", lng.toString())
        REQUEST_BODY.addFormDataPart("rad", rad.toString()).build()
        val IMAGE_URI: Uri = Uri.parse(image)
        val file: File = File(IMAGE_URI.path)
        if (file.exists()) {
            val fileNameWithExt: String = file.name
            REQUEST_BODY.addFormDataPart(
                "image",
                fileNameWithExt,
                RequestBody.create(MEDIA_TYPE_IMAGE, file)
            )
        }
        val finalRequestBody = REQUEST_BODY.build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/lost-and-founds").post(finalRequestBody)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AddAndLostDogCallback(callback, context))
    }

    /**
     * Requests account deletion with a GET to api/auth/delete-account, carrying the session token
     * and no body.
     */
    fun deleteAccount(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/delete-account").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeleteAccountCallback(callback, context))
    }

    /**
     * Reads lost-and-found entries with a GET to the same api/lost-and-founds path that
     * addAndLostDog posts to.
     */
    fun getLostPetDetails(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/lost-and-founds").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetLostPetDetailsCallback(callback, context))
    }

    /**
     * Marks an entry as found with a PUT. The id appears in both the path and a URL-encoded form
     * body, so "42" gives "api/lost-and-founds/42" with body id=42.
     */
    fun foundLostPet(context: Context, id: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = FormBody.Builder().add("id", id).build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/lost-and-founds/$id").put(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(FoundLostPetCallback(callback, context))
    }

    /**
     * Returns the platform's default trust managers for setHostNameVerifier. That method reads
     * element 0 of the result as an X509TrustManager.
     */
    private fun getsystemDefaultTrustManager(): Array<TrustManager> {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // Passing a null KeyStore makes the factory use the system's default set of trusted
            // certificate authorities.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509TrustManager is required, because setHostNameVerifier casts element
            // 0 to that type. Any other result throws IllegalStateException, which the catch below
            // does not handle.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                )
            }
            return trustManagers
        } catch (e: GeneralSecurityException) {
            // Checked security errors, such as an unavailable algorithm, are rethrown as an
            // unchecked AssertionError. That error escapes from the request method before anything
            // is enqueued.
            throw AssertionError()
        }
    }

    /**
     * Sets up TLS as well as hostname checking. It builds a new TLSv1.2 SSLContext on each call
     * and stores its socket factory and a hostname verifier in the shared builder. Clients built
     * afterwards use both settings.
     */
    fun setHostNameVerifier() {
        // getInstance throws NoSuchAlgorithmException when the runtime lacks TLSv1.2. That
        // exception is not caught here, so it propagates out of the calling request method.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // A null key-manager argument means no client certificate is offered. Trust comes from the
        // system defaults, and a new SecureRandom is created for each context.
        sslContext.init(null, getsystemDefaultTrustManager(), SecureRandom())
        val sslSocketFactory = sslContext.socketFactory

        // The local val shadows the field but names the same builder, because OkHttp's builder
        // methods return the builder itself, so both settings persist in the field. OkHttp needs
        // the trust manager that matches the socket factory; it is fetched again here from a
        // second factory instance.
        val client = client.sslSocketFactory(
            sslSocketFactory,
            getsystemDefaultTrustManager()[0] as X509TrustManager
        )
        // Every session is verified against the host that was requested
        client.hostnameVerifier { hostname, session ->
            val hv = HttpsURLConnection.getDefaultHostnameVerifier()
            // The default verifier is looked up again on every handshake. When verify returns
            // false, OkHttp aborts the connection with SSLPeerUnverifiedException, and the call's
            // callback receives the failure.
            hv.verify(hostname, session)
        }
    }

    /**
     * Ends the session with a POST to api/auth/logout. The single form field is there because
     * MultipartBody.Builder.build throws IllegalStateException when a body has no parts.
     */
    fun logout(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fgdf", "fgfd")
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/logout").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(LogoutCallback(callback, context))
    }

    /**
     * POSTs user_id to api/unread-last-message and hands the reply to UnReadMessagesCallback.
     */
    fun unReadMessages(context: Context, user_id: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_id", user_id)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/unread-last-message").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(UnReadMessagesCallback(callback, context))
    }

    /**
     * Saves favourite pet types. is_dog is fixed at "0", the same value that makes addDog send its
     * pet fields, and dog_type carries petType.
     */
    fun addPets(context: Context, petType: String, fav_pets: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("is_dog", "0")
            .addFormDataPart("fav_pets", fav_pets)
            .addFormDataPart("dog_type", petType)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/add-fav-pets").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(AddPetsCallback(callback, context))
    }

    /**
     * Fetches the latest banners with a GET to api/get-latest-adds, sending the session token.
     */
    fun getBanners(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/get-latest-adds").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(BannersCallback(callback, context))
    }

    /**
     * Changes the password of a signed-in user. The current password goes in a field named
     * password and the new one in new_password, and the request is authenticated, unlike
     * createNewPassword.
     */
    fun resetPassword(
        context: Context,
        currentPasword: String,
        newPassword: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("password", currentPasword)
            .addFormDataPart("new_password", newPassword)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/reset-password").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(ResetPasswordCallback(callback, context))
    }

    /**
     * The path holds a fixed id and page 1, so this always fetches the same list.
     * getPublicUserVideos builds the same path shape from its arguments instead.
     */
    fun getVideos(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/videos/237?page=1").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(VideosCallback(callback, context))
    }

    fun uploadVideo(
        context: Context,
        path: File,
        isImage: Boolean,
        description: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        Log.d("fileURlName", path.toString())
        // Existence is only logged; the request is sent even when the file is missing.
        // asRequestBody reads the file while OkHttp writes the body, so a missing file surfaces as
        // an IOException passed to the callback's failure path, not as an error here.
        val fileExists = path.exists()
        Log.d("fileExist", "" + "File...::::" + path + " : " + fileExists)
        val mediaType =
            if (!isImage) "video/*".toMediaTypeOrNull() else "image/*".toMediaTypeOrNull()

        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Concatenating with "" turns a null description into the text "null".
        REQUEST_BODY.addFormDataPart("description", "" + description)
        // When isImage is false, the file goes in a "video" part with type "Video". Otherwise it
        // goes in an "image" part with type "Image".
        if (!isImage == true) {
            REQUEST_BODY.addFormDataPart("type", "Video")
            REQUEST_BODY.addFormDataPart("video", path.name, path.asRequestBody(mediaType))
        } else {
            REQUEST_BODY.addFormDataPart("type", "Image")
            REQUEST_BODY.addFormDataPart(
                "image",
                path.name,
                path.absoluteFile.asRequestBody(mediaType)
            )
        }
        val multipartBody = REQUEST_BODY.build()
        val requestTemp: Request =
            Request.Builder().url(BASE_URL + "api/auth/upload-video").post(multipartBody)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()

        // This call uses a client built from the shared builder, so the 300-second timeouts and
        // the TLS settings applied by setHostNameVerifier govern the upload.
        val uploadClient = client.build()
        // UploadVideoCallback takes the context first and the listener second, the reverse of the
        // other callbacks here.
        uploadClient.newCall(requestTemp).enqueue(UploadVideoCallback(context,callback))
    }


    /**
     * Likes a video through a GET whose query carries video_id. The id is inserted unescaped, so
     * it must be a plain value.
     */
    fun likeVideo(context: Context, videoId: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/like-video?video_id=$videoId").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        Log.d("TAGI", "" + request)
        client.build().newCall(request).enqueue(LikeVideoCallback(callback, context))
    }

    /**
     * Fetches another user's public profile from api/auth/user/ followed by userID.
     */
    fun getPublicUserData(context: Context, userID: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/user/$userID").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(PublicUserDataCallback(callback, context))
    }

    /**
     * Fetches one page of a user's videos; userID "7" and pageNo "2" give
     * "api/auth/videos/7?page=2".
     */
    fun getPublicUserVideos(
        context: Context,
        userID: String,
        pageNo: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/videos/$userID?page=$pageNo").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(PublicUserVideosCallback(callback, context))
    }

    /**
     * The caller supplies the whole relative path, with any query, and it is appended directly to
     * BASE_URL; it must therefore start without a slash.
     */
    fun followerFollowedProfile(
        context: Context,
        url: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + url).get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(FollowerFollowedProfileCallback(callback, context))
    }

    /**
     * Deletes one video or image through a GET to api/auth/delete-video/ followed by contentID.
     */
    fun deleteContent(
        context: Context,
        contentID: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/delete-video/$contentID").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeleteContentCallback(callback, context))
    }

    /**
     * reason is sent twice, as both category and content, together with video_id.
     */
    fun reportContentProfile(
        context: Context,
        videoId: String,
        reason: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("video_id", videoId)
            .addFormDataPart("category", reason)
            .addFormDataPart("content", reason)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/report-video").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ReportContentProfileCallback(callback, context))
    }

    /**
     * Starts password recovery for an email address. Like verifyForgotPasswordToken and
     * createNewPassword, this request carries no Authorization header, so it works without a
     * session.
     */
    fun requestForgotPassword(context: Context, email: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", email)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/forgot-password").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").build()
        client.build().newCall(request).enqueue(RequestForgotPasswordCallback(callback, context))
    }

    /**
     * Sends the token the user received and hands the server's reply to
     * VerifyForgotPasswordTokenCallback.
     */
    fun verifyForgotPasswordToken(context: Context, token: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", token)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/verify-token").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").build()
        client.build().newCall(request)
            .enqueue(VerifyForgotPasswordTokenCallback(callback, context))
    }

    /**
     * Sets a new password using the recovery token. password_confirmation is filled from the same
     * argument, so the two fields always match.
     */
    fun createNewPassword(
        context: Context,
        token: String,
        password: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", token)
            .addFormDataPart("password", password)
            .addFormDataPart("password_confirmation", password)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/reset-password").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").build()
        client.build().newCall(request).enqueue(CreateNewPasswordCallback(callback, context))
    }

    /**
     * Reads the comments for one item. A null contentID ends the path in the text "null".
     */
    fun getComments(
        context: Context,
        contentID: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/comment/$contentID").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetCommentsCallback(callback, context))
    }

    /**
     * Posts a comment or a reply. Null arguments become "null" through toString, so a top-level
     * comment with a null reply_id sends reply_id=null as text.
     */
    fun addComment(
        context: Context,
        item_id: String?,
        comment: String?,
        reply_id: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("item_id", item_id.toString())
            .addFormDataPart("comment", comment.toString())
            .addFormDataPart("reply_id", reply_id.toString())
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/comment").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AddCommentCallback(callback, context))
    }

    /**
     * Deletes one comment through a GET to api/auth/delete-comment/ followed by the id. A null id
     * is sent as "null".
     */
    fun deleteComment(
        context: Context,
        comment_id: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/delete-comment/$comment_id").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeleteCommentCallback(callback, context))
    }

    /**
     * POSTs comment_id and reaction to api/auth/like-comment. Both become "null" when absent.
     */
    fun likeUnLikeComment(
        context: Context,
        comment_id: String?,
        reaction: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("comment_id", comment_id.toString())
            .addFormDataPart("reaction", reaction.toString())
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/like-comment").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(LikeUnLikeCommentCallback(callback, context))
    }

    /**
     * Lists nearby jobs with a GET capped at 100 results. lat and lng are inserted into the query
     * as given.
     */
    fun getAllJobs(context: Context, lat: String, lng: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-jobs?lat=" + lat + "&lng=" + lng + "&limit=100")
                .get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AllJobsCallback(callback, context))
    }

    /**
     * Serialises a body into an in-memory Buffer, decodes it as UTF-8, and logs the text under the
     * tag Request. File-backed parts are read in full each time, and binary bytes come out
     * garbled. An IOException is printed and yields "".
     */
    fun requestBodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()
        return try {
            requestBody.writeTo(buffer)
            val bodyText = buffer.readUtf8()
            Log.d("Request", bodyText)
            bodyText
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Registers a service provider, and both files are required. The !! after absoluteFile throws
     * NullPointerException when profile_picture or passportFile is null, before any request
     * exists.
     */
    fun createProvider(
        context: Context,
        first_name: String?,
        last_name: String?,
        email: String?,
        contactNumber: String?,
        profile_picture: File?,
        passportFile: File?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("first_name", first_name.toString())
            .addFormDataPart("last_name", last_name.toString())
            .addFormDataPart("contact_number", contactNumber.toString())
            .addFormDataPart("email", email.toString())
            .addFormDataPart("profile_picture",  "${profile_picture?.name}", profile_picture?.absoluteFile!!.asRequestBody(MEDIA_TYPE_IMAGE))
            .addFormDataPart("passport_photo", "${passportFile?.name}", passportFile?.absoluteFile!!.asRequestBody(MEDIA_TYPE_IMAGE))
            .build()
        val requestBuilder = Request.Builder()
            .url(BASE_URL + "api/auth/create-provider")
            .post(REQUEST_BODY)
            .addHeader("Cache-Control", "no-cache")
            .addHeader("User-Agent", System.getProperty("http.agent")!!)
            .addHeader("Accept", "application/json")
            .addHeader("Connection", "close")
            .addHeader("Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
        val request = requestBuilder.build()
        // println writes to standard output, which Android sends to logcat. Each call to
        // requestBodyToString reads both attached files again.
        println("Request URL: ${request.url}")
        println("Request Method: ${request.method}")
        println("Request Headers: ${request.headers}")
        println("Request Body: ${requestBodyToString(REQUEST_BODY)}")
        requestBodyToString(REQUEST_BODY)
        client.build().newCall(request).enqueue(CreateProviderCallback(callback, context))
    }

    /**
     * Updates a provider's details. The passport photo is optional, and the part is added only
     * when passportFile is not null.
     */
    fun updateProvider(
        context: Context,
        first_name: String?,
        last_name: String?,
        email: String?,
        provider_id: String?,
        passportFile: File?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("first_name", first_name.toString())
            .addFormDataPart("last_name", last_name.toString())
            .addFormDataPart("email", email.toString())
            .addFormDataPart("provider_id", provider_id.toString())
        if (passportFile != null) {
            REQUEST_BODY.addFormDataPart(
                "passport_photo",
                "${passportFile.name}",
                passportFile.absoluteFile!!.asRequestBody(MEDIA_TYPE_IMAGE)
            )
        }
        val finalRequestBody = REQUEST_BODY.build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-provider").post(finalRequestBody)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(UpdateProviderCallback(callback, context))
    }

    /**
     * Fetches a provider's profile with a GET to api/auth/get-provider/ followed by userID.
     */
    fun getProviderProfileDetails(
        context: Context,
        userID: String, callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-provider/$userID").get()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request)
            .enqueue(ProviderProfileCallback(callback, context))
    }

    /**
     * Sends a public description and pictures under indexed part names pictures[0], pictures[1]
     * and so on. The file name gets ".jpg" appended, so "dog.png" goes out as "dog.png.jpg" with
     * the type image/png. Files are not checked for existence, so a missing one fails while the
     * body is written.
     */
    fun addPublicProfilePicture(
        context: Context,
        description: String?,
        pictues: ArrayList<File>,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("public_description", description.toString())
        for (i in pictues.indices) {
            REQUEST_BODY.addFormDataPart(
                "pictures[$i]",
                pictues.get(i).name + ".jpg",
                RequestBody.create("image/png".toMediaTypeOrNull(), pictues.get(i))
            )
        }
        val finalRequestBody = REQUEST_BODY.build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/add-public-profile").post(finalRequestBody)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AddPublicProfilePictureCallback(callback, context))
    }

    /**
     * Shares api/auth/update-job-status-by-provider with acceptJobByProvider. The action value
     * sent tells the server which change applies.
     */
    fun declineJobRequest(
        context: Context,
        job_id: String?,
        action: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("action", action.toString())
            .addFormDataPart("job_id", job_id.toString())
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-job-status-by-provider").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization",
                    "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeclineJobRequestCallback(callback, context))
    }

    /**
     * The picture is required: the !! after absoluteFile throws NullPointerException when
     * profilePic is null.
     */
    fun updateProviderProfilePicture(
        context: Context,
        profilePic: File?,
        provider_id: String?,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()

        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("provider_id", provider_id.toString())
            .addFormDataPart("profile_picture", "${profilePic?.name}", profilePic?.absoluteFile!!.asRequestBody(MEDIA_TYPE_IMAGE))
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-profile-picture").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()

        client.build().newCall(request)
            .enqueue(UpdateProviderProfilePictureCallback(callback, context))
    }


    /**
     * Adds the five headers the inline blocks repeat, including the Bearer token from
     * SessionManager. It adds no Content-Type, so the body's own type is the one sent.
     */
    private fun setCommonHeaders(requestBuilder: Request.Builder, context: Context) {
        requestBuilder
            .addHeader("Cache-Control", "no-cache")
            .addHeader("User-Agent", System.getProperty("http.agent")!!)
            .addHeader("Accept", "application/json")
            .addHeader("Connection", "close")
            .addHeader("Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
    }

    /**
     * Always produces a POST. url is relative, is logged under API_LOG before BASE_URL is
     * prefixed, and the caller must set up TLS first.
     */
    private fun buildRequest(url: String, requestBody: RequestBody, context: Context): Request {
        Log.i("API_LOG",url.toString())
        val builder = Request.Builder().url(BASE_URL + url).post(requestBody)
        setCommonHeaders(builder, context)
        return builder.build()
    }
    /**
     * Lists jobs the user has reacted to: a POST whose query carries position and a cap of 50. It
     * is built through buildRequest rather than inline headers.
     */
    fun getAllJobRequests(context: Context, lat: String, lng: String, callback: CallBackListiner) {
        setHostNameVerifier()
        // The empty action field exists so the multipart body has one part; build throws on a body
        // with none.
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("action", "").build()
        val request = buildRequest(
            "api/auth/my-reacted-jobs?lat=$lat&lng=$lng&limit=50",
            REQUEST_BODY, context
        )
        client.build().newCall(request).enqueue(AllJobRequestsCallback(callback, context))
    }

    /**
     * Creates a job from the fields of CreateJobRequest. Nullable fields pass through toString and
     * become "null" when absent. voucherCode, price and providerId are sent as they are. timezone
     * is the device's zone id, such as "Europe/Berlin".
     */
    fun creatJob(context: Context, request: CreateJobRequest, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("date", request.date.toString())
            .addFormDataPart("time", request.time.toString())
            .addFormDataPart("job_type", request.jobType.toString())
            .addFormDataPart("duration", request.duration.toString())
            .addFormDataPart("no_of_pits", request.noOfPits.toString())
            .addFormDataPart("pet_type", request.petType.toString())
            .addFormDataPart("lat", request.lat.toString())
            .addFormDataPart("lng", request.lng.toString())
            .addFormDataPart("instructions", request.instructions.toString())
            .addFormDataPart("address", request.address.toString())
            .addFormDataPart("voucher_code", request.voucherCode)
            .addFormDataPart("price", request.price)
            .addFormDataPart("timezone", TimeZone.getDefault().id)
            .addFormDataPart("provider_id", request.providerId)
            .build()
        // This local request shadows the CreateJobRequest parameter. After this line, the name
        // refers only to the HTTP request.
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/create-job").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(CreateJobCallback(callback, context))
    }

    fun getCurrentJobStatus(context: Context,   callback: CallBackListiner){
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("action", "")
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-current-job").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ApiManagerGetCurrentJobStatusCallback(callback, context))
    }

    /**
     * Confirms a payment capture. The status argument is sent as action, together with the job,
     * user, order id and price.
     */
    fun capturePayment(
        context: Context,
        jobId: String,
        userId: String,
        orderId: String,
        price: String,
        status: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        var REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Repeats the form type already set on the line above, so it changes nothing.
        REQUEST_BODY.setType(MultipartBody.FORM)
        REQUEST_BODY.addFormDataPart("job_id", "$jobId")
            .addFormDataPart("user_id", "$userId")
            .addFormDataPart("order_id", "$orderId")
            .addFormDataPart("price", "$price")
            .addFormDataPart("action", "$status")
        val finalRequestBody = REQUEST_BODY.build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/capture-order").post(finalRequestBody)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(CapturePaymentCallback(callback, context))

    }

    /**
     * Updates a job's status from the user's side, optionally with a payment token and price. The
     * reply goes to ConfirmAndPayCallback.
     */
    fun confirmAndPay(
        context: Context,
        status: String,
        job_id: String,
        user_id: String,
        token: String,
        price: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY:RequestBody
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The short form is used only when both token and price are empty. With token "" and price
        // "12", the long form is sent with an empty token field.
        if (token.length == 0 && price.length == 0) {
            REQUEST_BODY = builder.setType(MultipartBody.FORM)
                .addFormDataPart("action", status)
                .addFormDataPart("job_id", "$job_id")
                .addFormDataPart("user_id", "$user_id")
                .build()
        } else {
            REQUEST_BODY = builder.setType(MultipartBody.FORM)
                .addFormDataPart("action", status)
                .addFormDataPart("job_id", "$job_id")
                .addFormDataPart("user_id", "$user_id")
                .addFormDataPart("token", token)
                .addFormDataPart("price", price)
                .build()
        }

        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-job-status-by-user").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ConfirmAndPayCallback(callback, context))
    }

    /**
     * Uses the same api/auth/update-job-status-by-user path as confirmAndPay, but adds rating and
     * feedback to the action, job and user fields. The status is logged first.
     */
    fun rateAndReview(
        context: Context,
        status: String,
        job_id: String,
        user_id: String,
        rating: String,
        feedback: String,
        callback: CallBackListiner
    ) {
        Log.i("apilog", "apilog rateAndReview $status")
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("action", status)
            .addFormDataPart("job_id", job_id)
            .addFormDataPart("user_id", user_id)
            .addFormDataPart("rating", rating)
            .addFormDataPart("feedback", feedback)
            .build()

        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-job-status-by-user").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(RateAndReviewCallback(callback, context))
    }

    /**
     * distance and mapImage have defaults and come before callback, so callers that omit them must
     * pass callback by name.
     */
    fun acceptJobByProvider(
        context: Context,
        status: String,
        job_id: String,
        user_id: String,
        distance: String = "",
        mapImage: File? = null,
        callback: CallBackListiner
    ) {
        Log.i("apilog", "apilog acceptJobByProvider $status $distance $user_id")
        setHostNameVerifier()
        val REQUEST_BODY: RequestBody
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A completion status needs the route image: the !! after absoluteFile throws
        // NullPointerException if mapImage is null. distance is sent as given, and its default is
        // an empty string. Every other status sends only action, job_id and user_id.
        if (status == JobStatus.COMPLETE_BY_PROVIDER.value) {
            REQUEST_BODY = builder.setType(MultipartBody.FORM)
                .addFormDataPart("action", status)
                .addFormDataPart("job_id", job_id)
                .addFormDataPart("user_id", user_id)
                .addFormDataPart("history_distance", distance)
                .addFormDataPart("map_image", "${mapImage?.name}", mapImage?.absoluteFile!!.asRequestBody(MEDIA_TYPE_IMAGE))
                .build()
        } else {
            REQUEST_BODY = builder.setType(MultipartBody.FORM)
                .addFormDataPart("action", status)
                .addFormDataPart("job_id", job_id)
                .addFormDataPart("user_id", user_id)
                .build()
        }
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/update-job-status-by-provider")
                .post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AcceptJobByProviderCallback(callback, context))
    }

    /**
     * Fetches all providers with a GET to api/auth/providers. The URL is logged before TLS is set
     * up, which is harmless because no client is built until after setHostNameVerifier.
     */
    fun getAllProviders(context: Context, lat: String?, lng: String?, callback: CallBackListiner) {
        val url = BASE_URL + "api/auth/providers"
        Log.i("apilog", "apilog getAllProviders $url")
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(url).get()
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(AllProvidersCallback(callback, context))
    }

    /**
     * Deletes a job by POSTing job_id and a reason to api/auth/delete-job.
     */
    fun deleteJob(context: Context, job_id: String, reason: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("job_id", job_id)
            .addFormDataPart("reason", reason)
            .build()

        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/delete-job").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeleteJobCallback(callback, context))
    }

    /**
     * Fetches the user's own jobs, at most 50, with a GET to api/auth/get-my-jobs.
     */
    fun getUserJobHistory(context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-my-jobs?limit=50").get()
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(UserJobHistoryCallback(callback, context))
    }

    /**
     * Cancels a job. The caller chooses action, and the reason is sent alongside the job id.
     */
    fun cancelJob(
        context: Context,
        job_id: String,
        action: String,
        reason: String,
        callback: CallBackListiner
    ) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("job_id", job_id)
            .addFormDataPart("action", action)
            .addFormDataPart("reason", reason)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/cancel-job").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(CancelJobCallback(callback, context))
    }

    /**
     * Deletes one chat list by id through a POST to api/delete-chat-list.
     */
    fun deleteChat(context: Context, chat_list_id: String, callback: CallBackListiner) {
        setHostNameVerifier()
        val REQUEST_BODY = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("chat_list_id", chat_list_id)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/delete-chat-list").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(DeleteChatCallback(callback, context))
    }

    /**
     * Checks a voucher code against a price. The reply goes to ValidateVoucherCallback.
     */
    fun validateVoucher(context: Context, voucherCode: String,price : String, callback: CallBackListiner) {
        setHostNameVerifier()
        var REQUEST_BODY:RequestBody
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        REQUEST_BODY = builder.setType(MultipartBody.FORM)
            .addFormDataPart("voucher_code", voucherCode)
            .addFormDataPart("price", price)
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/vouchers/validate").post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(ValidateVoucherCallback(callback, context))
    }
    /**
     * Loads one job. The id is appended to the path, and the body carries only an empty action
     * field so it has one part.
     */
    fun getJobDetail( context: Context,jobId:String, callback: CallBackListiner) {
        setHostNameVerifier()
        var REQUEST_BODY:RequestBody
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        REQUEST_BODY = builder.setType(MultipartBody.FORM)
            .addFormDataPart("action", "")
            .build()
        val request: Request =
            Request.Builder().url(BASE_URL + "api/auth/get-job/" + jobId).post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        // The dispatch time in epoch milliseconds is handed to the callback together with jobId.
        val startTime = System.currentTimeMillis()
        client.build().newCall(request).enqueue(ApiManagerGetJobDetailCallback(startTime,jobId,callback, context))
    }
    /**
     * Sets the user's language with one lang field. The URL is also handed to
     * UpdateLanguageCallback.
     */
    fun updateLanguage( context: Context,language: String, callback: CallBackListiner) {
        setHostNameVerifier()
        var builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("lang", language)
        val url = BASE_URL + "api/auth/users/update-lang"
        val REQUEST_BODY = builder.build()
        // Logs the body object's default description, not the lang value inside it.
        Log.i("apilog", "Request body: $REQUEST_BODY")

        val request: Request =
            Request.Builder().url(url).post(REQUEST_BODY)
                .addHeader("Cache-Control", "no-cache").addHeader(
                    "User-Agent",
                    System.getProperty("http.agent")!!
                ).addHeader("Accept", "application/json")
                .addHeader("Connection", "close").addHeader(
                    "Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token
                ).build()
        client.build().newCall(request).enqueue(UpdateLanguageCallback(url,callback, context))
    }

    /**
     * No method is set on the builder, so OkHttp sends a GET. This applies to getMessageInfoConfig
     * too.
     */
    fun getSlider( context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val url = BASE_URL + "api/auth/sliders"
        Log.i("apilog", "Request to: $url")

        val request: Request =
            Request.Builder().url(url)
                .addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader("Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
                .build()

        client.build().newCall(request).enqueue(SliderCallback(callback, context))
    }

    /**
     * Fetches the walk-message configuration with a GET to api/auth/app-config/walk-message-info.
     */
    fun getMessageInfoConfig( context: Context, callback: CallBackListiner) {
        setHostNameVerifier()
        val url = BASE_URL + "api/auth/app-config/walk-message-info"
        val request: Request =
            Request.Builder().url(url).addHeader("Cache-Control", "no-cache")
                .addHeader("User-Agent", System.getProperty("http.agent")!!)
                .addHeader("Accept", "application/json")
                .addHeader("Connection", "close")
                .addHeader("Authorization", "Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
                .build()
        client.build().newCall(request).enqueue(ApiManagerGetMessageInfoConfigCallback(callback, context))
    }

    fun getJobById(id: String) {

    }

}
