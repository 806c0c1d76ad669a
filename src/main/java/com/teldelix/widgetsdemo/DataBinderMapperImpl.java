/*
 * Maps three layout resources to their generated binding classes. A layout resource id is first
 * turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against the expected string and builds the matching binding, while getLayoutId goes
 * the other way, from tag to resource id. collectDependencies names the base adapters mapper as a
 * dependency.
 */
package com.teldelix.widgetsdemo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBindingImpl;
import com.teldelix.widgetsdemo.databinding.ViewSearchableContactBindingImpl;
import com.teldelix.widgetsdemo.databinding.ViewSearchableCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Local codes start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 means the
	 * layout is not handled here.
	 */
	private static final int LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY = 1;

	private static final int LAYOUT_VIEWSEARCHABLECONTACT = 2;

	private static final int LAYOUT_VIEWSEARCHABLECOUNTRY = 3;

	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary, LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.view_searchable_contact, LAYOUT_VIEWSEARCHABLECONTACT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.view_searchable_country, LAYOUT_VIEWSEARCHABLECOUNTRY);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Unknown layouts yield 0 and fall through to return null.
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY: {
					// The tag must match exactly, including the _0 suffix; a known layout with any
					// other tag throws IllegalArgumentException instead of returning null.
					if ("layout/layout_buttons_principal_secondary_0".equals(tag)) {
						return new LayoutButtonsPrincipalSecondaryBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for layout_buttons_principal_secondary is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWSEARCHABLECONTACT: {
					if ("layout/view_searchable_contact_0".equals(tag)) {
						return new ViewSearchableContactBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for view_searchable_contact is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWSEARCHABLECOUNTRY: {
					if ("layout/view_searchable_country_0".equals(tag)) {
						return new ViewSearchableCountryBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for view_searchable_country is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null. For a known layout only the first view's tag is
		// checked for null, and no binding is built for any layout, so the result is null whenever
		// no exception is thrown.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag, or one not in tagToLayoutId, gives 0, the same "not found" value used by the
		// local codes.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// Only id 0 has a name here, so any other id, such as 5, returns null.
		String tmpVal = InnerBrLookup.brIdNames.get(localId);
		return tmpVal;
	}

	public static class InnerBrLookup {
		public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

		static {
			brIdNames.put(0, "_all");
		}

		private InnerBrLookup() {}
	}

	public static class InnerLayoutIdLookup {
		/**
		 * These tag strings must stay identical to those compared in getDataBinder, since both
		 * directions rely on the same text.
		 */
		public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

		static {
			tagToLayoutId.put("layout/layout_buttons_principal_secondary_0", com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary);
			tagToLayoutId.put("layout/view_searchable_contact_0", com.teldelix.widgetsdemo.R.layout.view_searchable_contact);
			tagToLayoutId.put("layout/view_searchable_country_0", com.teldelix.widgetsdemo.R.layout.view_searchable_country);
		}

		private InnerLayoutIdLookup() {}
	}
}
