/*
 * A Gson serializer that writes a Usuario as one flat JSON object with eight fixed keys, read
 * straight from its getters. It uses no nested serialization and ignores the type and context
 * arguments.
 */
package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UsuarioSerializer implements JsonSerializer<Usuario> {

    @Override
    public JsonElement serialize(final Usuario p_usuario,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        // The same properties plain Gson writes for Usuario, the @Ignore link and hora included.
        JsonObject o = new JsonObject();

        // Gson's JsonObject keeps insertion order, so the properties come out in the order of
        // these calls. A null getter value becomes a JSON null, because addProperty wraps null as
        // JsonNull.
        o.addProperty("id",         p_usuario.getId());
        o.addProperty("login",      p_usuario.getLogin());
        o.addProperty("senha",      p_usuario.getSenha());
        o.addProperty("link",       p_usuario.getLink());
        o.addProperty("hora",       p_usuario.getHora());
        o.addProperty("token",      p_usuario.getToken());
        o.addProperty("valido",     p_usuario.getValido());
        o.addProperty("ehFranquia", p_usuario.getEhFranquia());

        return o;
    }//end serialize()


}//end UsuarioSerializer
