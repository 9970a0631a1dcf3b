/*
 * Mutable holder for a list of entries. The outer object keeps an int, a String and a
 * MyRepostList, which in turn keeps an int, a String and the list of MyRepostRiguandianModel
 * items. Each item is a flat set of Strings plus a reference to a RiguandianSecondModel, so one
 * item carries its own fields and a linked object of another type. Getters return the stored
 * references without copies or checks.
 */
package com.brinetor.power.app.model.my;

import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

import java.util.List;

public class ResponseMyRepostRiguandianObject {

    private int s;
    private String m;
    private MyRepostList i;

    public MyRepostList getI() {
        return i;
    }

    public String getM() {
        return m;
    }

    public int getS() {
        return s;
    }

    public void setI(MyRepostList i) {
        this.i = i;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setS(int s) {
        this.s = s;
    }

    /**
     * Inner class of the outer type; creating one needs an existing
     * ResponseMyRepostRiguandianObject instance.
     */
    public class MyRepostList {
        private int d_t;
        /**
         * p_s is a String while d_t beside it is an int, so when unset p_s reads null and d_t
         * reads 0.
         */
        private String p_s;
        private List<MyRepostRiguandianModel> data;

        public int getD_t() {
            return d_t;
        }

        public List<MyRepostRiguandianModel> getData() {
            return data;
        }

        public String getP_s() {
            return p_s;
        }

        public void setD_t(int d_t) {
            this.d_t = d_t;
        }

        public void setData(List<MyRepostRiguandianModel> data) {
            this.data = data;
        }

        public void setP_s(String p_s) {
            this.p_s = p_s;
        }
    }

    /**
     * Declared as an inner class of the outer type, not of MyRepostList. Each list item therefore
     * needs an outer instance to be built, independent of the MyRepostList that holds it.
     */
    public class MyRepostRiguandianModel {
        private String fid;
        private String tid;
        private String pid;
        private String author;
        private String authorid;
        private String subject;
        private String dateline;
        private String first;
        /**
         * a_big, a_mid and a_small are three independent Strings. Nothing here keeps them in step,
         * so setting one leaves the others unchanged.
         */
        private String a_big;
        private String a_mid;
        private String a_small;
        private String message;
        /**
         * dateline and show_created_time are separate Strings, with no conversion or link between
         * them in this class.
         */
        private String show_created_time;
        /**
         * Holds the given RiguandianSecondModel by reference, so changes made through any other
         * holder of the same object are seen here too.
         */
        private RiguandianSecondModel parent_data;

        public String getA_big() {
            return a_big;
        }

        public String getA_mid() {
            return a_mid;
        }

        public String getA_small() {
            return a_small;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthorid() {
            return authorid;
        }

        public String getDateline() {
            return dateline;
        }

        public String getFid() {
            return fid;
        }

        public String getFirst() {
            return first;
        }

        public String getMessage() {
            return message;
        }

        public RiguandianSecondModel getParent_data() {
            return parent_data;
        }

        public String getPid() {
            return pid;
        }

        public String getShow_created_time() {
            return show_created_time;
        }

        public String getSubject() {
            return subject;
        }

        public String getTid() {
            return tid;
        }

        public void setA_big(String a_big) {
            this.a_big = a_big;
        }

        public void setA_mid(String a_mid) {
            this.a_mid = a_mid;
        }

        public void setA_small(String a_small) {
            this.a_small = a_small;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setParent_data(RiguandianSecondModel parent_data) {
            this.parent_data = parent_data;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setShow_created_time(String show_created_time) {
            this.show_created_time = show_created_time;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }


}
