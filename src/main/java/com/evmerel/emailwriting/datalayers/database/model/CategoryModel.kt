/*
 * Holds a category's id, name and icon, plus isremovable, which defaults to 1.
 */
package com.evmerel.emailwriting.datalayers.database.model

data class CategoryModel(
    val categoryid: Int = 0,
    var categoryname: String,
    val isremovable: Int = 1,
    var categoryicon: Int
    )
