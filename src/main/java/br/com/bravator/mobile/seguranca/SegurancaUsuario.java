/*
 * Builds two request forms from a user: a JSON string passed through Criptografia.criptografar,
 * and a map holding an HTTP Basic Authorization header. It also checks that the credentials are
 * filled in. The no-argument variants and isUsuarioValido read the user from the injected
 * UserControl. That field is set by the constructor's injection call, so each method relies on it
 * having completed.
 */
package br.com.bravator.mobile.seguranca;

import android.util.Base64;

import br.com.bravator.mobile.Serializer;
import br.com.bravator.mobile.componentes.seguranca.Criptografia;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.L;


import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SegurancaUsuario {

    @Inject
    public UserControl mUserControl;

    public SegurancaUsuario() {
        Injector.getInstance().getInject().inject(this);
    }

    /**
     * Sets the link to an empty string on the object UserControl returned before serializing it
     * with Serializer.GsonRealm(). If criptografar throws, the exception is printed and the
     * unprocessed JSON is returned.
     */
    public String getUsuarioCriptografado() {
        Usuario usuario = mUserControl.getUsuario();
        usuario.setLink("");
        String jsonObject = Serializer.GsonRealm().toJson(usuario);
        try {
            jsonObject = Criptografia.criptografar(jsonObject);
            L.i("Json criptografado");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same steps as above, but the given user is serialized as is, without touching its link.
     */
    public String getUsuarioCriptografado(Usuario usuario) {
        String jsonObject = Serializer.GsonRealm().toJson(usuario);
        try {
            jsonObject = Criptografia.criptografar(jsonObject);
            L.i("Json criptografado");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Map<String, String> getDadosLoginMap() {
        Map<String, String> mapHeader = new HashMap<>();
        Usuario usuario = mUserControl.getUsuario();
        String credenciais = usuario.getLogin()+":"+usuario.getSenha();
        // Example: login u and senha p give "u:p", encoded as "Basic dTpw". NO_WRAP keeps the
        // value on one line, as a header value needs.
        String authString = "Basic " + new String( Base64.encode(credenciais.getBytes(), Base64.NO_WRAP));      // Base64
        mapHeader.put("Authorization",authString);
        return mapHeader;
    }

    public Map<String, String> getDadosLoginMap(Usuario usuario) {
        Map<String, String> mapHeader = new HashMap<>();
        String credenciais = usuario.getLogin()+":"+usuario.getSenha();
        String authString = "Basic " + new String( Base64.encode(credenciais.getBytes(), Base64.NO_WRAP));      // Base64
        mapHeader.put("Authorization",authString);
        return mapHeader;
    }

    /**
     * True only when both login and password are non-empty after trimming. A null user, login or
     * password throws.
     */
    public Boolean isUsuarioValido(){
        return (!mUserControl.getUsuario().getLogin().trim().equals("") && !mUserControl.getUsuario().getSenha().trim().equals(""));
    }
}
