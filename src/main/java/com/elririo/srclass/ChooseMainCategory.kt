/*
 * Builds its whole screen in code: one row for each main category, with the title and icon at the
 * same index in AppConfig's parallel arrays, inside a ScrollView. Nothing is returned to the
 * caller. The tapped id goes into the shared "UserData" preferences, so a caller picks up the
 * choice from there when it resumes, as HomeTest checks.
 */
package com.elririo.srclass

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper

/**
 * Lists the main categories; the chosen one's id is saved under "choosedCat" and the screen closes.
 */
class ChooseMainCategory : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appConfig = AppConfig()
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        // IDS sets the row count, so TITLE and ICONS must be at least as long as IDS, or reading
        // them at index i throws IndexOutOfBoundsException.
        for (i in appConfig.MAIN_CATEGORY_IDS.indices) {
            val category = TextView(this)
            category.text = appConfig.MAIN_CATEGORY_TITLE[i]
            category.textSize = 18f
            category.gravity = Gravity.CENTER_VERTICAL
            category.compoundDrawablePadding = 24
            category.setPadding(32, 24, 32, 24)
            // Only the left drawable is set; zeros leave the other three sides empty.
            category.setCompoundDrawablesWithIntrinsicBounds(appConfig.MAIN_CATEGORY_ICONS[i], 0, 0, 0)
            category.setOnClickListener {
                // Each listener captures its own i, so tapping the third row stores
                // MAIN_CATEGORY_IDS[2], which HomeTest asserts.
                UserSharedDataPreferenceHelper(this).setUserData("choosedCat", appConfig.MAIN_CATEGORY_IDS[i])
                finish()
            }
            list.addView(category)
        }
        // The ScrollView takes the whole list as its single child, so a long list scrolls.
        val scrollView = ScrollView(this)
        scrollView.addView(list)
        setContentView(scrollView)
    }
}
