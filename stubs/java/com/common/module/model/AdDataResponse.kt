/*
 * Stand-in for the maker's common module (com.common.module), which is not published: the stored
 * promotion data that DemoActivity reads with Gson.
 */
package com.common.module.model

data class AdDataResponse(val changeStatus: ChangeStatus?)

data class ChangeStatus(
    val appLogo: String?,
    val description: String?,
    /** "Title##Button" or the button text alone. */
    val buttonText: String?,
    val playStoreUrl: String?
)
