/*
 * Lets the user pick one or more pet types from a four-column grid during first setup, then sends
 * the choice to the server and moves on to the contact permission screen. The adapter writes picks
 * into the shared dogTypeArray and calls dogTypeActivity back, which shows the summary text and
 * the undo link. addTypes stores and uploads the selection. undoSelection clears it and rebuilds
 * the grid with a new adapter.
 */
package com.braneria.sniffle.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Adapters.DogTypeAdapter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.DogTypeActivityDelegate
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.Pet
import com.braneria.sniffle.R
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiTextView
import com.vanniktech.emoji.google.GoogleEmojiProvider

class InitialPetSelectionActivity : AppCompatActivity() , DogTypeActivityDelegate{

    /**
     * First word of the saved selection, passed to addPets apart from the full string.
     */
    var dogType:String=""
    /**
     * Set by undoSelection so that the next setDogTypeAdapter also clears userFavPets; that call
     * sets it back to false, so only one rebuild does the clearing.
     */
    var isUndo:Boolean=false

    lateinit var selectedPetTypes: EmojiTextView
    lateinit var undo: TextView
    lateinit var dogTypeRv: RecyclerView
    lateinit var dogTypeAdapter: DogTypeAdapter
    var petTypes:ArrayList<Pet>  = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initial_pet_selection)
        // The session manager is initialized before setDogTypeAdapter reads getAllPets from it.
        SessionManager.getInstance().initialize(this)
        EmojiManager.install(GoogleEmojiProvider())
        selectedPetTypes = findViewById(R.id.selectedPetTypes)
        undo = findViewById(R.id.undo)
        dogTypeRv = findViewById(R.id.dogTypeRv)
        // Both views stay hidden until the adapter reports a pick through dogTypeActivity.
        selectedPetTypes.visibility = View.GONE
        undo.visibility = View.GONE
        setDogTypeAdapter()
    }

    fun setDogTypeAdapter() {
        petTypes = SessionManager.getInstance().getAllPets()
        // A new adapter is built on every call, including after an undo, over the pet list just
        // read from the session.
        dogTypeAdapter = DogTypeAdapter(this, initialSelection = true, petTypes = petTypes)
        // Routes the adapter's selection callbacks to dogTypeActivity.
        dogTypeAdapter.initialDelegate = this
        dogTypeRv.layoutManager = GridLayoutManager(this, 4)
        dogTypeRv.adapter = dogTypeAdapter
        // After an undo, the stored favourite pets are reset as well
        if (isUndo) {
            isUndo = false
            userFavPets = ""

        }

    }

    /**
     * Goes to the same next screen with the "initial" flag but stores and sends nothing.
     */
    fun iDontHaveDog(view: View) {
        startActivity(
            Intent(this, ContactPermissionActivity::class.java)
                .putExtra("initial", true)
        )
        finish()
    }

    fun addTypes(view: View) {
        // With nothing picked, only a toast is shown and the screen stays.
        if (dogTypeArray.size > 0) {
           setFavPets()
        } else {
            Toast.makeText(this, getString(R.string.select_atleast_one_pet), Toast.LENGTH_LONG).show()
        }
    }


   fun setFavPets(){
       // Joined with ", " and then stripped of commas, leaving the types separated by spaces
       var s = dogTypeArray.joinToString { it.trim() }.replace(",", "")
       // Saved under "dogTypes" before the request, so the local copy is kept whether or not the
       // upload succeeds.
       SessionManager.getInstance().setStrings(this,"dogTypes",s)
       var strings: List<String> = s.split(" ")
       // Only the first space-separated word goes out as dogType, so a type containing a space is
       // cut at it; "Lab Pug" gives "Lab".
       dogType= strings.get(0).toString()
       // Cleared before the request returns; on success the screen is left anyway.
       dogTypeArray.clear()

       // The progress alert stays up until one of the two callbacks dismisses it.
       AlertManger.getInstance().progressBar(this)
       network.getInstance().addPets(this,dogType,s,object : CallBackListiner
       {
           override fun onSuccess(data: Any) {
                // Switches to the UI thread so the alert and navigation run there, whatever thread
                // the callback arrives on.
                runOnUiThread(Runnable {
                    AlertManger.getInstance().dismissAlert()
                   this@InitialPetSelectionActivity.startActivity(
                       Intent(this@InitialPetSelectionActivity, ContactPermissionActivity::class.java)
                           .putExtra("initial",true)
                   )
                   this@InitialPetSelectionActivity.finish()
               })
           }

           // Only the alert is dismissed, so the user stays on this screen with dogTypeArray
           // already emptied and must pick again.
           override fun onError(error: CError) {
               runOnUiThread(Runnable {
                   AlertManger.getInstance().dismissAlert()

               })
           }

       })

   }


    fun undoSelection(view: View) {
        isUndo = true
        selectedPetTypes.visibility = View.GONE
        undo.visibility = View.GONE
        // Puts back the normal colour; dogTypeActivity turns it orange.
        undo.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
        selectedPetTypes.text = ""
        dogTypeArray.clear()
        setDogTypeAdapter()
    }

    override fun dogTypeActivity() {
        selectedPetTypes.visibility = View.VISIBLE
        undo.visibility = View.VISIBLE
        undo.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.oranage
            )
        )

        // Here each comma becomes a space, so ["Lab", "Pug"] joins to "Lab, Pug" and shows as "Lab
        // Pug" with two spaces.
        var s = dogTypeArray.joinToString { it.trim() }.replace(",", " ")
        selectedPetTypes.text = s
    }
}
