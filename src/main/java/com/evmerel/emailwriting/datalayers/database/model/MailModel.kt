/*
 * Carries one mail's id, Int sent and saved flags and nullable text fields, and is Serializable.
 */
package com.evmerel.emailwriting.datalayers.database.model

import java.io.Serializable

data class MailModel(
    var mailid: Int=0,
    var issentmail: Int=0,
    var issavedmail: Int=0,
    var subjectname: String?,
    var body: String?,
    var frommail: String?,
    var tomail: String?,
    var time: String?,
    var isSelected: Boolean?=false,
) : Serializable {
    /**
     * No-argument form: zeros, empty strings, and isSelected left false.
     */
    constructor() : this(0, 0, 0, "", "", "", "", "",)
}
