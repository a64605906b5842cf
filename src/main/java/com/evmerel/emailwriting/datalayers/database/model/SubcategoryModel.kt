/*
 * Holds one subcategory, linked to its category by categoryid, with subject, name, body and a
 * mutable selection flag.
 */
package com.evmerel.emailwriting.datalayers.database.model

data class SubcategoryModel(
    val subcategoryid: Int = 0,
    val categoryid: Int,
    val subject: String,
    val subjectname: String,
    val body: String,
    var isSelected: Boolean=false,
) {
    /**
     * Five-argument form that always starts isSelected as false.
     */
    constructor(
        subcategoryid: Int,
        categoryid: Int,
        subject: String,
        subjectname: String,
        body: String
    ) : this(subcategoryid, categoryid, subject, subjectname, body, false)
}
