/*
 * Fills a list of office cluster items where each row shows the centre's name, its phone, its
 * distance from the user's position and a PM or list icon, and tapping a row passes that item to
 * the map controller's mostrarLocalizacion. The adapter keeps the list given to setDataList
 * itself, not a copy, so count, items and positions follow that list as it stands at each call.
 * Rows are reused through a holder kept in the view's tag.
 */
package com.braroto.login.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;
import com.braroto.login.maps.interfaces.MapControllerIface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OficinasListAdapter extends BaseAdapter {

    private Context contexto;
    private ArrayList<OficinaClusterItem> dataList;
    private MapControllerIface mapController;
    private DecimalFormat df;


    public OficinasListAdapter(Context _contexto, MapControllerIface map, ArrayList<OficinaClusterItem> _dataList) {
        contexto = _contexto;
        // The pattern always gives two decimals and at least one integer digit, with grouping; for
        // example 1234.5 becomes "1,234.50" where the default locale uses comma and point.
        df = new DecimalFormat("##,##0.00");
        setDataList(_dataList);
        mapController = map;
    }

    @Override
    public int getCount() {
        return getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final OficinaClusterItem item = getDataList().get(position);

        View view = convertView;

        // Only newly inflated rows get a fresh holder; recycled rows reuse the one already in
        // their tag.
        if (view == null) {
            view = LayoutInflater.from(contexto).inflate(R.layout.oficinas_list_item, null);
            view.setTag(new OficinasViewHolder());
        }

        OficinasViewHolder vHolder = (OficinasViewHolder) view.getTag();


        // The holder's views are found again on every call, for new and recycled rows alike.
        vHolder.description = (TextView) view.findViewById(R.id.oficinaDescripcion);
        vHolder.distance = (TextView) view.findViewById(R.id.oficinaDistancia);
        vHolder.phone = (TextView) view.findViewById(R.id.oficinaTelefono);
        vHolder.icon = (ImageView) view.findViewById(R.id.iconoTipoOficina);
        vHolder.description.setText(item.getCentro().getName());

        // A distance is only shown when the item has a user position; otherwise the not-available
        // text replaces it.
        if (item.getMyLocation() != null){
            String distancia;
            // Under 1 km the value is shown in metres, for example 0.35 km gives "350.00 m", while
            // 2.5 km gives "2.50 Km".
            if (item.getDistanceToMyPositionKM() < 1){
                distancia = df.format(item.getDistanceToMyPositionKM() * 1000) + " m";
            }else{
                distancia = df.format(item.getDistanceToMyPositionKM()) + " Km";
            }
            // The formatted distance goes into the maps_list_distance string resource as its
            // format argument.
            vHolder.distance.setText(String.format(contexto.getResources().getString(R.string.maps_list_distance), distancia));

        }else {
            vHolder.distance.setText(contexto.getResources().getString(R.string.maps_no_disponible));
        }
        vHolder.phone.setText(item.getCentro().getPhone());

        // A new listener is set on each bind and captures this call's item, so a recycled row
        // opens the item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapController.mostrarLocalizacion(item);
            }
        });

        // The PM marker is used when isPm is true, the list marker otherwise; both branches set an
        // icon so recycled rows are always overwritten.
        if(item.getCentro().isPm()){
            vHolder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        }
        else{
            vHolder.icon.setImageResource(R.drawable.icon_marcador_listado);
        }

        return view;
    }

    public ArrayList<OficinaClusterItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<OficinaClusterItem> dataList) {
        this.dataList = dataList;
    }

    public static class OficinasViewHolder {
        public TextView description;
        public TextView distance;
        public TextView phone;
        public ImageView icon;
    }
}
