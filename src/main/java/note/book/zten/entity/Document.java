/*
 * LitePal stores these fields as one row per document. Being Serializable lets a whole document,
 * id included, travel in an Intent extra. That is how an existing document is reopened and updated
 * rather than saved again as a new row.
 */
package note.book.zten.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/** 文档：标题、内容和最后保存时间。 */
public class Document extends LitePalSupport implements Serializable {
    private long id;
    private String title;
    private String content;
    private Date date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
