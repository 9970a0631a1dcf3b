package com.brinetor.power.app.model.xiufengcai;

/**
 * A mutable pair of Strings, pic and content, each with a getter and setter; both start null.
 */
public class SendXiufengcaiMoreModel {
	private String pic;
	private String content;
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
