/*
 * Login screen whose viewModel is fetched from ViewModelResolver right after super.onCreate.
 * Because viewModel is lateinit, reading it earlier throws.
 */
package com.dalvenix.ui.login

import android.os.Bundle

import com.dalvenix.ui.BaseActivity

import unnamed.ActivityLoginBinding
import unnamed.LoginViewModel
import unnamed.ViewModelResolver

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override fun createBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver(this).get(LoginViewModel::class.java)
    }
}
