/*
 * Hosts the home screen: a bottom navigation bar tied to the nav host fragment, a drawer opened
 * from the toolbar, and a header card showing the chosen main category. onCreate reads stored user
 * preferences and builds CoursesViewModel through a factory backed by CSESRepository. When
 * AppConfig enables category choice and no category is stored, it sends the user to
 * ChooseMainCategory; onResume repeats that check, and chooserOpened keeps the two from both
 * opening a picker. Sign-out goes through the view model, and its signoutData result restarts the
 * app at SignupActivity. Most remaining public methods take a View, the shape of a layout onClick
 * handler, and open other screens or external links.
 */
package com.elririo.srclass.screens.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.elririo.srclass.ChooseMainCategory
import com.elririo.srclass.R
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.constants.ApiConstants3
import com.elririo.srclass.databinding.ActivityHomeBinding
import com.elririo.srclass.provider.CsesViewModelProviderFactory
import com.elririo.srclass.repository.CSESRepository
import com.elririo.srclass.screens.TestSeries.PrevTestSeriesReport
import com.elririo.srclass.screens.courses.FreeContent
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import com.elririo.srclass.screens.player.download.DownloadScreen
import com.elririo.srclass.screens.users.ContactUsActivity
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.HTUVideos
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import com.elririo.srclass.viewmodel.CoursesViewModel

class HomeActivity : AppCompatActivity() {

    /**
     * Links the drawer to the toolbar's navigation icon; it is null until onCreate assigns it.
     */
    var toggle: ActionBarDrawerToggle? = null
    var navigationView: NavigationView? = null

    /**
     * Assigned first thing in onCreate; every handler below that touches binding relies on that
     * having run.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Assigned in onCreate through CsesViewModelProviderFactory; both the sign-out click and the
     * signoutData observer depend on it.
     */
    lateinit var coursesViewModel: CoursesViewModel

    // Set when onCreate opens the category picker, so that the onResume which follows does not
    // open a second one.
    private var chooserOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        var context = this
        val userRegi = UserSharedDataPreferenceHelper(context).getUserData("username")
        findViewById<TextView>(R.id.mysubscription_plan_tv).text= "${userRegi}"

        binding.choosedClassCrdv.setOnClickListener{
            chooseClassHandler()
        }


        var cSESRepository = CSESRepository(context)
        var viewModelProviderFactory = CsesViewModelProviderFactory(application, cSESRepository)
        // ViewModelProvider returns the same CoursesViewModel for this activity across
        // configuration changes, so an in-flight sign-out result is not lost on rotation.
        coursesViewModel = ViewModelProvider(this,viewModelProviderFactory).get(CoursesViewModel::class.java)

        var drawerLayout = findViewById<DrawerLayout>(R.id.drawer)
        navigationView = findViewById(R.id.navView2)

        toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.app_name,
            R.string.app_name
        )

        drawerLayout.addDrawerListener(toggle!!)
        toggle!!.isDrawerIndicatorEnabled = true
        // Matches the toolbar indicator to the drawer's current open or closed state.
        toggle!!.syncState()


        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
            )
        )

        val nav_view = findViewById<BottomNavigationView>(R.id.nav_view)

        if(AppConfig().showChooseCategory) {
            supportActionBar?.title = ""
            // The template makes this a String whatever getUserData returns; values shorter than
            // three characters count as no category chosen.
            val choosedCatTemp = "${UserSharedDataPreferenceHelper(context).getUserData("choosedCat")}"

            if(choosedCatTemp.length < 3) {
                var chooseMainCategory = Intent(context, ChooseMainCategory::class.java)
                startActivity(chooseMainCategory)
                // Tells the onResume that follows this onCreate that a picker is already on its
                // way.
                chooserOpened = true
            } else setCatName(choosedCatTemp)

        }else binding.choosedClassCrdv.visibility = View.GONE

        // The when has only an else branch, so every item just closes an open drawer and returns
        // true to mark the item selected.
        nav_view.setOnNavigationItemSelectedListener { menuItem ->
            var drawerLayout = findViewById<DrawerLayout>(R.id.drawer)

            when (menuItem.itemId) {
                else -> {

                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }

                }



            }

            return@setOnNavigationItemSelectedListener true
        }

        // Matches bottom menu item IDs to destination IDs in nav_host_fragment.
        navView.setupWithNavController(navController)


        // The observer is bound to this activity's lifecycle, and every Resource emitted by
        // signoutData goes to handleSignOut.
        coursesViewModel.signoutData.observe(this, Observer {
            handleSignOut(it)
        })


    }


    /**
     * Maps a stored category id to its title by position in MAIN_CATEGORY_IDS and shows it on the
     * header card.
     */
    fun setCatName(str: String) {

        val appConfig = AppConfig()
        val companyCatIds:ArrayList<String> = appConfig.MAIN_CATEGORY_IDS
        val companyCatTitle:ArrayList<String> = appConfig.MAIN_CATEGORY_TITLE

        var ct = 0;
        var matchingCatIndex = 0
        // ct grows only on non-matching entries, so for ids [a,b,c] and str b: a makes ct 1, b
        // sets the index to 1, c makes ct 2, and title 1 is shown. If nothing matches, the index
        // stays 0 and the first title is shown.
        for(x in companyCatIds)    {
             if(x == str)  matchingCatIndex = ct
             else ct++
        }

        binding.choosedClassTxtv.text = companyCatTitle.get(matchingCatIndex)

    }

    fun chooseClassHandler() {
        // This activity is not finished, so returning lands in onResume, which refreshes the
        // category label.
        val chooseMainCat = Intent(this@HomeActivity, ChooseMainCategory::class.java)
        startActivity(chooseMainCat)
    }

    fun logoClickHandler(v:View) {
        val i = Intent(this, CurrentAffairsScreen::class.java)
        startActivity(i)
    }

    private fun handleSignOut(response: Resource<Boolean>) {

        when (response) {
            is Resource.Success -> {
                val signupIntent = Intent(this, SignupActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from
                // SignupActivity cannot return here.
                signupIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(signupIntent)
            }
            is Resource.Loading -> {

            }
            is Resource.Error -> {
                // Errors are only logged; the user stays signed in on this screen.
                response.message?.let { message ->
                    Log.d("error", message)
                }
            }

        }



    }

    /**
     * Runs after onCreate on first launch and again on every return, for example from
     * ChooseMainCategory once a category is stored.
     */
    override fun onResume() {

        val context = this
        val choosedCatTemp = "${UserSharedDataPreferenceHelper(context).getUserData("choosedCat")}"

        // This also runs when showChooseCategory is off and the card is hidden; an unmatched value
        // just falls back to the first title.
        setCatName(choosedCatTemp)

        // On first launch with no category, onCreate has already opened the picker and set
        // chooserOpened, so this skips a second launch.
        if(AppConfig().showChooseCategory && !chooserOpened && choosedCatTemp.length < 3) {
            var chooseMainCategory = Intent(context, ChooseMainCategory::class.java)
            startActivity(chooseMainCategory)
        }
        // Cleared so that later resumes check again.
        chooserOpened = false


        super.onResume()
    }



    private var backPressedTime: Long = 0
    /**
     * Window in milliseconds within which a second Back press exits.
     */
    private val backPressInterval = 2000

    override fun onBackPressed() {
        // With backPressedTime at 0 the first press always shows the toast; a second press within
        // 2000 ms, say 1500 ms later, finishes every activity in this task's affinity.
        if (backPressedTime + backPressInterval > System.currentTimeMillis()) {
            super.onBackPressed()
            finishAffinity()
        } else {
            Toast.makeText(this, "Double tap to close this app", Toast.LENGTH_SHORT).show()
            backPressedTime = System.currentTimeMillis()
        }
    }


    fun editProfile(v:View) {
        startActivity(Intent(this, EditProfile::class.java))
    }

    fun freeContent(v:View) {
        startActivity(Intent(this, FreeContent::class.java))
    }

    fun viewPrevTestReport(v:View) {
        startActivity(Intent(this, PrevTestSeriesReport::class.java))
    }
    fun htuVideo(v:View) {
        startActivity(Intent(this, HTUVideos::class.java))
    }


    fun contactUs(v:View) {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }

    fun profileClickHandler(v: View) {
        // Selecting the item through the bar lets its listener handle navigation, the same as a
        // tap on the bar.
        binding.navView.setSelectedItemId(R.id.navigation_profile)
        binding.drawer.closeDrawer(GravityCompat.START)

    }
    fun downloadsClickHandler(v: View) {

        startActivity(Intent(this, DownloadScreen::class.java))

    }

    fun contactUsClickHandler(v: View) {
        startActivity(Intent(this, ContactUsActivity::class.java))

    }

    fun reportsClickHandler(v: View) {
        binding.navView.setSelectedItemId(R.id.navigation_reports)
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    fun shareAppClickHandler(v: View) {
        shareus(v)
    }

    fun myCourseClickHandler(v: View) {
        var i = Intent(this, MyCourses::class.java)
        // Asks MyCourses for the user's own courses rather than all of them.
        i.putExtra("isAll", false)
        startActivity(i)
    }
    fun rateClickHandler(v: View) {

        try {
            // The market scheme opens the store app; without one an ActivityNotFoundException is
            // thrown and the web page is opened instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
                )
            )
        }
    }
    fun signOutClickHandler(v: View) {
        coursesViewModel.signout()
    }

    fun shareus(v: View) {

        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        // The store link is built from this app's own package name.
        val playStoreLink = "https://play.google.com/store/apps/details?id=$packageName&hl=en_IN&gl=US"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Download ${getString(R.string.app_name)} App ")
        intent.putExtra(Intent.EXTRA_TEXT, playStoreLink)
        // createChooser always shows the app picker, even when a default share target exists.
        startActivity(Intent.createChooser(intent, "Share using"))

    }

    fun openUri(url: String) {

        // Empty or very short values open nothing, so a link constant left blank does nothing.
        if (url.length > 3) {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

    }

    fun youtubeLinkHandler(v: View) {

        // Each social handler passes a link from ApiConstants3 through openUri's length check.
        openUri(ApiConstants3().YOUTUBE_LINK)

    }

    fun telegramLinkHandler(v: View) {

        openUri(ApiConstants3().TELEGRAM_LINK)

    }

    fun facebookLinkHandler(v: View) {

        openUri(ApiConstants3().FACEBOOK_LINK)

    }

    fun instagramLinkHandler(v: View) {

        openUri(ApiConstants3().INSTAGRAM_LINK)

    }

    fun whatsappLinkHandler(v: View) {

        openUri(ApiConstants3().WHATSHAPP_LINK)

    }


}
