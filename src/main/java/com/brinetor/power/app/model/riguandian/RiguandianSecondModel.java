package com.brinetor.power.app.model.riguandian;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only thread shape with twelve String fields and two lists: pics, of MyPics entries, and
 * posters, of RiguandianSecondPostModel. Serializing an instance works only if both lists and
 * every element in them are Serializable; MyPics and RiguandianSecondPostModel both are. If
 * dateline goes to CommonUtils.parseDateline, it must be decimal text, or parsing throws.
 */
public class RiguandianSecondModel implements Serializable {
    private String tid;
    private String fid;
    private String subject;
    private String message;
    private String author;
    private String a_mid;
    private String dateline;
    private String show_created_time;
    private String replies;
    private String views;
    private String displayorder;
    private String digest;
    /**
     * There is no initializer, so this is null, not an empty list, until it is filled; check it
     * before iterating.
     */
    private List<MyPics> pics;
    private List<RiguandianSecondPostModel> posters;

    public String getA_mid() {
        return a_mid;
    }

    public String getAuthor() {
        return author;
    }

    public String getDateline() {
        return dateline;
    }

    public String getDigest() {
        return digest;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getFid() {
        return fid;
    }

    public String getMessage() {
        return message;
    }

    public List<MyPics> getPics() {
        return pics;
    }

    public List<RiguandianSecondPostModel> getPosters() {
        return posters;
    }

    public String getReplies() {
        return replies;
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

    public String getViews() {
        return views;
    }

    /**
     * This is non-static, so each MyPics keeps a reference to its enclosing RiguandianSecondModel.
     * Serializing a MyPics therefore writes that whole model too, which is why both types must
     * stay Serializable.
     */
    public class MyPics implements Serializable {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
