package uz.pdp.uzmobile.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reads {"list": [...]} into this; the subclasses fix the element type. If the key is
 * missing, list stays null.
 */
public class ListWrapper<T> {
    @SerializedName(value="list")
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
