/*
 * Robolectric tests of the per-kind collection lists. Collections are made in two ways: through
 * each kind's own detail or list screen and its collect button, or written straight into the
 * server store by collected(). A list is opened by clicking a row on the collections page and
 * building the detail screen from the intent that click started. Helpers then read rows, open the
 * first one, and delete it in edit mode; deleting waits for the adapter to shrink by one. The
 * failure helpers require every kind to hold exactly one collection, which collectEachKind() sets
 * up.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens an article's detail screen with its model under the extra its list uses. */
	private <T extends Activity> T article(Class<T> screen, String extra, String id) {
		// The seeded article with that id is turned into a DuzixunModel by Gson and passed under
		// the extra the given screen reads. This way the article opens as if clicked in its own
		// list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra(extra, new Gson().fromJson(server.server.store.first("articles", "id", id), DuzixunModel.class));
		intent.putExtra("fromdetail", true);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a section screen's collect button and waits for the server's answer. */
	private static void collect(View button) throws Exception {
		// The toast is reset so the wait sees this collect's success, not one left over from an
		// earlier collect.
		ShadowToast.reset();
		button.performClick();
		ServerRule.waitForToast("收藏成功");
	}

	/** Opens one kind's collections from the collections page, as a user does. */
	private static MyCollectDetailActivity open(int row, final int count) throws Exception {
		MyCollectActivity page = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		page.findViewById(row).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		// The collections page's click only records an intent; the detail screen is built from it
		// by hand.
		final MyCollectDetailActivity activity = Robolectric.buildActivity(MyCollectDetailActivity.class, intent).setup().get();
		// The list loads asynchronously behind the progress dialog. When the dialog hides, the
		// answer has been applied and the count can be checked.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals(count, list(activity).getAdapter().getCount());
		return activity;
	}

	private static ListView list(MyCollectDetailActivity activity) {
		return (ListView) activity.findViewById(R.id.collect_list);
	}

	private static View row(MyCollectDetailActivity activity, int position) {
		// Passing a null convertView builds a fresh row from the adapter's current data, not a
		// view left from an earlier binding.
		return list(activity).getAdapter().getView(position, null, list(activity));
	}

	/** Clicks the first row and returns what it started. */
	private static Intent openFirst(MyCollectDetailActivity activity) {
		list(activity).performItemClick(row(activity, 0), 0, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** In edit mode, deletes the first row with its delete label. */
	private static void deleteFirst(final MyCollectDetailActivity activity, int label) throws Exception {
		activity.findViewById(R.id.edit).performClick();
		final ListAdapter rows = list(activity).getAdapter();
		final int count = rows.getCount();
		// The delete label is looked up in a fresh row built after edit mode was switched on,
		// which is when it must be visible.
		View delete = row(activity, 0).findViewById(label);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// Deleting is asynchronous. The row count drops by one only after the server answers, so
		// the wait keys on the captured count minus one.
		ServerRule.waitFor(() -> rows.getCount() == count - 1);
	}

	/** Stores a collection of the seeded user 1, collected at the given time. */
	private void collected(String aid, String cid, String type, String time) {
		JsonObject collection = new JsonObject();
		collection.addProperty("uid", "1");
		collection.addProperty("aid", aid);
		collection.addProperty("cid", cid);
		collection.addProperty("type", type);
		collection.addProperty("created_time", time);
		server.server.store.table("collections").add(collection);
	}

	/** Each kind's list row on the collections page, with the delete label of its rows. */
	private static final int[][] KINDS = {{R.id.duzixun, R.id.dstitle_del}, {R.id.weiyuedong, R.id.weiyuedong_del},
			{R.id.yueguandian, R.id.mycollect_rgd_del}, {R.id.xiufengcai, R.id.dizuxunDel}};

	/** Logs in and collects one item of each kind. */
	private void collectEachKind() throws Exception {
		ServerRule.logIn();
		// One collection per kind, with times 1 to 4, so each kind's list holds exactly the one
		// row the failure helpers expect.
		collected("101", "1", "1", "1");
		collected("32", "3", "3", "2");
		collected("402", "4", "2", "3");
		collected("502", "5", "1", "4");
	}

	/** In each kind's list, deleting the row fails: the user is told, the dialog closes, the row stays. */
	private static void eachDeleteFails() throws Exception {
		for (int[] kind : KINDS) {
			// The list must still load here, so only the delete request may be failing when this
			// runs.
			MyCollectDetailActivity activity = open(kind[0], 1);
			activity.findViewById(R.id.edit).performClick();
			ShadowToast.reset();
			row(activity, 0).findViewById(kind[1]).performClick();
			// The toast is reset before the click, so the network error read here comes from this
			// delete. The unchanged count then shows the row was kept.
			assertSaysNetworkError(activity.progressDialog);
			assertEquals(1, list(activity).getAdapter().getCount());
		}
	}

	/** Each kind's list fails: the dialog closes and the user is told. */
	private static void eachListFails() throws Exception {
		for (int[] kind : KINDS) {
			ShadowToast.reset();
			// A failed list request leaves the list empty, so open() is told to expect zero rows.
			open(kind[0], 0);
			assertEquals(CommonUtils.NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
		}
	}

	/** Binds a row to the item at position, then reuses that row for the item at other. */
	private static ImageView rebind(MyCollectDetailActivity activity, int position, int other, int picture, final int placeholder) throws Exception {
		View view = row(activity, position);
		final ImageView image = (ImageView) view.findViewById(picture);
		// The wait ends once the row's own picture has replaced the placeholder. The same view is
		// then rebound to another item, and the returned image shows whether that rebinding reset
		// the picture.
		ServerRule.waitFor(() -> resourceOf(image) != placeholder);
		list(activity).getAdapter().getView(other, view, list(activity));
		return image;
	}

	@Test
	public void collectedNewsListOpenAndDeleteInEditMode() throws Exception {
		ServerRule.logIn();
		collect(article(DuzixunDetailActivity.class, "nidekstring", "101").findViewById(R.id.collect_button));
		collect(article(DuzixunDetailActivity.class, "nidekstring", "103").findViewById(R.id.collect_button));

		MyCollectDetailActivity activity = open(R.id.duzixun, 2);
		assertEquals("读资讯收藏", text(activity, R.id.title));
		String first = text(row(activity, 0), R.id.dsTitle);
		// Both articles are collected, and the order of the two rows is not fixed by this test, so
		// either title may come first.
		assertTrue(first.equals("核电站安全运行再创新纪录") || first.equals("电网迎峰度冬保障工作全面启动"));
		// Outside edit mode the delete label is hidden.
		assertEquals(View.GONE, row(activity, 0).findViewById(R.id.dstitle_del).getVisibility());

		Intent detail = openFirst(activity);
		assertEquals(DuzixunDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(first, ((DuzixunModel) detail.getSerializableExtra("nidekstring")).getName());

		deleteFirst(activity, R.id.dstitle_del);
		// One of the two stored collections remains, and the remaining first row is the other
		// article.
		assertEquals(1, server.server.store.table("collections").size());
		assertNotEquals(first, text(row(activity, 0), R.id.dsTitle));
		// leaving edit mode hides the delete labels again
		activity.findViewById(R.id.edit).performClick();
		assertEquals("编辑列表", text(activity, R.id.edit));
		assertEquals(View.GONE, row(activity, 0).findViewById(R.id.dstitle_del).getVisibility());
	}

	@Test
	public void collectedThreadsAreListedOpenedAndDeleted() throws Exception {
		ServerRule.logIn();
		RiguandianSecondActivity threads = RiguandianSecondActivityTest.open(4);
		// Row 1 of the thread list is collected; the list below must show that thread, whose id is
		// 402.
		collect(RiguandianSecondActivityTest.row(threads, 1).findViewById(R.id.collectbutton));

		MyCollectDetailActivity activity = open(R.id.yueguandian, 1);
		assertEquals("关于安全文化建设的讨论", text(row(activity, 0), R.id.rgd_title));
		assertEquals("lina", text(row(activity, 0), R.id.rgd_name));
		Intent detail = openFirst(activity);
		assertEquals(RiguandianSecondDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("402", ((RiguandianSecondModel) detail.getSerializableExtra("detailmodelriguandian")).getTid());

		deleteFirst(activity, R.id.mycollect_rgd_del);
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void collectedEventsAreListedOpenedAndDeleted() throws Exception {
		ServerRule.logIn();
		WeiyudongDetailActivity event = WeiyudongDetailActivityTest.openGrid(server.server, "32", 2).get();
		collect(event.findViewById(R.id.layout_collect));

		MyCollectDetailActivity activity = open(R.id.weiyuedong, 1);
		assertEquals("微悦动收藏", text(activity, R.id.title));
		String name = server.server.store.first("actives", "id", "32").get("name").getAsString();
		assertEquals(name, text(row(activity, 0), R.id.dsTitle));
		Intent detail = openFirst(activity);
		assertEquals(WeiyudongDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("32", ((WeiyuedongModel) detail.getSerializableExtra("weiyuedongmodel")).getId());

		deleteFirst(activity, R.id.weiyuedong_del);
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void collectedShowsAreListedOpenedAndDeleted() throws Exception {
		ServerRule.logIn();
		final XiufengcaiDetailActivity show = article(XiufengcaiDetailActivity.class, "XIANGSHIJIE_MODELS", "502");
		// The show's detail must finish loading before its collect control works. Here that
		// control is the view with id xiufengcai_comment_send.
		ServerRule.waitFor(() -> !show.progressDialog.isShowing());
		collect(show.findViewById(R.id.xiufengcai_comment_send));

		MyCollectDetailActivity activity = open(R.id.xiufengcai, 1);
		assertEquals("秀风采：检修能手技能比武", text(row(activity, 0), R.id.dsTitle));
		assertEquals("维修部", text(row(activity, 0), R.id.authorUnit));
		Intent detail = openFirst(activity);
		assertEquals(XiufengcaiDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("502", ((DuzixunModel) detail.getSerializableExtra("XIANGSHIJIE_MODELS")).getId());

		deleteFirst(activity, R.id.dizuxunDel);
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void headlinesAndXiangshijieListOnlyTheirOwnAndOpenTheirDetails() throws Exception {
		ServerRule.logIn();
		open(R.id.shangtoutiao, 0);
		// Before anything is collected, the headlines list loads empty and says there are no
		// collections.
		assertEquals("没有收藏信息", ShadowToast.getTextOfLatestToast());

		final ShangtoutiaoDetailActivity headline = article(ShangtoutiaoDetailActivity.class, "nidekstring", "201");
		// The headline's title text appears once its detail has loaded; collecting before that
		// would not be tested against a loaded screen.
		ServerRule.waitFor(() -> text(headline, R.id.shangtoutiao_item_tap_title_textview).length() > 0);
		collect(headline.findViewById(R.id.shangtoutiao_item_tap_collect_button));
		final XiangshijieDetailActivity video = article(XiangshijieDetailActivity.class, "XIANGSHIJIE_MODELS", "601");
		ServerRule.waitFor(() -> !video.progressDialog.isShowing());
		collect(video.findViewById(R.id.collect));

		MyCollectDetailActivity activity = open(R.id.shangtoutiao, 1);
		assertEquals("头条：全国电力装机容量突破新高", text(row(activity, 0), R.id.dsTitle));
		assertEquals(ShangtoutiaoDetailActivity.class.getName(), openFirst(activity).getComponent().getClassName());
		activity = open(R.id.xiangshijie, 1);
		assertEquals("享视界：走进核电站主控室", text(row(activity, 0), R.id.dsTitle));
		assertEquals(XiangshijieDetailActivity.class.getName(), openFirst(activity).getComponent().getClassName());
	}

	@Test
	public void theEditButtonDoesNothingWhenNoListCouldLoad() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen reports that the network is unavailable, without a
		// list. The edit button then keeps its label instead of entering edit mode.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectDetailActivity.class).putExtra("itemnamuber", 1);
		MyCollectDetailActivity activity = Robolectric.buildActivity(MyCollectDetailActivity.class, intent).setup().get();
		assertEquals("手机网路不可用", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.edit).performClick();
		assertEquals("编辑列表", text(activity, R.id.edit));
	}

	@Test
	public void aFailedListOrDeleteClosesTheDialogAndSaysSo() throws Exception {
		collectEachKind();
		// The delete failures run first because eachDeleteFails needs the lists to load. Failing
		// the list path comes only afterwards.
		server.fail("/collect/deleCollect");
		eachDeleteFails();
		server.fail("/collect/getCollect");
		eachListFails();
	}

	@Test
	public void anEmptyOrNonJsonAnswerIsAFailedRequest() throws Exception {
		collectEachKind();
		// An empty body and an HTML page must each behave like a failed request, first for
		// deleting and then for listing.
		String[] bodies = {"", "<html>Bad Gateway</html>"};
		for (String body : bodies) {
			server.answer("/collect/deleCollect", body);
			eachDeleteFails();
		}
		for (String body : bodies) {
			server.answer("/collect/getCollect", body);
			eachListFails();
		}
	}

	@Test
	public void aRecycledRowOfAnItemWithoutAPictureShowsThePlaceholder() throws Exception {
		ServerRule.logIn();
		// Show 502 loses its thumb and thread 402 loses its a_mid, so each is an item without a
		// picture. Each is collected at time 2, later than its sibling at time 1.
		server.server.store.first("articles", "id", "502").addProperty("thumb", "");
		collected("501", "5", "1", "1");
		collected("502", "5", "1", "2");
		server.server.store.first("threads", "tid", "402").remove("a_mid");
		collected("401", "4", "2", "1");
		collected("402", "4", "2", "2");
		// the latest collected, without a picture, comes first
		ImageView thumb = rebind(open(R.id.xiufengcai, 2), 1, 0, R.id.dizuxunThumb, R.drawable.dizuxun_pic_default);
		assertEquals(R.drawable.dizuxun_pic_default, resourceOf(thumb));
		ImageView pic = rebind(open(R.id.yueguandian, 2), 1, 0, R.id.rgd_pic, R.drawable.rgd_defalt_pic);
		assertEquals(R.drawable.rgd_defalt_pic, resourceOf(pic));
	}
}
