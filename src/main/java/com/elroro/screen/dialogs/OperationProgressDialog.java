/*
 * A dialog that first shows a spinner with a title and text, then switches the same window to an
 * error or success result. showProgress sets the texts, shows the progress view, hides the result
 * views and displays the dialog. showError and showSuccess set a result image or animation and the
 * texts, then flip the visibility back. A plain result ImageView, when the layout has one, takes
 * priority over the Lottie view. The error animation defaults to a bundled JSON asset, while the
 * ok animation stays null until setOkAnimation is called.
 */
package com.elroro.screen.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elroro.R;
import com.airbnb.lottie.LottieAnimationView;

public class OperationProgressDialog extends DialogoOperacionesBase {

    private String errorAnimation;
    private String okAnimation;
    private TextView tvTitle;
    private TextView tvProgressText;
    private View progressBar;
    private ImageView imgResultado;
    private LottieAnimationView lottieImgResultado;
    private View mainLayout;

    public OperationProgressDialog(Context context, DialogInterface.OnCancelListener listener) {
        this(context, listener, R.layout.operation_progress_dialog);
    }

    public OperationProgressDialog(Context context, DialogInterface.OnCancelListener listener, int layout) {
        super(context, listener, Boolean.FALSE, layout);
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.titulo);
        tvProgressText = findViewById(R.id.textoProgreso);
        // The corporate colour tint is applied only when the progressBar id resolves to a real
        // ProgressBar; other view types keep their own look.
        if (progressBar instanceof ProgressBar) {
            ((ProgressBar)progressBar).getIndeterminateDrawable().setColorFilter(
                    getContext().getResources().getColor(R.color.toxo_corporate), PorterDuff.Mode.MULTIPLY);
        }

        imgResultado = findViewById(R.id.imagenResultado);
        lottieImgResultado = findViewById(R.id.lottieImagenResultado);
        this.setErrorAnimation("error_operacion.json");
    }

    /**
     * isLoading true shows the progress view and hides both result views, and false does the
     * reverse. Views missing from the layout are skipped.
     */
    private void prepareLayouts(boolean isLoading) {

        if (this.progressBar != null) {
            this.progressBar.setVisibility(isLoading ? View.VISIBLE: View.INVISIBLE);
        }

        if (this.imgResultado != null) {
            this.imgResultado.setVisibility(isLoading ? View.INVISIBLE: View.VISIBLE);
        }

        if (this.lottieImgResultado != null) {
            this.lottieImgResultado.setVisibility(isLoading ? View.INVISIBLE: View.VISIBLE);
        }
    }

    /**
     * With a null animation name, the Lottie view shows the static drawable instead. So success
     * falls back to ic_operacion_ok until setOkAnimation supplies a name.
     */
    private void startAnimation(final String animation, final int drawable) {
        if (this.lottieImgResultado != null) {
            if (animation != null) {
                lottieImgResultado.clearAnimation();
                lottieImgResultado.setAnimation(animation);
                lottieImgResultado.playAnimation();
            } else {
                lottieImgResultado.setImageResource(drawable);
            }
        }
    }

    public void setErrorAnimation(String animation) {
        this.errorAnimation = animation;
    }

    public void setOkAnimation(String animation) {
        this.okAnimation = animation;
    }

    /**
     * When the layout has the plain ImageView, the Lottie view is never given the error animation.
     */
    public void showError(String titulo, String descripcio) {
        if (this.imgResultado != null) {
            this.imgResultado.setImageResource(R.drawable.ic_operacion_ko);
        } else {
            this.startAnimation(this.errorAnimation, R.drawable.ic_operacion_ko);
        }

        String title = titulo;
        String text = descripcio;
        // A null or empty title replaces both the title and the description with generic strings.
        // For example, showError(null, "x") shows the generic title and text, not "x".
        if (title == null || "".compareTo(title) == 0) {
            title = getContext().getResources().getString(R.string.toxo_timeout_vaya);
            text = getContext().getResources().getString(R.string.messages_ExceptionText);
        }

        this.tvTitle.setText(title);
        this.tvProgressText.setText(text);
        // Unlike showProgress, this only changes the content and visibility and does not call
        // show().
        this.prepareLayouts(Boolean.FALSE);
    }

    public void showProgress(String titulo, String descripcio) {
        // Visibility and texts are set before show(), so the dialog first appears already in its
        // loading state.
        this.prepareLayouts(Boolean.TRUE);
        this.tvTitle.setText(titulo);
        this.tvProgressText.setText(descripcio);
        super.show();
    }

    public void showSuccess(String title, String description) {
        this.tvTitle.setText(title);
        this.tvProgressText.setText(description);

        if (this.imgResultado != null) {
            this.imgResultado.setImageResource(R.drawable.ic_operacion_ok);
        } else {
            this.startAnimation(this.okAnimation, R.drawable.ic_operacion_ok);
        }

        this.prepareLayouts(Boolean.FALSE);
    }
}
