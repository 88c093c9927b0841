/*
 * Holds one picture's drawable id, set once in the constructor and never changed.
 */
package note.book.zten.entity;

/** 日记配图。 */
public class DataModel {
    private final int img;

    public DataModel(int img) {
        this.img = img;
    }

    /** drawable id of the picture */
    public int getImg() {
        return img;
    }
}
