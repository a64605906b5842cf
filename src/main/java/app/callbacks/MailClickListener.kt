/*
 * Four callbacks for one mail row; the last three also pass the row's position in its list.
 */
package app.callbacks

import com.evmerel.emailwriting.datalayers.database.model.MailModel

/** Taps on a row of the sent, saved and draft lists. */
interface MailClickListener {
    fun onMailClick(mailModel: MailModel)

    fun onMailSelect(mailModel: MailModel, position: Int)

    fun onSaveClick(mailModel: MailModel, position: Int)

    fun onDeleteClick(mailModel: MailModel, position: Int)
}
