/*
 * Start-up screen that asks for external storage write permission and then opens Main. mPermissoes
 * maps each permission name to a BooleanDuplo; its result and status are filled in when Android
 * reports the outcome of the request. startMain asks UtilsValidacoes to judge the map and launches
 * Main only for the two accepted results. startMain is tried 300 ms after creation and again after
 * each permission result.
 */
package br.com.bravator.mobile.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.logs.Analytics;
import br.com.bravator.mobile.utils.UtilsSeguranca;
import br.com.bravator.mobile.utils.UtilsValidacoes;
import br.com.bravator.mobile.utils.constantes.ResultsEnum;
import br.com.bravator.mobile.utils.domain.BooleanDuplo;

import java.util.HashMap;
import java.util.Map;

public class VerificaPermissoes extends Activity implements Runnable {

    /**
     * Keyed by the permission string, which is also the key for the saved preference and the label
     * in the Analytics event.
     */
    private Map<String, BooleanDuplo> mPermissoes;

    public VerificaPermissoes() {
        this.mPermissoes = new HashMap<>();
    }

    @Override
    public void run() {
        this.startMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted before the content view and the permission check. run is this runnable's entry
        // point and simply calls startMain.
        new Handler().postDelayed(this, 300);
        setContentView(R.layout.verifica_permissoes);
        mPermissoes.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, new BooleanDuplo("memoria externa"));
        UtilsSeguranca.checkPermission(this, mPermissoes);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Precondition: the reported permission must be a key of mPermissoes, since its entry is
        // read without a null check.
        if (2 == requestCode && grantResults.length > 0) {
            // Only the first permission and result are read, so each request must carry a single
            // permission. Other request codes, and an interrupted request (empty arrays), skip
            // recording but still retry startMain.
            this.mPermissoes.get(permissions[0]).setResultado(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            this.mPermissoes.get(permissions[0]).setStatus(ResultsEnum.StatusVerificacao.CONCLUIDO);
            // The outcome is also kept in the default SharedPreferences under the permission name,
            // true when granted.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED).apply();
            Analytics.trackEvent("Permissão " + permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Garantida" : "Negada");
        }
        this.startMain();
    }

    public void startMain() {
        ResultsEnum.ResultBooleanDuploMap result = UtilsValidacoes.verificaMapBoolean(mPermissoes);
        // Any result other than these two leaves this screen open until a later call.
        if (result.equals(ResultsEnum.ResultBooleanDuploMap.VERIFICOU_MAS_NAO_VALIDO) || result.equals(ResultsEnum.ResultBooleanDuploMap.VALIDO)) {
            Intent intent = new Intent(VerificaPermissoes.this, Main.class);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
            // finish takes this screen off the back stack, so leaving Main does not come back
            // here. The fade replaces the default transition.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}
