/*
 * Fills the two fields from the passed document or from a blank one. On 保存 it copies the text
 * back, stamps the current time and stores that same object through LitePal. The save handler
 * captures the object, so each press writes the fields as they stand at that moment.
 */
package note.book.zten.activity;

import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Date;

import note.book.zten.R;
import note.book.zten.base.BaseActivity;
import note.book.zten.entity.Document;

/**
 * 新建文档，或查看并修改 extra "data" 中的文档。保存后返回 RESULT_OK；返回键不保存。
 */
public class DocumentAddActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_add;
    }

    @Override
    protected void initViews() {
        EditText etTitle = findViewById(R.id.et_title);
        EditText etContent = findViewById(R.id.et_content);
        Document extra = (Document) getIntent().getSerializableExtra("data");
        // A new Document has a null title and content, which setText shows as empty fields.
        Document document = extra == null ? new Document() : extra;
        etTitle.setText(document.getTitle());
        etContent.setText(document.getContent());
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("文档");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.document_save).setOnClickListener(v -> {
            document.setTitle(etTitle.getText().toString());
            document.setContent(etContent.getText().toString());
            document.setDate(new Date());
            // save() inserts a new document, or updates one whose id > 0
            document.save();
            setResult(RESULT_OK);
            finish();
        });
    }
}
