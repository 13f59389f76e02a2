/*
 * Shows the signup layout through its view binding; Home's sign-out starts it. binding is
 * lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
 */
package com.elririo.srclass.screens.users

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elririo.srclass.databinding.ActivitySignupBinding

class SignupActivity : AppCompatActivity() {
    lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
