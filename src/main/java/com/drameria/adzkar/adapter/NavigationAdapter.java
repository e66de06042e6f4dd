/*
 * Builds each drawer row from the row layout given to the constructor. Rows are recycled through a
 * ViewHolder stored in the view's tag, so item_title and item_icon are looked up once per inflated
 * row, not on every bind.
 */
package com.drameria.adzkar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameria.adzkar.R;
import com.drameria.adzkar.model.NavigationItem;
import com.drameria.adzkar.widgets.ViewHolder;

import java.util.List;

/**
 * The navigation drawer's rows, each the item's title and its icon.
 */
public class NavigationAdapter extends ArrayAdapter<NavigationItem> {

	private final int rowLayout;

	public NavigationAdapter(Context context, int rowLayout, List<NavigationItem> items) {
		super(context, rowLayout, items);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated without attaching it to parent, because the ListView attaches it
		// itself. The rowLayout must contain item_title and item_icon.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
			holder = new ViewHolder();
			holder.textView = convertView.findViewById(R.id.item_title);
			holder.imageView = convertView.findViewById(R.id.item_icon);
			convertView.setTag(holder);
		} else {
			// A recycled row always carries the ViewHolder set when it was inflated, since every
			// row this adapter makes gets one.
			holder = (ViewHolder) convertView.getTag();
		}
		NavigationItem item = getItem(position);
		holder.textView.setText(item.getTitle());
		holder.imageView.setImageResource(item.getIcon());
		return convertView;
	}
}
