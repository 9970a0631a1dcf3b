/*
 * Both parts come back through getters only. getThread gives one RiguandianSecondModel and getData
 * the list of RiguandianSecondPostModel, and either is null when the answer lacks it, as are i and
 * m.
 */
package com.brinetor.power.app.model.riguandian;

import java.util.List;

/**
 * The answer of /forum/postList: the thread itself and its replies.
 */
public class ResponseRiguandianPostListObject {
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

    public class ListObject {
        private RiguandianSecondModel thread;
        private List<RiguandianSecondPostModel> data;

        public List<RiguandianSecondPostModel> getData() {
            return data;
        }

        public RiguandianSecondModel getThread() {
            return thread;
        }
    }
}
