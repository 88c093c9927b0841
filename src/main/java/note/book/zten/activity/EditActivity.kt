/*
 * Edits an image by drawing strokes on a paint layer over a zoomable image view, then merges those
 * strokes into the bitmap and keeps each result on an undo and redo stack. The bitmap is loaded
 * from a resource id through Glide, either the first model entry at start or one returned by the
 * picker screen. Saving and picking first set pickType and call startPendingAction.
 * onAfterViewCreated then runs the matching action after a post and resets pickType to -1. Merging
 * runs on a worker thread and hands the new bitmap back to the main thread.
 */
package note.book.zten.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.i_2
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_edit.*
import note.book.zten.App
import note.book.zten.R
import note.book.zten.adapter.GraffitiColorAdapter
import note.book.zten.base.BaseActivity
import note.book.zten.decoration.GridSpacingDecoration
import note.book.zten.util.ThisUtils
import note.book.zten.view.RedoUndoController
import kotlin.concurrent.thread

@SuppressLint("InflateParams")
class EditActivity : BaseActivity() {
    /** 当前显示的位图 */
    private lateinit var mBitmap: Bitmap

    /** 结果位图（绘制完成后生成） */
    private var resultBitmap: Bitmap? = null

    /**
     * 当前触发的业务类型，在 onAfterViewCreated 中按类型执行：
     * -1: 无触发事件
     * 0 : 涂色并保存
     * 1 : 打开 AddImageActivity 选择底图
     */
    private var pickType = -1

    /** 支持撤销/重做管理器 */
    private lateinit var mRedoUndoController: RedoUndoController

    /** 选择底图页面返回后加载所选图片 */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.data != null) {
                val data = result.data!!
                // When the result has no imagePath extra, the first model id is used, so the
                // default base image is loaded again; only an explicit -1 skips loading.
                val defaultId = ThisUtils.getModel()[0]
                val imageId = data.getIntExtra("imagePath", defaultId)
                if (imageId != -1) {
                    loadImageFromResource(imageId)
                }
            }
        }

    /** 将当前View变换关系应用到绘制，并生成结果位图 */
    private fun captureAndApply(onApplied: () -> Unit = {}) {
        showLoadingDialog("")
        // The bitmap copy and the drawing run off the main thread, and every view update below is
        // posted back with runOnUiThread.
        thread {
            // 使用View当前的变换矩阵反向映射，将“屏幕坐标系”的涂鸦映射回“图片坐标系”
            applyInverseMatrixEdit { bCanvas, m, bitmap ->
                // 变换矩阵拆解：平移(dx, dy) + 缩放(sx, sy)
                val values = FloatArray(9)
                // m is the inverse of the view's image matrix. With view scale 2 and translation
                // 100, m has scale 0.5 and translation -50. A stroke at screen x 300 then lands at
                // 300 × 0.5 − 50 = 100 in the bitmap, the pixel the view showed at 100 × 2 + 100 =
                // 300.
                m.getValues(values)
                // Only the translation and scale entries are read, and the translation is cut to a
                // whole number: 12.7 becomes 12.
                val dx = values[Matrix.MTRANS_X].toInt()
                val dy = values[Matrix.MTRANS_Y].toInt()
                val sx = values[Matrix.MSCALE_X]
                val sy = values[Matrix.MSCALE_Y]
                // 按逆变换在Canvas上叠加涂鸦
                bCanvas.save()
                bCanvas.translate(dx.toFloat(), dy.toFloat())
                bCanvas.scale(sx, sy)
                if (paint_panel.getPaintBit() != null) {
                    bCanvas.drawBitmap(paint_panel.getPaintBit(), 0f, 0f, null)
                }
                bCanvas.restore()
                // 更新结果位图并在主线程刷新
                resultBitmap = bitmap
                runOnUiThread {
                    dismissLoadingDialog()
                    image_edit.setScaleEnabled(true)
                    mRedoUndoController.switchButtons(true)
                    // 加入到撤销栈并显示
                    setEditBitmap(resultBitmap, true)
                    image_edit.setScaleEnabled(true)
                    onApplied()
                }
            }
        }
    }

    /** 保存前检查存储权限，未授权时提示去授权 */
    private fun requestStoragePermissionOrSave() {
        // A prompt appears only when neither permission is granted; either one alone is enough to
        // go on to the save.
        if (!XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
            !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            QMUIDialog.MessageDialogBuilder(activity).apply {
                setTitle("提示：")
                setMessage("未授予储存权限,是否去授权")
                addAction("取消", DismissClickListener)
                addAction(
                    0,
                    "授权",
                    2,
                    object : QMUIDialogAction.ActionListener {
                        override fun onClick(
                            dialog: QMUIDialog,
                            index: Int
                        ) {
                            XXPermissions.startPermissionActivity(this@EditActivity)
                            dialog.dismiss()
                        }
                    })
                show()
            }
        } else {
            // The save does not run here; it runs once the pending action reaches the pickType 0
            // branch of onAfterViewCreated.
            pickType = 0
            startPendingAction()
        }
    }

    /** 配置画笔控件、颜色列表与工具按钮单击事件 */
    private fun initPaintControls() {
        // PaintView初始颜色
        paint_panel.setColor(ThisUtils.getGraffitiColor()[0])

        // 使用SeekBar显示画笔粗细，seek从0开始，真实宽度是基础值+seek值
        seekbar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Width is applied only when dragging ends: progress + 10, so progress 5 gives 15.
            // paint_panel.isEraser() picks eraser or paint width.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (paint_panel.isEraser()) {
                    paint_panel.setEraserWidth(seekbar_graffiti.progress.toFloat() + 10f)
                } else {
                    paint_panel.setPaintWidth(seekbar_graffiti.progress.toFloat() + 10f)
                }
            }

        })
        // 颜色选择
        val colorAdapters = GraffitiColorAdapter()
        // The paint color changes only when updateSelection returns true for the tapped position.
        colorAdapters.setOnItemClickListener { _, _, position ->
            if (colorAdapters.updateSelection(position)) {
                paint_panel.setColor(colorAdapters.getItem(position).color)
            }
        }
        // 颜色
        recycler_graffiti_color.layoutManager = GridLayoutManager(context, 7)
        recycler_graffiti_color.addItemDecoration(
            GridSpacingDecoration(
                7,
                QMUIDisplayHelper.dp2px(activity, 14),
                QMUIDisplayHelper.dp2px(activity, 12)
            )
        )
        recycler_graffiti_color.adapter = colorAdapters
        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 涂鸦
        qib_graffiti_p.setSelected(true)
        qib_graffiti_p.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A second tap on the tool that is already active does nothing. This keeps the
                // icons, the eraser flag and the seek bar from being reset.
                if (!qib_graffiti_p.isSelected()) {
                    qib_graffiti_p.setSelected(true)
                    qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p_s)
                    qib_graffiti_e.setSelected(false)
                    qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e)
                    paint_panel.setEraser(false)
                    // Inverse of the +10 mapping in onStopTrackingTouch: a paint width of 25 shows
                    // as progress 15.
                    seekbar_graffiti.setProgress(paint_panel.getPaintWidth().toInt() - 10)
                }
            }
        })
        // 橡皮擦
        qib_graffiti_e.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!qib_graffiti_e.isSelected()) {
                    qib_graffiti_p.setSelected(false)
                    qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p)
                    qib_graffiti_e.setSelected(true)
                    qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e_s)
                    paint_panel.setEraser(true)
                    // The eraser keeps its own width, so switching tools moves the seek bar to
                    // that tool's saved value.
                    seekbar_graffiti.setProgress(paint_panel.getEraserWidth().toInt() - 10)
                }
            }
        })
        // 执行
        search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                captureAndApply()
            }
        })
    }

    /**
     * Builds a mutable ARGB_8888 copy of mBitmap, since Canvas can only draw into a mutable bitmap
     * and mBitmap itself must stay untouched. The action gets a canvas on that copy and the
     * inverse matrix.
     */
    private fun applyInverseMatrixEdit(action: (Canvas, Matrix, Bitmap) -> Unit) {
        val viewImageM = image_edit.getImageViewMatrix()
        val bitmap = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val bCanvas = Canvas(bitmap)
        val touchViewMValues = FloatArray(9)
        viewImageM.getValues(touchViewMValues)
        // Matrix3 inverts the nine values the view reports. The result is turned back into an
        // android Matrix for the action.
        val inverse = Matrix3(touchViewMValues).inverseMatrix()
        val m = Matrix()
        m.setValues(inverse.values)
        action.invoke(bCanvas, m, bitmap)
    }

    /**
     * Loading is asynchronous, so mBitmap is not set until onResourceReady runs. Merging before
     * then would touch an uninitialised lateinit field.
     */
    private fun loadImageFromResource(resId: Int) {
        Glide.with(this).asBitmap().load(resId)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 设置基础图并记录到撤销栈
                    setBaseBitmap(resource)
                    // Every loaded image becomes a new undo entry. This is true both for the first
                    // image and for one chosen in the picker.
                    mRedoUndoController.addBitmap(mBitmap)
                }
            })
    }

    /** 设置原始位图并显示在 TouchView 上 */
    private fun setBaseBitmap(bitmap: Bitmap) {
        // mBitmap is set before the view is updated. Later merges copy from this field, not from
        // the view.
        mBitmap = Bitmap.createBitmap(bitmap)
        image_edit.setImageBitmap(mBitmap)
        // FIT_TO_SCREEN resets the view's matrix, so strokes drawn after a load map against the
        // fitted image.
        image_edit.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }

    override fun getLayoutId() = R.layout.activity_edit

    override fun initViews() {
        topbar.setTitle("涂色")
        this.topbar.addLeftImageButton(
            R.mipmap.back_icon,
            R.id.topbar_right_btn1
        ).setOnClickListener { finish() }
        this.topbar.addRightImageButton(
            R.mipmap.icon_save,
            R.id.topbar_right_btn
        ).setOnClickListener { requestStoragePermissionOrSave() }

        // The controller drives the undo and redo buttons in leftRightProxyUndoRedo. It is created
        // before the first load because onResourceReady pushes to it.
        mRedoUndoController = RedoUndoController(this, leftRightProxyUndoRedo)
        // Starts with the first model entry, the same default the picker result falls back to.
        loadImageFromResource(ThisUtils.getModel()[0])
        image_edit.setScaleEnabled(true)
        mRedoUndoController.switchButtons(true)
        // 初始化其余控件
        initPaintControls()

        // 选择背景图
        this.background.setOnClickListener { onPickPaper() }
    }

    /** 记录为选择底图并执行，在 onAfterViewCreated 中打开选择页面 */
    private fun onPickPaper() {
        pickType = 1
        startPendingAction()
    }

    override fun onAfterViewCreated() {
        super.onAfterViewCreated()
        // 等待颜色列表布局完成后再执行业务
        recycler_graffiti_color.post {
            when (pickType) {
                // 执行选择背景图
                1 -> {
                    val intent = Intent(
                        activity,
                        AddImageActivity::class.java
                    )
                    pickImageLauncher.launch(intent)
                }
                // 执行涂色并保存
                0 -> {
                    // 变换完成后再保存到系统相册
                    captureAndApply {
                        // After the merge, the write runs on another worker thread. mBitmap at
                        // this point is the merged result set by setEditBitmap. The screen closes
                        // once the toast is shown.
                        thread {
                            val app = App.getContext()
                            i_2.d(
                                context,
                                mBitmap, app.getSavePath()
                            )
                            runOnUiThread {
                                dismissLoadingDialog()
                                this.showToast("保存成功！可在系统相册查看~")
                                finish()
                            }
                        }
                    }
                }
                // 无触发事件
                else -> {}
            }
            // The reset runs after every branch, so a pending action fires once per request.
            pickType = -1
        }
    }

    /** 用编辑完成的结果位图替换当前基础图，并可选是否记录到撤销栈 */
    fun setEditBitmap(
        currentBitmap: Bitmap?,
        pushToStack: Boolean,
    ) {
        // A null bitmap is ignored. Passing the instance that is already shown also does nothing,
        // so the undo stack and the paint layer stay as they are.
        currentBitmap ?: return
        if (mBitmap != currentBitmap) {
            // 保存到撤销栈（可重做）
            if (pushToStack) {
                // With pushToStack false, the bitmap is shown without adding a new undo entry.
                mRedoUndoController.addBitmap(currentBitmap)
            }
            // 更新基础图并刷新画板
            setBaseBitmap(currentBitmap)
            // The paint layer is reset after the merge because its strokes are now part of the
            // base bitmap.
            paint_panel.reset()
            paint_panel.invalidate()
        }
    }

    override fun onDestroy() {
        // The undo controller is released before the activity's own teardown.
        mRedoUndoController.onDestroy()
        super.onDestroy()
    }
}
