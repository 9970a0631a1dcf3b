/*
 * Renders each thread as a card: avatar, subject, message, author, formatted time, reply count,
 * sticky and digest badges, a collect button and up to three reply previews. setModels replaces
 * the backing list and triggers a redraw. getView reuses a recycled view when one is passed and
 * sets every text, badge visibility and preview row visibility on each call, so nothing from the
 * thread shown before carries over. Avatars load through one Volley ImageLoader made per adapter,
 * with the default avatar as both placeholder and error image.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.RiguandianSecondActivity;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondPostModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class RiguandianSecondAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 before the first setModels call.
	 */
	private List<RiguandianSecondModel> models = new ArrayList<RiguandianSecondModel>();
	private RiguandianSecondActivity activity;
	ImageLoader imageLoader;

	/**
	 * The loader is built once here and shared by every row this adapter draws, for both thread
	 * and reply avatars.
	 */
	public RiguandianSecondAdapter(RiguandianSecondActivity activity) {
		super();
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * Stores the caller's list by reference and redraws; a null list would make getCount throw.
	 */
	public void setModels(List<RiguandianSecondModel> models) {
		this.models = models;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no row is offered for reuse; the findViewById lookups below run on
		// each bind either way.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.riguandian_second_item3, null);
		}
		// The three preview rows start in whatever state the layout or the recycled view left them
		// in; the switch below sets each row's visibility explicitly.
		LinearLayout poster_row_1 = (LinearLayout) convertView
				.findViewById(R.id.poster_row_1);
		LinearLayout poster_row_2 = (LinearLayout) convertView
				.findViewById(R.id.poster_row_2);
		LinearLayout poster_row_3 = (LinearLayout) convertView
				.findViewById(R.id.poster_row_3);

		ImageView thread_poster_avatar_1 = (ImageView) convertView
				.findViewById(R.id.thread_poster_avatar_1);
		ImageView thread_poster_avatar_2 = (ImageView) convertView
				.findViewById(R.id.thread_poster_avatar_2);
		ImageView thread_poster_avatar_3 = (ImageView) convertView
				.findViewById(R.id.thread_poster_avatar_3);

		TextView thread_poster_author_1 = (TextView) convertView
				.findViewById(R.id.thread_poster_author_1);
		TextView thread_poster_author_2 = (TextView) convertView
				.findViewById(R.id.thread_poster_author_2);
		TextView thread_poster_author_3 = (TextView) convertView
				.findViewById(R.id.thread_poster_author_3);

		TextView thread_poster_message_1 = (TextView) convertView
				.findViewById(R.id.thread_poster_message_1);
		TextView thread_poster_message_2 = (TextView) convertView
				.findViewById(R.id.thread_poster_message_2);
		TextView thread_poster_message_3 = (TextView) convertView
				.findViewById(R.id.thread_poster_message_3);

		// Views for the thread itself, as opposed to the reply previews above.
		ImageView thread_avatar = (ImageView) convertView
				.findViewById(R.id.thread_avatar);

		TextView thread_subject = (TextView) convertView
				.findViewById(R.id.thread_subject);
		TextView thread_author = (TextView) convertView
				.findViewById(R.id.thread_author);
		TextView thread_time = (TextView) convertView
				.findViewById(R.id.thread_time);
		TextView thread_sticky = (TextView) convertView
				.findViewById(R.id.thread_sticky);
		TextView thread_digest = (TextView) convertView
				.findViewById(R.id.thread_digest);

		// Looked up on every bind so the listener and tag always match the current position on a
		// reused row.
		LinearLayout collect_button = (LinearLayout) convertView
				.findViewById(R.id.collectbutton);
		// The collect button, not the list item, takes the click. The activity is its listener, and the
		// tag carries this row's model for the handler.
		collect_button.setOnClickListener(activity);
		collect_button.setTag(models.get(position));

		TextView thread_message = (TextView) convertView
				.findViewById(R.id.thread_message);
		TextView thread_reply_number = (TextView) convertView
				.findViewById(R.id.thread_reply_number);

		// Only a null a_mid is skipped. When it is null, the thread avatar shows the default one.
		if (null != models.get(position).getA_mid()) {

			ImageListener listener = ImageLoader.getImageListener(thread_avatar,
					R.drawable.default_avatar, R.drawable.default_avatar);
			imageLoader.get(models.get(position).getA_mid(), listener);

		} else {
			thread_avatar.setImageResource(R.drawable.default_avatar);
		}
		// Message, subject, author and reply count come straight from the model; only the time
		// passes through parsing and formatting.
		thread_message.setText(models.get(position).getMessage());
		thread_subject.setText(models.get(position).getSubject());
		thread_author.setText(models.get(position).getAuthor());
		// The raw dateline string is parsed by CommonUtils and then formatted for display by
		// TimeFormatter.
		thread_time.setText(TimeFormatter.formatTime(CommonUtils.parseDateline(models.get(position).getDateline())));
		thread_reply_number.setText(models.get(position).getReplies());

		// getDisplayorder must not be null, since equals is called on it. Only the exact string
		// "1" shows the sticky badge; a value such as "2" or "0" hides it with GONE.
		if (models.get(position).getDisplayorder().equals("1")) {
			thread_sticky.setVisibility(View.VISIBLE);
		} else {
			thread_sticky.setVisibility(View.GONE);
		}

		// The same rule holds for the digest badge: only "1" shows it, and getDigest must not be
		// null.
		if (models.get(position).getDigest().equals("1")) {
			thread_digest.setVisibility(View.VISIBLE);
		} else {
			thread_digest.setVisibility(View.GONE);
		}

		// Up to three replies are previewed below the thread
		// getPosters() must not return null, since its size picks the case below.
		List<RiguandianSecondPostModel> posterModels = models.get(position).getPosters();
		// The reply count picks how many preview rows show: 0 hides all three, 1 shows row 1, 2
		// shows rows 1 and 2. The default branch covers three or more, so a thread with 5 replies
		// shows replies at indexes 0, 1 and 2 and leaves the rest out.
		switch (posterModels.size()) {
			case 0:
				// Hidden rows keep their old text from a recycled view, but since they are GONE
				// none of it is seen.
				poster_row_1.setVisibility(View.GONE);
				poster_row_2.setVisibility(View.GONE);
				poster_row_3.setVisibility(View.GONE);
				break;
			case 1: {
				poster_row_1.setVisibility(View.VISIBLE);
				poster_row_2.setVisibility(View.GONE);
				poster_row_3.setVisibility(View.GONE);
				// The author is followed by a colon. The message is trimmed, so each reply's
				// getMessage must not be null.
				thread_poster_author_1.setText(posterModels.get(0).getAuthor()
						+ ":");
				thread_poster_message_1.setText(posterModels.get(0)
						.getMessage().trim());
				// A reply avatar is requested only when a_mid is non-null. Otherwise the image
				// view shows the default avatar.
				if (null != posterModels.get(0).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_1,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(0).getA_mid(), listener);
				} else {
					thread_poster_avatar_1.setImageResource(R.drawable.default_avatar);
				}
			}
			break;
			// Rows 1 and 2 are filled from replies 0 and 1 in the same way as in case 1; row 3 is
			// hidden.
			case 2: {
				poster_row_1.setVisibility(View.VISIBLE);
				poster_row_2.setVisibility(View.VISIBLE);
				poster_row_3.setVisibility(View.GONE);
				thread_poster_author_1.setText(posterModels.get(0).getAuthor()
						+ ":");
				thread_poster_message_1.setText(posterModels.get(0)
						.getMessage().trim());
				if (null != posterModels.get(0).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_1,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(0).getA_mid(), listener);
				} else {
					thread_poster_avatar_1.setImageResource(R.drawable.default_avatar);
				}
				// Row 2 follows the same pattern: author with a colon, trimmed message, and the
				// remote avatar or the default.
				thread_poster_author_2.setText(posterModels.get(1).getAuthor()
						+ ":");
				thread_poster_message_2.setText(posterModels.get(1)
						.getMessage().trim());
				if (null != posterModels.get(1).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_2,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(1).getA_mid(), listener);
				} else {
					thread_poster_avatar_2.setImageResource(R.drawable.default_avatar);
				}

			}
			break;
			// Reached for sizes of three or more; indexes 0 to 2 always exist here.
			default:
				poster_row_1.setVisibility(View.VISIBLE);
				poster_row_2.setVisibility(View.VISIBLE);
				poster_row_3.setVisibility(View.VISIBLE);

				thread_poster_author_1.setText(posterModels.get(0).getAuthor()
						+ ":");
				thread_poster_message_1.setText(posterModels.get(0)
						.getMessage().trim());
				if (null != posterModels.get(0).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_1,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(0).getA_mid(), listener);
				} else {
					thread_poster_avatar_1.setImageResource(R.drawable.default_avatar);
				}

				thread_poster_author_2.setText(posterModels.get(1).getAuthor()
						+ ":");
				thread_poster_message_2.setText(posterModels.get(1)
						.getMessage().trim());
				if (null != posterModels.get(1).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_2,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(1).getA_mid(), listener);
				} else {
					thread_poster_avatar_2.setImageResource(R.drawable.default_avatar);
				}

				// The third preview fills row 3 from index 2 in the same manner as the first two.
				thread_poster_author_3.setText(posterModels.get(2).getAuthor()
						+ ":");
				thread_poster_message_3.setText(posterModels.get(2)
						.getMessage().trim());
				if (null != posterModels.get(2).getA_mid()) {
					ImageListener listener = ImageLoader.getImageListener(
							thread_poster_avatar_3,
							R.drawable.default_avatar,
							R.drawable.default_avatar);
					imageLoader.get(posterModels.get(2).getA_mid(), listener);
				} else {
					thread_poster_avatar_3.setImageResource(R.drawable.default_avatar);
				}
			break;
		}
		// The row's tag carries its model, separate from the collect button's tag, for taps on the
		// row as a whole.
		convertView.setTag(models.get(position));
		return convertView;
	}

}
