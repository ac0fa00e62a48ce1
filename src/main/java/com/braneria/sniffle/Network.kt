/*
 * Sends the app's sign-in, registration, profile and favourite requests to one fixed HTTPS host
 * with OkHttp and reports each outcome through a CallBackListiner. Every public request method
 * first calls setHostNameVerifier, which puts a TLSv1.2 socket factory and a host-name check on
 * the shared client builder. The method then builds a multipart form and sends it asynchronously
 * with a client freshly built from that builder. The body is parsed with Gson into AuthMainModel
 * or ProfileMainModel, and the HTTP code together with the body's status_code chooses between
 * onSuccess and onError with a CError. Network failures become a no-connection error when
 * SessionManager reports no connection, and a generic error otherwise.
 */
package com.braneria.sniffle

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * The only mutable state is the client builder. Each request method returns at once, and its
 * result arrives later through the listener on an OkHttp background thread, not the caller's
 * thread.
 */
class Network  {

  /**
   * Bare host name that the host-name verifier checks every TLS session against. BASE_URL repeats
   * the same host with scheme and trailing slash, so endpoint paths are appended without a leading
   * slash, e.g. BASE_URL + "api/favourite-users".
   */
  val URL = "api.app.example"
  val BASE_URL = "https://" + "api.app.example" + "/"

  /**
   * Shared builder: every request builds a fresh OkHttpClient from it, so any setting changed
   * here, including those added by setHostNameVerifier, applies to all later calls. Connect, write
   * and read timeouts are each 300 seconds, and OkHttp may retry after a connection failure.
   */
  var client: OkHttpClient.Builder = OkHttpClient.Builder()
      .connectTimeout(300, TimeUnit.SECONDS)
      .writeTimeout(300, TimeUnit.SECONDS)
      .readTimeout(300, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)

  /**
   * Media type for image parts. toMediaTypeOrNull returns null rather than throwing if the text
   * cannot be parsed.
   */
  val MEDIA_TYPE_IMAGE = "image/*".toMediaTypeOrNull()


  /**
   * Returns the trust managers for the platform's default algorithm. Passing a null KeyStore to
   * init makes them use the system's default trusted certificates. The result initialises the
   * SSLContext and, cast to X509TrustManager, is also passed to OkHttp, which is why it must hold
   * exactly one X509TrustManager.
   */
  private fun getsystemDefaultTrustManager(): Array<TrustManager> {
    try {
      val trustManagerFactory = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm()
      )
      trustManagerFactory.init(null as KeyStore?)
      val trustManagers = trustManagerFactory.getTrustManagers()
      // check throws IllegalStateException, which the catch below does not handle. An unexpected
      // set of trust managers therefore propagates out of setHostNameVerifier and out of the
      // request method that called it.
      check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
      return trustManagers
    } catch (e: GeneralSecurityException) {
      // A GeneralSecurityException from getInstance or init becomes an unchecked AssertionError,
      // so callers never see a checked security exception.
      throw AssertionError()
    }
  }

  /**
   * Must run before client.build() in each request, because the built client copies the builder's
   * state at that moment. Repeated calls overwrite the same settings rather than adding to them.
   */
  fun setHostNameVerifier() {
    val sslContext = SSLContext.getInstance("TLSv1.2")
    sslContext!!.init(null, getsystemDefaultTrustManager(), SecureRandom())
    // The socket factory comes from a context initialised with the default trust managers. A
    // second lookup supplies the X509TrustManager that OkHttp's sslSocketFactory call takes
    // alongside it.
    val sslSocketFactory = sslContext!!.getSocketFactory()
    // Certificates are always checked against the API host name
    client.sslSocketFactory(
        sslSocketFactory,
        getsystemDefaultTrustManager()[0] as X509TrustManager
    ).hostnameVerifier { hostname, session ->
      HttpsURLConnection.getDefaultHostnameVerifier()
          .verify(URL, session)
    }
  }

  /**
   * Shared parse step for responses read as AuthMainModel. Any Gson exception is swallowed and
   * treated as null, and Gson also yields null for an empty body. On null it reports CError(500,
   * generic text) itself and returns null, so callers stop with ?: return and send no second
   * error. A non-null model is returned without checking its status.
   */
  private fun parseAuth(gson: Gson, responseBody: String, context: Context, callback: CallBackListiner): AuthMainModel? {
    val model = try { gson.fromJson(responseBody, AuthMainModel::class.java) } catch (e: Exception) { null }
    if (model == null) callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
    return model
  }

  /**
   * Posts the credentials and device fields as a multipart form to api/auth/login and reports an
   * AuthMainModel on success.
   */
  fun login( context: Context,userName: String,password: String,FCMTOKEN:String,timezone:String, callback: CallBackListiner) {
    setHostNameVerifier()

    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("user_name", userName)
        .addFormDataPart("password", password)
        .addFormDataPart("notify_token", FCMTOKEN)
        .addFormDataPart("timezone", timezone)
        .addFormDataPart("device_info", "android")
        .addFormDataPart("version", "3.2.7")
        .build()

    // Connection: close asks the server not to keep the connection open after this exchange.
    val request = Request.Builder()
        .url(BASE_URL + "api/auth" + "/login")
        .post(body)
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .addHeader("Connection", "close")
        .build()

    // The client is built at this point, after setHostNameVerifier, so it carries the TLS settings
    // installed above.
    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {

        // IOException here covers timeouts and DNS, connect and TLS failures. When offline, the
        // error code is the exception's hash code, so it is not a fixed value. Otherwise a fixed
        // 500 with the generic text is reported.
        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {
        // string() reads the whole body into memory and closes it, so the body can be read only
        // once.
        val responseBody = response.body!!.string()
        val gson = GsonBuilder().setLenient().create()
        val mainModel = parseAuth(gson, responseBody, context, callback) ?: return

        // HTTP 200 with status_code 200 calls onSuccess. HTTP 200 with status_code 401 gives
        // CError(401, message), and any other or missing status_code gives 500. HTTP 500 gives 500
        // with the generic text whatever the body says, and any other HTTP code, e.g. 422, gives
        // 401. A missing message falls back to the generic text.
        if (response.code == 200) {
          if (mainModel.status_code != null && mainModel.status_code == 200) {
            callback.onSuccess(mainModel)
          } else {
            if (mainModel.status_code != null && mainModel.status_code == 401) {
              callback.onError(CError(401, mainModel.message ?: context.getString(R.string.we_are_work_on_application)))
            } else {
               callback.onError(CError(500, mainModel.message ?: context.getString(R.string.we_are_work_on_application)))
            }
          }
        } else if (response.code == 500) {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        } else {
          callback.onError(CError(401, mainModel.message ?: context.getString(R.string.we_are_work_on_application)))
        }

      }
    })
  }

  /**
   * Posts the profile fields to api/auth/register, with the same failure handling and parse step
   * as login but a Gson built without setLenient.
   */
  fun register(context: Context,userName: String,password: String,dob :String,gender:String, registerwith:String, FCMTOKEN:String,timezone:String, callback: CallBackListiner) {
    setHostNameVerifier()

    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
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

    val request = Request.Builder()
        .url(BASE_URL + "api/auth" + "/register")
        .post(body)
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .build()

    Log.d("TAGI", request.toString())
    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body!!.string()
        Log.d("Response", "" + responseBody.toString())
        val gson = GsonBuilder().create()
        val mainModel = parseAuth(gson, responseBody, context, callback) ?: return

        // Mapping: HTTP 200 with status_code 200 succeeds. HTTP 200 with status_code 500 becomes
        // CError(500, message), and any other status_code becomes 400. HTTP 500 gives the generic
        // 500, and every other HTTP code becomes 401. All codes except HTTP 500 are built from the
        // body's message.
        if (response.code == 200) {
          if (mainModel.status_code != null && mainModel.status_code == 200) {
            callback.onSuccess(mainModel)
          } else {
            if (mainModel.status_code != null && mainModel.status_code == 500) {
              mainModel.message?.let { CError(500, it) }?.let { callback.onError(it) }
            } else {
              mainModel.message?.let { CError(400, it) }?.let { callback.onError(it) }
            }
          }
        } else if (response.code == 500) {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        } else {
          mainModel.message?.let { CError(401, it) }?.let { callback.onError(it) }
        }

      }
    })
  }

  /**
   * Social sign-in posts provider identity fields to the same api/auth/login path as login, so the
   * server tells the two apart by the form fields, not the URL.
   */
  fun loginWithSocial(context: Context,provider: String,provider_id: String,name: String,email: String,  FCMTOKEN:String,timezone:String, callback: CallBackListiner) {
    setHostNameVerifier()

    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("provider", provider)
        .addFormDataPart("provider_id", provider_id)
        .addFormDataPart("name", name)
        .addFormDataPart("email", email)
        .addFormDataPart("notify_token", FCMTOKEN)
        .addFormDataPart("timezone", timezone)
        .addFormDataPart("device_info", "android")
        .addFormDataPart("version", "3.2.7")
        .build()

    // OkHttp replaces this Content-Type header with the multipart body's own type and boundary, so
    // the form is still sent as multipart/form-data.
    val request = Request.Builder()
        .url(BASE_URL + "api/auth" + "/login")
        .post(body)
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .addHeader("Content-Type", "application/json")
        .build()

    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body!!.string()
        Log.d("Response", "" + responseBody.toString())
        val gson = GsonBuilder().setLenient().create()
        val mainModel = parseAuth(gson, responseBody, context, callback) ?: return

        // Only HTTP 200 with status_code 200 succeeds. HTTP 200 with any other status_code maps to
        // code 300 with the body's message. Every other HTTP code, 500 or not, reports 500 with
        // the generic text.
        if (response.code == 200) {
          if (mainModel.status_code != null && mainModel.status_code == 200) {
            callback.onSuccess(mainModel)
          } else {
            mainModel.message?.let { CError(300, it) }?.let { callback.onError(it) }
          }
        } else {
          if (response.code == 500) {
            val error = CError(500, context.getString(R.string.we_are_work_on_application))
            callback.onError(error)
          } else {
            val error = CError(500, context.getString(R.string.we_are_work_on_application))
            callback.onError(error)
          }
        }

      }
    })
  }


  /**
   * Posts the user's profile, optional pet fields and image files to api/auth/add-dog with the
   * stored user's bearer token, and reports a ProfileMainModel.
   */
  fun addDog(context: Context,dog_name: String?,dog_gender: String?,dog_age:String,is_dog:Int,pet_type:String,description:String?,pictureArray:ArrayList<File>,looking_forArray:String,user_gender:String,user_age:String,name:String,fav_pets:String, instaID: String?, callback: CallBackListiner) {
    setHostNameVerifier()
    val type = "image/*".toMediaTypeOrNull()

    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("is_dog", "" + is_dog.toString())
        .addFormDataPart("user_age", user_age)
        .addFormDataPart("user_gender", user_gender)
        .addFormDataPart("insta_id", "$instaID")
        .addFormDataPart("name", name)
    // The literal text "null" is treated as no selection and sent as an empty looking_for value.
    if(looking_forArray=="null")
      builder.addFormDataPart("looking_for", "")
    else
      builder.addFormDataPart("looking_for", looking_forArray)
    // description is nullable, and toString turns null into the text "null".
    builder.addFormDataPart("description", description.toString())

    // Pet fields are sent only when is_dog is 0. For any other value, e.g. 1, the form carries
    // just the user fields, description, looking_for and pictures.
    if(is_dog==0)
    {
      builder.addFormDataPart("dog_age", dog_age)
      builder.addFormDataPart("dog_gender", dog_gender.toString())
      builder.addFormDataPart("dog_name", dog_name.toString())
      builder.addFormDataPart("dog_type", pet_type)
      builder.addFormDataPart("fav_pets", fav_pets)
    }

    for (i in pictureArray.indices) {
      if (pictureArray[i].absoluteFile.exists())
        builder.addFormDataPart("picture[]", pictureArray[i].name, RequestBody.create(type, pictureArray[i].absoluteFile))
    }
    val body = builder.build()

    val request = Request.Builder()
        .url(BASE_URL + "api/auth" + "/add-dog")
        .post(body)
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .addHeader("Content-Type", "application/json")
        .addHeader( "Authorization","Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
        .build()
    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {
        // Any exception here, whether from a null body, a Gson failure or a null model, lands in
        // the catch below and is reported as the generic 500.
        try {
          val responseBody = response.body!!.string()
          Log.d("Response", "" + responseBody.toString())
          val gson = GsonBuilder().create()
          // The model is not null-checked. An empty body gives null, and the next property access
          // throws into the catch.
          val mainModel = gson.fromJson(responseBody, ProfileMainModel::class.java)

          // Codes: status_code 200 succeeds. HTTP 200 with another status_code gives 301 with the
          // message text. HTTP 500 gives the generic 500, and any other HTTP code gives 302 with
          // the message.
          if (response.code == 200) {
            if (mainModel.status_code != null && mainModel.status_code == 200 ) {
              callback.onSuccess( mainModel )
            } else {
              val error = CError(301,mainModel.message.toString())
              callback.onError( error )
            }
          } else {
            if(response.code == 500){
              val error = CError(500,context.getString(R.string.we_are_work_on_application))
              callback.onError(error)
            }
            else{
              mainModel.message?.let { CError( 302, it ) }?.let { callback.onError(it) }
            }
          }
        }catch (e:Exception){
          val error = CError(500,context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }
    })
  }

  fun geProfileData( pageNumber: Int, lat:Double?,lng:Double?,rad:String, per_page:Int,is_profile:Boolean ,context: Context,FCMTOKEN: String,timezone: String,filterKey:String, callback: CallBackListiner) {
    setHostNameVerifier()

    // The builder is only added to, never reassigned, and build() runs when the request is created
    // below.
    var body = MultipartBody.Builder().setType(MultipartBody.FORM)
    if(is_profile){
      body.addFormDataPart("is_profile", "1")
    }
    else{
      body.addFormDataPart("filter", filterKey)
      // Both limits are always sent as 54, independent of per_page.
      body.addFormDataPart("videos_limit", "54")
      body.addFormDataPart("users_limit", "54")
      // A null lat or lng is sent as the text "null" by toString.
      body.addFormDataPart("lat", lat.toString())
      body.addFormDataPart("lng", lng.toString())
      body.addFormDataPart("rad", rad)
      body.addFormDataPart("notify_token", FCMTOKEN)
      body.addFormDataPart("per_page", per_page.toString())
      body.addFormDataPart("is_profile", "0")
      body.addFormDataPart("timezone", timezone)
      body.addFormDataPart("device_info", "android")
      body.addFormDataPart("version", "3.2.7")
    }

    val request = Request.Builder()
        .url(BASE_URL + "api/auth?page=" + pageNumber)
        .post(body.build())
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .addHeader("Content-Type", "application/json")
        .addHeader( "Authorization","Bearer " + (SessionManager.getInstance().getAuthUser(context)?.token))
        .build()

    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {


        // As in addDog, any exception while reading, parsing or mapping ends in the catch and is
        // reported as the generic 500.
        try {
          val responseBody = response.body!!.string()
          Log.d("Response", responseBody)
          val gson = GsonBuilder().create()
          val mainModel = gson.fromJson(responseBody, ProfileMainModel::class.java)
          // Same code mapping as addDog: 301 for a non-200 status_code on HTTP 200, 500 for HTTP
          // 500, and 302 for any other HTTP code.
          if (response.code == 200) {
            if (mainModel.status_code != null && mainModel.status_code == 200) {
              callback.onSuccess(mainModel)
            } else {
              val error = CError(301, mainModel.message.toString())
              callback.onError(error)
            }
          } else {
            if (response.code == 500) {
              val error = CError(
                  500,
                  context.getString(R.string.we_are_work_on_application)
              )
              callback.onError(error)
            } else {
              // A missing message falls through to the generic error below
              val error = CError(302, mainModel.message!!)
              callback.onError(error)
            }
          }
        }catch (e:Exception){
          Log.d("erroe",e.message.toString())
          val error = CError(500,context.getString(R.string.we_are_work_on_application))
              callback.onError(error)
        }
      }
    })
  }

  /**
   * Posts the target user id to api/favourite-users with the bearer token and reports the parsed
   * AuthMainModel.
   */
  fun favourite( context: Context, favToUserId: String, callback: CallBackListiner) {
    setHostNameVerifier()

    var body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("fav_to_user_id", favToUserId)
        .build()

    val request = Request.Builder()
        .url(BASE_URL + "api/favourite-users")
        .post(body)
        .addHeader("Cache-Control", "no-cache")
        .addHeader("User-Agent", System.getProperty("http.agent"))
        .addHeader("Accept", "application/json")
        .addHeader("Connection", "close")
        .addHeader( "Authorization","Bearer " + SessionManager.getInstance().getAuthUser(context)?.token)
        .build()

    Log.d("TAGI", request.url.toString())
    client.build().newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {
          val error = CError(e.hashCode(), context.getString(R.string.no_internet_connection))
          callback.onError(error)
        } else {
          val error = CError(500, context.getString(R.string.we_are_work_on_application))
          callback.onError(error)
        }

      }

      override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body!!.string()
        Log.d("Response", "" + responseBody.toString())
        val gson = GsonBuilder().setLenient().create()
        val mainModel = parseAuth(gson, responseBody, context, callback) ?: return

        // Here HTTP 200 alone means success, and the body's status_code is not checked.
        if (response.code == 200) {
          callback.onSuccess(mainModel)
        } else {
          if (response.code == 500) {
            val error = CError(500, context.getString(R.string.we_are_work_on_application))
            callback.onError(error)
          } else {
            // A failure other than HTTP 500 reports 401 with the body's message when there is one,
            // otherwise 500 with the generic text.
            if (mainModel.message != null) {
              val error = CError(401, mainModel.message ?: "")
              callback.onError(error)
            } else {
              val error = CError(500, context.getString(R.string.we_are_work_on_application))
              callback.onError(error)
            }
          }
        }

      }
    })
  }


}
