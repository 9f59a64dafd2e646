/*
 * Returns the activity-scoped ViewModel of the class, creating it once and keeping it across
 * configuration changes.
 */
package com.zalsalix.cclib.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.app.AppCompatActivity

fun <T : ViewModel> AppCompatActivity.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProviders.of(this).get(viewModelClass)
