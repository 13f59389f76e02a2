/*
 * Holds only a Context and is handed to SliderViewModel through its factory.
 */
package com.elririo.srclass.repository

import android.content.Context

class SliderRepository(val context: Context)
