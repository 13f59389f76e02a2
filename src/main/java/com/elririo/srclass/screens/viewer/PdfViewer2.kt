/*
 * An activity whose only work on creation is showing the activity_pdf_viewer2 layout.
 */
package com.elririo.srclass.screens.viewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.R

class PdfViewer2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Superclass setup must run before setContentView.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer2)
    }
}
