/*
 * Mutable holder of an int, a String and a nested ListObject that carries an int and a list of
 * MainPageModel entries. Setters store and getters return the same references, with no checks or
 * copies.
 */
package com.brinetor.power.app.model;

import java.util.List;

public class ResponseMainPageObject {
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
     * Non-static inner class, so an instance can be created only through an enclosing
     * ResponseMainPageObject.
     */
    public class ListObject {
        private int d_t;
        private List<MainPageModel> data;

        public int getD_t() {
            return d_t;
        }

        public List<MainPageModel> getData() {
            return data;
        }

        public void setD_t(int d_t) {
            this.d_t = d_t;
        }

        public void setData(List<MainPageModel> data) {
            this.data = data;
        }
    }
}
