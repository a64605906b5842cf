/*
 * Stand-in for the maker's common module (com.common.module), which is not published: its preference
 * store, with the one member that the app calls.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

class AppPref private constructor() {
    companion object {
        private var preferences: SharedPreferences? = null

        /** Opens the app's shared preferences once, at application start. */
        fun initialize(context: Context) {
            preferences = context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)
        }
    }
}
