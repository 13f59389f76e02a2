/*
 * An activity that adds nothing to AppCompatActivity's defaults.
 */
package com.elririo.srclass.screens.courses

import androidx.appcompat.app.AppCompatActivity

class FreeContent : AppCompatActivity()
