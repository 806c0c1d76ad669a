/*
 * Runs the mailbox search screen. It shows date filters and recent searches, writes each choice
 * into one shared ObjetoBusquedaCorrespondencia and hands it to the host activity. It then shows
 * whichever of the result list, error panel or no-results panel the host asks for. The host must
 * implement OnECorrespondenciaBusquedaListener (checked in onAttach) and must be an
 * ECorrespondenciaActivity (cast in onResume and in the 30-day filter). Views are looked up in
 * onCreateView and wired in onResume. Adapter events from the result list go back to the host, and
 * pagination reuses the same search object.
 */
package com.zenrivan.e_correspondencia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaBusquedaRecienteAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.widgets.CustomSearchEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.zenrivan.e_correspondencia.listener.SearchInboxClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class ECorrespondenciaFragment_Busqueda extends Fragment implements OnECorrespondenciaAdapterListener {

    private CustomSearchEditText searchView;
    private RecyclerView listadoCorrespondencia;
    private RelativeLayout rlError, rlSinMensajes;
    private TextView reintentar;
    private ECorrespondenciaAdapter adapter;
    private ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter adapterHighlight;
    private RecyclerView lastSearch, rvLastSearchFull;
    private ImageView ivUltimos30, ivaPartir, ivAnteriores, ivPersonalizado;
    private TextView tvUltimos30, tvaPartir, tvAnteriores, tvPersonalizado;
    private ConstraintLayout ultimos30, aPartir, anteriores, personalizado, searchContainer, lastContainer, clLastContainerFull;
    /**
     * Holds whatever list the host returns, assigned again on each loadBusquedasRecientes call.
     */
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes;

    public ECorrespondenciaBusquedaRecienteAdapter busquedaRecienteAdapter;
    /**
     * Set in onAttach. Every search, pagination and item action goes through it, so it must be set
     * before onResume runs.
     */
    public OnECorrespondenciaBusquedaListener listener;
    /**
     * One search object is shared by every filter and recent-search click. Each handler overwrites
     * only the fields it sets, so values from earlier choices carry into later requests.
     */
    private ObjetoBusquedaCorrespondencia objetoBusqueda;
    /**
     * Reset to the current time on each onResume. It is used only to open the date pickers on
     * today's date.
     */
    public Calendar calendar;
    private SimpleDateFormat sdf;

    private ImageView mailboxSearchIconItemImageView;
    private Group mailboxSearchItemButtonGroup;
    private TextView mailboxSearchTitleItemTextView, mailboxSearchSubTitleItemTextView;
    private FrameLayout mailboxSearchBackgroundItemFrameLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the filters and text survive view
        // recreation and repeated resumes.
        objetoBusqueda = new ObjetoBusquedaCorrespondencia();
        // getString needs a Context, which is available here because onAttach has already run.
        sdf = new SimpleDateFormat(getString(R.string.buzon_formato_fecha_titulos));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecorrespondencia_busqueda, container, false);
        // Only lookups happen here. Click handlers are wired in onResume, so they are set again
        // each time the fragment resumes.
        searchView = view.findViewById(R.id.searchView);
        lastContainer = view.findViewById(R.id.cl_lastContainer);
        searchContainer = view.findViewById(R.id.cl_search_container);
        lastSearch = view.findViewById(R.id.rv_lastSearch);
        ultimos30 = view.findViewById(R.id.cl_ultimos_30);
        ivUltimos30 = view.findViewById(R.id.iv_ultimos_30);
        tvUltimos30 = view.findViewById(R.id.tv_ultimos_30);
        aPartir = view.findViewById(R.id.cl_a_partir);
        ivaPartir = view.findViewById(R.id.iv_a_partir);
        tvaPartir = view.findViewById(R.id.tv_a_partir);
        anteriores = view.findViewById(R.id.cl_anteriores);
        ivAnteriores = view.findViewById(R.id.iv_anteriores);
        tvAnteriores = view.findViewById(R.id.tv_anteriores);
        personalizado = view.findViewById(R.id.cl_personalizado);
        ivPersonalizado = view.findViewById(R.id.iv_personalizado);
        tvPersonalizado = view.findViewById(R.id.tv_personalizado);
        listadoCorrespondencia = view.findViewById(R.id.rv_correspondencia);
        rlError = view.findViewById(R.id.rl_error);
        mailboxSearchIconItemImageView = view.findViewById(R.id.mailboxSearchIconItemImageView);
        mailboxSearchItemButtonGroup = view.findViewById(R.id.mailboxSearchItemButtonGroup);
        mailboxSearchTitleItemTextView = view.findViewById(R.id.mailboxSearchTitleItemTextView);
        mailboxSearchSubTitleItemTextView = view.findViewById(R.id.mailboxSearchSubTitleItemTextView);
        mailboxSearchBackgroundItemFrameLayout = view.findViewById(R.id.mailboxSearchBackgroundItemFrameLayout);
        rlSinMensajes = view.findViewById(R.id.rl_sin_mensajes);
        reintentar = view.findViewById(R.id.tv_reintentar);
        clLastContainerFull = view.findViewById(R.id.cl_lastContainer_full);
        rvLastSearchFull = view.findViewById(R.id.rv_lastSearch_full);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen event is logged on every resume, not only the first.
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUSQUEDA);
        calendar = Calendar.getInstance();
        // The 30-day row is highlighted on every resume, but no search starts here. That search
        // runs only when the row is clicked.
        setSeleccion(ultimos30, ivUltimos30, tvUltimos30);
        // The search field reports to the activity directly, which throws ClassCastException if
        // the host is not an ECorrespondenciaActivity.
        searchView.setListener((ECorrespondenciaActivity) getActivity());
        // The full recent-search overlay always starts hidden, and tapping its background closes
        // it again.
        hideFullListLastSearch();
        clLastContainerFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hideFullListLastSearch();
            }
        });
        ViewCompat.setNestedScrollingEnabled(lastSearch, false);

        // loadBusquedasRecientes repeats this null/empty check and sets the same visibility.
        // Checking here also skips building the adapter when there is nothing to show.
        if (listener.getBusquedasRecientes() != null && listener.getBusquedasRecientes().size() > 0) {
            lastContainer.setVisibility(View.VISIBLE);
            loadBusquedasRecientes();
        } else {
            lastContainer.setVisibility(View.GONE);
        }
        ultimos30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ECorrespondenciaActivity) getActivity()).startWaiting();
                setSeleccion(ultimos30, ivUltimos30, tvUltimos30);
                Calendar fechaActual = Calendar.getInstance();
                // The end is the current instant and the start is the same time of day 30 days
                // earlier. add rolls back across month and year limits, so day 10 minus 30 days
                // lands in the previous month. Type code 1 marks this filter.
                objetoBusqueda.setFechaFinal(fechaActual.getTime());
                fechaActual.add(Calendar.DAY_OF_MONTH, -30);
                objetoBusqueda.setFechaInicial(fechaActual.getTime());
                objetoBusqueda.setTipoBusqueda(1);
                listener.onBusquedaCorrespondencia(objetoBusqueda);
            }
        });

        aPartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is highlighted before a date is picked. If the picker is cancelled,
                // onDateSet never runs, so the row stays highlighted and no search is sent.
                setSeleccion(aPartir, ivaPartir, tvaPartir);
                DatePickerDialog datepickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datepickerdialog, int i, int j, int k) {
                        Calendar fechaActual = Calendar.getInstance();
                        // The end is now and the start is the picked day at midnight. Type code 2
                        // marks this filter.
                        objetoBusqueda.setFechaFinal(fechaActual.getTime());
                        // Zeroing the whole time clears the milliseconds field, which set(year,
                        // month, day, hour, minute, second) leaves alone. This makes the start
                        // exactly midnight.
                        fechaActual.setTimeInMillis(0);
                        // The month arrives zero-based, like the Calendar.MONTH value that seeded
                        // the dialog, so it goes to set unchanged.
                        fechaActual.set(i, j, k, 0, 0, 0);
                        objetoBusqueda.setFechaInicial(fechaActual.getTime());
                        tvaPartir.setText(getResources().getString(R.string.ecorrespondencia_fechas_a_partir_seleccionada,
                                sdf.format(objetoBusqueda.getFechaInicial())));
                        objetoBusqueda.setTipoBusqueda(2);
                        listener.onBusquedaCorrespondencia(objetoBusqueda);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datepickerDialog.vibrate(false);
                datepickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogAPartir");

            }
        });
        anteriores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSeleccion(anteriores, ivAnteriores, tvAnteriores);
                DatePickerDialog datepickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datepickerdialog, int i, int j, int k) {
                        Calendar fechaActual = Calendar.getInstance();
                        fechaActual.setTimeInMillis(0);
                        fechaActual.set(i, j, k, 0, 0, 0);
                        // Only the end date is set, to midnight at the start of the picked day.
                        // The start date keeps whatever an earlier filter left in objetoBusqueda.
                        // Type code 3 marks this filter.
                        objetoBusqueda.setFechaFinal(fechaActual.getTime());
                        tvAnteriores.setText(getResources().getString(R.string.ecorrespondencia_fechas_anteriores_seleccionada, sdf.format(objetoBusqueda.getFechaFinal())));
                        objetoBusqueda.setTipoBusqueda(3);
                        listener.onBusquedaCorrespondencia(objetoBusqueda);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datepickerDialog.vibrate(false);
                datepickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogAnterior");

            }
        });


        personalizado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setSeleccion(personalizado, ivPersonalizado, tvPersonalizado);
                // The start picker's callback opens the end picker, so the search fires only after
                // both dates are picked. Cancelling either picker sends nothing.
                final DatePickerDialog datepickerDialogDesde = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datepickerdialogDesde, int i, int j, int k) {
                        Calendar fechaActual = Calendar.getInstance();
                        fechaActual.setTimeInMillis(0);
                        fechaActual.set(i, j, k, 0, 0, 0);
                        // The start is stored before the second dialog opens, so the end callback
                        // can read it back for the label.
                        objetoBusqueda.setFechaInicial(fechaActual.getTime());

                        // Once the start date is chosen, ask for the end date
                        final DatePickerDialog datepickerDialogHasta = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog datepickerdialog, int i, int j, int k) {
                                // Reuses the Calendar from the start-date callback. The start was
                                // already copied out by getTime, which returns a new Date, so
                                // resetting the Calendar here leaves the stored start unchanged.
                                fechaActual.setTimeInMillis(0);
                                fechaActual.set(i, j, k, 0, 0, 0);
                                objetoBusqueda.setFechaFinal(fechaActual.getTime());
                                // The label shows the start and end joined by " - ". The dates are
                                // sent in the order picked, with no comparison between them. Type
                                // code 4 follows.
                                tvPersonalizado.setText(String.format("%s - %s", sdf.format(objetoBusqueda.getFechaInicial()), sdf.format(objetoBusqueda.getFechaFinal())));
                                objetoBusqueda.setTipoBusqueda(4);
                                listener.onBusquedaCorrespondencia(objetoBusqueda);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                        datepickerDialogHasta.vibrate(false);
                        datepickerDialogHasta.show(getActivity().getSupportFragmentManager(), "DatepickerDialogPersonalizadaHasta");

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datepickerDialogDesde.vibrate(false);
                datepickerDialogDesde.show(getActivity().getSupportFragmentManager(), "DatepickerDialogPersonalizada");

            }
        });

        reintentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends no request. It only brings back the filters and recent searches so
                // the user can search again.
                showSearchOptions();
            }

        });
    }

    /**
     * Sets the field text only. Whether the field starts a search on change is up to
     * CustomSearchEditText.
     */
    public void setBusqueda(String busqueda) {
        searchView.setText(busqueda);
    }


    /**
     * Resets all four filter rows to white with gray icons and black text, then highlights the
     * chosen row. This keeps exactly one row highlighted, whatever was selected before.
     */
    private void setSeleccion(ConstraintLayout filterContainer, ImageView filterImage, TextView txtFilterTitle) {
        ultimos30.setBackgroundColor(getResources().getColor(R.color.white));
        ivUltimos30.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvUltimos30.setTextColor(getResources().getColor(R.color.braroto_black));
        aPartir.setBackgroundColor(getResources().getColor(R.color.white));
        ivaPartir.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvaPartir.setTextColor(getResources().getColor(R.color.braroto_black));
        anteriores.setBackgroundColor(getResources().getColor(R.color.white));
        ivAnteriores.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvAnteriores.setTextColor(getResources().getColor(R.color.braroto_black));
        personalizado.setBackgroundColor(getResources().getColor(R.color.white));
        ivPersonalizado.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvPersonalizado.setTextColor(getResources().getColor(R.color.braroto_black));

        // Highlight colours come from ColorUtils at run time and take the activity, unlike the
        // fixed resource colours used to reset.
        filterContainer.setBackgroundColor(ColorUtils.INSTANCE.getBrarotoGrayXLight(getActivity()));
        filterImage.setColorFilter(ColorUtils.INSTANCE.getBrarotoBlue(getActivity()));
        txtFilterTitle.setTextColor(ColorUtils.INSTANCE.getBrarotoBlue(getActivity()));

    }

    private void loadBusquedasRecientes() {
        // Builds a new layout manager and adapter on every call, so repeated resumes replace
        // rather than add to the list.
        lastSearch.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        lastSearch.setLayoutManager(llm);
        busquedasRecientes = listener.getBusquedasRecientes();
        if (busquedasRecientes != null && busquedasRecientes.size() != 0) {
            lastContainer.setVisibility(View.VISIBLE);
            // Clicking a recent entry sets only the text. The dates and type code of the last
            // chosen filter stay in objetoBusqueda and go with the request.
            busquedaRecienteAdapter = new ECorrespondenciaBusquedaRecienteAdapter(busquedasRecientes, new OnBusquedaClickListener() {
                @Override
                public void onBusquedaClick(String textoBuscado) {
                    hideFullListLastSearch();
                    objetoBusqueda.setTextoBuscado(textoBuscado);
                    listener.onBusquedaCorrespondencia(objetoBusqueda);
                }

            });
            lastSearch.setAdapter(busquedaRecienteAdapter);
            busquedaRecienteAdapter.notifyDataSetChanged();
        } else {
            lastContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here at attach time, before any
            // click handler can run.
            listener = (OnECorrespondenciaBusquedaListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException( context.toString()   + " tiene que implementar OnECorrespondenciaListadoListener");
        }
    }

    public void loadCorrespondencia(ECorrespondenciaVO correspondencias) {
        // Each result set gets a new adapter that replaces the old one and its items. This
        // fragment is passed as the adapter's listener, so item events reach the forwarding
        // methods below.
        adapter = new ECorrespondenciaAdapter(getActivity(), correspondencias, false, true , this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        listadoCorrespondencia.setLayoutManager(llm);
        listadoCorrespondencia.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void forceShorClearButton() {
        searchView.forceShowClearButton();
    }

    public void showKeyboard() {
        searchView.showKeyboard();
    }

    public void hideKeyboard() {
        searchView.hideKeyboard();
    }

    public void lockSearch() {
        searchView.lockSearch();
    }

    /**
     * Each show method sets every panel explicitly, so they can be called in any order and the
     * screen ends in one state. The result list hides the signature-inbox button.
     */
    public void showListado() {
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
        mailboxSearchItemButtonGroup.setVisibility(View.GONE);
    }

    /**
     * The signature-inbox button is hidden, and the recent container is shown even when there are
     * no recent searches.
     */
    public void showSearchOptions() {
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.VISIBLE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        mailboxSearchItemButtonGroup.setVisibility(View.GONE);
    }

    public void showError() {
        // showButtonMailbox runs first and decides alone whether the signature-inbox button
        // appears with the error panel.
        showButtonMailbox();
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    public void showNoResult() {
        // Same layout as showError except that the no-messages panel replaces the error panel.
        showButtonMailbox();
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
    }

    @Override
    public void onDocumentacionPendienteClick(String documentacionPendienteUrl, String metadataId, int changedPosition) {
        listener.onDocumentacionPendienteClick(documentacionPendienteUrl, metadataId, changedPosition);
    }

    @Override
    public void onFirmaPendienteClick(String firmaPendientesUrl) {
        listener.onFirmaPendienteClick(firmaPendientesUrl);
    }

    @Override
    public void onPagination(String paginationUrl) {
        // Passes the shared search object, so the next page request carries the filters and text
        // of the last search, plus this fragment.
        listener.onPagination(paginationUrl, objetoBusqueda, this);
    }


    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder actualHolder, int actualHolderPosition, ECorrespondenciaAdapter adapter) {
        listener.onMetadataValuesCheck(actualHolder, actualHolderPosition, adapter);
    }

    /**
     * The result adapter can be read or replaced from outside. loadCorrespondencia also replaces
     * it on every new result set.
     */
    public void setAdapter(ECorrespondenciaAdapter adapter) {
        this.adapter = adapter;
    }

    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void launchChat(String threadId) {
        listener.launchChat(threadId);
    }

    public void hideFullListLastSearch(){
        // Hides the overlay without touching its adapter, so reopening it rebuilds the list from
        // scratch.
        clLastContainerFull.setVisibility(View.GONE);

    }

    /**
     * The overlay becomes visible even when the host returns null, in which case its list is not
     * rebuilt.
     */
    public void showFullListLastSearch(){
        clLastContainerFull.setVisibility(View.VISIBLE);
        if (listener.getBusquedasRecientes() != null) {
            // The current search text goes to the adapter for highlighting, and the same text
            // filters the entries.
            adapterHighlight = new ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(getActivity(), searchView.getText(), listener.getBusquedasRecientes(), new OnBusquedaClickListener() {
                @Override
                public void onBusquedaClick(String textoBuscado) {
                    hideFullListLastSearch();
                    objetoBusqueda.setTextoBuscado(textoBuscado);
                    listener.onBusquedaCorrespondencia(objetoBusqueda);
                }
            });
            Filter filter = adapterHighlight.getFilter();
            // android.widget.Filter filters on a worker thread and publishes on the main thread,
            // so the list may update after this method returns.
            filter.filter(searchView.getText());
            rvLastSearchFull.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            rvLastSearchFull.setLayoutManager(llm);
            rvLastSearchFull.setAdapter(adapterHighlight);
            adapterHighlight.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadConfiguration() {

    }

    /**
     * Contract the host activity implements. It runs searches and pagination, supplies recent
     * searches, opens chats and the signature inbox, and handles the result-list item actions this
     * fragment forwards.
     */
    public interface OnECorrespondenciaBusquedaListener {
        void onBusquedaCorrespondencia(ObjetoBusquedaCorrespondencia objetoBusqueda);

        void onPagination(String paginationUrl, ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment);

        void launchChat(String login);

        void launchEnterpriseSignatureInbox();

        ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes();

        void onMetadataValuesCheck(ECorrespondenciaViewHolder actualHolder, int actualHolderPosition, ECorrespondenciaAdapter adapter);

        void onDocumentacionPendienteClick(String documentacionPendienteUrl, String metadataId, int changedPosition);

        void onFirmaPendienteClick(String firmaPendientesUrl);
    }

    private void showButtonMailbox() {
        // The button appears only when the integration supports a signature inbox. Otherwise the
        // group is hidden.
        if (BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()) {
            int numFirmasPendientes = BuzonIntegrator.getBuzonIntegration().pendingSignatures();
            int backgroundItemBackground;
            int iconItemResId;

            // Zero pending signatures gives the plain background and icon. Any other count, such
            // as 3, gives the access background, the pending icon and a plural title built with 3.
            if (numFirmasPendientes == 0) {
                backgroundItemBackground = R.drawable.ecorrespondencia_item__background;
                iconItemResId = R.drawable.ic_buzon_firmas;
            } else {
                backgroundItemBackground = R.drawable.ecorrespondencia_item_access__background;
                iconItemResId = R.drawable.ic_buzon_firma_pentientes;
            }

            mailboxSearchItemButtonGroup.setVisibility(View.VISIBLE);
            mailboxSearchTitleItemTextView.setText(getUnsignedItemMessage(numFirmasPendientes));
            mailboxSearchSubTitleItemTextView.setText(R.string.buzon_de_firmas);
            // requireNonNull throws if the fragment is no longer attached, because there is then
            // no Context to load drawables from.
            mailboxSearchBackgroundItemFrameLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), backgroundItemBackground));
            mailboxSearchIconItemImageView.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), iconItemResId));
            // The click handler gets this fragment, whose launchEnterpriseSignatureInbox passes
            // the request to the host.
            mailboxSearchBackgroundItemFrameLayout.setOnClickListener(new SearchInboxClickListener(this));
        } else {
            mailboxSearchItemButtonGroup.setVisibility(View.GONE);
        }
    }

    private String getUnsignedItemMessage(int numAccessories) {
        // Zero uses its own string instead of the plural resource. Any other count selects the
        // plural form and also fills it in as the format argument.
        return numAccessories == 0 ? getActivity().getString(R.string.no_unsigned_item_description) : getActivity().getResources().getQuantityString(R.plurals.unsigned_items_description, numAccessories, numAccessories);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        // Forwards to the host unchanged. This is the path SearchInboxClickListener reaches
        // through this fragment.
        listener.launchEnterpriseSignatureInbox();
    }
}
