/*
 * Holds a comment-list response: the outer object carries s, m and i, and i wraps a List of
 * XiangshijieCommentModel with d_t and p_c, so callers reach the comments through
 * getI().getData().
 */
package com.brinetor.power.app.model.xiangshijie;

import java.util.List;

public class ResponseXiangshijeCommentObject {
	private int s;
	private String m;
	private ListObject i;
	public int getS() {
		return s;
	}
	public void setS(int s) {
		this.s = s;
	}
	public String getM() {
		return m;
	}
	public void setM(String m) {
		this.m = m;
	}

	public ListObject getI() {
		return i;
	}
	public void setI(ListObject i) {
		this.i = i;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing response object and is built as
	 * outer.new ListObject().
	 */
	public class ListObject{
		private int d_t;
		private int p_c;
		private List<XiangshijieCommentModel> data;
		public int getD_t() {
			return d_t;
		}
		public List<XiangshijieCommentModel> getData() {
			return data;
		}
		public int getP_c() {
			return p_c;
		}
		public void setD_t(int d_t) {
			this.d_t = d_t;
		}
		public void setData(List<XiangshijieCommentModel> data) {
			this.data = data;
		}
		public void setP_c(int p_c) {
			this.p_c = p_c;
		}
	}
}
