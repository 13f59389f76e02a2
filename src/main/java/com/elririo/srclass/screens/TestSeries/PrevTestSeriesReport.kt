/*
 * An activity that adds nothing to AppCompatActivity's defaults.
 */
package com.elririo.srclass.screens.TestSeries

import androidx.appcompat.app.AppCompatActivity

class PrevTestSeriesReport : AppCompatActivity()
