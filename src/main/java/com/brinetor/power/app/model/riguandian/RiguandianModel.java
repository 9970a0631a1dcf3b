/*
 * Five String fields with getters only. The class is Serializable, so an instance can be put in an
 * Intent or Bundle extra. posts and todayposts are kept as text and must be parsed before any
 * counting.
 */
package com.brinetor.power.app.model.riguandian;

import java.io.Serializable;

public class RiguandianModel implements Serializable {
    private String fid;
    private String name;
    private String icon;
    private String posts;
    private String todayposts;

    public String getFid() {
        return fid;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPosts() {
        return posts;
    }

    public String getTodayposts() {
        return todayposts;
    }
}
