/*
 * Switches the session screen to the details tab. tab becomes 2, the tab buttons swap backgrounds
 * and the list is hidden. The detail container then shows the synopsis under the dateHtml heading
 * built by SessionLoadTask or ConfirmDateClickListener.
 */
package com.brimefen.movies;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brimefen.R;

class DetailTabClickListener implements View.OnClickListener {

	final SessionList sessionList;

	DetailTabClickListener(SessionList sl) {
		sessionList = sl;
	}

	@Override
	public void onClick(View v) {
		sessionList.tab=2;
		sessionList.findViewById(R.id.showtimes_button).setBackgroundResource(
				R.drawable.showtimenormal);

		sessionList.findViewById(R.id.detail_button).setBackgroundResource(
				R.drawable.details_m_active);

		sessionList.getListView().setVisibility(View.GONE);

		sessionList.findViewById(R.id.detail_container).setVisibility(View.VISIBLE);


		((TextView) sessionList.findViewById(R.id.detail)).setText(sessionList.synopsis);
		
		sessionList.findViewById(R.id.changetab).setVisibility(View.VISIBLE);
		// The change view is hidden only on this tab; ShowtimesTabClickListener makes it visible
		// again.
		sessionList.findViewById(R.id.change).setVisibility(View.GONE);
		sessionList.findViewById(R.id.sessiondate).setVisibility(View.VISIBLE);
		
		((TextView) sessionList.findViewById(R.id.sessiondate)).setText
		(Html.fromHtml(sessionList.dateHtml));

	}
}
