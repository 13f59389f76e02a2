/*
 * Fetches the signed-in user through a view model and, once the result arrives, sends the user to
 * login, profile editing, category choice or home. onCreate builds the repository, factory and
 * view model, asks for the user and observes getUserData, so each result goes to
 * handleUserDetails. onRestart and onResume ask again, so coming back to this screen routes the
 * user again. On success the user's fields are copied into the preference helper before any
 * routing check runs, so they are saved whichever screen comes next.
 */
package com.elririo.srclass.screens.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.elririo.srclass.ChooseMainCategory
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.databinding.ActivitySplashBinding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.LoginActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

import io.appwrite.models.User

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    lateinit var userViewModel: CoursesViewModel

    // Set where onCreate or onRestart asks for the user, so that the onResume which follows
    // does not ask again and route the user a second time.
    private var userRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val repository = CSESRepository(this)
        val viewModelProviderFactory =
            CsesViewModelProviderFactory(application, repository)
        userViewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        ).get(CoursesViewModel::class.java)
        userViewModel.getUser()
        userRequested = true
        userViewModel.getUserData.observe(this) {
            handleUserDetails(it)
        }
    }

    override fun onRestart() {
        super.onRestart()
        userViewModel.getUser()
        userRequested = true
    }

    override fun onResume() {
        // onResume always follows onCreate or onRestart, so the flag skips the request they just
        // made. Resetting it here means a resume with no restart before it, such as after a pause,
        // asks again.
        if (!userRequested) userViewModel.getUser()
        userRequested = false
        super.onResume()
    }

    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and finish
        // drops the splash, so Back does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun handleUserDetails(response: Resource<User<Map<String, Any>>>) {
        when (response) {
            is Resource.Success -> {
                // A success with no data is treated as nobody being signed in.
                if (response.data == null) {
                    goToLogin()
                    return
                } else {
                    val mUserPref = UserSharedDataPreferenceHelper(this@SplashActivity)
                    // A missing key gives "", while a null stored value becomes the text "null"
                    // through toString below.
                    val responseImg: Any? = response.data.prefs.data.getOrDefault("img", "")
                    val responseEmail: Any? = response.data.prefs.data.getOrDefault("email", "")
                    mUserPref.setUserData("username", response.data.name)
                    // Drops the first three characters of the phone number, so a 13-character
                    // number keeps its last 10. A phone shorter than 3 characters gives "".
                    val sub = response.data.phone.drop(3)
                    mUserPref.setUserData("mob", sub)
                    mUserPref.setUserData("uid", response.data.id)
                    mUserPref.setUserData("img", responseImg.toString())
                    mUserPref.setUserData("email", responseEmail.toString())
                    // The admin flag is stored as the text "true" or "false", taken from whether
                    // the labels contain admin.
                    mUserPref.setUserData(
                        "admin",
                        response.data.labels.contains("admin").toString()
                    )
                    val savedCat = mUserPref.getUserData("choosedCat").toString()
                    // With category choice turned off, the user goes straight home, and the
                    // empty-name check below is skipped.
                    if (!AppConfig().showChooseCategory) {
                        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                        finish()
                        return
                    }
                    // The splash is not finished here, so it stays in the back stack, and
                    // onRestart routes the user again when they return.
                    if (response.data.name.equals("")) {
                        startActivity(
                            Intent(
                                this@SplashActivity, EditProfile::class.java
                            ).putExtra("isSignUp", true)
                        )
                        return
                    }
                    // ChooseMainCategory is also started without finish, so the splash routes
                    // again on return. Only the home branch finishes it.
                    if (savedCat.isEmpty() || savedCat.equals("null")) {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                ChooseMainCategory::class.java
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                HomeActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            }

            is Resource.Error -> {
                // Only the blocked-user message shows a toast. Other errors, and the else branch,
                // leave the splash on screen with no action.
                response.message.let { message ->
                    if (message.equals("The current user has been blocked.")) {
                        Toast.makeText(this, "You are blocked by admin.", Toast.LENGTH_LONG).show()
                    }
                }
            }

            else -> {

            }
        }
    }
}
