/*
 * Provides one shared dialog action listener whose click only dismisses the dialog it belongs to.
 */
package note.book.zten.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DismissClickListener : QMUIDialogAction.ActionListener {
    override fun onClick(
        dialog: QMUIDialog,
        index: Int
    ) {
        dialog.dismiss()
    }
}
