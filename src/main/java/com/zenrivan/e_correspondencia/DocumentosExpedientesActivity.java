package com.zenrivan.e_correspondencia;

import android.os.Bundle;
import android.view.MenuItem;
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
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;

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
        setContentView(R.layout.activity_documentos_expedientes);
        listado = findViewById(R.id.lvDocumentosExpediente);
        setSupportActionBar(findViewById(R.id.toolbar));

        DocumentoECorrespondenciaVO expediente = (DocumentoECorrespondenciaVO) getIntent().getSerializableExtra("expediente");
        if (getSupportActionBar() != null && expediente != null) {
            // a case file has no title of its own: its type names it, as on its mailbox row
            getSupportActionBar().setTitle(expediente instanceof ECorrespondenciaExpedientesVO
                    ? ((ECorrespondenciaExpedientesVO) expediente).getTipo() : expediente.getTitulo());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
                    } else {
                        Toast.makeText(DocumentosExpedientesActivity.this, R.string.ecorrespondencia_error_documento, Toast.LENGTH_LONG).show();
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

    /** The action bar's back arrow goes back to the mailbox. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getLogTag() {
        return "DocumentosExpedientesActivity";
    }
}
