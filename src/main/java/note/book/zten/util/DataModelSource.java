/*
 * Builds a new fixed-size list of the three log pictures on each call. Arrays.asList rejects
 * adding or removing items.
 */
package note.book.zten.util;

import java.util.Arrays;
import java.util.List;

import note.book.zten.R;
import note.book.zten.entity.DataModel;

/** 日记可选的配图。 */
public class DataModelSource {
    public static List<DataModel> getDataModels() {
        return Arrays.asList(new DataModel(R.mipmap.log_pic_1), new DataModel(R.mipmap.log_pic_2),
                new DataModel(R.mipmap.log_pic_3));
    }
}
