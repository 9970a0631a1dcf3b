/*
 * Holds one entry's data as String fields, each with a getter and setter. Nothing is parsed or
 * checked. Because the class implements Serializable, it can go through Java serialization, since
 * every field is a String. Unset fields read as null.
 */
package com.brinetor.power.app.model.weiyuedong.tougaolist;

import java.io.Serializable;

public class WeiyuedongTougaoModel implements Serializable{

    private String id;

    /**
     * Kept as text, so matching it against another id needs equals rather than ==.
     */
    private String active_id;

    private String works_name;

    private String works_desc;

    private String type_submission;

    /**
     * A single String with no splitting or parsing here. If it holds several file references, the
     * reader must separate them.
     */
    private String works_files;

    private String show_created_time;

    private String created_time;

    /**
     * Vote count held as a String, unlike the int in WeiyuedongToupiaoModel. Arithmetic needs
     * parsing first, e.g. Integer.parseInt("12") + 1 gives 13, and a null or non-numeric value
     * makes that parse throw.
     */
    private String works_votes;

    private String works_author_unit;

    private String is_recommend;

    /**
     * Text, so a plain String sort orders "10" before "9".
     */
    private String listorder;

    private String user_id;

    private String works_author;

    private String curr_show_pic;

    public String getId() {
        return id;
    }

    public String getActive_id() {
        return active_id;
    }

    public String getWorks_name() {
        return works_name;
    }

    public String getWorks_desc() {
        return works_desc;
    }

    public String getType_submission() {
        return type_submission;
    }

    public String getWorks_files() {
        return works_files;
    }

    public String getShow_created_time() {
        return show_created_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getWorks_votes() {
        return works_votes;
    }

    public String getWorks_author_unit() {
        return works_author_unit;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getListorder() {
        return listorder;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWorks_author() {
        return works_author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public void setWorks_name(String works_name) {
        this.works_name = works_name;
    }

    public void setWorks_desc(String works_desc) {
        this.works_desc = works_desc;
    }

    public void setType_submission(String type_submission) {
        this.type_submission = type_submission;
    }

    public void setWorks_files(String works_files) {
        this.works_files = works_files;
    }

    public void setShow_created_time(String show_created_time) {
        this.show_created_time = show_created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setWorks_votes(String works_votes) {
        this.works_votes = works_votes;
    }

    public void setWorks_author_unit(String works_author_unit) {
        this.works_author_unit = works_author_unit;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWorks_author(String works_author) {
        this.works_author = works_author;
    }

    public String getCurr_show_pic() {
        return curr_show_pic;
    }

    public void setCurr_show_pic(String curr_show_pic) {
        this.curr_show_pic = curr_show_pic;
    }
}
