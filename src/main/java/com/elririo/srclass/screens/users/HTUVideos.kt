/*
 * An activity that adds nothing to AppCompatActivity's defaults.
 */
package com.elririo.srclass.screens.users

import androidx.appcompat.app.AppCompatActivity

class HTUVideos : AppCompatActivity()
