/*
 * Unlike the read-only answer shapes, this one has setters at both levels, so code can build or
 * change an answer as well as read one. The nested list object is attached with setI after it is
 * made. d_t and p_c are plain ints, so an unset value reads as 0 and cannot be told apart from a
 * real 0.
 */
package com.brinetor.power.app.model.search;

import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

import java.util.List;

/**
 * No field is initialised, so an instance built without setters has s 0, m null and i null. Check
 * i before reading its list.
 */
public class ResponseSearchRiguandianSecondObject {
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
     * This is a non-static inner class. Each instance holds a reference to an enclosing response
     * and can only be created through one.
     */
    public class ListObject {
        private int d_t;
        private List<RiguandianSecondModel> data;
        /**
         * Reads 0 until setP_c runs, like d_t.
         */
        private int p_c;

        public int getD_t() {
            return d_t;
        }

        /**
         * Returns the stored list itself, not a copy, and it is null until setData runs.
         */
        public List<RiguandianSecondModel> getData() {
            return data;
        }

        public int getP_c() {
            return p_c;
        }

        public void setD_t(int d_t) {
            this.d_t = d_t;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show
         * through getData.
         */
        public void setData(List<RiguandianSecondModel> data) {
            this.data = data;
        }

        public void setP_c(int p_c) {
            this.p_c = p_c;
        }
    }
}
