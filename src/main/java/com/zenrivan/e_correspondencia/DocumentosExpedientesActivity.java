package com.zenrivan.e_correspondencia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.PDFHelper;
import com.elroro.vo.DocumentoExpedienteVO;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.DocumentosExpedientesListAdapter;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.zenrivan.e_correspondencia.modelaction.ConsultaDocumentosExpedienteModelAction;
import com.zenrivan.e_correspondencia.modelaction.RecuperarCorreoModelAction;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The documents of one expediente (the "expediente" extra): they are asked for when the screen
 * opens, and a tapped one is fetched as a PDF and offered to the apps that take one.
 */
public class DocumentosExpedientesActivity extends NCGActivity implements DocumentSelectionListener {

    private ListView listado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listado = new ListView(this);
        setContentView(listado);

        DocumentoECorrespondenciaVO expediente = (DocumentoECorrespondenciaVO) getIntent().getSerializableExtra("expediente");
        if (getSupportActionBar() != null && expediente != null) {
            getSupportActionBar().setTitle(expediente.getTitulo());
        }

        startWaiting();
        new ConsultaDocumentosExpedienteModelAction(new ResultWithObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object result) {
                ArrayList<DocumentoExpedienteVO> documentos = new ArrayList<>((Vector<DocumentoExpedienteVO>) result);
                runOnUiThread(() -> {
                    stopWaiting();
                    listado.setAdapter(new DocumentosExpedientesListAdapter(DocumentosExpedientesActivity.this,
                            DocumentosExpedientesActivity.this, documentos));
                });
            }

            @Override
            public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone) {
                runOnUiThread(() -> {
                    stopWaiting();
                    if (CoreUtils.checkTimeoutResult(DocumentosExpedientesActivity.this, actionShouldBeDone)) {
                        finish();
                    }
                });
            }
        }, expediente).execute();
    }

    @Override
    public void onViewItemSelected(DocumentoExpedienteVO documento) {
        startWaiting();
        new RecuperarCorreoModelAction(documento, new ResultWithObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object result) {
                runOnUiThread(() -> {
                    stopWaiting();
                    if (result != null) {
                        new PDFHelper(DocumentosExpedientesActivity.this).sharePDF((byte[]) result);
                    }
                });
            }

            @Override
            public void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone) {
                runOnUiThread(() -> {
                    stopWaiting();
                    Toast.makeText(DocumentosExpedientesActivity.this, R.string.ecorrespondencia_error_documento, Toast.LENGTH_LONG).show();
                });
            }
        }).execute();
    }

    @Override
    public String getLogTag() {
        return "DocumentosExpedientesActivity";
    }
}
