/*
 * Carries one item's data as plain fields, each with a getter and setter. Every value is a String
 * except four primitive boolean flags, and nothing here parses, compares or validates them.
 * Because the class implements Serializable, an instance can go through Java serialization, since
 * all its fields are Strings or booleans. A value that was never set reads as null for a String
 * and false for a flag.
 */
package com.brinetor.power.app.model.weiyuedong;

import java.io.Serializable;

public class WeiyuedongModel implements Serializable{
    private String id;
    /**
     * Held as text, so a plain String sort puts "10" before "9"; parse it to a number first if
     * order must be numeric.
     */
    private String listorder;
    private String name;
    private String thumb;
    /**
     * Start and end times are raw Strings with no format enforced, so checking that the start
     * comes before the end is left to the code that reads them.
     */
    private String start_time;
    private String end_time;
    private String address;
    private String desc;
    /**
     * These flag-like fields are Strings, not booleans, so callers must compare them against the
     * exact text they expect; a null here means the value was never set.
     */
    private String is_preview;
    private String is_showdate;
    private String is_submission;
    private String type_submission;
    private String require_submission;
    /**
     * No link is kept between created_time and show_created_time: setting one never updates the
     * other.
     */
    private String created_time;
    private String show_created_time;
    private String way_submission;
    private String modify_time;
    private String modify_by;
    private String member_id;
    private String scope;
    private String video_url;
    private String curr_show_pic;

    //#投票是否结束 true-结束 false-未结束
    private boolean is_be_overdue;

    //#投稿是否有效 true有效 false无效
    private boolean is_vail_tougao;

    //#投票是否有效 true有效 false无效
    private boolean is_vail_toupiao;

    //#展示区是否有效 true有效 false无效
    private boolean is_vail_zhanshiqu;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListorder() {
        return listorder;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(String is_preview) {
        this.is_preview = is_preview;
    }

    public String getIs_showdate() {
        return is_showdate;
    }

    public void setIs_showdate(String is_showdate) {
        this.is_showdate = is_showdate;
    }

    public String getIs_submission() {
        return is_submission;
    }

    public void setIs_submission(String is_submission) {
        this.is_submission = is_submission;
    }

    public String getType_submission() {
        return type_submission;
    }

    public void setType_submission(String type_submission) {
        this.type_submission = type_submission;
    }

    public String getRequire_submission() {
        return require_submission;
    }

    public void setRequire_submission(String require_submission) {
        this.require_submission = require_submission;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getShow_created_time() {
        return show_created_time;
    }

    public void setShow_created_time(String show_created_time) {
        this.show_created_time = show_created_time;
    }

    public String getWay_submission() {
        return way_submission;
    }

    public void setWay_submission(String way_submission) {
        this.way_submission = way_submission;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * Primitive boolean, so it reads false until set, and a missing value cannot be told apart
     * from an explicit false. The getter name keeps the field's own is_ prefix, which gives
     * isIs_be_overdue.
     */
    public boolean isIs_be_overdue() {
        return is_be_overdue;
    }

    public void setIs_be_overdue(boolean is_be_overdue) {
        this.is_be_overdue = is_be_overdue;
    }

    /**
     * Same default as the other flags: false until set, with no link to is_submission or the other
     * String fields.
     */
    public boolean isIs_vail_tougao() {
        return is_vail_tougao;
    }

    public void setIs_vail_tougao(boolean is_vail_tougao) {
        this.is_vail_tougao = is_vail_tougao;
    }

    public boolean isIs_vail_toupiao() {
        return is_vail_toupiao;
    }

    public void setIs_vail_toupiao(boolean is_vail_toupiao) {
        this.is_vail_toupiao = is_vail_toupiao;
    }

    public boolean isIs_vail_zhanshiqu() {
        return is_vail_zhanshiqu;
    }

    public void setIs_vail_zhanshiqu(boolean is_vail_zhanshiqu) {
        this.is_vail_zhanshiqu = is_vail_zhanshiqu;
    }

    /**
     * Stored exactly as given, with no check that it is a usable picture reference.
     */
    public String getCurr_show_pic() {
        return curr_show_pic;
    }

    public void setCurr_show_pic(String curr_show_pic) {
        this.curr_show_pic = curr_show_pic;
    }
}
