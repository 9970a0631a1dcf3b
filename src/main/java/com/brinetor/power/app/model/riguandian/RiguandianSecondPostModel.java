/*
 * Holds one record's five text fields (position, author, a_mid, message, dateline) behind getters
 * only; nothing here assigns them, so each stays null unless filled from outside.
 */
package com.brinetor.power.app.model.riguandian;

import java.io.Serializable;

public class RiguandianSecondPostModel implements Serializable {
    private String position;
    private String author;
    private String a_mid;
    private String message;
    /**
     * Kept as text like the rest; no date parsing happens here.
     */
    private String dateline;

    public String getA_mid() {
        return a_mid;
    }

    public String getAuthor() {
        return author;
    }

    public String getDateline() {
        return dateline;
    }

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }
}
