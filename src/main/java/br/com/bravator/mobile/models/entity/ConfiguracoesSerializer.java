/*
 * Gson serializer that writes a Configuracoes as a flat JSON object with "chave" and "valor"
 * string properties, read through the getters.
 */
package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ConfiguracoesSerializer implements JsonSerializer<Configuracoes> {

    @Override
    public JsonElement serialize(final Configuracoes p_configuracoes,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        JsonObject o = new JsonObject();
        // A null key or value is written as JSON null rather than dropped, because Gson's
        // addProperty turns null into JsonNull.
        o.addProperty("chave",  p_configuracoes.getChave());
        o.addProperty("valor",  p_configuracoes.getValor());

        return o;
    }//end serialize()


}//end ConfiguracoesSerializer
