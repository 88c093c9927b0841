/*
 * Lists the colouring base pictures from ThisUtils.getModel in a three-column grid and hands the
 * tapped one back to the caller as its result. The int array is boxed into a list because the
 * adapter holds objects. The click handler indexes that same list, so a position always maps to
 * the picture shown there.
 */
package note.book.zten.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import note.book.zten.R;
import note.book.zten.base.BaseActivity;
import note.book.zten.util.ThisUtils;

/** 选择涂色底图：点选一张后以 int extra "imagePath" 返回其资源 id。 */
public class AddImageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_image;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("选择图片");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn1).setOnClickListener(v -> finish());

        List<Integer> models = new ArrayList<>();
        for (int id : ThisUtils.getModel()) {
            models.add(id);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_add_image, models) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                ((ImageView) holder.getView(R.id.iv_model)).setImageResource(item);
            }
        };
        adapter.setOnItemClickListener((ad, view, position) -> {
            // With three pictures, tapping the second returns R.mipmap.model_2. Leaving with the
            // back button sets no result, so the caller gets RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("imagePath", models.get(position)));
            finish();
        });
        RecyclerView recycler = findViewById(R.id.recycler_model);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
    }
}
