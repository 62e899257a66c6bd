/*
 * Wraps a List<FaqData> under the key "list", the shape that ApiInterface.getFaq expects when it
 * converts the FAQ list response.
 */
package uz.pdp.uzmobile.models;

import java.util.List;

public class FaqListData {
    private List<FaqData> list;

    public FaqListData(List<FaqData> list) {
        this.list = list;
    }

    public FaqListData() {
    }

    public List<FaqData> getList() {
        return list;
    }

    public void setList(List<FaqData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FaqListData{" +
                "list=" + list +
                '}';
    }
}
