/*
 * An activity that adds nothing to AppCompatActivity's defaults.
 */
package com.elririo.srclass.screens.player.download

import androidx.appcompat.app.AppCompatActivity

class DownloadScreen : AppCompatActivity()
