/*
 * Realm entity for a user account keyed by a Long id, holding login, password, token and flags for
 * validity and franchise. link and hora are marked @Ignore, so Realm keeps them only on the
 * in-memory object and never writes them to the database. EMPTY builds a placeholder with id zero,
 * empty strings and false flags, which is not yet stored in Realm.
 */
package br.com.bravator.mobile.models.entity;

import br.com.bravator.mobile.preferencesapi.annotations.GsonConverter;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

@GsonConverter
public class Usuario extends RealmObject implements Cloneable {

    @PrimaryKey
    private Long id;

    private String login;

    private String senha;

    /**
     * Realm does not store this field, so its value is lost when the user is saved and read back.
     */
    @Ignore
    private String link;

    @Ignore
    private String hora;

    private String token;

    private Boolean valido;

    private Boolean ehFranquia;

    public Usuario(){

    }

    /**
     * Fills every field, including the two that Realm ignores, so link and hora set here exist
     * only on this object.
     */
    public Usuario(Long id, String login, String senha, String link, String hora, String token, Boolean valido, Boolean ehFranquia)
    {
        this.id = id;
        this.login = login;
        this.senha = senha;
        this.link = link;
        this.hora = hora;
        this.token = token;
        this.valido = valido;
        this.ehFranquia = ehFranquia;
    }

    /**
     * Builds a new instance on each call, so changing one placeholder does not affect another.
     */
    public static Usuario EMPTY(){
        return new Usuario(0l, "", "", "", "", "", false, false);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getValido() {
        return valido;
    }

    public void setValido(Boolean valido) {
        this.valido = valido;
    }

    public Boolean getEhFranquia() {
        return ehFranquia;
    }

    public void setEhFranquia(Boolean ehFranquia) {
        this.ehFranquia = ehFranquia;
    }

    /**
     * Includes login, senha, link, hora, token and valido; id and ehFranquia are left out.
     */
    @Override
    public String toString() {
        return "Usuario{" +
                "login='" + login + '\'' +
                ", senha='" + senha + '\'' +
                ", link='" + link + '\'' +
                ", hora='" + hora + '\'' +
                ", token='" + token + '\'' +
                ", valido=" + valido +
                '}';
    }
}
