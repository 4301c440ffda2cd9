/*
 * Gson serializer that turns a ProtocoloInteracoes into a flat JSON object. It writes id and lido
 * as JSON primitives and tipoEvento and data as strings.
 */
package br.com.bravator.mobile.models.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ProtocoloInteracoesSerializer implements JsonSerializer<ProtocoloInteracoes> {

    @Override
    public JsonElement serialize(final ProtocoloInteracoes p_protocoloInteracoes,
                                 final Type p_type,
                                 final JsonSerializationContext p_jsonSerializationContext) {
        JsonObject o = new JsonObject();

        o.addProperty("id",         p_protocoloInteracoes.getId());
        o.addProperty("interacao",  p_protocoloInteracoes.getInteracao());
        o.addProperty("lido",       p_protocoloInteracoes.getLido());
        // The event type and the date are written with toString(), so both must be non-null.
        // Date.toString() gives text in the JVM's default time zone, not an ISO timestamp.
        o.addProperty("tipoEvento", p_protocoloInteracoes.getTipoEvento().toString());
        o.addProperty("data",       p_protocoloInteracoes.getData().toString());

        return o;
    }//end serialize()


}//end ProtocoloInteracoesSerializer
