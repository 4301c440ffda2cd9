/*
 * Applies a login response to the user from UserControl inside one Realm write transaction and
 * returns its alert type. SUCCESS marks the user valid and updates its franchise flag, while ERROR
 * and WARNING mark it invalid. Any other type leaves the user unchanged. A null response or null
 * type commits an empty transaction and keeps NO_CONNECT. Any exception also yields NO_CONNECT,
 * after rolling back the open transaction.
 */
package br.com.bravator.mobile.seguranca;

import br.com.bravator.mobile.componentes.enums.TipoAlertaEnum;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.domain.RetornoLogin;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.constantes.Constantes;

import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;

import javax.inject.Inject;

public class ValidaLogin {


    @Inject
    UserControl userControl;

    @Inject
    Realm realm;

    public ValidaLogin() {
        Injector.getInstance().getInject().inject(this);
    }


    public TipoAlertaEnum validar(RetornoLogin retornoLogin) {
        TipoAlertaEnum enumResult = TipoAlertaEnum.NO_CONNECT;

        try {
            Usuario user = userControl.getUsuario();
            realm.beginTransaction();
            if (retornoLogin != null && retornoLogin.getTipo() != null) {
                enumResult = retornoLogin.getTipo();
                if (enumResult.equals(TipoAlertaEnum.SUCCESS)) {
                    user.setValido(true);
                    // Gson parses an untyped JSON object into a LinkedTreeMap, so the flag is read
                    // from it by key. A missing key passes null, and a non-Boolean value throws
                    // ClassCastException, ending in NO_CONNECT.
                    if (retornoLogin.getDados() instanceof LinkedTreeMap) {
                        user.setEhFranquia((Boolean) ((LinkedTreeMap) retornoLogin.getDados()).get(Constantes.camposConfiguracao.ehFranquia));
                    } else {
                        // Otherwise the existing flag is kept, with null replaced by false.
                        user.setEhFranquia(user.getEhFranquia() == null ? false : user.getEhFranquia());
                    }
                } else if (enumResult.equals(TipoAlertaEnum.ERROR) || enumResult.equals(TipoAlertaEnum.WARNING)) {
                    user.setValido(false);
                }
            }
            realm.commitTransaction();
        } catch (Exception ex) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            enumResult = TipoAlertaEnum.NO_CONNECT;
        }
        return enumResult;
    }
}
