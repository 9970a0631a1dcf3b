/*
 * Mutable holder of an int, a String and a nested ListObject carrying a list of LoopPageModel
 * items, which is stored and returned by reference without copying.
 */
package com.brinetor.power.app.model.loop;

import java.util.List;

public class ResponseLoopPageObject {

    private int s;
    private String m;
    private ListObject i;

    public ListObject getI() {
        return i;
    }

    public String getM() {
        return m;
    }

    public int getS() {
        return s;
    }

    public void setI(ListObject i) {
        this.i = i;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setS(int s) {
        this.s = s;
    }

    /**
     * Non-static inner class; an instance can only be created through an existing
     * ResponseLoopPageObject.
     */
    public class ListObject {
        private List<LoopPageModel> data;

        public List<LoopPageModel> getData() {
            return data;
        }

        public void setData(List<LoopPageModel> data) {
            this.data = data;
        }
    }


}
