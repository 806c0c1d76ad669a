/*
 * Shows a bottom-sheet dialog that lists accounts or cards from a vector of DirectOperationVO in a
 * vertical RecyclerView, and passes item taps to the given listener through CuentasAdapter. Both
 * constructors inflate the same layout, bind the views and set the fields, then call prepareData,
 * which needs those fields already assigned. show() makes the container visible and slides it in
 * 100 ms after the window appears. closeDialog() plays a slide-out and dismisses when the
 * animation ends; back presses and taps on the outer container both use it. A tap on the
 * favourites-management area passes the context to the core integration's edit action.
 */
package com.elroro.screen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.adapter.CuentasAdapter;
import com.elroro.adapter.CuentasViewHolder;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.vo.DirectOperationVO;

import java.util.Vector;

public class CuentasTarjetasDialog extends Dialog {

    private RecyclerView listView;
    private View gridViewContainer;
    private Vector<? extends DirectOperationVO> cuentasTarjetas;

    private Context context;
    private OnItemClickListener listener;
    /**
     * Passed to the adapter. The titled constructor always sets it true, and the other constructor
     * only replaces the title when it is true.
     */
    private boolean esOrigen;
    private View layGestionFavoritos;

    public CuentasTarjetasDialog(Context context, Vector<? extends DirectOperationVO> cuentas, OnItemClickListener listener, String titulo){
        super(context, R.style.bottom_sheet_dialog_theme);
        setContentView(R.layout.traspasos_selector_dialog);
        // This constructor always treats the list as origin selection, but takes its title from
        // the caller instead of the origin string resource.
        this.esOrigen = true;
        this.listView = findViewById(R.id.listViewFavoritos);
        this.gridViewContainer = findViewById(R.id.gridViewContainer);
        this.layGestionFavoritos = findViewById(R.id.layGestionFavoritos);
        TextView tituloCuentas = findViewById(R.id.tituloCuentas);
        tituloCuentas.setText(titulo);
        this.cuentasTarjetas = cuentas;
        this.context = context;
        this.listener = listener;
        prepareData();
    }

    public CuentasTarjetasDialog(Context context, Vector<? extends DirectOperationVO> cuentas, OnItemClickListener listener, boolean esOrigen){
        super(context, R.style.bottom_sheet_dialog_theme);
        setContentView(R.layout.traspasos_selector_dialog);
        this.esOrigen = esOrigen;
        this.listView = findViewById(R.id.listViewFavoritos);
        this.gridViewContainer = findViewById(R.id.gridViewContainer);
        this.layGestionFavoritos = findViewById(R.id.layGestionFavoritos);
        // When esOrigen is false, the title view keeps whatever text the layout defines.
        if(esOrigen){
            TextView tituloCuentas = findViewById(R.id.tituloCuentas);
            tituloCuentas.setText(context.getResources().getString(R.string.traspasos_titulo_selector_origen));
        }
        this.cuentasTarjetas = cuentas;
        this.context = context;
        this.listener = listener;
        prepareData();
    }

    private void prepareData(){
        RecyclerView.Adapter<CuentasViewHolder> adapter = new CuentasAdapter(getContext(), cuentasTarjetas, listener, esOrigen);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap on the outer container closes the dialog through the animated path instead of
        // dismissing it at once.
        findViewById(R.id.mainContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        // The favourites-management area hands the constructor context, not the dialog's own
        // context, to the core integration.
        this.layGestionFavoritos.setOnClickListener((view) -> CoreIntegrator.getCoreIntegration().editActivityAction(context));
    }

    public void closeDialog(){
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_out);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Clears the container's animation once the slide-out duration has passed, alongside
        // onAnimationEnd dismissing the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                gridViewContainer.clearAnimation();
            }
        }, slideDown.getDuration());

        this.gridViewContainer.startAnimation(slideDown);

    }

    /**
     * Sends back presses through closeDialog so the slide-out plays before dismissal, instead of
     * the default immediate cancel.
     */
    @Override
    public void onBackPressed() {
        closeDialog();
    }


    @Override
    public void show() {
        super.show();

        // The slide-in starts 100 ms after super.show(), and the container is made visible only at
        // that moment, just before it animates.
        final Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_in);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gridViewContainer.setVisibility(View.VISIBLE);

                gridViewContainer.startAnimation(slideUp);
            }
        }, 100);


    }
}
