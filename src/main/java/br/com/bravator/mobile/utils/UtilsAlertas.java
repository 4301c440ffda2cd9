/*
 * Shows user messages on Android: SweetAlertDialog alerts, main-thread toasts and a progress
 * toast. Overloads that receive a Context or Activity build and show a new dialog. Those that
 * receive an existing SweetAlertDialog only restyle it and switch it with changeAlertType. A
 * dialog already on screen, such as the progress dialog from startAlertaProgressbar, can therefore
 * become the result or error message in place. Error and warning dialogs are made non-cancelable,
 * so back press and outside touch do not close them.
 */
package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.widget.Toast;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.utils.component.LoadToastPower;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Utilitario de Alertas e Mensagens para o Sistema
 */

public final class UtilsAlertas {

    /**
     * Alerta Padrao
     *
     * @param titulo    titulo do alerta
     * @param msg       mensagem de notificacao
     * @param context   contexto
     */
    public static void alerta(String titulo, String msg, Activity context) {
        // Uses the library's default alert type with the app icon as the custom image; no confirm
        // listener is attached.
        new SweetAlertDialog(context)
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(R.drawable.ic_jb_ico)
                .show();
    }


    /**
     * ProgressBar com text
     */
    public static SweetAlertDialog startAlertaProgressbar(String text, Activity activity) {
        // Back press and outside touch are both disabled, so the spinner stays until the returned
        // dialog is passed to stopDialog or restyled by a dialog-taking overload.
        SweetAlertDialog st = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText(text);
        st.setCancelable(false);
        st.setCanceledOnTouchOutside(false);
        st.show();
        return st;
    }


    /**
     * Parar Dialogo
     */
    public static void stopDialog(Dialog dialog) {
        // Accepts null so callers can stop a dialog that was never created. cancel also fires any
        // cancel listener set on the dialog.
        if (dialog != null) {
            dialog.cancel();
        }
    }


    /**
     * Alerta com Botao
     *
     * @param titulo         titulo do alerta
     * @param msg            mensagem de notificacao
     * @param customImage    imagem
     * @param mainActivity   contexto
     * @param onClickListener onclick
     */
    public static void alertaWithButton(String titulo, String msg, @DrawableRes int customImage, Activity mainActivity, SweetAlertDialog.OnSweetClickListener onClickListener) {
        // The OK click goes to the given listener; unlike the Context-only overloads below, no
        // dismissing listener is added here.
        new SweetAlertDialog(mainActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(customImage)
                .setConfirmClickListener(onClickListener)
                .setConfirmText("OK")
                .show();
    }


    /**
     * Alerta com Botao sem imagem
     *
     * @param titulo          titulo do alerta
     * @param msg             mensagem de notificacao
     * @param mainActivity    contexto
     * @param onClickListener onclick
     */
    public static void alertaWithButton(String titulo, String msg, Activity mainActivity, SweetAlertDialog.OnSweetClickListener onClickListener) {
        // Same as the image version, but with NORMAL_TYPE instead of a custom image.
        new SweetAlertDialog(mainActivity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(titulo)
                .setContentText(msg)
                .setConfirmClickListener(onClickListener)
                .setConfirmText("OK")
                .show();
    }


    /**
     * Alerta com Botao
     *
     * @param titulo         titulo do alerta
     * @param msg            mensagem de notificacao
     * @param customImage    imagem
     * @param sweetAlertDialog  dialog
     * @param onClickListener onclick
     */
    public static void alertaWithButton(String titulo, String msg, @DrawableRes int customImage, SweetAlertDialog sweetAlertDialog, SweetAlertDialog.OnSweetClickListener onClickListener) {
        // Does not call show: the passed dialog is rewritten and switched to CUSTOM_IMAGE_TYPE, so
        // it must already be showing or be shown by the caller.
        sweetAlertDialog
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(customImage)
                .setConfirmClickListener(onClickListener)
                .setConfirmText("OK")
                .changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
    }

    /**
     * The argument order differs from the Context overload: the sixth argument is the confirm
     * listener and the eighth the cancel listener, while cancel text comes fifth and confirm text
     * seventh.
     */
    public static void alertaWithButton(SweetAlertDialog sweetAlertDialog, String titulo, String msg, @DrawableRes int customImage, String canceltext, SweetAlertDialog.OnSweetClickListener onConfirmListener,
                                        String confirmText, SweetAlertDialog.OnSweetClickListener onCancelListener) {
        sweetAlertDialog
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(customImage)
                .setConfirmClickListener(onConfirmListener)
                .setConfirmText(confirmText)
                .setCancelClickListener(onCancelListener)
                .setCancelText(canceltext)
                .changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
    }


    /**
     * Creates a default-type dialog from any Context; here each text is followed by its own
     * listener, cancel pair first.
     */
    public static void alertaWithButton(String titulo, String msg, Context context, String canceltext, SweetAlertDialog.OnSweetClickListener onCancelListener,
                                        String confirmText, SweetAlertDialog.OnSweetClickListener onConfirmListener) {
        new SweetAlertDialog(context)
                .setTitleText(titulo)
                .setContentText(msg)
                .setConfirmClickListener(onConfirmListener)
                .setConfirmText(confirmText)
                .setCancelClickListener(onCancelListener)
                .setCancelText(canceltext).show();
    }

    /**
     * The OK listener only dismisses the dialog handed to its callback, so the alert closes
     * itself.
     */
    public static void alertaWithButton(String titulo, String msg, Context mainActivity) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mainActivity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(titulo)
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        sweetAlertDialog.show();
    }

    /**
     * Restyles an existing dialog as NORMAL_TYPE with a self-dismissing OK button; show is left to
     * the caller.
     */
    public static void alertaWithButton(String titulo, String msg, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog
                .setTitleText(titulo)
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
    }

    /**
     * Like the Context OK dialog above, but with a custom image and CUSTOM_IMAGE_TYPE.
     */
    public static void alertaWithButton(String titulo, String msg, @DrawableRes int customImage, Context mainActivity) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mainActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(customImage)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        sweetAlertDialog.show();
    }


    public static void alertaWithButton(String titulo, String msg, @DrawableRes int customImage, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog
                .setTitleText(titulo)
                .setContentText(msg)
                .setCustomImage(customImage)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        sweetAlertDialog.changeAlertType(SweetAlertDialog.CUSTOM_IMAGE_TYPE);
    }


    /**
     * Alerta com Botao de Erro
     *
     * @param msg          mensagem
     * @param mainActivity contexto
     */
    public static void alertaErrorWithButton(String msg, Activity mainActivity) {
        // st is final so the anonymous listener can capture it and dismiss this exact dialog.
        final SweetAlertDialog st = new SweetAlertDialog(mainActivity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Erro")
                .setConfirmText("Voltar")
                .setContentText(msg);
        st.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                st.dismiss();
            }
        });
        // Non-cancelable, so back press and outside touch leave the error on screen until Voltar
        // is pressed.
        st.setCancelable(false);
        st.show();
    }


    /**
     * Alerta com Botao de Erro
     *
     * @param msg             mensagem
     * @param sweetAlertDialog dialog
     */
    public static void alertaErrorWithButton(String msg, SweetAlertDialog sweetAlertDialog) {
        // The title, Voltar button and message are set before changeAlertType switches the dialog
        // to ERROR_TYPE.
        sweetAlertDialog
                .setTitleText("Erro")
                .setConfirmText("Voltar")
                .setContentText(msg);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }


    /**
     * Alerta de Aviso
     *
     * @param msg          mensagem
     * @param mainActivity contexto
     */
    public static void alertaWarningWithButton(String msg, Activity mainActivity) {
        final SweetAlertDialog st = new SweetAlertDialog(mainActivity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Atenção")
                .setConfirmText("Voltar")
                .setContentText(msg);
        st.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // This Activity variant closes with dismissWithAnimation, while the dialog-reuse
                // variant below uses plain dismiss.
                st.dismissWithAnimation();
            }
        });
        st.setCancelable(false);
        st.show();
    }


    /**
     * Alerta de Aviso
     *
     * @param msg             mensagem
     * @param sweetAlertDialog dialog
     */
    public static void alertaWarningWithButton(String msg, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog
                .setTitleText("Atenção")
                .setConfirmText("Voltar")
                .setContentText(msg);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
    }


    /**
     * The caller's listener handles Voltar and no dismiss is added here. A custom image is set
     * even though the type is ERROR_TYPE.
     */
    public static void alertaErrorWithButton(String msg, Activity mainActivity, SweetAlertDialog.OnSweetClickListener onClickListener) {
        final SweetAlertDialog st = new SweetAlertDialog(mainActivity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Erro")
                .setCustomImage(R.drawable.ic_error_outline_black_48dp)
                .setConfirmText("Voltar")
                .setContentText(msg)
                .setConfirmClickListener(onClickListener);
        st.setCancelable(false);
        st.show();
    }


    /**
     * Same as above for an existing dialog: the caller's listener decides what Voltar does after
     * the switch to ERROR_TYPE.
     */
    public static void alertaErrorWithButton(String msg, SweetAlertDialog sweetAlertDialog, SweetAlertDialog.OnSweetClickListener onClickListener) {
        sweetAlertDialog
                .setTitleText("Erro")
                .setConfirmText("Voltar")
                .setContentText(msg)
                .setConfirmClickListener(onClickListener);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }


    // Exibe o toast na thread principal
    public static void showMessage(final String texto, final Context context, final int duracao) {
        // Posting to a Handler on the main Looper lets background threads call this. The toast
        // appears later on the UI thread, after this method has returned. duracao goes straight to
        // Toast.makeText.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, texto, duracao).show();
            }
        });

    }


    /**
     * Mensagem toast com progressbar
     */
    public static LoadToastPower getToastProgress( String text) {
        // Needs the Dimensoes singleton to be initialized and holding an activity. Otherwise
        // nothing is shown and null is returned, so callers must check the result before using it.
        Dimensoes dimensoes = Dimensoes.getInstance();
        if(dimensoes != null && dimensoes.isInicializado() && dimensoes.getActivity() != null ){
            LoadToastPower loadToast = new LoadToastPower(dimensoes.getActivity());
            loadToast.setText(text);
            loadToast.show();
            return  loadToast;
        }
        return  null;
    }

    public static LoadToastPower getToastProgress(Activity activity ,String text) {
        // Same as above but with an explicit activity, so it never returns null.
        LoadToastPower loadToast = new LoadToastPower(activity);
        loadToast.setText(text);
        loadToast.show();
        return  loadToast;
    }


}
