/*
 * Stand-in for the maker's common module (com.common.module), which is not published: the screen size
 * that dialogs and cards are sized from.
 */
@file:JvmName("CommonUtilsKt")

package com.common.module.utils

import android.content.Context

/** Width of the screen in pixels, set by setBaseWindowDimensions at application start. */
var SCREEN_WIDTH: Int = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
