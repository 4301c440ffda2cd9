/*
 * Feeds login replies, parsed from JSON by Gson, to ValidaLogin and checks the alert type it
 * returns together with the valid and franchise flags it leaves on the stored user.
 */
package br.com.bravator.mobile.seguranca;

import static org.junit.Assert.assertEquals;

import br.com.bravator.mobile.componentes.enums.TipoAlertaEnum;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.domain.RetornoLogin;
import br.com.bravator.mobile.models.entity.Usuario;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidaLoginTest {

    private final UserControl users = new UserControl();

    private String validar(String json, boolean validoAntes) {
        // Each case starts from a stored user with the given valid flag and franchise off, so any
        // flag change afterwards comes from the reply.
        users.setUsuario(new Usuario(1L, "a@b.com", "x", "", "", "", validoAntes, false));
        TipoAlertaEnum tipo = new ValidaLogin().validar(json == null ? null : new Gson().fromJson(json, RetornoLogin.class));
        Usuario u = users.getUsuario();
        // Joins the type and both flags into one string, for example "SUCCESS true true".
        return tipo + " " + u.getValido() + " " + u.getEhFranquia();
    }

    @Test
    public void validar() {
        assertEquals("SUCCESS true true", validar("{tipo:SUCCESS,dados:{ehFranquia:true}}", false));
        // SUCCESS makes the user valid; franchise is set only from dados.ehFranquia, so with no
        // dados it stays false.
        assertEquals("SUCCESS true false", validar("{tipo:SUCCESS}", false));
        // ERROR and WARNING turn a valid user invalid, while INFO leaves it as it was.
        assertEquals("ERROR false false", validar("{tipo:ERROR,texto:x}", true));
        assertEquals("WARNING false false", validar("{tipo:WARNING}", true));
        assertEquals("INFO true false", validar("{tipo:INFO}", true));
        // An empty reply and a null reply both give NO_CONNECT and leave the flags unchanged.
        assertEquals("NO_CONNECT true false", validar("{}", true));
        assertEquals("NO_CONNECT true false", validar(null, true));
        // a reply that fails midway is rolled back and leaves no transaction open
        assertEquals("NO_CONNECT false false", validar("{tipo:SUCCESS,dados:{ehFranquia:sim}}", false));
        // The same good reply then saves normally, so the failed reply left the store usable.
        assertEquals("SUCCESS true true", validar("{tipo:SUCCESS,dados:{ehFranquia:true}}", false));
    }
}
