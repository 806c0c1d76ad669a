/*
 * Builds the rows of a search list of office cluster items, each showing the item's viewable name
 * and an icon chosen by whether its centre is flagged PM. Rows follow the view-holder pattern: a
 * row is inflated only when none is passed in for reuse, and the views found in it are stored in
 * its tag so recycled rows skip the lookups.
 */
package com.braroto.login.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;

import java.util.List;

public class OficinaSearcherArrayAdapter extends ArrayAdapter<OficinaClusterItem> {
	public OficinaSearcherArrayAdapter(Context context, List<OficinaClusterItem> clusterItemList) {
		super(context, R.layout.item_oficina_search, clusterItemList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).
					inflate(R.layout.item_oficina_search, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text1);
			holder.icon = (ImageView) convertView.findViewById(R.id.iconoTipoOficina);
			convertView.setTag(holder);
		} else{
			// A recycled row always carries the holder stored when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		OficinaClusterItem item = getItem(position);
		holder.text.setText(item.getViewableName());
		// One of two icons is set on every call, so a recycled row never keeps the icon of the
		// item it showed before.
		if(item.getCentro().isPm()){
			holder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
		}
		else{
			holder.icon.setImageResource(R.drawable.icon_marcador_listado);
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView text;
		public ImageView icon;
	}
}
