/*
 * One LitePal row type serves both the diary and the memos, told apart only by type. Callers query
 * type with the strings "0", "1" and "2". Being Serializable lets LogActivity receive a whole
 * entry as an extra. type has a setter but no getter here, so it is only written and queried.
 */
package note.book.zten.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * 日记或备忘录一条。type：0 日记，1 未完成备忘，2 已完成备忘；img 为图片的 drawable id。
 */
public class LogModel extends LitePalSupport implements Serializable {
    private long id;
    private String content;
    private Date date;
    private int type;
    private int img;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
