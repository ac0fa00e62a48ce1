/*
 * Lets the user pick pet types from a four-column grid and saves the picks as the signed-in user's
 * favourite pets. The adapter gets this activity as its delegate, and on each dogTypeActivity
 * callback the activity reads the top-level dogTypeArray and shows the joined names with an undo
 * control. Saving joins the list into one space-separated string, stores it under "dogTypes" in
 * SessionManager and on the cached auth user, and then closes the screen. Back, system back and a
 * successful save each clear dogTypeArray.
 */
package com.braneria.sniffle.Activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.braneria.sniffle.Adapters.DogTypeAdapter
import com.braneria.sniffle.Fragments.updateSharedValues
import com.braneria.sniffle.Interfaces.DogTypeActivityDelegate
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.Pet
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityDogTypeBinding
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider

/**
 * Shared top-level selection list that this activity reads, joins and clears; its contents carry
 * over between visits unless one of the clearing paths runs.
 */
var dogTypeArray = ArrayList<String>()
/**
 * Holds the saved favourite-pets string loaded in setDogTypeAdapter, and is emptied once after an
 * undo.
 */
var userFavPets = ""

class DogTypeActivity : AppCompatActivity(), DogTypeActivityDelegate {

    /**
     * Read from the "multiSelection" intent extra, defaulting to false.
     */
    var multiSelection = false
    var petTypes = ArrayList<Pet>()
    lateinit var binding: ActivityDogTypeBinding
    lateinit var adapter: DogTypeAdapter
    /**
     * One-shot flag that undoSelection sets and the next setDogTypeAdapter call consumes.
     */
    var isUndo: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dog_type)
        SessionManager.instance.initialize(this)
        multiSelection = intent.getBooleanExtra("multiSelection", false)

        EmojiManager.install(GoogleEmojiProvider());

        setDogTypeAdapter()

    }

    /**
     * Rebuilds the grid from SessionManager's full pet list and prefills the selection text from
     * the stored fav_pets when they exist.
     */
    fun setDogTypeAdapter() {
        petTypes = SessionManager.instance.getAllPets()
        val context: Context = this
        val getDogDetais = SessionManager.instance.getAuthUser(context)?.profileMain?.dog

        if (getDogDetais?.fav_pets != null) {
            userFavPets = getDogDetais.fav_pets ?: ""
            binding.selectedPetTypes.setText(userFavPets)
        }

        // Cleared here, so only the rebuild that undo triggers resets userFavPets.
        if (isUndo) {
            isUndo = false
            userFavPets = ""
        }

        adapter = DogTypeAdapter(context, false,  petTypes)
        adapter.delegate = this

        binding.dogTypeRv.layoutManager = GridLayoutManager(context, 4)

        // Set the adapter on the recycler view.
        binding.dogTypeRv.adapter = adapter

    }

    fun back(view: View) {
        dogTypeArray.clear()
        finish()
    }
    override fun onBackPressed() {
        dogTypeArray.clear()
        finish()
    }
    fun addTypes(view: View) {
       val context: Context = this
        // Writes "null" first; the value is replaced below only when at least one type is
        // selected.
        SessionManager.instance.setStrings(context, "dogTypes", "null")
        if(dogTypeArray.size > 0) {
            // The default separator is ", ", so ["Cat", "Bird"] becomes "Cat, Bird", and removing
            // the commas gives "Cat Bird".
            val saveNewDogType = dogTypeArray.joinToString(transform = {it.trim()})
            updateSharedValues = true

            val newDogTypes = saveNewDogType.replace(",","")
            SessionManager.instance.setStrings(context,
                "dogTypes",
                newDogTypes)

            dogTypeArray.clear()

            val f = SessionManager.instance.getAuthUser(context)
            // Mirrors the new value on the cached auth user and stores it back, so later reads of
            // profileMain.dog.fav_pets return it.
            f?.profileMain?.dog?.fav_pets = newDogTypes
            SessionManager.instance.setAuthUser(context,f)
            finish()
        }else{
            // With nothing selected the screen stays open and only a toast is shown.
            updateSharedValues = true
            dogTypeArray.clear()

            Toast.makeText(
                context, getString(R.string.select_atleast_one_pet),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun dogTypeActivity() {
        // called from  interface
        // for updating selected pets on view
       binding.selectedPetTypes.visibility = View.VISIBLE
        binding.undo.visibility = View.VISIBLE
        binding.undo.setTextColor(ContextCompat.getColorStateList(this,R.color.oranage))

        val saveNewDogType = dogTypeArray.joinToString(transform = {it.trim()})

        // Replacing the commas with spaces leaves two spaces between names, e.g. "Cat  Bird".
        val newDogTypes = saveNewDogType.replace(",", " ")
        binding.selectedPetTypes.setText("${newDogTypes}")
    }

    /**
     * Hides the selection text and the undo control, empties the selection and rebuilds the grid
     * with isUndo set.
     */
    fun undoSelection(view: View) {
        isUndo = true
    binding.selectedPetTypes.visibility = View.GONE
    binding.undo.visibility = View.GONE
        dogTypeArray.clear()
        binding.undo.setTextColor(ContextCompat.getColorStateList(this,R.color.text_color))
    binding.selectedPetTypes.setText("")

    setDogTypeAdapter()

    }
}
