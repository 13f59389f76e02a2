/*
 * An activity with no code of its own; Home's app-name entry opens it.
 */
package com.elririo.srclass.screens.currentaffairs

import androidx.appcompat.app.AppCompatActivity

class CurrentAffairsScreen : AppCompatActivity()
