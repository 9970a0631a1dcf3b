/*
 * Wraps one response as a String, an int and a nested ListObject. That ListObject holds a list of
 * WeiyuedongTougaoModel items and two int fields. The fields have no checks, so the list stays
 * null until setData is called.
 */
package com.brinetor.power.app.model.weiyuedong.tougaolist;

import java.util.List;

public class ResponseWeiyuedongTougaoObject {

    private ListObject i;

    private String m;

    private int s;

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
     * Not static, so creating one outside this class needs an enclosing instance, as in outer.new
     * ListObject().
     */
    public class ListObject {

        private int d_t;

        private List<WeiyuedongTougaoModel> data;

        private int p_c;

        public int getD_t() {
            return d_t;
        }

        public List<WeiyuedongTougaoModel> getData() {
            return data;
        }

        public int getP_c() {
            return p_c;
        }

        public void setD_t(int d_t) {
            this.d_t = d_t;
        }

        public void setData(List<WeiyuedongTougaoModel> data) {
            this.data = data;
        }

        public void setP_c(int p_c) {
            this.p_c = p_c;
        }
    }
}
