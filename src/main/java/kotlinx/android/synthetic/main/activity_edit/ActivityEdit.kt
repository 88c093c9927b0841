// Replaces the view properties that Kotlin Android Extensions (gone from current Kotlin) made for layout activity_edit.
package kotlinx.android.synthetic.main.activity_edit

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import note.book.zten.R

/**
 * Each getter runs findViewById again on every read, with no caching. The !! throws a
 * NullPointerException when the activity's current layout has no view with that id, so these
 * properties work only on an activity that is showing activity_edit.
 */
val Activity.topbar get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.image_edit get() = findViewById<ImageViewTouch>(R.id.image_edit)!!
/**
 * The tests read this view's stroke bitmap and eraser width. After search is clicked, its bitmap
 * reads null and the strokes appear on image_edit.
 */
val Activity.paint_panel get() = findViewById<CustomPaintView>(R.id.paint_panel)!!
val Activity.seekbar_graffiti get() = findViewById<SeekBar>(R.id.seekbar_graffiti)!!
val Activity.recycler_graffiti_color get() = findViewById<RecyclerView>(R.id.recycler_graffiti_color)!!
/**
 * The tests tap qib_graffiti_p for the pen and qib_graffiti_e for the eraser. The selected one
 * shows its _s icon.
 */
val Activity.qib_graffiti_p get() = findViewById<ImageButton>(R.id.qib_graffiti_p)!!
val Activity.qib_graffiti_e get() = findViewById<ImageButton>(R.id.qib_graffiti_e)!!
val Activity.search get() = findViewById<Button>(R.id.search)!!
val Activity.background get() = findViewById<Button>(R.id.background)!!
val Activity.leftRightProxyUndoRedo get() = findViewById<LinearLayout>(R.id.leftRightProxyUndoRedo)!!
