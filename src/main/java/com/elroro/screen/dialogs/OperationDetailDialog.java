/*
 * Renders the confirmation lines of a HashtableConfirmationScreen in a dark-themed detail dialog
 * that has an exit button. The constructor sets the content view, then configureComponents binds
 * the exit button, grid and toolbar title, and then renderData fills the grid. That order matters
 * because renderData writes into the grid bound just before it. setTitle writes into the custom
 * toolbar TextView.
 */
package com.elroro.screen.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.elroro.R;
import com.elroro.screen.HashtableConfirmationScreen;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.ConfirmationLineVO;

public class OperationDetailDialog extends AppCompatDialog {

    private HashtableConfirmationScreen screen;
    private LinearLayout grid;
    private TextView tvTitleToolbar;

    public OperationDetailDialog(Context context, HashtableConfirmationScreen screen) {
        super(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark);
        this.screen = screen;
        setContentView(R.layout.operation_detail_dialog_layout);
        configureComponents();
        renderData();
    }

    private void configureComponents() {
        View exitButton = findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        grid = findViewById(R.id.gridContainer);
        tvTitleToolbar = findViewById(R.id.tv_title_toolbar);
    }

    private void renderData() {
        // Clears the grid first, so rows never pile up if rendering runs again.
        grid.removeAllViews();
        // A null screen, a null line list or an empty list leaves the grid empty.
        if(this.screen != null && this.screen.getLines()!=null &&
                !this.screen.getLines().isEmpty()) {
            try {
                // Each line's type picks one ScreenUtil helper. Only ICON_TYPE passes the
                // drawable, SEPARATOR_TYPE uses neither label nor value, and HEADER_TYPE uses only
                // the label. A type that matches none of these constants adds nothing.
                for(ConfirmationLineVO line : this.screen.getLines()){
                    if(line.getType()==ConfirmationLineVO.SIMPLE_TYPE){
                        ScreenUtil.addNewLabelValue(grid,
                                line.getLabel(), line.getValue());
                    }else if(line.getType()==ConfirmationLineVO.MONEY_TYPE){
                        ScreenUtil.addNewMoneyValue(grid, line.getLabel(),
                                line.getValue());
                    }else if(line.getType()==ConfirmationLineVO.ICON_TYPE){
                        ScreenUtil.addNewIconValue(grid, line.getLabel(),
                                line.getValue(),line.getDrawable());
                    }else if(line.getType()==ConfirmationLineVO.INFO_TYPE){
                        ScreenUtil.addNewInfoValue(grid, line.getLabel(),
                                line.getValue());
                    }else if(line.getType()==ConfirmationLineVO.INFO_TYPE_WITHOUT_ICON){
                        ScreenUtil.addNewInfoValueWithOutIcon(grid, line.getLabel(),
                                line.getValue());
                    }else if(line.getType()==ConfirmationLineVO.SEPARATOR_TYPE){
                        ScreenUtil.addNewSeparatorLine(grid);
                    }else if(line.getType()==ConfirmationLineVO.HEADER_TYPE){
                        ScreenUtil.addHeaderValue(grid, line.getLabel());
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The null check guards against calls made before configureComponents has bound the toolbar
     * title view.
     */
    public void setTitle(String title) {
        if(tvTitleToolbar!=null) {
            tvTitleToolbar.setText(title);
        }
    }

}
