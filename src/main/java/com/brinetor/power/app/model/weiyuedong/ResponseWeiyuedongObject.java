/*
 * Wraps one response as a String, an int and a nested ListObject. The ListObject carries a list of
 * WeiyuedongModel items and two int fields. There are only getters and setters and no checks, so
 * each value stays null or 0 until set.
 */
package com.brinetor.power.app.model.weiyuedong;

import java.util.List;

public class ResponseWeiyuedongObject {
    private String m;
    private int s;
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
     * Inner class that is not static, so code outside this class can create one only through an
     * enclosing instance, as in outer.new ListObject().
     */
    public class ListObject {
        private int d_t;
        private List<WeiyuedongModel> data;
        private int p_c;

        public int getD_t() {
            return d_t;
        }

        public List<WeiyuedongModel> getData() {
            return data;
        }

        public int getP_c() {
            return p_c;
        }

        public void setD_t(int d_t) {
            this.d_t = d_t;
        }

        public void setData(List<WeiyuedongModel> data) {
            this.data = data;
        }

        public void setP_c(int p_c) {
            this.p_c = p_c;
        }
    }
}
